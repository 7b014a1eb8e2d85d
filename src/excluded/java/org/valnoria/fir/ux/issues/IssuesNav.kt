/*
 * Registers the issue screens and the facility search screen as destinations in one navigation
 * graph. addRoutes gives each route's addNavigationRoute a lambda that ignores its argument and
 * draws the matching screen with the same NavHostController, so every screen navigates through one
 * shared controller.
 */
package org.valnoria.fir.ux.issues

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchScreen
import org.valnoria.fir.ux.issues.create.IssueCreateRoute
import org.valnoria.fir.ux.issues.create.IssueCreateScreen
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute
import org.valnoria.fir.ux.issues.details.IssueDetailsScreen
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackScreen
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpScreen
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.fir.ux.issues.list.IssueListScreen

object IssuesNav {
    /**
     * navGraphBuilder is used only during this call, while navController is captured by all six
     * lambdas and passed to whichever screen they draw.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        // Each lambda drops its argument, so no route data reaches the screens from here.
        IssueListRoute.addNavigationRoute(navGraphBuilder) { _ ->
            IssueListScreen(navController = navController)
        }
        IssueCreateRoute.addNavigationRoute(navGraphBuilder) { _ ->
            IssueCreateScreen(navController = navController)
        }
        IssueDetailsRoute.addNavigationRoute(navGraphBuilder) { _ ->
            IssueDetailsScreen(navController = navController)
        }
        IssueFeedbackRoute.addNavigationRoute(navGraphBuilder) { _ ->
            IssueFeedbackScreen(navController = navController)
        }
        RequestHelpRoute.addNavigationRoute(navGraphBuilder) { _ ->
            RequestHelpScreen(navController = navController)
        }
        // Facility search is added to this same graph, so the issue screens' navController can
        // reach it.
        FacilitySearchRoute.addNavigationRoute(navGraphBuilder) { _ ->
            FacilitySearchScreen(navController = navController)
        }
    }
}
