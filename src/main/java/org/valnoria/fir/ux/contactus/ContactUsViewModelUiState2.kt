/*
 * Wraps the view model's customer support email handler as a function of a Context.
 */
package org.valnoria.fir.ux.contactus

import android.content.Context

class ContactUsViewModelUiState2(private val receiver: ContactUsViewModel): Function1<Context, Unit> {
    override fun invoke(p1: Context) {
        receiver.onCustomerSupportEmailClicked(p1)
    }
}
