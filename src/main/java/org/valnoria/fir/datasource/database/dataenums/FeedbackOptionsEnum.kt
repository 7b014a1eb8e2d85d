package org.valnoria.fir.datasource.database.dataenums

import java.time.LocalDateTime

import org.valnoria.fir.Constants

/**
 * Every parameter has a default, so a no-argument instance can be built.
 */
data class FeedbackOptionsEnum constructor(var id: Long = 0,

    var text: String = "",
    var language: String = "",
    var parentID: Long = -1,
    var displayOrder: Long = -1,
    var cached:
    LocalDateTime = Constants.DAWN_OF_TIME
) :
    EnumElement
