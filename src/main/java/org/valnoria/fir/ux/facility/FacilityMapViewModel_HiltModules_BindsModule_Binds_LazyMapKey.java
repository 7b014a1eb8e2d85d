/*
 * Exposes the fully qualified FacilityMapViewModel class name as a public static string.
 */
package org.valnoria.fir.ux.facility;

public final class FacilityMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static FacilityMapViewModel keepFieldType;

  public static String lazyClassKeyName="org.valnoria.fir.ux.facility.FacilityMapViewModel";
}
