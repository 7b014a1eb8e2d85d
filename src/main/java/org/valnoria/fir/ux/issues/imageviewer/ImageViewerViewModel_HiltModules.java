/*
 * Groups two empty nested holders, an abstract BindsModule and a final KeyModule, for
 * ImageViewerViewModel.
 */
package org.valnoria.fir.ux.issues.imageviewer;

public final class ImageViewerViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
