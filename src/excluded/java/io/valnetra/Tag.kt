/*
 * Implements many unrelated library callbacks in one class, and only zza() reads the integer
 * classId fixed at construction, to choose which flag source to read. Every other override behaves
 * the same on every instance. Bitmap pooling allocates fresh bitmaps and recycles whatever is put
 * back. Typeface lookup funnels through the companion's typeface helper. The SQLite factory,
 * profile-installer callbacks and version policy answer directly. The companion also holds four
 * shared instances, builds SharedPreferences-backed Api objects and derives per-key paths under
 * the application cache directory, with getZipFileHandle built on getTemporaryDirectory.
 */
package io.valnetra

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log

import androidx.compose.ui.node.`LayoutNode$_foldedChildren$1`
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.core.view.ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl
import androidx.fragment.app.FragmentManagerImpl
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.adobe.marketing.mobile.services.ServiceProvider.ServiceProviderSingleton
import com.adobe.marketing.mobile.services.internal.context.App
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.common.api.Api
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.zzh
import com.google.android.gms.internal.measurement.zzoz
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.internal.measurement.zzpz
import com.google.android.gms.internal.measurement.zzrk
import com.google.android.gms.internal.measurement.zzrm
import com.google.android.gms.measurement.internal.zzak
import com.google.android.gms.measurement.internal.zzbn
import com.google.android.gms.measurement.internal.zzfy

import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext
import kotlin.io.sha2hash
import kotlin.uuid.Uuid
import kotlin.uuid.getAndroidTypefaceStyle_FO1MlWM

