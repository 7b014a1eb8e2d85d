/*
 * Request body for sending feedback, with optional attachments keyed by name.
 */
package org.valnoria.mobile.about.util

/**
 * The var fields html, text and attachments may be changed after construction.
 */
data class DtoFeedbackRequest(val email: String,
                              val fromAddress: String,
                              val bounceBack: String,
                              val replyTo: String,
                              val subject: String,
                              var html: String,
                              var text: String,
                              val fromPersonal: String = "",
                              var attachments: Map<String, String> = mapOf())
