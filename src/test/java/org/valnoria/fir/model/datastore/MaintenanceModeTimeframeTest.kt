package org.valnoria.fir.model.datastore

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceModeTimeframeTest {
    @Test
    fun storedStartAndDurationMakeTheWindowAndTheOverrideStandsApart() = runBlocking {
        val prefs = AppPreferenceDataSource(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.IO), HttpLoggingInterceptor(), Json)
        assertNull(prefs.maintenanceModeTimeframeFlow.first())

        val start = Instant.now().minusSeconds(60)
        prefs.setMaintenanceModeTimeframe(start, 3600L)
        val now = prefs.maintenanceModeTimeframeFlow.first()!!
        assertTrue(now.maintenanceModeIsNow())
        assertEquals(3600L, java.time.Duration.between(now.start, now.end).seconds)
        assertNull(prefs.maintenanceModeTimeframeOverrideFlow.first())

        prefs.setMaintenanceModeTimeframeOverride(Instant.now().plusSeconds(600), 60L)
        assertTrue(prefs.maintenanceModeTimeframeOverrideFlow.first()!!.maintenanceModeIsUpcoming())
        assertFalse(prefs.maintenanceModeTimeframeFlow.first()!!.maintenanceModeIsUpcoming())

        prefs.setMaintenanceModeTimeframe(null, 0L)
        assertNull(prefs.maintenanceModeTimeframeFlow.first())
    }
}