open class Tag(@JvmField val classId: Int) :
    CoroutineContext.Key<CoroutineContext.Element>, zzbn, RequestManagerTreeNode,
    ModelLoaderFactory<String, InputStream>, Lifecycle, PlatformTypefaces, FactoryPools.Resetter<Any>, BitmapPool,
    CreationExtras.Key<Any>, SupportSQLiteOpenHelper.Factory, DiagnosticsCallback,
    DynamiteModule.VersionPolicy, zzak, ScrollFeedbackProviderImpl {

    /**
     * Returns null for any pair of arguments, nulls included.
     */
    override fun zza(s: String?, s1: String?): String? {
        return null
    }

    /**
     * Nothing is kept: the bitmap is recycled at once, so callers must not touch it after putting
     * it, and get and getDirty can never hand it back.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Returns a Boolean from one of three flag sources chosen by classId. The values 27 and 28
     * each have their own branch, and every other id, including 2, 22, 26 and 29, takes the else
     * branch. The cast throws ClassCastException if zzd() yields anything but a Boolean.
     */
    override fun zza(): Any {
        when (classId) {
            27 -> {
                val instance = zzpx.zza.zzb.instance as zzpz
                val booleanValue = zzpz.zza.zzd() as Boolean
                return booleanValue
            }
            28 -> {
                val zzbl = zzfy.zzbl
                val instance = zzrk.zza.zzb.instance as zzrm
                return zzrm.zza.zzd() as Boolean
            }
            else -> {
                val zzbl = zzfy.zzbl
                val instance = zzoz.zza.zzb.instance as zzpb
                return zzpb.zza.zzd() as Boolean
            }
        }
    }

    /**
     * Wraps the loader that the multi-factory builds for GlideUrl to InputStream, so String models
     * are served through StringLoader.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return StringLoader(factory.build(GlideUrl::class.java, InputStream::class.java), 1)
    }

    /**
     * Always a new ARGB_8888 allocation, because put keeps nothing to reuse; createBitmap throws
     * if width or height is not positive.
     */
    override fun get(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Like get, but with the caller's config; the bitmap is freshly allocated, not taken from a
     * pool.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The argument is ignored and classId becomes 2, which zza() handles through its else branch.
     */
    constructor(o: `LayoutNode$_foldedChildren$1`?) : this(2) {

    }

    /**
     * Both arguments are dropped and the instance gets classId 22.
     */
    constructor(api: Api?, impl: FragmentManagerImpl?) : this(22) {

    }

    /**
     * The four shared instances are created once, when the companion initialises; only instanceV27
     * and instanceV28 reach their own branches in zza().
     */
    companion object {
        @JvmField
        val instanceV26 = Tag(26)

        @JvmField
        val instanceV27 = Tag(27)

        @JvmField
        val instanceV28 = Tag(28)

        @JvmField
        val instanceV29 = Tag(29)

        @JvmStatic
        fun createAndroidTypefaceUsingTypefaceStyle_RetOiIg(size: String?, weight: FontWeight, style: Int): Typeface {
            // Fast path: normal style, normal weight and no family name map straight to the shared
            // platform default, with no style computation.
            if (style == Typeface.NORMAL && weight == FontWeight.Normal && size.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val androidTypefaceStyle = getAndroidTypefaceStyle_FO1MlWM(weight, style)
            // Typeface.create falls back to a default family for unknown names, and createNamed
            // detects that by comparing against the default results.
            if (!size.isNullOrEmpty()) {
                return Typeface.create(size, androidTypefaceStyle)
            }
            // Reached with a null or empty name and a non-default weight or style, for example
            // null, Bold and NORMAL.
            return Typeface.defaultFromStyle(androidTypefaceStyle)
        }

        @JvmStatic
        fun getNamedCollection(name: String): Api? {
            // An empty name is rejected before any context lookup; the error is logged and null
            // returned, so callers must handle null.
            if (name.isEmpty()) {
                Uuid.Companion.error(
                    "Services", "LocalDataStoreService",
                    "Failed to create an instance of NamedCollection with name - $name: the collection name is null or empty."
                )
                return null
            }
            val application: WeakReference<*>? = App.application
            val applicationContext: Context? = App.getApplicationContext()
            // Without an application context no preferences file can be opened, so this path also
            // logs and returns null.
            if (applicationContext == null) {
                Uuid.Companion.error(
                    "Services", "LocalDataStoreService",
                    "Failed to create an instance of NamedCollection with name - $name: the ApplicationContext is null"
                )
                return null
            }
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences: SharedPreferences? = applicationContext.getSharedPreferences(name, 0)
            val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
            // The Api is only built when both the preferences and an editor exist; if either is
            // null, control falls through to the third error path.
            if (sharedPreferences != null && editor != null) {
                return Api(10, sharedPreferences, editor, false)
            }
            Uuid.Companion.error(
                "Services", "LocalDataStoreService",
                "Failed to create a valid SharedPreferences object or SharedPreferences.Editor object"
            )
            return null
        }

        // Cache-dir/aepsdktmp/<sha2 hash of the given key>
        @JvmStatic
        fun getTemporaryDirectory(key: String): File {
            // The last path segment is sha2hash(key) rather than the raw key; only a File path is
            // built, and no directory is created here.
            val hash = sha2hash(key)
            val separator = File.separator
            // The cast to zzh throws ClassCastException if the default device info service has
            // another type.
            return File(
                (ServiceProviderSingleton.INSTANCE.defaultDeviceInfoService as zzh).getApplicationCacheDir().path +
                    separator + "aepsdktmp" + separator + hash
            )
        }

        @JvmStatic
        fun getZipFileHandle(key: String): File {
            // For key k the result is the cache dir, then aepsdktmp, then the hash of k, then
            // rules.zip; nothing is created or checked on disk.
            return File(getTemporaryDirectory(key).path + File.separator + "rules.zip")
        }
    }

    override fun createNamed_RetOiIg(
        family: GenericFontFamily,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // Map the weight (in hundreds) to a platform sans-serif family name. Other generic
        // families keep their own name.
        val weightClass = weight.weight / 100
        // Integer division puts weights into buckets: weight 500 gives 5 and sans-serif-medium,
        // while 350 gives 3 and sans-serif-light.
        val familyName = when {
            family.name != "sans-serif" -> family.name
            weightClass in 0..1 -> "sans-serif-thin"
            weightClass in 2..3 -> "sans-serif-light"
            weightClass == 4 -> "sans-serif"
            weightClass == 5 -> "sans-serif-medium"
            weightClass in 6..7 -> "sans-serif"
            weightClass in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var typeface: Typeface? = null
        if (familyName.length != 0) {
            val candidate = createAndroidTypefaceUsingTypefaceStyle_RetOiIg(familyName, weight, style)
            // Only accept the named family if the platform did not fall back to the default one
            if (candidate != Typeface.create(Typeface.DEFAULT, getAndroidTypefaceStyle_FO1MlWM(weight, style)) &&
                candidate != createAndroidTypefaceUsingTypefaceStyle_RetOiIg(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        // A named family that resolved to a default typeface is dropped here, and the requested
        // generic family with the same weight and style is used instead.
        if (typeface == null) {
            return createAndroidTypefaceUsingTypefaceStyle_RetOiIg(family.name, weight, style)
        }
        return typeface
    }

    override fun createDefault_FO1MlWM(weight: FontWeight, style: Int): Typeface {
        // With a null name the helper returns Typeface.DEFAULT for normal weight and style, and
        // defaultFromStyle otherwise.
        return createAndroidTypefaceUsingTypefaceStyle_RetOiIg(null, weight, style)
    }

    /**
     * Nothing is pooled, so there is no memory to release here or in trimMemory.
     */
    override fun clearMemory() {
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Clears the list in place so the pooled object can be reused; any argument that is not a
     * MutableList throws ClassCastException.
     */
    override fun reset(o: Any) {
        (o as MutableList<*>).clear()
    }

    override fun addListener(listener: LifecycleListener) {
        // Each listener is started as soon as it is added and is never stopped, since
        // removeListener has no effect.
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Every configuration field is forwarded unchanged, so the file name, callback, no-backup
        // flag and data-loss flag all come from the caller.
        return FrameworkSQLiteOpenHelper(
            configuration.context, configuration.name, configuration.callback,
            configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery
        )
    }

    override fun onResultReceived(resultCode: Int, result: Any?) {
        // Codes with no name, such as 0 or 9, give an empty message.
        val resultCodeString = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Only codes 6, 7 and 8 are logged at error level, with result as the cause, so result
            // must then be null or a Throwable or the cast throws. For example, code 7 logs
            // RESULT_IO_EXCEPTION as an error, while code 1 logs RESULT_INSTALL_SUCCESS at debug
            // level.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", resultCodeString, result as Throwable?)
            }
            else -> {
                Log.d("ProfileInstaller", resultCodeString)
            }
        }
    }

    override fun selectModule(
        context: Context,
        moduleId: String,
        versions: DynamiteModule.VersionPolicy.IVersions
    ): MemorySizeCalculator {
        // The MemorySizeCalculator only holds three ints: bitmapPoolSize keeps the zzb version,
        // memoryCacheSize the zza version and arrayPoolSize the choice between them.
        val dynamiteLibraryVersion = MemorySizeCalculator()
        dynamiteLibraryVersion.bitmapPoolSize =
            versions.zzb(context, moduleId)

        with(versions.zza(context, moduleId, true)) {
            dynamiteLibraryVersion.memoryCacheSize = this

            val versionNum: Int =
                dynamiteLibraryVersion.bitmapPoolSize

            // 0 when neither version exists, -1 when the first one is at least as new, else 1
            dynamiteLibraryVersion.arrayPoolSize = when {
                versionNum == 0 && this == 0 -> 0
                // Worked cases: zzb 3 with zza 5 gives 1, 5 with 5 gives -1, and 0 with 5 gives 1,
                // because only a pair of zeros yields 0.
                versionNum >= this -> -1
                else -> 1
            }
        }
        return dynamiteLibraryVersion
    }

    /**
     * Scroll feedback is ignored: neither scroll callback has any effect.
     */
    override fun onScrollLimit(
        horizontalAmount: Int,
        verticalAmount: Int,
        inputDeviceId: Int,
        isPrimary: Boolean
    ) {
    }

    override fun onScrollProgress(
        deltaX: Int,
        deltaY: Int,
        inputDeviceId: Int,
        axis: Int
    ) {
    }

    /**
     * Only logs the diagnostic name at debug level; nothing else reacts to it.
     */
    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

}
