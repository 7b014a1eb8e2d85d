/*
 * Packs about thirty unrelated small tasks into one Runnable: run switches on classId and casts
 * the two untyped slots, token and callbacks, to whatever that branch expects. The constructor and
 * arguments a caller picks must therefore match the branch, or run fails with a ClassCastException
 * or NullPointerException. Branches cover activity recreation steps, font and paging callbacks,
 * work scheduling and constraint tracking, serialized transaction execution, an Assurance
 * screenshot and WebView bridge, API client connection and sign-in replies, and many measurement
 * component steps. The three longest branches live in connectService, timeOutRequest and
 * initializeMeasurement, and run calls them for classId 13, 14 and 19. toString changes only for
 * classId 1.
 */
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt$AuthenticationResult;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.BiometricViewModel$1;
import androidx.collection.internal.Lock;
import androidx.core.content.res.CamUtils;
import androidx.core.provider.FontRequestWorker$2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData$1;
import androidx.paging.HintHandler;
import androidx.paging.PageFetcher$PagerUiReceiver;
import androidx.room.TransactionExecutor;
import androidx.work.Logger$LogcatLogger;
import androidx.work.NetworkType$EnumUnboxingLocalUtility;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

import coil.disk.DiskLruCache$Editor;
import coil.network.RealNetworkObserver;
import coil.request.RequestService;
import coil.util.DrawableUtils;
import coil.util._Bitmaps;
import coil.util._Lifecycles;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.assurance.internal.AssurancePluginScreenshot;
import com.adobe.marketing.mobile.assurance.internal.AssurancePluginScreenshot$1;
import com.adobe.marketing.mobile.assurance.internal.AssuranceSession;
import com.adobe.marketing.mobile.assurance.internal.AssuranceWebViewSocket;
import com.adobe.marketing.mobile.assurance.internal.AssuranceWebViewSocket$2$1;
import com.adobe.marketing.mobile.assurance.internal.AssuranceWebViewSocket$WebViewJavascriptInterface;
import com.adobe.marketing.mobile.assurance.internal.AssuranceWebViewSocket$WebViewSocketClient;
import com.google.android.gms.cloudmessaging.zzg;
import com.google.android.gms.cloudmessaging.zzj;
import com.google.android.gms.cloudmessaging.zzp;
import com.google.android.gms.cloudmessaging.zzr;
import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzca;
import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzpf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzaz;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzbl;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzho;
import com.google.android.gms.measurement.internal.zzhp;
import com.google.android.gms.measurement.internal.zzhw;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzju$zza;
import com.google.android.gms.measurement.internal.zzjx;
import com.google.android.gms.measurement.internal.zzjz;
import com.google.android.gms.measurement.internal.zzkd;
import com.google.android.gms.measurement.internal.zzkf;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.measurement.internal.zzku;
import com.google.android.gms.measurement.internal.zzmd;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzmr;
import com.google.android.gms.measurement.internal.zzne;
import com.google.android.gms.measurement.internal.zznu;
import com.google.android.gms.measurement.internal.zzoi;
import com.google.android.gms.measurement.internal.zzow;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.measurement.internal.zzqd;
import com.google.android.gms.measurement.internal.zzs;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.JobImpl;

import okhttp3.FormBody$Builder;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;
import org.slf4j.helpers.Util;

/**
 * Runnable shared by several unrelated tasks; {@code classId} selects which task runs.
 */
public final class ActivityRecreatorRunnable implements Runnable {

    /**
     * Chooses the branch in run. Values 0 to 28 have their own case, and every other value,
     * including negative ones, falls to the default branch, which reads token as a zznu and
     * callbacks as a ConnectionResult.
     */
    public final int classId;
    /**
     * First payload slot, whose type depends on classId: an Application in case 3, a Runnable in
     * case 9, a Typeface in case 5, a String in case 21. It is public and mutable, so it can be
     * set or replaced after construction.
     */
    public Object token;
    /**
     * Second payload slot, typed per branch like token. In case 0 it is the
     * LifecycleCheckCallbacks object that receives token, and in case 12 it is a WeakReference to
     * the socket.
     */
    public Object callbacks;

    /**
     * Stores classId and both slots, in that argument order. The boolean is not read. Case 11 uses
     * this form to build the classId 12 WebView initialization task.
     */
    public ActivityRecreatorRunnable(int classId, Object token, Object callbacks, boolean flag) {
        this.classId = classId;
        this.token = token;
        this.callbacks = callbacks;
    }

    /**
     * Holds the same fields as the constructor above, but takes callbacks first and classId
     * second. Callers must not swap the two Object arguments, because each branch casts each slot
     * to a fixed type.
     */
    public ActivityRecreatorRunnable(Object callbacks, int classId, Object token) {
        this.classId = classId;
        this.callbacks = callbacks;
        this.token = token;
    }

    /**
     * Leaves token and callbacks null. Every branch of run dereferences at least one slot, so
     * callers of this form must assign the public fields before run executes.
     */
    public ActivityRecreatorRunnable(int classId) {
        this.classId = classId;
    }

    /**
     * Always builds a classId 18 task, with the referrer client in token and the binder proxy in
     * callbacks. The third argument is not stored.
     */
    public ActivityRecreatorRunnable(zzhw referrerClient, zzbz referrerService, zzhw other) {
        this.classId = 18;
        this.callbacks = referrerService;
        this.token = referrerClient;
    }

    /**
     * Handles a service binding result for a zzp connection. It holds the connection's monitor so
     * the state change and queued work do not interleave with other synchronized users. A null
     * binder fails with "Null service connection". A RemoteException thrown while wrapping the
     * binder fails with the exception message. On success the state becomes 2 and a zzj task is
     * queued on the executor held by zzf.
     */
    private final void connectService() {
        zzp connection = (zzp) callbacks;
        IBinder binder = (IBinder) token;
        synchronized (connection) {
            // The null binder case skips the wrap attempt entirely and falls through to the
            // failure call below, still inside the lock.
            if (binder != null) {
                try {
                    // Wrapping can throw RemoteException. In that case zza receives the message
                    // and the method returns before zza is set to 2, so the connection state does
                    // not advance.
                    connection.zzc = new RequestService(binder);
                } catch (RemoteException e) {
                    connection.zza(e.getMessage());
                    return;
                }
                // The state is written before the zzj task is queued, so the task, running on the
                // executor, sees state 2 when it starts.
                connection.zza = 2;
                ((ScheduledExecutorService) connection.zzf.onBufferOverflow).execute(new zzj(connection, 0));
                return;
            }
            connection.zza("Null service connection");
        }
    }

    private final void timeOutRequest() {
        zzp connection = (zzp) callbacks;
        // The pending request is looked up by its own zza id in the connection's zze map, not by
        // object identity.
        int requestId = ((zzr) token).zza;
        synchronized (connection) {
            zzr request = (zzr) connection.zze.get(requestId);
            // A missing entry means an answer or an earlier timeout has already removed it, so a
            // repeated timeout for the same id does nothing.
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
            // The entry is removed before the request is failed, so a second run of this method
            // for the same id stops at the null check above.
            connection.zze.remove(requestId);
            request.zzc(new zzt("Timed out waiting for response", null));
            connection.zzf();
        }
    }

