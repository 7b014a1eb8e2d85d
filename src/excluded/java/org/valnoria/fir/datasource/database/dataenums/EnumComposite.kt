/*
 * Groups the priority, issue type and status option lists, each starting empty.
 */
package org.valnoria.fir.datasource.database.dataenums

class EnumComposite {
    var priorityEnumMap: List<NestedEnumOptions<IssuePriorityEnum>> = emptyList()
    var issueTypeEnumMap: List<NestedEnumOptions<IssueTypeEnum>> = emptyList()
    var statusEnumMap: List<NestedEnumOptions<IssueStatusEnum>> = emptyList()
}
