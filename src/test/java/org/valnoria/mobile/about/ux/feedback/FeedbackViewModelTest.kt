/*
 * Checks that FeedbackViewModel's send action validates the form. With a malformed email, no
 * category and no description, each field gets its error message and no submit result appears.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.mobile.about.util.AdditionalDetail
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.FeedbackDetail

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackViewModelTest {

    @Test
    fun sendingAnIncompleteFormMarksEveryFaultyFieldAndSendsNothing() {
        val viewModel = FeedbackViewModel(RuntimeEnvironment.getApplication() as Application)
        // The feedback details are set on the view model before its uiState form is used.
        viewModel.feedbackDetail = FeedbackDetail(
            ApplicationInformation("FIR", "2024"), "feedback@example.org",
            listOf(AdditionalDetail("Bug", "bug")), "org.valnoria.fir.fileprovider",
        )
        val state = viewModel.uiState
        state.emailOnChange("not an address")
        state.onSendClick()

        assertEquals("Feedback email reminder", state.emailErrorFlow.value)
        assertEquals("Feedback category reminder", state.categoryErrorFlow.value)
        assertEquals("Feedback description error", state.descriptionErrorFlow.value)
        // A null result message shows that nothing was submitted.
        assertNull(state.submitResultMessageFlow.value)

        // Typing into a field clears its error.
        state.descriptionOnChange("The door is broken")
        assertNull(state.descriptionErrorFlow.value)
    }
}
