/*
 * Models the rows of an issue list as two kinds. Issue wraps an IssueFacilityItem and precomputes
 * the month it falls under, while Header carries a date value, so one list of IssueListItem can
 * mix both.
 */
package org.valnoria.fir.ux.issues.list;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.valnoria.fir.datasource.database.issue.IssueFacilityItem;

public interface IssueListItem {

    final class Issue implements IssueListItem {
        public static final int $stable = 8;
        private final IssueFacilityItem data;
        private final LocalDate headerValue;

        /**
         * data must not be null, because getCreated is called on it first. A missing creation time
         * gives a null headerValue, and a time on day 17 gives the same year and month with day 1.
         */
        public Issue(IssueFacilityItem data) {
            LocalDateTime created = data.getCreated();
            LocalDate createdDate;
            // Issues are grouped under the first day of the month they were created in
            this.headerValue = (created == null || (createdDate = created.toLocalDate()) == null) ? null : createdDate.withDayOfMonth(1);
            this.data = data;
        }

        public final IssueFacilityItem getData() {
            return this.data;
        }

        public final LocalDate getHeaderValue() {
            return this.headerValue;
        }
    }

    final class Header implements IssueListItem {
        public static final int $stable = 8;
        private final LocalDate value;

        public Header(LocalDate value) {
            this.value = value;
        }

        public final LocalDate getValue() {
            return this.value;
        }
    }
}
