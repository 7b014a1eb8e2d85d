/*
 * Keeps IssueFeedbackViewModel's fully qualified name as a string beside a static field of that
 * type.
 */
package org.valnoria.fir.ux.issues.details.feedback;

public final class IssueFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssueFeedbackViewModel keepFieldType;

  /**
   * This must track the class's actual package and name, including the feedback subpackage.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel";
}
