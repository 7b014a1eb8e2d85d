/*
 * Carries a title with the source and destination URIs for a download.
 */
package org.valnoria.mobile.download

class DownloadRequestData(val title: String, val sourceUri: String, val destinationUri: String)
