/*
 * Header entry in a facility search result list. It holds an int title and is compared by that
 * value alone.
 */
package org.valnoria.fir.datasource.repository.facility.search;

public final class FacilitySearchHeader implements FacilitySearchElement {
    public static final int $stable = 0;
    private final int title;

    public FacilitySearchHeader(int title) {
        this.title = title;
    }

    /**
     * Two headers are equal exactly when their titles match, and hashCode uses the same int, so
     * the two methods agree.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacilitySearchHeader)) {
            return false;
        }
        return this.title == ((FacilitySearchHeader) obj).title;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    public final String toString() {
        return "FacilitySearchHeader(title=" + this.title + ")";
    }
}
