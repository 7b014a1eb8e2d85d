/*
 * Carries the settings for a feedback screen: application information, feedback email, categories,
 * file provider authority and optional prefilled values. On construction it builds a permission
 * list from the device's API level. That list also counts in equality, hashing and the text form,
 * which are all written by hand in one fixed field order.
 */
package org.valnoria.mobile.about.util

import android.Manifest
import android.os.Build

class FeedbackDetail(
    val applicationInformation: ApplicationInformation,
    val feedbackEmail: String,
    val categories: List<AdditionalDetail>,
    val fileProviderAuthority: String,
    val additionalDetails: List<AdditionalDetail>? = null,
    val initialName: String? = null,
    val initialEmail: String? = null,
    val showDevSendEmail: Boolean = false
) {

    /**
     * Not a constructor parameter, so callers cannot set it; it is filled once in init.
     */
    val feedbackContentPermissions: List<PermissionDetail>

    init {
        // Internet comes first, then Notifications from API 33, then Alarms from API 31. For
        // example, API 30 gives one entry, API 32 gives Internet and Alarms, and API 34 gives all
        // three.
        feedbackContentPermissions = buildList {
            add(PermissionDetail("Internet", Manifest.permission.INTERNET))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This entry holds a permission group name rather than a single permission.
                add(PermissionDetail("Notifications", "android.permission-group.NOTIFICATIONS"))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(PermissionDetail("Alarms", Manifest.permission.SCHEDULE_EXACT_ALARM))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackDetail) return false

        // Nullable fields compare equal when both are null.
        return applicationInformation == other.applicationInformation
                && feedbackEmail == other.feedbackEmail
                && categories == other.categories
                && fileProviderAuthority == other.fileProviderAuthority
                && additionalDetails == other.additionalDetails
                && initialName == other.initialName
                && initialEmail == other.initialEmail
                && showDevSendEmail == other.showDevSendEmail
                && feedbackContentPermissions == other.feedbackContentPermissions
    }

    override fun hashCode(): Int {
        var result = applicationInformation.hashCode()
        result = 31 * result + feedbackEmail.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + fileProviderAuthority.hashCode()
        result = 31 * result + (additionalDetails?.hashCode() ?: 0)
        // customAdditionalDetailsHtml, attachments and customSubject are always null (31^4)
        result = 923521 * result + (initialName?.hashCode() ?: 0)
        result = 31 * result + (initialEmail?.hashCode() ?: 0)
        // initialCategory is always null (31^2)
        result = 961 * result + showDevSendEmail.hashCode()
        result = 31 * result + feedbackContentPermissions.hashCode()
        return result
    }

    override fun toString(): String {
        // Names with no property here print as the literal null, in the same order the hash uses.
        return "FeedbackDetail(applicationInformation=$applicationInformation, feedbackEmail=$feedbackEmail, categories=$categories, fileProviderAuthority=$fileProviderAuthority, additionalDetails=$additionalDetails, customAdditionalDetailsHtml=${null}, attachments=${null}, customSubject=${null}, initialName=$initialName, initialEmail=$initialEmail, initialCategory=${null}, showDevSendEmail=$showDevSendEmail, feedbackContentPermissions=$feedbackContentPermissions)"
    }
}
