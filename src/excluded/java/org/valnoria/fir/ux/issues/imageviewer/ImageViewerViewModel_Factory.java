/*
 * Builds an ImageViewerViewModel whose only input is a SavedStateHandle, read from the stored
 * provider on each call to get, which returns a new instance every time.
 */
package org.valnoria.fir.ux.issues.imageviewer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

public final class ImageViewerViewModel_Factory implements Provider {
  private Provider savedStateHandleProvider;

  public ImageViewerViewModel_Factory(Provider savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get() {
    return new ImageViewerViewModel((SavedStateHandle) savedStateHandleProvider.get());
  }
}
