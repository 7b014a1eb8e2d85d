/*
 * Creates ImageViewerViewModel for Koin, taking its ImageViewerRoute from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel

class ImageViewerViewModelFactory : Function2<Scope, ParametersHolder, ImageViewerViewModel> {
    /**
     * get throws when no ImageViewerRoute definition is reachable from this scope at creation
     * time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageViewerViewModel = ImageViewerViewModel(
        route = scope.get<ImageViewerRoute>()
    )
}
