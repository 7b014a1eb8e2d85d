/*
 * Pairs the FeedbackViewModel qualified class name string with a static field of that class type.
 */
package org.valnoria.fir.ux.settings.feedback;

public final class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.feedback.FeedbackViewModel";
}
