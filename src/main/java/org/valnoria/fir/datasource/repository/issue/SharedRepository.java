/*
 * Groups four MutableStateFlows in one object, so that every holder of the same instance reads and
 * writes the same values. The optional email contacts and the selected facilities start as an
 * empty list. The selected facility and the search location start as null. Each getter returns the
 * mutable flow itself, so any caller can both observe a value and replace it.
 */
package org.valnoria.fir.datasource.repository.issue;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SharedRepository {
    public static final int $stable = 8;
    private final MutableStateFlow createIssueOptionalEmailContactsFlow;
    private final MutableStateFlow searchLocationFlow;
    private final MutableStateFlow selectedFacilitiesFlow;
    private final MutableStateFlow selectedFacilityFlow;

    public SharedRepository() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.createIssueOptionalEmailContactsFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.selectedFacilitiesFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.selectedFacilityFlow = StateFlowKt.MutableStateFlow(null);
        this.searchLocationFlow = StateFlowKt.MutableStateFlow(null);
    }

    public final MutableStateFlow getCreateIssueOptionalEmailContactsFlow() {
        return this.createIssueOptionalEmailContactsFlow;
    }

    public final MutableStateFlow getSearchLocationFlow() {
        return this.searchLocationFlow;
    }

    public final MutableStateFlow getSelectedFacilitiesFlow() {
        return this.selectedFacilitiesFlow;
    }

    public final MutableStateFlow getSelectedFacilityFlow() {
        return this.selectedFacilityFlow;
    }
}
