/*
 * Keeps ImageViewerViewModel's fully qualified name as a string beside a static field of that
 * type.
 */
package org.valnoria.fir.ux.issues.imageviewer;

public final class ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImageViewerViewModel keepFieldType;

  /**
   * This must track the class's actual package and name if either changes.
   */
  public static String lazyClassKeyName = "org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel";
}
