package org.valnoria.mobile.about

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import org.valnoria.mobile.about.data.Library
import org.valnoria.mobile.about.data.License

enum class CommonLibrary(val nameId: Int, val copyright: Int, val license: License) : Parcelable {
    /**
     * Declaration order sets each ordinal, from 0 here to 36 at ANDROID_JOB. Inserting or
     * reordering entries changes which constant a stored or in-flight parcel decodes to, so new
     * entries go at the end.
     */
    ANDROID_SUPPORT     (R.string.about_android_support,        R.string.about_android_support_copyright,       License.APACHE_V2),
    ANDROID_ARCH_COMPONENTS(R.string.about_android_arch_components, R.string.about_android_arch_components_copyright, License.APACHE_V2),
    DAGGER_GOOGLE       (R.string.about_dagger,                 R.string.about_dagger_google_copyright,         License.APACHE_V2),
    DB_TOOLS            (R.string.about_dbtools,                R.string.about_dbtools_copyright,               License.APACHE_V2),
    NANO_HTTPD          (R.string.about_nano_httpd,             R.string.about_nano_httpd_copyright,            License.NANO_HTTPD),
    OK_HTTP             (R.string.about_ok_http,                R.string.about_ok_http_copyright,               License.APACHE_V2),
    RETROFIT            (R.string.about_retrofit,               R.string.about_retrofit_copyright,              License.APACHE_V2),
    EXO_MEDIA           (R.string.about_exo_media,              R.string.about_exo_media_copyright,             License.APACHE_V2),
    PLAYLIST_CORE       (R.string.about_playlist_core,          R.string.about_playlist_copyright,              License.APACHE_V2),
    GLIDE               (R.string.about_glide,                  R.string.about_glide_copyright,                 License.GLIDE),
    THREE_TEN_ABP       (R.string.about_three_ten_abp,          R.string.about_three_ten_abp_copyright,         License.APACHE_V2),
    APP_INTRO           (R.string.about_app_intro,              R.string.about_app_intro_copyright,             License.APACHE_V2),
    TIMBER              (R.string.about_timber,                 R.string.about_timber_copyright,                License.APACHE_V2),
    KOTLIN              (R.string.about_kotlin,                 R.string.about_kotlin_copyright,                License.APACHE_V2),
    KOTLIN_ANDROID_EXTRAS_DELEGATES(R.string.about_kotlin_android_extra_delegates, R.string.about_kotlin_android_extra_delegates_copyright, License.MIT),
    MATERIAL_DIALOGS    (R.string.about_material_dialogs,       R.string.about_material_dialogs_copyright,      License.MIT),
    MATERIAL_SPINNER    (R.string.about_material_spinner,       R.string.about_material_spinner_copyright,      License.APACHE_V2),
    RECYCLERVIEW_FASTSCROLL(R.string.about_recyclerview_fastscroll, R.string.about_recyclerview_fastscroll_copyright, License.APACHE_V2),
    GSON                (R.string.about_gson,                   R.string.about_gson_copyright,                  License.APACHE_V2),
    PHOTO_VIEW          (R.string.about_photo_view,             R.string.about_photo_view_copyright,            License.APACHE_V2),
    SLIDING_UP_PANEL    (R.string.about_sliding_up_panel,       R.string.about_sliding_up_panel_copyright,      License.APACHE_V2),
    BOTTOM_NAVIGATION_BAR(R.string.about_bottom_navigation_bar, R.string.about_bottom_navigation_bar_copyright,License.APACHE_V2),
    RX_JAVA             (R.string.about_rxjava,                 R.string.about_rxjava_copyright,                License.APACHE_V2),
    RX_ANDROID          (R.string.about_rx_android,             R.string.about_rx_android_copyright,            License.APACHE_V2),
    RX_BINDING          (R.string.about_rx_binding,             R.string.about_rx_binding_copyright,            License.APACHE_V2),
    JACKSON             (R.string.about_jackson,                R.string.about_jackson_copyright,               License.APACHE_V2),
    JODA_TIME           (R.string.about_joda_time,              R.string.about_joda_time_copyright,             License.APACHE_V2),
    JODA_TIME_ANDROID   (R.string.about_joda_time_android,      R.string.about_joda_time_android_copyright,     License.APACHE_V2),
    APACHE_COMMONS_LANG (R.string.about_apache_commons_lang,    R.string.about_apache_commons_lang_copyright,   License.APACHE_V2),
    APACHE_COMMONS_IO   (R.string.about_apache_commons_io,      R.string.about_apache_commons_io_copyright,     License.APACHE_V2),
    RECYCLER_EXTENSIONS (R.string.about_recycler_extensions,    R.string.about_recycler_extensions_copyright,   License.APACHE_V2),
    POCKET_KNIFE        (R.string.about_pocket_knife,           R.string.about_pocket_knife_copyright,          License.APACHE_V2),
    POCKET_BUS          (R.string.about_pocket_bus,             R.string.about_pocket_bus_copyright,            License.APACHE_V2),
    DISK_LRU_CACHE      (R.string.about_disk_lru_cache,         R.string.about_disk_lru_cache_copyright,        License.APACHE_V2),
    BUTTER_KNIFE        (R.string.about_butter_knife,           R.string.about_butter_knife_copyright,          License.APACHE_V2),
    HTTP_REQUEST        (R.string.about_http_request,           R.string.about_http_request_copyright,          License.MIT),
    ANDROID_JOB         (R.string.about_android_job,            R.string.about_android_job_copyright,           License.APACHE_V2);

