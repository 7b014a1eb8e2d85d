/*
 * Exception with a fixed message saying that no network is available.
 */
package org.valnoria.fir.datasource.webservice

class NoNetworkException : Exception("No network available")