    /**
     * Builds and wires the measurement components in a fixed order, then applies consent defaults,
     * app id change handling and trigger setup. Each component is created, or checked and filled,
     * before a later step reads it through measurement. Components with a one-shot flag throw
     * "Can't initialize twice" if the flag is already set. Each successful one increments the
     * shared zzah_2 counter, which is compared with zzaf near the end. The last step sets
     * prefs.zzj to true.
     */
    private final void initializeMeasurement() {
        zzim measurement = (zzim) token;
        zzij workerThread = measurement.zzl;
        zzim.zza(workerThread);
        workerThread.zzv();
        // zzbd, zzgr, zzgu and zzmp are created here and stored on measurement before any
        // component reads them through measurement, for example zzy in the identity step and zzw
        // in the app id change branch.
        zzbd environmentInfo = new zzbd(measurement);
        environmentInfo.zzaf();
        measurement.zzx = environmentInfo;
        zzkd initParams = (zzkd) callbacks;
        long paramsVersion = initParams.zzf;
        zzgr identity = new zzgr(measurement);
        identity.zzn = 0L;
        identity.zzo = null;
        // The identity object starts with zzn cleared to 0 and zzo to null, and zzg copied from
        // the init params' zzf.
        identity.zzg = paramsVersion;
        identity.zzx();
        measurement.zzy = identity;
        zzgu dataStore = new zzgu(measurement);
        dataStore.zzx();
        measurement.zzv = dataStore;
        zzmp serviceClient = new zzmp(measurement);
        serviceClient.zzx();
        measurement.zzw = serviceClient;

        zzqd utils = measurement.zzn;
        // This is the first component that uses the one-shot pattern repeated below: throw if its
        // flag is set, fill its fields, increment measurement's zzah_2 counter, then set the flag.
        // Setting the flag last means an exception midway leaves the component uninitialized.
        if (((zzjt) utils).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.zzv();
        // Zero is treated as unset. If SecureRandom returns 0, one more draw is made, and if that
        // is also 0 a warning is logged before the value is stored in zzd.
        Random random = new SecureRandom();
        long randomId = random.nextLong();
        if (randomId == 0L) {
            randomId = random.nextLong();
            if (randomId == 0L) {
                utils.zzj().zzg.zza("Utils falling back to Random for random id");
            }
        }
        utils.zzd.set(randomId);
        ((zzim) utils.internalScopeRef).zzah_2.incrementAndGet();
        ((zzjt) utils).zza = true;

        zzho prefs = measurement.zzj;
        if (((zzjt) prefs).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The preferences file is opened with mode 0, the private mode. has_been_opened is read
        // into zzm before being written, so zzm is false only on a run where the flag was not yet
        // stored. Every later run sees true.
        prefs.zzv = ((zzim) prefs.internalScopeRef).zzc
                .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        prefs.zzm = prefs.zzv.getBoolean("has_been_opened", false);
        if (!prefs.zzm) {
            SharedPreferences.Editor editor = prefs.zzv.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // The configured value is clamped to be non-negative before it sizes the TimeLimiter. For
        // example, -5 becomes 0 and 300 stays 300.
        long max = Math.max(0L, ((Long) zzbl.zzc.zza(null)).longValue());
        prefs.zzb = new TimeLimiter(prefs, max);
        ((zzim) prefs.internalScopeRef).zzah_2.incrementAndGet();
        ((zzjt) prefs).zza = true;

        zzgr appIdentity = measurement.zzy;
        if (appIdentity.zza_2) {
            throw new IllegalStateException("Can't initialize twice");
        }
        zzim identityScope = (zzim) appIdentity.internalScopeRef;
        Context context = identityScope.zzc;
        String resourcePackage = identityScope.zzu;
        String packageName = context.getPackageName();
        Context appContext = identityScope.zzc;
        PackageManager packageManager = appContext.getPackageManager();
        // These defaults survive whenever a lookup fails. Integer.MIN_VALUE acts as the "no
        // version code" marker, and "Unknown" fills the version name and app name.
        String defaultAppId = "";
        String installerPackage = "unknown";
        String versionName = "Unknown";
        int versionCode = Integer.MIN_VALUE;
        String appName;
        if (packageManager == null) {
            zzhc errorLog = appIdentity.zzj();
            zzhd appIdLog = zzhc.zza(packageName);
            errorLog.zzd.zza("PackageManager is null, app identity information might be inaccurate. appId", appIdLog);
            installerPackage = "unknown";
            versionName = "Unknown";
            appName = "Unknown";
            versionCode = Integer.MIN_VALUE;
        } else {
            try {
                // getInstallerPackageName can throw IllegalArgumentException, which only logs and
                // keeps "unknown". The result is then normalized: null becomes "manual_install",
                // the store installer id becomes an empty string, and any other installer name is
                // kept as is.
                installerPackage = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                // Failure to read the installer is logged with the package name, wrapped by
                // zzhc.zza, but initialization continues.
                zzhc errorLog = appIdentity.zzj();
                zzhd appIdLog = zzhc.zza(packageName);
                errorLog.zzd.zza("Error retrieving app installer package name. appId", appIdLog);
            }
            if (installerPackage == null) {
                installerPackage = "manual_install";
            } else if ("com.android.vending".equals(installerPackage)) {
                installerPackage = "";
            }
            appName = "Unknown";
            try {
                // Flags 0 ask for basic package info only. A present but empty label keeps appName
                // as "Unknown". A null PackageInfo leaves the version name and code at their
                // defaults.
                PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    appName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // appName is logged with whatever value it had before the lookup threw, which is
                // always "Unknown" here because it is assigned just before the try block.
                zzhc errorLog = appIdentity.zzj();
                zzhd appIdLog = zzhc.zza(packageName);
                errorLog.zzd.zza(appIdLog, appName, "Error retrieving package info. appId, appName");
                versionCode = Integer.MIN_VALUE;
            }
        }
        appIdentity.zza_3 = packageName;
        appIdentity.zzd = installerPackage;
        appIdentity.zzb = versionName;
        appIdentity.zzc = versionCode;
        appIdentity.zze = appName;
        appIdentity.zzf = 0L;
        String customAppId = identityScope.zzd;
        // A custom app id is used only when both conditions hold: zzd is non-empty and zze equals
        // "am". Otherwise zzl starts empty and may be filled from resources below.
        boolean useCustomAppId = !TextUtils.isEmpty(customAppId) && "am".equals(identityScope.zze);
        // Only state 0 counts as enabled. The other listed codes just choose a log message. Codes
        // without a case, such as 2 or 5, log both "App measurement disabled" and the
        // invalid-state error.
        int measurementState = identityScope.zzc();
        switch (measurementState) {
            case 0:
                appIdentity.zzj().zzl.zza("App measurement collection enabled");
                break;
            case 1:
                appIdentity.zzj().zzj.zza("App measurement deactivated via the manifest");
                break;
            case 3:
                appIdentity.zzj().zzj.zza("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                appIdentity.zzj().zzj.zza("App measurement disabled via the manifest");
                break;
            case 6:
                appIdentity.zzj().zzi
                        .zza("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                appIdentity.zzj().zzj.zza("App measurement disabled via the global data collection setting");
                break;
            case 8:
                appIdentity.zzj().zzj.zza("App measurement disabled due to denied storage consent");
                break;
            default:
                appIdentity.zzj().zzj.zza("App measurement disabled");
                appIdentity.zzj().zze.zza("Invalid scion state in identity");
                break;
        }
        boolean measurementEnabled = measurementState == 0;
        appIdentity.zzk = "";
        appIdentity.zzl = "";
        if (useCustomAppId) {
            appIdentity.zzl = customAppId;
        }
        List<String> safelistedEvents = null;
        try {
            zzah.checkNotNull(appContext);
            Resources resources = appContext.getResources();
            // The resource package comes from zzu when it is non-empty, and otherwise from
            // zzjz.zza. getIdentifier returns 0 for a missing name, and that case, like
            // NotFoundException, leaves the id null.
            int googleAppIdRes = resources.getIdentifier("google_app_id", "string",
                    !TextUtils.isEmpty(resourcePackage) ? resourcePackage : zzjz.zza(appContext));
            String googleAppId;
            if (googleAppIdRes != 0) {
                try {
                    googleAppId = resources.getString(googleAppIdRes);
                } catch (Resources.NotFoundException e) {
                    googleAppId = null;
                }
            } else {
                googleAppId = null;
            }
            // An empty or missing id falls back to defaultAppId, so zzk is never null after this
            // line.
            appIdentity.zzk = !TextUtils.isEmpty(googleAppId) ? googleAppId : defaultAppId;
            // The second id is looked up only when the first was found. Its result replaces zzl
            // outright, including any custom id stored above, and can set zzl to null.
            if (!TextUtils.isEmpty(googleAppId)) {
                zzah.checkNotNull(appContext);
                Resources adMobResources = appContext.getResources();
                int adMobAppIdRes = adMobResources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(resourcePackage) ? zzjz.zza(appContext) : resourcePackage);
                String adMobAppId;
                if (adMobAppIdRes != 0) {
                    try {
                        adMobAppId = adMobResources.getString(adMobAppIdRes);
                    } catch (Resources.NotFoundException e) {
                        adMobAppId = null;
                    }
                } else {
                    adMobAppId = null;
                }
                appIdentity.zzl = adMobAppId;
            }
            // The log shows zzk, or zzl when zzk is empty. For example, an empty zzk with an zzl
            // of "x" logs "x".
            if (measurementEnabled) {
                appIdentity.zzj().zzl
                        .zza(appIdentity.zza_3, TextUtils.isEmpty(appIdentity.zzk) ? appIdentity.zzl : appIdentity.zzk,
                        "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            zzhc errorLog = appIdentity.zzj();
            zzhd appIdLog = zzhc.zza(packageName);
            errorLog.zzd.zza(appIdLog, e, "Fetching Google App Id failed with exception. appId");
        }
        appIdentity.zzh = null;
        zzak identitySettings = identityScope.zzi;
        // The metadata entry under this key holds a resource id for a string array, not the names
        // themselves. A null bundle or a missing key leaves safelistResId null, so the list stays
        // null.
        zzah.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = identitySettings.zzac();
        Integer safelistResId;
        if (metadata == null) {
            identitySettings.zzj().zzd.zza("Failed to load metadata: Metadata bundle is null");
            safelistResId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResId = metadata.getInt("analytics.safelisted_events");
        } else {
            safelistResId = null;
        }
        // NotFoundException for the referenced array is logged and leaves safelistedEvents null. A
        // null array from getStringArray has the same result.
        if (safelistResId != null) {
            try {
                String[] stringArray = ((zzim) identitySettings.internalScopeRef).zzc.getResources()
                        .getStringArray(safelistResId);
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                identitySettings.zzj().zzd.zza("Failed to load string array from metadata: resource not found", e);
            }
        }
        // Three outcomes follow. A null list is stored as null. An empty list logs a warning and
        // zzh stays null. A non-empty list is stored only if zzs().zzb accepts every name, so a
        // list with one bad name among valid ones leaves zzh null.
        if (safelistedEvents != null) {
            if (safelistedEvents.isEmpty()) {
                appIdentity.zzj().zzi.zza("Safelisted event list is empty. Ignoring");
            } else {
                // The list is only used when every event name passes validation.
                boolean allValid = true;
                for (String eventName : safelistedEvents) {
                    if (!appIdentity.zzs().zzb("safelisted event", eventName)) {
                        allValid = false;
                        break;
                    }
                }
                if (allValid) {
                    appIdentity.zzh = safelistedEvents;
                }
            }
        } else {
            appIdentity.zzh = safelistedEvents;
        }
        // zzj is 1 only when a PackageManager exists and the app is an instant app, and 0 in every
        // other case.
        if (packageManager != null) {
            appIdentity.zzj = _Bitmaps.isInstantApp(appContext) ? 1 : 0;
        } else {
            appIdentity.zzj = 0;
        }
        ((zzim) appIdentity.internalScopeRef).zzah_2.incrementAndGet();
        appIdentity.zza_2 = true;

        // The job component is created and stored before its own one-shot check, and the check
        // then fills zza with the system JobScheduler service.
        zzmd jobComponent = new zzmd(measurement);
        jobComponent.zzx();
        measurement.zzz = jobComponent;
        if (jobComponent.zza_2) {
            throw new IllegalStateException("Can't initialize twice");
        }
        jobComponent.zza = (JobScheduler) ((zzim) jobComponent.internalScopeRef).zzc.getSystemService("jobscheduler");
        ((zzim) jobComponent.internalScopeRef).zzah_2.incrementAndGet();
        jobComponent.zza_2 = true;

        zzhc logger = measurement.zzk;
        zzim.zza(logger);
        Long version = 118003L;
        zzhe infoLog = logger.zzj;
        infoLog.zza("App measurement initialized, version", version);
        zzim.zza(logger);
        infoLog.zza("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // The debug hint uses the debug app id from identity.zzaf, and appears only when
        // measurement has no custom app id in zzd. Which of the two messages is shown depends on
        // utils.zzd for that id and settings.zzb.
        String debugAppId = identity.zzaf();
        boolean noCustomAppId = TextUtils.isEmpty(measurement.zzd);
        zzak settings = measurement.zzi;
        if (noCustomAppId) {
            if (utils.zzd(debugAppId, settings.zzb)) {
                zzim.zza(logger);
                infoLog.zza("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                zzim.zza(logger);
                infoLog.zza("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        + debugAppId);
            }
        }
        zzim.zza(logger);
        logger.zzk.zza("Debug-level message logging enabled");
        // A counter mismatch is only logged as "Not all components initialized". zzaa is set to
        // true in either case. For example, if 5 components are expected and 4 reported, the log
        // shows 5 and 4 and startup continues.
        int expectedComponents = measurement.zzaf;
        AtomicInteger initializedComponents = measurement.zzah_2;
        if (expectedComponents != initializedComponents.get()) {
            zzim.zza(logger);
            Integer expected = expectedComponents;
            Integer initialized = initializedComponents.get();
            logger.zzd.zza(expected, initialized, "Not all components initialized");
        }
        measurement.zzaa = true;

        // initParams.zzg may be null, and every later use checks it before reading its bundle.
        zzdz initData = initParams.zzg;
        zzij scheduler = measurement.zzl;
        zzim.zza(scheduler);
        scheduler.zzv();
        zzgi triggerFlag = zzbl.zzcq;
        // Trigger registration needs both the zzcq flag and zzr().zzac$1() returning 2.
        // Separately, triggersAvailable needs the zzcv flag and utils.zzm() returning 1. Either
        // one causes the receiver below to be registered.
        boolean registerTriggers = settings.zzf(null, triggerFlag) && measurement.zzr().zzac$1() == 2;
        zzpf.zza();
        boolean triggersAvailable = false;
        if (settings.zzf(null, zzbl.zzcv)) {
            zzim.zza((Lifecycle) utils);
            utils.zzv();
            triggersAvailable = utils.zzm() == 1L;
        }
        if (triggersAvailable || registerTriggers) {
            zzim.zza((Lifecycle) utils);
            utils.zzv();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            zzim utilsScope = (zzim) utils.internalScopeRef;
            // The batches action is added only when the zzcq flag is on, even when registration
            // was caused by triggersAvailable alone.
            if (utilsScope.zzi.zzf(null, triggerFlag)) {
                filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            zzs receiver = new zzs(utilsScope);
            Context receiverContext = utilsScope.zzc;
            // From API 33 the five-argument registerReceiver is given flag value 2, and older
            // releases get 0. A null permission and a null handler are passed in both cases.
            if (Build.VERSION.SDK_INT >= 33) {
                receiverContext.registerReceiver(receiver, filter, null, null, 2);
            } else {
                receiverContext.registerReceiver(receiver, filter, null, null, 0);
            }
            utils.zzj().zzk.zza("Registered app receiver");
        }
        // Only the zzcq path, not triggersAvailable, passes the zzab value to zzr().zza.
        if (registerTriggers) {
            measurement.zzr().zza(((Long) zzbl.zzab.zza(null)).longValue());
        }

        // Consent setup starts from the stored consent returned by prefs.zzp(). It may be replaced
        // by manifest defaults, or by the init bundle, before being applied to the frontend.
        zzim.zza((Lifecycle) prefs);
        zzju consent = prefs.zzp();
        zzjx defaultAdStorage = settings.zzc("google_analytics_default_allow_ad_storage", false);
        zzjx defaultAnalyticsStorage = settings.zzc("google_analytics_default_allow_analytics_storage", false);
        zzjx uninitialized = zzjx.UNINITIALIZED;
        zzju$zza analyticsStorage = zzju$zza.ANALYTICS_STORAGE;
        zzkf frontend = measurement.zzr_2;
        zzju initialConsent = null;
        // Manifest defaults win when either value is set and source -10 passes zzju.zza against
        // the stored consent_source, which is read as 100 when absent. This is the same source
        // check that case 25 uses to ignore lower-precedence sources.
        if ((defaultAdStorage != uninitialized || defaultAnalyticsStorage != uninitialized)
                && zzju.zza(-10, prefs.zzg().getInt("consent_source", 100))) {
            EnumMap<zzju$zza, zzjx> consentMap = new EnumMap<>(zzju$zza.class);
            consentMap.put(zzju$zza.AD_STORAGE, defaultAdStorage);
            consentMap.put(analyticsStorage, defaultAnalyticsStorage);
            initialConsent = new zzju(consentMap, -10);
        } else {
            // The labeled block allows two early exits. When app ids exist and the stored source
            // is 0, 10, 30 or 40, an empty -10 consent is applied with false and no replacement is
            // chosen. When the bundle carries any set value, its consent is chosen.
            checkDefaults: {
                if (!TextUtils.isEmpty(measurement.zzh().zzah())) {
                    int consentSource = consent.zzc;
                    if (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30
                            || consentSource == 30 || consentSource == 40) {
                        zzim.zza(frontend);
                        frontend.zza(new zzju(-10), false);
                        break checkDefaults;
                    }
                }
                // Init bundle consent is considered only when zzah is empty and init data was
                // supplied, and only if source 30 passes the check against the stored source.
                if (TextUtils.isEmpty(measurement.zzh().zzah()) && initData != null) {
                    Bundle initBundle = initData.zzg;
                    if (initBundle != null && zzju.zza(30, prefs.zzg().getInt("consent_source", 100))) {
                        zzju bundleConsent = zzju.zza(30, initBundle);
                        // Only used when at least one setting is present.
                        for (Object setting : bundleConsent.zzb.values()) {
                            if ((zzjx) setting != uninitialized) {
                                initialConsent = bundleConsent;
                                break checkDefaults;
                            }
                        }
                    }
                }
            }
        }
        // A chosen consent is applied with true and also replaces consent, so the unconditional
        // call below receives the chosen value rather than the stored one.
        if (initialConsent != null) {
            zzim.zza(frontend);
            frontend.zza(initialConsent, true);
            consent = initialConsent;
        }
        zzim.zza(frontend);
        frontend.zza(consent);
        prefs.zzv();
        // The stored DMA source is parsed from the dma_consent_settings string. zzbb.zza receives
        // null when the key is absent.
        int dmaSource = zzbb.zza(prefs.zzg().getString("dma_consent_settings", null)).zzb;
        // The ad personalization default from the manifest is only logged here. It does not change
        // consent.
        zzjx defaultAdPersonalization = settings.zzc("google_analytics_default_allow_ad_personalization_signals", true);
        if (defaultAdPersonalization != uninitialized) {
            zzim.zza(logger);
            logger.zzl.zza("Default ad personalization consent from Manifest", defaultAdPersonalization);
        }
        zzjx defaultAdUserData = settings.zzc("google_analytics_default_allow_ad_user_data", true);
        zzim frontendScope = (zzim) frontend.internalScopeRef;
        // There are three ways to set DMA consent. A manifest default for ad user data at source
        // -10 comes first. Next, an empty zzbb at -10 is applied when app ids exist and the stored
        // source is 0 or 30. Otherwise the init bundle may supply both DMA consent and the
        // allow_personalized_ads property.
        if (defaultAdUserData != uninitialized && zzju.zza(-10, dmaSource)) {
            zzim.zza(frontend);
            EnumMap<zzju$zza, zzjx> dmaMap = new EnumMap<>(zzju$zza.class);
            dmaMap.put(zzju$zza.AD_USER_DATA, defaultAdUserData);
            frontend.zza(new zzbb(dmaMap, -10, null, null), true);
        } else if (!TextUtils.isEmpty(measurement.zzh().zzah()) && (dmaSource == 0 || dmaSource == 30)) {
            zzim.zza(frontend);
            frontend.zza(new zzbb((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            // Bundle DMA consent at source 30 is applied only if at least one of its zzf values is
            // not UNINITIALIZED. The break stops after the first such value, so it is applied
            // once.
            if (TextUtils.isEmpty(measurement.zzh().zzah()) && initData != null) {
                Bundle initBundle = initData.zzg;
                if (initBundle != null && zzju.zza(30, dmaSource)) {
                    zzbb dmaConsent = zzbb.zza(30, initBundle);
                    for (Object setting : dmaConsent.zzf.values()) {
                        if ((zzjx) setting != uninitialized) {
                            zzim.zza(frontend);
                            frontend.zza(dmaConsent, true);
                            break;
                        }
                    }
                }
            }
            // The personalized ads property is written only when prefs.zzh holds no value yet. It
            // uses the init data's zze and the current wall-clock time, so an earlier stored value
            // is not overwritten.
            if (TextUtils.isEmpty(measurement.zzh().zzah()) && initData != null) {
                Bundle initBundle = initData.zzg;
                if (initBundle != null && prefs.zzh.zza() == null) {
                    Boolean personalizedAds = zzbb.zza(initBundle);
                    if (personalizedAds != null) {
                        zzim.zza(frontend);
                        String value = personalizedAds.toString();
                        long currentTimeMillis = System.currentTimeMillis();
                        frontend.zza(initData.zze, "allow_personalized_ads", value, false, currentTimeMillis);
                    }
                }
            }
        }
        // A missing TCF setting counts as enabled, so only an explicit false skips listener
        // registration.
        Boolean tcfEnabled = settings.zze("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
            zzim.zza(logger);
            logger.zzk.zza("TCF client enabled.");
            zzim.zza(frontend);
            frontend.zzv();
            frontend.zzj().zzk.zza("Register tcfPrefChangeListener.");
            // The listener and its zzku helper are created once and reused. Without this check a
            // second pass would register a new listener each time.
            if (frontend.zzs == null) {
                frontend.zzt = new zzku(frontend, frontendScope, 2);
                zzks tcfListener = new zzks();
                tcfListener.zza = frontend;
                frontend.zzs = tcfListener;
            }
            frontend.zzk().zzc().registerOnSharedPreferenceChangeListener(frontend.zzs);
            zzim.zza(frontend);
            frontend.zzau();
        }
        // First open time is persisted only while the stored value is 0, using measurement.zza as
        // the start time. Later runs keep the original value.
        zzhp firstOpen = prefs.zzc;
        long firstOpenTime = firstOpen.zza();
        long startTime = measurement.zza;
        if (firstOpenTime == 0L) {
            zzim.zza(logger);
            Long boxedStartTime = startTime;
            logger.zzl.zza("Persisting first open", boxedStartTime);
            firstOpen.zza(startTime);
        }
        zzim.zza(frontend);
        zzw pendingState = frontend.zza_3;
        // The pending value in zzr is cleared only when both zzc() and zzd() hold on the
        // frontend's zzw.
        if (pendingState.zzc() && pendingState.zzd()) {
            zzho pendingPrefs = pendingState.zza.zzj;
            zzim.zza((Lifecycle) pendingPrefs);
            pendingPrefs.zzr.zza(null);
        }
        // When zzah() is false, nothing is uploaded. If zzae() is true, missing permissions and
        // receiver or service registration are reported first. The receiver and service checks are
        // skipped for instant apps or when settings.zzz() holds.
        if (!measurement.zzah()) {
            if (measurement.zzae()) {
                zzim.zza((Lifecycle) utils);
                if (!utils.zze("android.permission.INTERNET")) {
                    zzim.zza(logger);
                    logger.zzd.zza("App is missing INTERNET permission");
                }
                if (!utils.zze("android.permission.ACCESS_NETWORK_STATE")) {
                    zzim.zza(logger);
                    logger.zzd.zza("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context measurementContext = measurement.zzc;
                if (!Wrappers.packageManager(measurementContext).isCallerInstantApp() && !settings.zzz()) {
                    if (!zzqd.zza(measurementContext)) {
                        zzim.zza(logger);
                        logger.zzd.zza("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!zzqd.zzb(measurementContext)) {
                        zzim.zza(logger);
                        logger.zzd.zza("AppMeasurementService not registered/enabled");
                    }
                }
                zzim.zza(logger);
                logger.zzd.zza("Uploading is not possible. App measurement disabled");
            }
        } else {
            // An app counts as identified when either the google app id or the admob id held in
            // zzl is non-empty.
            boolean hasAppIds = !TextUtils.isEmpty(measurement.zzh().zzah());
            DiskLruCache$Editor instanceIdPref = prefs.zze;
            if (!hasAppIds) {
                zzgr currentIdentity = measurement.zzh();
                currentIdentity.zzw();
                hasAppIds = !TextUtils.isEmpty(currentIdentity.zzl);
            }
            if (hasAppIds) {
                measurement.zzv$1();
                String currentAppId = measurement.zzh().zzah();
                prefs.zzv();
                String storedAppId = prefs.zzg().getString("gmp_app_id", null);
                zzgr currentIdentity = measurement.zzh();
                currentIdentity.zzw();
                String currentAdMobId = currentIdentity.zzl;
                prefs.zzv();
                // zzqd.zza compares the current ids with those saved from the previous run. When
                // it reports a change, stored preferences are wiped, several components are reset,
                // first open is reset to startTime and the instance id is cleared.
                if (zzqd.zza(currentAppId, storedAppId, currentAdMobId, prefs.zzg().getString("admob_app_id", null))) {
                    zzim.zza(logger);
                    logger.zzj.zza("Rechecking which service to use due to a GMP App Id change");
                    prefs.zzv();
                    prefs.zzv();
                    Boolean storedMeasurementEnabled;
                    if (prefs.zzg().contains("measurement_enabled")) {
                        storedMeasurementEnabled = prefs.zzg().getBoolean("measurement_enabled", true);
                    } else {
                        storedMeasurementEnabled = null;
                    }
                    // clear() removes every key, so measurement_enabled is read beforehand and
                    // written back afterwards. A key that was absent stays absent rather than
                    // becoming true.
                    SharedPreferences.Editor editor = prefs.zzg().edit();
                    editor.clear();
                    editor.apply();
                    if (storedMeasurementEnabled != null) {
                        prefs.zzv();
                        SharedPreferences.Editor restoreEditor = prefs.zzg().edit();
                        restoreEditor.putBoolean("measurement_enabled", storedMeasurementEnabled);
                        restoreEditor.apply();
                    }
                    measurement.zzi().zzac();
                    measurement.zzw.zzah();
                    measurement.zzw.zzag();
                    firstOpen.zza(startTime);
                    instanceIdPref.zza(null);
                }
                // The current ids are saved after every identified start, whether or not they
                // changed, so the next start compares against them.
                String newAppId = measurement.zzh().zzah();
                prefs.zzv();
                SharedPreferences.Editor appIdEditor = prefs.zzg().edit();
                appIdEditor.putString("gmp_app_id", newAppId);
                appIdEditor.apply();
                zzgr updatedIdentity = measurement.zzh();
                updatedIdentity.zzw();
                String newAdMobId = updatedIdentity.zzl;
                prefs.zzv();
                SharedPreferences.Editor adMobEditor = prefs.zzg().edit();
                adMobEditor.putString("admob_app_id", newAdMobId);
                adMobEditor.apply();
            }
            // The instance id preference is cleared whenever the current consent does not grant
            // analytics storage, even if the ids did not change.
            if (!prefs.zzp().zza(analyticsStorage)) {
                instanceIdPref.zza(null);
            }
            zzim.zza(frontend);
            frontend.zzb(instanceIdPref.zza());
            zzim.zza((Lifecycle) utils);
            // Loading the remote config class is used as a presence test. When it is missing, any
            // stored rollout value is cleared and logged.
            try {
                ((zzim) utils.internalScopeRef).zzc.getClassLoader()
                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                DiskLruCache$Editor rolloutsPref = prefs.zzq;
                if (!TextUtils.isEmpty(rolloutsPref.zza())) {
                    zzim.zza(logger);
                    logger.zzg.zza("Remote config removed with active feature rollouts");
                    rolloutsPref.zza(null);
                }
            }
            boolean hasIdsForUpload = !TextUtils.isEmpty(measurement.zzh().zzah());
            if (!hasIdsForUpload) {
                zzgr latestIdentity = measurement.zzh();
                latestIdentity.zzw();
                hasIdsForUpload = !TextUtils.isEmpty(latestIdentity.zzl);
            }
            if (hasIdsForUpload) {
                boolean collectionEnabled = measurement.zzae();
                SharedPreferences sharedPrefs = prefs.zzv;
                // The deferred collection flag is written only if the preferences are not yet open
                // or the key is missing, and only when the manifest does not explicitly deactivate
                // collection. The value stored is the inverse of zzae().
                if (sharedPrefs == null ? true : !sharedPrefs.contains("deferred_analytics_collection")) {
                    Boolean deactivated = settings.zze("firebase_analytics_collection_deactivated");
                    if (!(deactivated != null && deactivated.booleanValue())) {
                        prefs.zzb(!collectionEnabled);
                    }
                }
                // When collection is enabled the frontend zzap step runs. The session tracker and
                // zzt() calls then run in all identified cases.
                if (collectionEnabled) {
                    zzim.zza(frontend);
                    frontend.zzap();
                }
                zzoi sessionTracker = measurement.zzm;
                zzim.zza(sessionTracker);
                sessionTracker.zza.zza();
                measurement.zzt().zza(new AtomicReference());
                measurement.zzt().zza(prefs.zzt.zza());
            }
        }
        // The trigger URI fetch waits until a moment after boot. fetchAfter is zzbv seconds plus 0
        // to 4999 random milliseconds, and the delay is at least 500 ms.
        zzpf.zza();
        if (settings.zzf(null, zzbl.zzcv)) {
            zzim.zza((Lifecycle) utils);
            utils.zzv();
            if (utils.zzm() == 1L) {
                // For example, if zzbv were 60 and the random part 1200, fetchAfter would be
                // 61200. At an elapsed realtime of 20000 the delay would be 41200 and logged. At
                // 100000 the difference would be negative, so the delay would be 500 and not
                // logged.
                long fetchAfter = ((Integer) zzbl.zzbv.zza(null)).intValue() * 1000L + new Random().nextInt(5000);
                long delay = Math.max(500L, fetchAfter - SystemClock.elapsedRealtime());
                if (delay > 500L) {
                    zzim.zza(logger);
                    Long boxedDelay = delay;
                    logger.zzl.zza("Waiting to fetch trigger URIs until some time after boot. Delay in millis", boxedDelay);
                }
                zzim.zza(frontend);
                frontend.zzv();
                // The zzku scheduler for this fetch is created once, with 0 as its third argument,
                // and reused on later calls.
                if (frontend.zzk == null) {
                    frontend.zzk = new zzku(frontend, frontendScope, 0);
                }
                frontend.zzk.zza(delay);
            }
        }
        // prefs.zzj is set to true only after every earlier step has finished without throwing.
        prefs.zzj.zza(true);
    }

    @Override
    public final void run() {
        // Each case casts token and callbacks to its own types and returns, so the constructor
        // used for an instance must match its classId.
        switch (this.classId) {
            // Stores the token so that the LifecycleCheckCallbacks object can identify the
            // activity being recreated.
            case 0: {
                ((ActivityRecreator$LifecycleCheckCallbacks) this.callbacks).currentlyRecreatingToken = this.token;
                return;
            }
            // DrawableUtils.getDone reads an already finished future. A wrapped ExecutionException
            // reports its cause, while a RuntimeException or Error is reported as is. Either way
            // onFailure runs and the success steps are skipped.
            case 1: {
                PageFetcher$PagerUiReceiver receiver = (PageFetcher$PagerUiReceiver) this.token;
                ListenableFuture future = (ListenableFuture) this.callbacks;
                try {
                    DrawableUtils.getDone(future);
                } catch (ExecutionException e) {
                    receiver.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    receiver.onFailure(e);
                    return;
                }
                // On success the frontend's zzh is cleared and zzi set to 1 before logging the
                // trigger URI from zzow.zza. zzav then runs last.
                zzkf frontend = (zzkf) receiver.this$0;
                frontend.zzv();
                receiver.zza();
                frontend.zzh = false;
                frontend.zzi = 1;
                zzhc logger = frontend.zzj();
                zzow triggerUri = (zzow) receiver.retryEventBus;
                logger.zzk.zza("Successfully registered trigger URI", triggerUri.zza);
                frontend.zzav();
                return;
            }
            // A default BiometricViewModel$1 callback is created if the client has none, so the
            // success call never runs on a null callback.
            case 2: {
                BiometricViewModel viewModel = ((BiometricFragment) this.token).mViewModel;
                if (viewModel.mClientCallback == null) {
                    viewModel.mClientCallback = new BiometricViewModel$1();
                }
                viewModel.mClientCallback.onAuthenticationSucceeded((BiometricPrompt$AuthenticationResult) this.callbacks);
                return;
            }
            // Removes the LifecycleCheckCallbacks from the Application so that it receives no
            // further activity lifecycle events.
            case 3: {
                ((Application)this.token).unregisterActivityLifecycleCallbacks(((ActivityRecreator$LifecycleCheckCallbacks)this.callbacks));
                return;
            }
            // The three-parameter stop method, which takes a reason string, is tried first. The
            // two-parameter one is used only when the first is null.
            case 4: {
                try {
                    Method stopMethod = ActivityRecreator.performStopActivity3ParamsMethod;
                    if (stopMethod != null) {
                        stopMethod.invoke(this.token, this.callbacks, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreator.performStopActivity2ParamsMethod.invoke(this.token, this.callbacks, Boolean.FALSE);
                } catch (RuntimeException e) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses, other messages and
                    // every other Throwable, including reflection failures, are logged and
                    // swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            // The font callback sits in the HintHandler's state. A null state means nothing is
            // listening, and the typeface is dropped.
            case 5: {
                CamUtils fontCallback = (CamUtils) ((HintHandler) this.callbacks).state;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.token);
                }
                return;
            }
            // Passes the token unchanged to FontRequestWorker$2.accept.
            case 6: {
                ((FontRequestWorker$2) this.callbacks).accept(this.token);
                return;
            }
            // Logs the WorkSpec id under the DelayedWorkTracker tag before handing the WorkSpec to
            // that tracker's immediate scheduler.
            case 7: {
                Logger$LogcatLogger logger = Logger$LogcatLogger.get();
                String tag = DelayedWorkTracker.TAG;
                WorkSpec workSpec = (WorkSpec) this.callbacks;
                logger.debug(tag, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) this.token).mImmediateScheduler.schedule(workSpec);
                return;
            }
            // The WorkSpec is read under the processor lock, which is released before the
            // dispatcher lock is taken, so the two locks are never held together.
            case 8: {
                SystemForegroundDispatcher dispatcher = (SystemForegroundDispatcher) this.token;
                Processor processor = dispatcher.mWorkManagerImpl.mProcessor;
                String workSpecId = (String) this.callbacks;
                WorkSpec workSpec = null;
                synchronized (processor.mLock) {
                    WorkerWrapper workerWrapper = processor.getWorkerWrapperUnsafe(workSpecId);
                    if (workerWrapper != null) {
                        workSpec = workerWrapper.workSpec;
                    }
                }
                // Work without constraints, or no longer known to the processor, is not tracked.
                // Both maps are keyed by the same generational id, so the WorkSpec and its
                // listening JobImpl share an entry.
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized (dispatcher.mLock) {
                        dispatcher.mWorkSpecById.put(_Lifecycles.generationalId(workSpec), workSpec);
                        JobImpl job = WorkConstraintsTrackerKt.listen(dispatcher.mConstraintsTracker, workSpec,
                                dispatcher.mTaskExecutor.mTaskDispatcher, dispatcher);
                        dispatcher.mTrackedWorkSpecs.put(_Lifecycles.generationalId(workSpec), job);
                    }
                }
                return;
            }
            // The finally block makes sure scheduleNext runs even when the wrapped Runnable
            // throws, so the next queued task still starts. scheduleNext holds the executor's
            // syncLock.
            case 9: {
                try {
                    ((Runnable) this.token).run();
                } finally {
                    synchronized (((TransactionExecutor) this.callbacks).syncLock) {
                        ((TransactionExecutor) this.callbacks).scheduleNext();
                    }
                }
                return;
            }
            // The decor root view's drawing cache is copied into a new Bitmap, then switched off
            // right away.
            case 10: {
                View rootView = ((Activity) this.callbacks).getWindow().getDecorView().getRootView();
                rootView.setDrawingCacheEnabled(true);
                Bitmap screenshotBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);
                AssurancePluginScreenshot$1 callback = (AssurancePluginScreenshot$1) this.token;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The screenshot is compressed as JPEG at quality 100 into memory before the
                // session check. That check logs and returns when no Assurance session is
                // attached.
                screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                AssurancePluginScreenshot screenshot = callback.this$0;
                if (screenshot.parentSession == null) {
                    _Lifecycles.error("Assurance", "AssurancePluginScreenshot", "Unable to send screenshot, Assurance session instance unavailable");
                    return;
                }
                byte[] imageData = stream.toByteArray();
                AssuranceSession parentSession = screenshot.parentSession;
                AssurancePluginScreenshot$1 uploadCallback = new AssurancePluginScreenshot$1(screenshot);
                if (imageData == null) {
                    Util.uploadFailure(uploadCallback, "Sending Blob failed, blobData is null");
                } else if (parentSession == null) {
                    Util.uploadFailure(uploadCallback, "Unable to upload blob, assurance session instance unavailable");
                    Util.uploadFailure(uploadCallback, "Unable to upload blob, assurance session instance unavailable");
                } else {
                    // The upload runs on a new Thread using a zzg task with code 3. A new
                    // AssurancePluginScreenshot$1 bound to the same screenshot receives the
                    // result.
                    new Thread(new zzg(parentSession, imageData, uploadCallback, 3)).start();
                }
                return;
            }
            // Ensures the socket's WebView exists, then waits for the main-thread join signal. An
            // InterruptedException during either wait is only logged, and the join task is posted
            // regardless.
            case 11: {
                AssuranceWebViewSocket socket = (AssuranceWebViewSocket) this.token;
                try {
                    // When no WebView exists yet, a classId 12 task holding a weak reference to
                    // the socket is posted to mainThreadHandler. This thread then blocks on
                    // initSemaphore.
                    if (socket.webView == null) {
                        WeakReference<AssuranceWebViewSocket> socketReference = new WeakReference<>(socket);
                        ActivityRecreatorRunnable initTask = new ActivityRecreatorRunnable(12, socket, socketReference, false);
                        socket.mainThreadHandler.post(initTask);
                        socket.initSemaphore.acquire();
                    }
                    socket.mainThreadJoinSemaphore.acquire();
                } catch (InterruptedException e) {
                    _Lifecycles.error("Assurance", "AssuranceWebViewSocket",
                            NetworkType$EnumUnboxingLocalUtility.m("Socket unable to wait for JS semaphore: ",
                            e.getLocalizedMessage()));
                }
                // A LiveData$1 task with code 16 that wraps this runnable is posted to the main
                // thread after the waits.
                LiveData$1 joinTask = new LiveData$1(16, this);
                socket.mainThreadHandler.post(joinTask);
                return;
            }
            // Sets up the WebView bridge on the thread that runs it. Any Exception is logged with
            // its message and not rethrown.
            case 12: {
                AssuranceWebViewSocket socket = (AssuranceWebViewSocket) this.token;
                try {
                    // If the WeakReference has been cleared, nothing is set up and an error is
                    // logged.
                    AssuranceWebViewSocket currentSocket = (AssuranceWebViewSocket) ((WeakReference) this.callbacks).get();
                    if (currentSocket == null) {
                        _Lifecycles.error("Assurance", "AssuranceWebViewSocket", "Current Socket is null");
                    } else if (AssuranceWebViewSocket.class.getClassLoader() == null) {
                        _Lifecycles.error("Assurance", "AssuranceWebViewSocket", "Socket unable to get class loader.");
                    } else {
                        // An existing WebView on the token socket is reused. Otherwise a new one
                        // is built from the application returned by MobileCore.getApplication.
                        // Either way it is stored on the referenced socket.
                        WebView webView = socket.webView;
                        if (webView == null) {
                            webView = new WebView(MobileCore.getApplication());
                        }
                        currentSocket.webView = webView;
                        WebSettings settings = webView.getSettings();
                        // JavaScript is turned on for the bridge page, while content and file
                        // access are turned off.
                        settings.setJavaScriptEnabled(true);
                        settings.setAllowContentAccess(false);
                        settings.setAllowFileAccess(false);
                        currentSocket.webView.setWebViewClient(new AssuranceWebViewSocket$WebViewSocketClient(socket));
                        currentSocket.webView.setWebChromeClient(new AssuranceWebViewSocket$2$1());
                        // The page's scripts reach the Java side under the name "nativeCode". The
                        // asset page is loaded only after the clients and interface are attached.
                        currentSocket.webView.addJavascriptInterface(
                                new AssuranceWebViewSocket$WebViewJavascriptInterface(socket, currentSocket), "nativeCode");
                        currentSocket.webView.loadUrl("file:///android_asset/WebviewSocket.html");
                    }
                } catch (Exception e) {
                    _Lifecycles.error("Assurance", "AssuranceWebViewSocket", "Unexpected exception while initializing webview: " + e.getLocalizedMessage());
                }
                return;
            }
            case 13: {
                connectService();
                return;
            }
            case 14: {
                timeOutRequest();
                return;
            }
            // Looks up the client for the connection's ApiKey in the manager's zan map. If none is
            // registered, the result is dropped.
            case 15: {
                zabu connection = (zabu) this.token;
                zabq apiClient = (zabq) ((GoogleApiManager) connection.zaa).zan.get((ApiKey) connection.zac);
                if (apiClient != null) {
                    ConnectionResult result = (ConnectionResult) this.callbacks;
                    // A result with status 0 marks the connection as ready through zaf. Any other
                    // status is passed to the client's zar and nothing else happens.
                    if (result.zzb == 0) {
                        connection.zaf = true;
                        Api$Client client = (Api$Client) connection.zab;
                        // With sign-in required, the remote service is requested only once an
                        // account accessor has been stored in zad. Case 16 stores it and makes the
                        // call itself when zaf is already true, so the request happens once both
                        // have arrived, in either order.
                        if (client.requiresSignIn()) {
                            if (connection.zaf) {
                                IAccountAccessor accessor = (IAccountAccessor) connection.zad;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, (Set) connection.zae);
                                }
                            }
                        } else {
                            // Without sign-in, the service is requested with no accessor. A
                            // SecurityException disconnects the client and reports a
                            // ConnectionResult with code 10.
                            try {
                                client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                apiClient.zar(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        apiClient.zar(result, null);
                    }
                }
                return;
            }
            // Handles a sign-in reply for a zact coordinator. Every path ends with zag.disconnect,
            // including the early return on an account failure.
            case 16: {
                zak signInResponse = (zak) this.callbacks;
                ConnectionResult connectionResult = signInResponse.zab;
                zact coordinator = (zact) this.token;
                if (connectionResult.zzb == 0) {
                    zav accountResponse = signInResponse.zac;
                    zzah.checkNotNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.zac;
                    // An overall success that carries an account failure is logged with Log.wtf
                    // and reported through the account result, not the overall one.
                    if (accountResult.zzb != 0) {
                        String resultText = String.valueOf(accountResult);
                        Exception failure = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), failure);
                        coordinator.zah.zae(accountResult);
                        coordinator.zag.disconnect();
                        return;
                    }
                    zabu connection = coordinator.zah;
                    IBinder binder = accountResponse.zab;
                    IAccountAccessor accessor = null;
                    // The binder is used directly when it is a local IAccountAccessor, and
                    // otherwise wrapped in a zzw proxy with that interface name. A null binder
                    // leaves the accessor null.
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof IAccountAccessor) {
                            accessor = (IAccountAccessor) localInterface;
                        } else {
                            accessor = new com.google.android.gms.common.internal.zzw(binder,
                                    "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set scopes;
                    // Accessor and scopes are stored on the connection for case 15. The remote
                    // call happens here only if zaf was already set there. A missing accessor or
                    // scope set reports ConnectionResult code 4.
                    if (accessor != null && (scopes = coordinator.zae) != null) {
                        connection.zad = accessor;
                        connection.zae = scopes;
                        if (connection.zaf) {
                            ((Api$Client) connection.zab).getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.zae(new ConnectionResult(4));
                    }
                } else {
                    coordinator.zah.zae(connectionResult);
                }
                coordinator.zag.disconnect();
                return;
            }
            // While Lock.zza_3() is true, the task reposts itself through zzl().zzb. Otherwise it
            // clears the zzaz token's zzd.
            case 17: {
                ((zzjs) this.callbacks).zzd();
                if (Lock.zza_3()) {
                    ((zzjs) this.callbacks).zzl().zzb(this);
                } else {
                    // zzd is cleared before zzb runs, and zzb runs only when zzd was non-zero. For
                    // example, 1500 leads to a single zzb call and 0 leads to none.
                    boolean scheduled = ((zzaz) this.token).zzd != 0L;
                    ((zzaz) this.token).zzd = 0L;
                    if (scheduled) {
                        ((zzaz) this.token).zzb();
                    }
                }
                return;
            }
            // Queries the install referrer service with a request Bundle holding the client's
            // package name, through transaction code 1 on the proxy.
            case 18: {
                zzhw referrerClient = (zzhw) this.token;
                zzw owner = referrerClient.zza;
                zzim measurement = owner.zza;
                zzij workerThread = measurement.zzl;
                zzim.zza(workerThread);
                workerThread.zzv();
                zzbz referrerService = (zzbz) this.callbacks;
                zzhc logger = measurement.zzk;
                Bundle request = new Bundle();
                request.putString("package_name", referrerClient.zzb);
                try {
                    // The request is written with zzbw.zza and the reply read back as a Bundle.
                    // The reply Parcel is recycled once read. A null response and any exception
                    // are only logged.
                    zaa proxy = (zzca) referrerService;
                    Parcel data = proxy.b_();
                    zzbw.zza(data, request);
                    Parcel reply = proxy.zza(data, 1);
                    Bundle response = (Bundle) zzbw.zza(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        zzim.zza(logger);
                        logger.zzd.zza("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    zzim.zza(logger);
                    String message = e.getMessage();
                    logger.zzd.zza("Exception occurred while retrieving the Install Referrer", message);
                }
                zzij scheduler = owner.zza.zzl;
                zzim.zza(scheduler);
                scheduler.zzv();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 19: {
                initializeMeasurement();
                return;
            }
            // A null current value from the property's zzc goes to zza, and a non-null one goes to
            // zzb. The app id must be non-null, and an unknown app whose zzc lookup returns null
            // is skipped.
            case 20: {
                zzir task = (zzir) this.token;
                task.zza.zzs();
                zzai property = (zzai) this.callbacks;
                Object value = property.zzc.zza();
                zzpk measurementService = task.zza;
                if (value == null) {
                    String appId = property.zza;
                    zzah.checkNotNull(appId);
                    zzq appInfo = measurementService.zzc(appId);
                    if (appInfo != null) {
                        measurementService.zza(property, appInfo);
                    }
                } else {
                    String appId = property.zza;
                    zzah.checkNotNull(appId);
                    zzq appInfo = measurementService.zzc(appId);
                    if (appInfo != null) {
                        measurementService.zzb(property, appInfo);
                    }
                }
                return;
            }
            // Stores the token string as the identity's zzo. zzaj runs only when a previous value
            // existed and differs, so "a" to "b" triggers it, null to "b" does not, and "a" to
            // null does.
            case 21: {
                Lifecycle frontend = (zzkf) this.callbacks;
                zzgr appIdentity = ((zzim) frontend.internalScopeRef).zzh();
                String previous = appIdentity.zzo;
                String current = (String) this.token;
                boolean changed = previous != null && !previous.equals(current);
                appIdentity.zzo = current;
                if (changed) {
                    ((zzim) frontend.internalScopeRef).zzh().zzaj();
                }
                return;
            }
            // Adds newly seen trigger URIs to zzan and then calls zzav. SparseArray.contains
            // exists only from API 30, so on older releases nothing happens.
            case 22: {
                zzkf frontend = (zzkf) this.callbacks;
                frontend.zzv();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray registered = frontend.zzk().zzm();
                    // For example, a URI already registered at time 100 is skipped when its zzb is
                    // 90 or 100, and added when its zzb is 120.
                    for (zzow triggerUri : (List<zzow>) this.token) {
                        // Skip URIs already registered at the same or a later time.
                        if (registered.contains(triggerUri.zzc) && (Long) registered.get(triggerUri.zzc) >= triggerUri.zzb) {
                            continue;
                        }
                        frontend.zzan().add(triggerUri);
                    }
                    frontend.zzav();
                }
                return;
            }
            // Installs the event interceptor held in callbacks on the frontend.
            case 23: {
                zzkf frontend = ((AppMeasurementDynamiteService) this.token).zza.zzr_2;
                zzim.zza(frontend);
                FormBody$Builder interceptor = (FormBody$Builder) this.callbacks;
                frontend.zzv();
                frontend.zzw();
                FormBody$Builder currentInterceptor = frontend.zzc;
                // Reinstalling the same interceptor, or installing one when none is set, passes
                // the check. Replacing a different existing one, including with null, fails with
                // "EventInterceptor already set."
                if (interceptor != currentInterceptor) {
                    zzah.checkState("EventInterceptor already set.", currentInterceptor == null);
                }
                frontend.zzc = interceptor;
                return;
            }
            // Reports the current session id to the result receiver, or null when there is none to
            // give.
            case 24: {
                zzkf frontend = (zzkf) this.token;
                Lifecycle component = frontend.zzr();
                Long sessionId;
                // No session id is given without analytics storage consent. With consent, it is
                // given only when prefs.zza for the current time is false and the stored zzl is
                // non-zero.
                if (!component.zzk().zzp().zza(zzju$zza.ANALYTICS_STORAGE)) {
                    component.zzj().zzi.zza("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    zzho prefs = component.zzk();
                    if (!prefs.zza(System.currentTimeMillis()) && component.zzk().zzl.zza() != 0L) {
                        sessionId = component.zzk().zzl.zza();
                    } else {
                        sessionId = null;
                    }
                }
                zzim measurement = (zzim) frontend.internalScopeRef;
                zzdq resultReceiver = (zzdq) this.callbacks;
                // A found id goes through utils.zza. Otherwise null is sent directly, and a
                // RemoteException is logged rather than thrown.
                if (sessionId != null) {
                    zzqd utils = measurement.zzn;
                    zzim.zza((Lifecycle) utils);
                    utils.zza(resultReceiver, sessionId.longValue());
                } else {
                    try {
                        resultReceiver.zza(null);
                    } catch (RemoteException e) {
                        zzhc logger = measurement.zzk;
                        zzim.zza(logger);
                        logger.zzd.zza("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            // Applies a proposed DMA consent on the frontend, provided its source may replace the
            // stored one.
            case 25: {
                Lifecycle frontend = (zzkf) this.token;
                zzho prefs = frontend.zzk();
                prefs.zzv();
                prefs.zzv();
                zzbb stored = zzbb.zza(prefs.zzg().getString("dma_consent_settings", null));
                zzbb proposed = (zzbb) this.callbacks;
                int storedSource = stored.zzb;
                int proposedSource = proposed.zzb;
                // The proposed source must pass zzju.zza against the stored source, which is
                // parsed from dma_consent_settings. When it does not, the proposal is only logged
                // and nothing is saved.
                if (zzju.zza(proposedSource, storedSource)) {
                    SharedPreferences.Editor editor = prefs.zzg().edit();
                    editor.putString("dma_consent_settings", proposed.zzc);
                    editor.apply();
                    frontend.zzj().zzl.zza("Setting DMA consent(FE)", proposed);
                    zzim measurement = (zzim) frontend.internalScopeRef;
                    zzmp serviceClient = Level$EnumUnboxingLocalUtility.m(measurement);
                    // After saving, a zzmr task is queued when zzap() is false or zzs().zzg()
                    // reaches 241200. Otherwise a zzne task with code 4 is queued, but only when
                    // zzan() holds.
                    if (!serviceClient.zzap() || serviceClient.zzs().zzg() >= 241200) {
                        zzmp client = Level$EnumUnboxingLocalUtility.m(measurement);
                        zzmr consentTask = new zzmr(0);
                        consentTask.zza = client;
                        client.zza$1(consentTask);
                    } else {
                        zzmp client = Level$EnumUnboxingLocalUtility.m(measurement);
                        if (client.zzan()) {
                            zzq appInfo = client.zzc(false);
                            client.zza$1(new zzne(client, appInfo, 4));
                        }
                    }
                } else {
                    frontend.zzj().zzj.zza("Lower precedence consent source ignored, proposed source", Integer.valueOf(proposedSource));
                }
                return;
            }
            // Passes the Boolean in callbacks to the frontend's zza together with true.
            case 26: {
                ((zzkf)this.token).zza(((Boolean)this.callbacks), true);
                return;
            }
            // Sends the current screen to the remote service. Without a service this logs and
            // stops. A null screen is sent as id 0 with null names, and the package name is sent
            // in both cases.
            case 27: {
                zzmp serviceClient = (zzmp) this.token;
                zzgk remoteService = serviceClient.zzb;
                if (remoteService == null) {
                    serviceClient.zzj().zzd.zza("Failed to send current screen to service");
                } else {
                    try {
                        zzmh screen = (zzmh) this.callbacks;
                        if (screen == null) {
                            remoteService.zza(0L, null, null, ((zzim) serviceClient.internalScopeRef).zzc.getPackageName());
                        } else {
                            remoteService.zza(screen.zzc, screen.zza, screen.zzb,
                                    ((zzim) serviceClient.internalScopeRef).zzc.getPackageName());
                        }
                        // zzar$1 runs only after a send that did not throw. A RemoteException
                        // skips it and is logged.
                        serviceClient.zzar$1();
                    } catch (RemoteException e) {
                        serviceClient.zzj().zzd.zza("Failed to send current screen to the service", e);
                    }
                }
                return;
            }
            // Acts only while a service is held in zzb: it clears the service, logs the
            // disconnected component, then calls zzag. When zzb is already null, it does nothing.
            case 28: {
                zzmp serviceClient = ((zznu) this.token).zza;
                serviceClient.zzv();
                if (serviceClient.zzb != null) {
                    serviceClient.zzb = null;
                    serviceClient.zzj().zzl.zza("Disconnected from device MeasurementService", ((ComponentName) this.callbacks));
                    serviceClient.zzv();
                    serviceClient.zzag();
                }
                return;
            }
            // Reached for any classId outside 0 to 28. It always clears the service, then calls
            // zzaq$1 unless the zzdo flag is on and the result code equals 7777.
            default: {
                zznu connection = (zznu) this.token;
                zzmp serviceClient = connection.zza;
                serviceClient.zzb = null;
                if (!((zzim) serviceClient.internalScopeRef).zzi.zzf(null, zzbl.zzdo)
                        || ((ConnectionResult) this.callbacks).zzb != 7777) {
                    connection.zza.zzaq$1();
                }
                return;
            }
        }
    }

    /**
     * Only classId 1 gets a custom description. Every other value returns Object.toString.
     */
    @Override
    public String toString() {
        switch (this.classId) {
            case 1: {
                // Appends a new RequestService(15) node after the node currently held in
                // networkCallback, makes it the new current node, and puts the receiver in it, so
                // the helper's toString includes the receiver.
                RealNetworkObserver helper = new RealNetworkObserver(ActivityRecreatorRunnable.class.getSimpleName());
                RequestService valueHolder = new RequestService(15);
                ((RequestService) helper.networkCallback).hardwareBitmapService = valueHolder;
                helper.networkCallback = valueHolder;
                valueHolder.systemCallbacks = (PageFetcher$PagerUiReceiver) this.token;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
