/*
 * Registers the settings-area destinations on a navigation graph. Each settings route gets a
 * lambda that builds its screen from the shared NavHostController. The PIN destination is built
 * differently, as an activity destination launched through ActivityNavigator.
 */
package org.valnoria.fir.ux.settings

import android.content.Context
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import org.valnoria.fir.ux.auth.PinActivity
import org.valnoria.fir.ux.auth.PinRoute
import org.valnoria.fir.ux.contactus.ContactUsRoute
import org.valnoria.fir.ux.contactus.ContactUsScreen
import org.valnoria.fir.ux.settings.about.AboutRoute
import org.valnoria.fir.ux.settings.about.AboutScreen
import org.valnoria.fir.ux.settings.account.AccountRoute
import org.valnoria.fir.ux.settings.account.AccountScreen
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneScreen
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute
import org.valnoria.fir.ux.settings.feedback.FeedbackScreen
import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute
import org.valnoria.fir.ux.settings.monitor.WorkManagerStatusScreen
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute
import org.valnoria.fir.ux.settings.notifications.NotificationsScreen
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigScreen

object SettingsNav {
    /**
     * Meant to be called while the graph is being built; every screen lambda captures this
     * navController, so it must be the controller that hosts the graph.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, navController: NavHostController, context: Context) {
        AboutRoute.addNavigationRoute(navGraphBuilder) { AboutScreen(navController) }
        AccountRoute.addNavigationRoute(navGraphBuilder) { AccountScreen(navController) }
        ContactUsRoute.addNavigationRoute(navGraphBuilder) { ContactUsScreen(navController) }
        FeedbackRoute.addNavigationRoute(navGraphBuilder) { FeedbackScreen(navController) }
        NotificationsRoute.addNavigationRoute(navGraphBuilder) { NotificationsScreen(navController) }
        PreferredTimeZoneRoute.addNavigationRoute(navGraphBuilder) { PreferredTimeZoneScreen(navController)  }
        RemoteConfigRoute.addNavigationRoute(navGraphBuilder) { RemoteConfigScreen(navController)  }
        SettingsRoute.addNavigationRoute(navGraphBuilder) { SettingsScreen(navController) }
        // This screen gets only a back callback instead of the controller, so it can leave but not
        // navigate elsewhere.
        WorkManagerMonitorRoute.addNavigationRoute(navGraphBuilder) {  WorkManagerStatusScreen(popBackStack = { navController.popBackStack() }) }

        // The PIN screen is hosted by its own activity
        val pinDestination = ActivityNavigatorDestinationBuilder(
            navGraphBuilder.provider.getNavigator(ActivityNavigator::class.java),
            PinRoute.routeDefinition.value
        )
        // No label is set for the PIN destination.
        pinDestination.label = null
        // ActivityNavigator starts this activity class when the PIN route is navigated to.
        pinDestination.activityClass = PinActivity::class
        // Must run before the destination is added, because the builder's settings are read only
        // when the destination is built.
        PinRoute.setupNav(pinDestination)
        // Builds the activity destination and adds it to the graph; later changes to
        // pinDestination are not applied.
        navGraphBuilder.destination(pinDestination)
    }
}
