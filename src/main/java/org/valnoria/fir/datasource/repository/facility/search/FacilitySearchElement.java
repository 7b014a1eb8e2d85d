/*
 * Common type for the entries held by a facility search result list.
 */
package org.valnoria.fir.datasource.repository.facility.search;

public interface FacilitySearchElement {
}
