/*
 * Adapts a one-argument callback that passes each clicked ImageAttachment straight to the model's
 * onImageClicked.
 */
package org.valnoria.fir.ux.issues.details

import org.valnoria.fir.model.image.ImageAttachment

private class ImageClickAction(val model: IssueDetailsViewModel) : Function1<ImageAttachment, Unit> {
    override fun invoke(image: ImageAttachment) {
        model.onImageClicked(image)
    }
}
