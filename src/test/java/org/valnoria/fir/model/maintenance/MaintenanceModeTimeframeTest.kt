/*
 * Feeds one maintenance timeframe at a time through mapToBannerStateFlow and checks the first
 * banner state. Start times are relative to the current clock.
 */
package org.valnoria.fir.model.maintenance

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceModeTimeframeTest {
    /**
     * A StateFlow holding one value makes first() return the banner derived from that value alone.
     */
    private fun banner(timeframe: MaintenanceModeTimeframe?) =
        runBlocking { MutableStateFlow(timeframe).mapToBannerStateFlow().first() }

    /**
     * Negative startInSeconds puts the start in the past, so a window can be made that is already
     * running or already over.
     */
    private fun window(startInSeconds: Long, durationSeconds: Long) =
        MaintenanceModeTimeframe.fromStartAndDuration(Instant.now().plusSeconds(startInSeconds), durationSeconds)

    @Test
    fun bannerFollowsTheStoredStartAndDuration() {
        // Starts in 600 s and lasts 60 s, so it has not begun; the Upcoming state carries this
        // same timeframe.
        val upcoming = window(600, 60)
        assertEquals(MaintenanceModeBannerState.Upcoming(upcoming), banner(upcoming))
        assertEquals(60L, java.time.Duration.between(upcoming.start, upcoming.end).seconds)
        // Began 60 s ago and runs an hour, so now falls inside it.
        assertEquals(MaintenanceModeBannerState.InProgress, banner(window(-60, 3600)))
        // Began an hour ago and lasted 60 s, so it ended 59 minutes ago and the banner hides. The
        // same window also reports itself complete.
        assertEquals(MaintenanceModeBannerState.Hidden, banner(window(-3600, 60)))
        assertEquals(MaintenanceModeBannerState.Hidden, banner(null))
        assertTrue(window(-3600, 60).maintenanceModeIsComplete())
    }
}
