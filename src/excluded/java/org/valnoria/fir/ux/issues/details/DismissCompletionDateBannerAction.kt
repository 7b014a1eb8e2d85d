/*
 * Adapts a no-argument callback that forwards each call to the model's banner-dismiss handler.
 */
package org.valnoria.fir.ux.issues.details

private class DismissCompletionDateBannerAction(val model: IssueDetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onDismissCompletionDateChangedBannerClicked()
    }
}
