// Stand-in for the Adobe Experience Platform SDK's log service (com.adobe.marketing.mobile.services),
// not served here: debug lines go to Android's log under the extension's tag.
package com.adobe.marketing.mobile.services

object Log {
    @JvmStatic fun debug(extension: String, source: String, message: String) {
        android.util.Log.d(extension, "$source - $message")
    }
}
