/*
 * Enumerates the app's notification channels, each pairing a server-side type string with a
 * channel id string and two string resource ids for the channel's visible name and description.
 * Six entries carry a "When..." server type; UnsyncedIssues and Account carry null there. The
 * values are fixed at class load and read only through the getters, and getEntries hands out one
 * list built once from values().
 */
package org.valnoria.fir.ui.notification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.valnoria.fir.R;

public enum FIRNotificationChannel {

  IssueApproved("WhenIssueApproved", "ISSUE_APPROVED", R.string.channel_issue_approved_title, R.string.channel_issue_approved_description),
  IssueCreated("WhenIssueCreated", "ISSUE_CREATED", R.string.channel_issue_created_title, R.string.channel_issue_created_description),
  IssueRejected("WhenIssueRejected", "ISSUE_REJECTED", R.string.channel_issue_rejected_title, R.string.channel_issue_rejected_description),
  WorkOrderOpen("WhenWorkOrderOpened", "WORK_ORDER_OPEN", R.string.channel_work_order_open_title, R.string.channel_work_order_open_description),
  WorkOrderUpdated("WhenWorkOrderUpdated", "WORK_ORDER_UPDATED", R.string.channel_work_order_updated_title, R.string.channel_work_order_updated_description),
  WorkOrderClosed("WhenWorkOrderClosed", "WORK_ORDER_CLOSED", R.string.channel_work_order_closed_title, R.string.channel_work_order_closed_description),
  /**
   * serverType is null here and for Account, so code matching incoming server type strings against
   * getServerType must allow for null.
   */
  UnsyncedIssues(null, "UNSYNCED_ISSUES", R.string.channel_unsynced_issues_title, R.string.channel_unsynced_issues_description),
  Account(null, "ACCOUNT", R.string.signin_account, R.string.channel_account_description);

  /**
   * Built once, so getEntries returns the same list on every call instead of the fresh array copy
   * that values() makes each time.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }
  }

  /**
   * channelName and channelDescription hold string resource ids, not text; they must be resolved
   * through a Context's resources before display.
   */
  private final int channelDescription;
  private final String channelId;
  private final int channelName;
  private final String serverType;

  /**
   * Argument order is serverType, channelId, name, description, which differs from the field
   * declaration order above.
   */
  private FIRNotificationChannel(String serverType, String channelId, int channelName, int channelDescription) {
    this.serverType = serverType;
    this.channelId = channelId;
    this.channelName = channelName;
    this.channelDescription = channelDescription;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getChannelDescription() {
    return this.channelDescription;
  }

  public final String getChannelId() {
    return this.channelId;
  }

  public final int getChannelName() {
    return this.channelName;
  }

  public final String getServerType() {
    return this.serverType;
  }
}
