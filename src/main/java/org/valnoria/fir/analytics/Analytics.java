/*
 * Defines the analytics contract and the fixed label strings used with it. An implementation
 * exposes a strategy object from the imported analytics library, posts events with no arguments
 * and posts screens by name. The nested classes only hold constants: each has a private
 * constructor, so its static INSTANCE is the only object of that type, and every value is a plain
 * human-readable string rather than a code.
 */
package org.valnoria.fir.analytics;

import org.valnoria.mobile.analytics.adobe.AdobeStrategy;

public interface Analytics {
  AdobeStrategy getAdobeStrategy();

  void postEvent();

  /**
   * screenName is a free string; nothing here limits it to the Screen constants.
   */
  void postScreen(String screenName);

  /**
   * Attribute key names; XXX_TYPE is the only entry.
   */
  final class Attribute {
    public static final int $stable = 0;
    public static final org.valnoria.fir.analytics.Analytics.Attribute INSTANCE = new org.valnoria.fir.analytics.Analytics.Attribute();
    public static final String XXX_TYPE = "xxx Type";

    private Attribute() {
    }
  }

  /**
   * Dimension values that split the week in two, one string for Monday through Saturday and one
   * for Sunday, so every weekday falls under exactly one of them.
   */
  final class Dimension {
    public static final int $stable = 0;
    public static final org.valnoria.fir.analytics.Analytics.Dimension INSTANCE = new org.valnoria.fir.analytics.Analytics.Dimension();
    public static final String WEEK_DAY_MON_SAT = "Monday through Saturday";
    public static final String WEEK_DAY_SUNDAY = "Sunday";

    private Dimension() {
    }
  }

  /**
   * Event names: one for a submitted change-request form, and two for a new or a changed xxx.
   */
  final class Event {
    public static final int $stable = 0;
    public static final org.valnoria.fir.analytics.Analytics.Event INSTANCE = new org.valnoria.fir.analytics.Analytics.Event();
    public static final String CHANGE_REQUEST_SUBMITTED = "Change Request Form Submitted";
    public static final String NEW_XXX = "New xxx";
    public static final String XXX_CHANGED = "xxx Changed";

    private Event() {
    }
  }

  /**
   * Screen names, one per constant; $stable and INSTANCE sit among the strings, but the strings
   * are compile-time constants, so declaration order has no effect on them.
   */
  final class Screen {
    public static final String ABOUT_VIEW = "About View";
    public static final String ACCESS_DENIED = "Access Denied";
    public static final String AUTHORIZED_POSITIONS = "Authorized Positions";
    public static final String CHANGE_REQUEST = "Change Request Form";
    public static final int $stable = 0;
    public static final org.valnoria.fir.analytics.Analytics.Screen INSTANCE = new org.valnoria.fir.analytics.Analytics.Screen();
    public static final String DIRECTORY_VIEW = "Directory View";
    public static final String FILTER_ISSUES = "Filter Issues";
    public static final String FILTER_ISSUES_FACILITY = "Filter Issues Facility";
    public static final String FILTER_ISSUES_REPORTER = "Filter Issues Reporter";
    public static final String FILTER_ISSUES_SORT = "Filter Issues Sort";
    public static final String FILTER_ISSUES_STATUS = "Filter Issues Status";
    public static final String HOME_ISSUES = "Home Issues";
    public static final String ISSUE_DETAILS = "Issue Details";
    public static final String LIST_ISSUES = "Issues";
    public static final String REPORT_ISSUE = "Report Issue";
    public static final String SELECT_EMAIL_NOTIFICATIONS = "Select Email Notifications";
    public static final String SELECT_FACILITY = "Select Facility";
    public static final String SELECT_ISSUE_TYPE = "Select Issue Type";
    public static final String SELECT_PHOTOS = "Select Photos";
    public static final String SETTINGS = "Settings";
    public static final String SETTINGS_ACCOUNT_INFO = "Settings Account Info";
    public static final String SETTINGS_CLOSED_ISSUE_HISTORY = "Settings Closed Issue History";
    public static final String SETTINGS_NOTIFICATIONS = "Settings Notifications";
    public static final String SETTINGS_PFR_REVIEW = "Settings PFR Review";

    private Screen() {
    }
  }

  /**
   * Value strings; XXX is the only one.
   */
  final class Value {
    public static final int $stable = 0;
    public static final org.valnoria.fir.analytics.Analytics.Value INSTANCE = new org.valnoria.fir.analytics.Analytics.Value();
    public static final String XXX = "xxx";

    private Value() {
    }
  }
}
