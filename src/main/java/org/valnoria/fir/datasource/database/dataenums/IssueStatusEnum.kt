/*
 * Holds one issue status as a mutable EnumElement; fields default to id 0, empty text and
 * language, and -1 parent and order.
 */
package org.valnoria.fir.datasource.database.dataenums

import java.time.LocalDateTime

import org.valnoria.fir.Constants

data class IssueStatusEnum constructor(override var id: Long = 0,

    override var text: String = "",
    override var language: String = "",
    override var parentID: Long = -1,
    override var displayOrder: Long = -1,
    var cached:
    LocalDateTime = Constants.DAWN_OF_TIME
) :
    EnumElement
