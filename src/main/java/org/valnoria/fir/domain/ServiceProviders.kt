/*
 * Lists the service providers, each with a fixed numeric id.
 */
package org.valnoria.fir.domain

enum class ServiceProviders(val id: Long) {
    SALESFORCE(1L),
    CORRIGO(2L),
}
