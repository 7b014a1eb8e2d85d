/*
 * Maps navigation keys to fixed screen-name strings and reports them through Analytics.postScreen.
 * logScreenEvent tests the key with instanceof against eleven route types in order and posts
 * exactly one name for the first match. A key matching none of them, null included, posts nothing.
 * The instance holds only the Analytics passed to its constructor.
 */
package org.valnoria.fir.ui.util;

import androidx.navigation3.runtime.NavKey;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.ux.access.AccessDeniedRoute;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute;
import org.valnoria.fir.ux.changerequest.ChangeRequestRoute;
import org.valnoria.fir.ux.facility.FacilityMapRoute;
import org.valnoria.fir.ux.issues.create.IssueCreateRoute;
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute;
import org.valnoria.fir.ux.issues.list.IssueListRoute;
import org.valnoria.fir.ux.settings.SettingsRoute;
import org.valnoria.fir.ux.settings.about.AboutRoute;
import org.valnoria.fir.ux.settings.account.AccountRoute;
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute;

public final class AnalyticUtil {

    /**
     * Receives every screen report; this class adds no buffering, deduplication or filtering of
     * its own.
     */
    private final Analytics analytics;
    public static final int $stable = 8;

    public AnalyticUtil(Analytics analytics) {
        super();
        this.analytics = analytics;
    }

    /**
     * Because each branch uses instanceof, a key that is an instance of more than one listed type
     * gets the name of the earliest matching branch. Reordering the branches can change the
     * reported name.
     */
    public final void logScreenEvent(NavKey navKey) {
        Analytics screenAnalytics;
        String screenName;
        if (navKey instanceof AboutRoute) {
            screenAnalytics = this.analytics;
            // The reported names are free-form literals that differ from the route class names.
            // Editing one changes the screen name recorded from then on.
            screenName = "About View";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof AccessDeniedRoute) {
            screenAnalytics = this.analytics;
            screenName = "Access Denied";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof AccountRoute) {
            screenAnalytics = this.analytics;
            screenName = "Settings Account Info";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof ApprovedCallingsRoute) {
            screenAnalytics = this.analytics;
            screenName = "Authorized Positions";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof ChangeRequestRoute) {
            screenAnalytics = this.analytics;
            screenName = "Change Request Form";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof FacilityMapRoute) {
            screenAnalytics = this.analytics;
            screenName = "Select Facility";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof IssueCreateRoute) {
            screenAnalytics = this.analytics;
            screenName = "Report Issue";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof IssueDetailsRoute) {
            screenAnalytics = this.analytics;
            screenName = "Issue Details";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof IssueListRoute) {
            screenAnalytics = this.analytics;
            screenName = "Home Issues";
            screenAnalytics.postScreen(screenName);
        } else if (navKey instanceof NotificationsRoute) {
            screenAnalytics = this.analytics;
            screenName = "Settings Notifications";
            screenAnalytics.postScreen(screenName);
        } else {
            // SettingsRoute is the last type checked. Any other key returns here unreported, and
            // so does null, because instanceof is false for null.
            if (!(navKey instanceof SettingsRoute)) {
                return;
            }

            screenAnalytics = this.analytics;
            screenName = "Settings PFR Review";
            screenAnalytics.postScreen(screenName);
        }
    }
}
