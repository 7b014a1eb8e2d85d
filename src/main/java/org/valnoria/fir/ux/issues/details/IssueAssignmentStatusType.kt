package org.valnoria.fir.ux.issues.details

/** Where a change request stands: pending until the server approves or denies it. */
enum class IssueAssignmentStatusType { PENDING, APPROVED, DENIED }
