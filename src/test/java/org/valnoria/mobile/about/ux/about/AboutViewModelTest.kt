/*
 * Checks that AboutViewModel builds its privacy and terms lists from the remote-config data store
 * and the custom links set on it. The default privacy entry comes first with its language
 * parameter added, and null custom entries are dropped.
 */
package org.valnoria.mobile.about.ux.about

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutViewModelTest {

    // The view model shares on the main looper, so the looper is run while a background collector waits.
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> Flow<List<T>>.awaitSize(size: Int): List<T> {
        // The collector runs on an IO thread while this thread idles the main looper every 10 ms,
        // for at most 10 s, so the view model's sharing can emit. await then hands back the first
        // list of the wanted size.
        val result = GlobalScope.async(Dispatchers.IO) { first { it.size == size } }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun legalLinksComeFromTheSyncedStoreWithTheDefaultFirstAndNullLinksDropped() {
        val app = RuntimeEnvironment.getApplication() as Application
        val store = AboutPrefs.getAboutRemoteConfigPreferenceDataSource(app)
        runBlocking {
            // Seeds the default privacy URL and date before the view model is built.
            store.getDataStore(app).edit {
                it[Keys.PRIVACY_POLICY_URL] = "https://legal.example/privacy"
                it[Keys.PRIVACY_UPDATED] = "2024-05-01"
            }
        }
        val viewModel = AboutViewModel(app)
        val custom = Privacy("2024-01-01", "https://legal.example/custom", "Custom privacy")
        viewModel.customPrivacyLinksFlow.value = listOf(null, custom)
        viewModel.showDefaultPrivacyFlow.value = true
        viewModel.customTermsLinksFlow.value = listOf(Terms("2023-02-02", "https://legal.example/terms", "Custom terms"))

        // The expected default takes its date and URL from the store, with ?lang=eng appended,
        // plus the fixed default title.
        assertEquals(
            listOf(Privacy("2024-05-01", "https://legal.example/privacy?lang=eng", "About library default privacy title"), custom),
            viewModel.privacyFlow.awaitSize(2),
        )
        // Only the custom terms are expected, since no terms keys were written to the store.
        assertEquals(listOf("Custom terms"), viewModel.termsFlow.awaitSize(1).map { it.title })
    }
}
