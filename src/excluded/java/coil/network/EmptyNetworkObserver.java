/*
 * A single class stands in for many unrelated callback interfaces. Its behaviour depends on
 * classId, fixed at construction, only inside zza(). The three shared instances carry ids 27, 28
 * and 29, and the id picks which flag zza() reads and returns as a Boolean. Several callbacks are
 * empty or return a fixed answer, such as always reporting the network as online. The rest do
 * small self-contained jobs: version selection reads two counts through an IVersions object, which
 * can be this class delegating to DynamiteModule; a Room post-migration step patches workspec
 * rows; and static helpers build cache paths, compare strings and parse numbers.
 */
package coil.network;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.adobe.marketing.mobile.services.ServiceProvider;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzh;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzqa;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqy;
import com.google.android.gms.internal.measurement.zzra;
import com.google.android.gms.measurement.internal.zzbn;
import com.google.android.gms.measurement.internal.zzfy;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;

import okhttp3.internal.Tags;

public class EmptyNetworkObserver implements zzbn, Clock, VideoDecoder.MediaInitializer,
        DynamiteModule.VersionPolicy.IVersions, CoroutineContext.Key,
        AutoMigrationSpec, Downsampler.DecodeCallbacks, DynamiteModule.VersionPolicy,
        CreationExtras.Key, CorruptionHandler, MenuPresenter.Callback, NetworkObserver {

    /**
     * Each shared instance fixes the zza() branch for good, because classId is final. Id 29 has no
     * case of its own and is served by the default branch.
     */
    public static final EmptyNetworkObserver measurementFlagObserver = new EmptyNetworkObserver(27);
    public static final EmptyNetworkObserver consentFlagObserver = new EmptyNetworkObserver(28);
    public static final EmptyNetworkObserver remoteFlagObserver = new EmptyNetworkObserver(29);
    public final int classId;

    @Override
    public Object zza() {
        // Only ids 27 and 28 have their own branch; every other id, including 29, falls to the
        // default.
        switch (this.classId) {
            case 27:
                zzpk instance = (zzpk) zzpi.zza.zzb.instance;
                // Unboxing with booleanValue throws NullPointerException if the flag is null, so
                // this branch never returns null.
                return new Boolean(((Boolean) zzpk.zza.zzd()).booleanValue());
            case 28:
                zzqc consentInstance = (zzqc) zzqa.zza.zzb.instance;
                return new Boolean(((Boolean) zzqc.zza.zzd()).booleanValue());
            default:
                List list = zzfy.zzbl;
                zzra remoteInstance = (zzra) zzqy.zza.zzb.instance;
                Boolean bool = (Boolean) zzra.zza.zzd();
                // Throws NullPointerException on a null flag instead of returning null.
                bool.getClass();
                return bool;
        }
    }

    @Override
    public int zza(Context context, String str, boolean z) {
        // Supplies the second count that selectModule reads when this object is passed in as
        // iVersions.
        return DynamiteModule.zza(context, str, z);
    }

    @Override
    public int zzb(Context context, String str) {
        // Supplies the first count that selectModule reads when this object is passed in as
        // iVersions.
        return DynamiteModule.getLocalVersion(context, str);
    }

    @Override
    public void onObtainBounds() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public long getTime() {
        // Time since boot in milliseconds, including deep sleep. Wall-clock changes do not move
        // it, so differences between calls stay non-negative.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isOnline() {
        // Hard-coded, so callers never see the network as unavailable, whatever the real
        // connectivity.
        return true;
    }

    public boolean isPrecomputedText(CharSequence charSequence) {
        return false;
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Runs before the update below, so period_count is set only on rows that were already
        // enqueued and periodic.
        supportSQLiteDatabase.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues contentValues = new ContentValues(1);
        // The timestamp is taken once, so every row matched by the update gets the same value.
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        supportSQLiteDatabase.update("workspec", SQLiteDatabase.CONFLICT_ABORT, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0", new Object[0]);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    /**
     * Any int is accepted. Only 27 and 28 select a dedicated branch in zza().
     */
    public EmptyNetworkObserver(int i) {
        this.classId = i;
    }

    /**
     * Two strings match regardless of case. Anything else uses obj.equals, so a null obj throws
     * NullPointerException.
     */
    public boolean checkEqual(Object obj, Object obj2) {
        if ((obj instanceof String) && (obj2 instanceof String)) {
            return obj.toString().equalsIgnoreCase(obj2.toString());
        }
        return obj.equals(obj2);
    }

    /**
     * Case-insensitive substring test; any non-string argument, including null, gives false.
     */
    public boolean contains(Object obj, Object obj2) {
        if ((obj instanceof String) && (obj2 instanceof String)) {
            // Both sides are lowercased with the default locale before the substring test, so
            // "Hello World" against "WORLD" gives true.
            return obj.toString().toLowerCase().contains(obj2.toString().toLowerCase());
        }
        return false;
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
    }

    @Override
    public MemorySizeCalculator selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions iVersions) {
        int zza;
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator();
        // A zero first count means the second count is requested with true instead of false.
        memorySizeCalculator.bitmapPoolSize = iVersions.zzb(context, str);
        int i = memorySizeCalculator.bitmapPoolSize;
        if (i != 0) {
            zza = iVersions.zza(context, str, false);
            memorySizeCalculator.memoryCacheSize = zza;
        } else {
            zza = iVersions.zza(context, str, true);
            memorySizeCalculator.memoryCacheSize = zza;
        }
        // The choice goes in arrayPoolSize. With counts 0 and 5 it is 1, with 3 and 2 it is -1
        // (ties also give -1), and with 0 and 0 it is 0.
        if (i != 0 || zza != 0) {
            if (i >= zza) {
                memorySizeCalculator.arrayPoolSize = -1;
            } else {
                memorySizeCalculator.arrayPoolSize = 1;
            }
        } else {
            memorySizeCalculator.arrayPoolSize = 0;
        }
        return memorySizeCalculator;
    }

    /**
     * This never returns a replacement value. The original CorruptionException propagates to the
     * caller unchanged.
     */
    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Rethrows the checked exception without declaring it
        throw EmptyNetworkObserver.<RuntimeException>sneakyThrow(corruptionException);
    }

    /**
     * Layout is <app cache dir>/aepsdkcache/<str>/<sha2hash of str2>. Returns null when either
     * argument is null or empty.
     */
    public static String getCacheLocation(String str, String str2) {
        if (!canProcess(str, str2)) {
            return null;
        }
        String sha2hash = CloseableKt.sha2hash(str2);
        StringBuilder sb = new StringBuilder();
        // The base directory comes from the device info service held by the ServiceProvider
        // singleton.
        sb.append(((zzh) ServiceProvider.ServiceProviderSingleton.INSTANCE.defaultDeviceInfoService)
                .getApplicationCacheDir().getPath());
        String str3 = File.separator;
        sb.append(str3);
        sb.append("aepsdkcache");
        sb.append(str3);
        sb.append(str);
        sb.append(str3);
        sb.append(sha2hash);
        return sb.toString();
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ParcelFileDescriptor. Any other type throws ClassCastException before the
        // extractor is touched.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // This has the same cast requirement as initializeExtractor. The retriever reads from the
        // descriptor's underlying file.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    /**
     * The metadata file sits next to its cache entry. For the entry
     * <dir>/aepsdkcache/images/<hash>, it is <dir>/aepsdkcache/images/<hash>_metadata.txt.
     */
    public static String getMetadataLocation(String str, String str2) {
        if (!canProcess(str, str2)) {
            return null;
        }
        // The canProcess check above guarantees this call is not null, so "null_metadata.txt"
        // cannot be produced.
        return getCacheLocation(str, str2) + "_metadata.txt";
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    /**
     * Gives true only when Tags.isNullOrEmpty rejects neither argument. Both path helpers rely on
     * it as their guard.
     */
    public static boolean canProcess(String str, String str2) {
        if (!Tags.isNullOrEmpty(str) && !Tags.isNullOrEmpty(str2)) {
            return true;
        }
        return false;
    }

    /**
     * Any failure, including null input, yields null. For example, "1.5" gives 1.5 and "abc" gives
     * null.
     */
    public static Double tryParseDouble(Object obj) {
        try {
            // The input goes through toString, so an Integer 3 gives 3.0. Double.parseDouble trims
            // surrounding whitespace, so " 2 " gives 2.0.
            return Double.valueOf(Double.parseDouble(obj.toString()));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler does not demand that the
     * checked exception be caught or declared. The erased cast throws the original object as it
     * is. The RuntimeException return type lets callers write throw, so the compiler treats that
     * path as ended.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
