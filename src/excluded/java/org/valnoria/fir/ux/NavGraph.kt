/*
 * Builds the app's single navigation graph. A composable takes a NavHostController and an optional
 * start route, and attaches a destination-change logger for as long as it stays in composition. It
 * then gives NavHost a type-keyed table that maps each route class either to an Activity launch or
 * to a screen composable. Every screen except the work monitor receives the same controller, so
 * screens carry out further navigation themselves through it. The start route defaults to the
 * issue list.
 */
package org.valnoria.fir.ux

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavHostController
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import org.valnoria.fir.ux.access.AccessDeniedRoute
import org.valnoria.fir.ux.access.AccessDeniedScreen
import org.valnoria.fir.ux.access.AuthorizeRoute
import org.valnoria.fir.ux.access.AuthorizeScreen
import org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute
import org.valnoria.fir.ux.access.callings.ApprovedCallingsScreen
import org.valnoria.fir.ux.auth.PinActivity
import org.valnoria.fir.ux.auth.PinRoute
import org.valnoria.fir.ux.auth.SignInActivity
import org.valnoria.fir.ux.auth.SignInRoute
import org.valnoria.fir.ux.contactus.ContactUsRoute
import org.valnoria.fir.ux.contactus.ContactUsScreen
import org.valnoria.fir.ux.facility.FacilityMapRoute
import org.valnoria.fir.ux.facility.FacilityMapScreen
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchScreen
import org.valnoria.fir.ux.issues.create.IssueCreateRoute
import org.valnoria.fir.ux.issues.create.IssueCreateScreen
import org.valnoria.fir.ux.issues.create.contacts.ContactsRoute
import org.valnoria.fir.ux.issues.create.contacts.ContactsScreen
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute
import org.valnoria.fir.ux.issues.details.IssueDetailsScreen
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackScreen
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpScreen
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerScreen
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.fir.ux.issues.list.IssueListScreen
import org.valnoria.fir.ux.settings.SettingsRoute
import org.valnoria.fir.ux.settings.SettingsScreen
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
import org.valnoria.fir.ux.startup.DefaultRoute
import org.valnoria.mobile.navigation.NavUriLogger
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Registers every route type the app can navigate to on the given controller. Navigating to a
 * route type that is not registered here throws IllegalArgumentException, so each new route needs
 * an entry.
 */
@Composable
public fun NavGraph(
    navController: NavHostController,
    startDestination: NavigationRoute = IssueListRoute,
) {
    // Keyed on the controller, so the effect runs once per controller instance. If a different
    // controller is passed in on recomposition, the listener is removed from the old one and a
    // fresh logger is attached to the new one.
    DisposableEffect(navController) {
        // A new logger is created for each run of the effect, and this same reference has to be
        // kept because removal below matches the listener by instance.
        val navUriLogger = NavUriLogger()
        navController.addOnDestinationChangedListener(navUriLogger)
        // Without this removal, the controller would keep calling the logger after NavGraph leaves
        // composition.
        onDispose { navController.removeOnDestinationChangedListener(navUriLogger) }
    }

    // The start destination must be one of the route types registered in this block. The default,
    // IssueListRoute, is registered further down.
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // Navigating to an activity destination launches PinActivity through an Intent instead of
        // composing a screen inside this NavHost.
        activity<PinRoute> {
            activityClass = PinActivity::class
        }

        // As with PinRoute, this launches SignInActivity rather than showing a composable.
        activity<SignInRoute> {
            activityClass = SignInActivity::class
        }

        // Entries are listed alphabetically. Lookup is by route type, so their order has no effect
        // on which screen is shown for a given route.
        composable<AboutRoute> { AboutScreen(navController) }

        composable<AccessDeniedRoute> { AccessDeniedScreen(navController) }

        composable<AccountRoute> { AccountScreen(navController) }

        composable<ApprovedCallingsRoute> { ApprovedCallingsScreen(navController) }

        composable<AuthorizeRoute> { AuthorizeScreen(navController) }

        composable<ContactUsRoute> { ContactUsScreen(navController) }

        composable<ContactsRoute> { ContactsScreen(navController) }

        // Has no content, so this destination draws nothing. It is still registered so that it can
        // be used as a start destination or navigation target.
        composable<DefaultRoute> { }

        composable<FacilityMapRoute> { FacilityMapScreen(navController) }

        composable<FacilitySearchRoute> { FacilitySearchScreen(navController) }

        composable<FeedbackRoute> { FeedbackScreen(navController) }

        composable<ImageViewerRoute> { ImageViewerScreen(navController) }

        composable<IssueCreateRoute> { IssueCreateScreen(navController) }

        // Only the controller is passed here. The lambda's back stack entry is not forwarded, so a
        // screen that reads route arguments has to obtain them some other way.
        composable<IssueDetailsRoute> { IssueDetailsScreen(navController) }

        composable<IssueFeedbackRoute> { IssueFeedbackScreen(navController) }

        // IssueListRoute is also the default start destination. This entry is therefore what
        // appears first when the caller supplies no other start route.
        composable<IssueListRoute> { IssueListScreen(navController) }

        composable<NotificationsRoute> { NotificationsScreen(navController) }

        composable<PreferredTimeZoneRoute> { PreferredTimeZoneScreen(navController) }

        composable<RemoteConfigRoute> { RemoteConfigScreen(navController) }

        composable<RequestHelpRoute> { RequestHelpScreen(navController) }

        composable<SettingsRoute> { SettingsScreen(navController) }

        // This screen gets only a back callback, not the controller, so all it can do here is pop
        // itself off the back stack.
        composable<WorkManagerMonitorRoute> { WorkManagerStatusScreen { navController.popBackStack() } }
    }
}