    /**
     * Each call reads both strings anew, so the result follows the Context's current resources.
     * The License value is passed through unchanged.
     */
    fun getLibrary(context: Context): Library {
        return Library(context.getString(nameId), context.getString(copyright), license)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the ordinal is written, as one int, and flags is ignored; for example GLIDE, the
        // tenth entry, is written as 9.
        out.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonLibrary> = object : Parcelable.Creator<CommonLibrary> {
            override fun createFromParcel(`in`: Parcel): CommonLibrary {
                // Reverses writeToParcel: the int read back indexes values(), so 9 yields GLIDE,
                // and a value outside 0 to 36 throws ArrayIndexOutOfBoundsException.
                return CommonLibrary.values()[`in`.readInt()]
            }

            override fun newArray(size: Int): Array<CommonLibrary?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }

        /**
         * The current general bundle has ten libraries and matches STANDARD_CORE_V2 without
         * RECYCLER_EXTENSIONS. These bundle arrays are shared and mutable, so a caller that
         * changes an element changes it for every later user.
         */
        @JvmField
        val STANDARD_CORE_V3 = arrayOf(ANDROID_SUPPORT, ANDROID_ARCH_COMPONENTS, TIMBER, DB_TOOLS, KOTLIN
            , MATERIAL_DIALOGS, THREE_TEN_ABP, DAGGER_GOOGLE, GLIDE, KOTLIN_ANDROID_EXTRAS_DELEGATES)

        @Deprecated("STARTDARD_CORE_V3")
        @JvmField
        val STANDARD_CORE = arrayOf(ANDROID_SUPPORT, TIMBER, DB_TOOLS, KOTLIN
                , MATERIAL_DIALOGS, RECYCLER_EXTENSIONS, THREE_TEN_ABP, POCKET_KNIFE, DAGGER_GOOGLE, GLIDE)

        @Deprecated("STARTDARD_CORE_V3")
        @JvmField
        val STANDARD_CORE_V2 = arrayOf(ANDROID_SUPPORT, ANDROID_ARCH_COMPONENTS, TIMBER, DB_TOOLS, KOTLIN
                , MATERIAL_DIALOGS, RECYCLER_EXTENSIONS, THREE_TEN_ABP, DAGGER_GOOGLE, GLIDE, KOTLIN_ANDROID_EXTRAS_DELEGATES)

        /**
         * Differs from NETWORK_CORE_V2 only in crediting JACKSON instead of GSON.
         */
        @Deprecated("NETWORK_CORE_V2")
        @JvmField
        val NETWORK_CORE = arrayOf(RETROFIT, OK_HTTP, JACKSON)
        @JvmField
        val NETWORK_CORE_V2 = arrayOf(RETROFIT, OK_HTTP, GSON)
        @Deprecated("Remove")
        @JvmField
        val RX_CORE = arrayOf(RX_JAVA, RX_ANDROID, RX_BINDING)

        /**
         * GLIDE is also in the standard bundles, so concatenating MEDIA_CORE with one of them
         * lists it twice unless duplicates are removed.
         */
        @JvmField
        val MEDIA_CORE = arrayOf(EXO_MEDIA, PLAYLIST_CORE, GLIDE)
    }
}
