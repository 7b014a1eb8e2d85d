/*
 * Names the two operations an attachment upload can carry out: adding or deleting.
 */
package org.valnoria.fir.datasource.upload

enum class IssueAttachmentUploadAction {
    ADD,
    DELETE,
}
