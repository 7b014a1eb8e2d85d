// Stand-in for the companion developer app (org.valnoria.dev), a host program that cannot be had
// here. Its content provider answers content://org.valnoria.dev.DevInfoContentProvider/data with
// one row whose first column is the developer settings as JSON (DevInfoDto): developer mode on,
// valid for a day from the query, with the HTTP log level set here. The start command and tests
// register it (Robolectric.setupContentProvider) and install the package org.valnoria.dev.
package org.valnoria.dev

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.valnoria.dev.library.DevInfoDto
import org.valnoria.dev.library.HttpLogLevel
import org.valnoria.dev.library.MobileDevUtil

class DevInfoContentProvider : ContentProvider() {
    var devModeEnabled = true
    var httpLogLevel = HttpLogLevel.NONE

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("data")).apply {
            val info = DevInfoDto(System.currentTimeMillis() + DAY_MILLIS, devModeEnabled, httpLogLevel)
            addRow(arrayOf(MobileDevUtil.json.encodeToString(DevInfoDto.serializer(), info)))
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "org.valnoria.dev.DevInfoContentProvider"
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
