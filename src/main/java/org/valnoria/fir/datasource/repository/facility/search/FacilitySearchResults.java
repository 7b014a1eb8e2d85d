/*
 * Holds the list of search entries, which may be headers or other FacilitySearchElement types, and
 * stores it as given.
 */
package org.valnoria.fir.datasource.repository.facility.search;

import java.util.List;

public final class FacilitySearchResults {
    public static final int $stable = 8;
    private final List<FacilitySearchElement> results;

    public FacilitySearchResults(List<FacilitySearchElement> list) {
        // getClass() makes construction fail with NullPointerException when the list is null.
        list.getClass();
        this.results = list;
    }

    public final List<FacilitySearchElement> getResults() {
        return this.results;
    }
}
