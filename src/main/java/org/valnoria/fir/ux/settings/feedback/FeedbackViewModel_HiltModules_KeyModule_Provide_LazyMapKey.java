/*
 * Publishes the FeedbackViewModel qualified class name string next to an unassigned static field
 * of that type.
 */
package org.valnoria.fir.ux.settings.feedback;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "org.valnoria.fir.ux.settings.feedback.FeedbackViewModel";
}
