/*
 * Exposes the fully qualified FacilitySearchViewModel class name as a public static string key.
 */
package org.valnoria.fir.ux.facility.facilitysearch;

public final class FacilitySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static FacilitySearchViewModel keepFieldType;

  public static String lazyClassKeyName="org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel";
}
