/*
 * Fetches a developer configuration from another installed app and decodes it into a DevInfoDto.
 * requestDevInfo first confirms that package exists, then queries DATA_QUERY_URI and parses the
 * first column of the first row as JSON, returning null at any failed step.
 */
package org.valnoria.dev.library

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

import kotlinx.serialization.json.Json

object MobileDevUtil {
    /**
     * Unknown keys are skipped, so extra fields in the provider's JSON don't fail decoding.
     */
    val json = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
    }

    private const val TAG = "MobileDevUtil"
    private const val PACKAGE_NAME = "org.valnoria.dev"
    val DATA_QUERY_URI: Uri = Uri.parse("content://org.valnoria.dev.DevInfoContentProvider/data")

    fun requestDevInfo(context: Context): DevInfoDto? {
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(PACKAGE_NAME, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (packageInfo == null) {
            Log.w(TAG, "MobileDev not installed")
            return null
        }
        try {
            // use closes the cursor even on the early return inside it; any query or decode
            // exception is logged and becomes null.
            return context.contentResolver.query(DATA_QUERY_URI, null, "org.valnoria.fir", null, null)?.use { cursor ->
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    val configuration = cursor.getString(0)
                    return json.decodeFromString(configuration)
                }
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to Read MobileDev DevInfoDto", e)
            return null
        }
    }

}
