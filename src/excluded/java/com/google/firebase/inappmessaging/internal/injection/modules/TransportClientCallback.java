/*
 * Routes several unrelated callback interfaces through one class, and classId plus target, set at
 * construction, decide what each callback does. The initialization callback logs at debug level
 * and completes a deferred value. The Observer handles sign-in foreground states. Error finishes
 * the activity, while LaunchBrowser records that a browser callback is awaited and takes the
 * pending web provider once from the redirect coordinator. It then picks a Custom Tabs package and
 * opens the URL, resuming the pending continuation with an error when it can't. The task listener
 * branches on classId, and the continuation returns a task built only from its stored fetch
 * response.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.cardview.widget.CardView$1;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.lifecycle.Observer;

import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import coil.disk.DiskLruCache$Editor;
import coil.util._Utils$$ExternalSyntheticBUOutline0;

import com.adobe.marketing.mobile.AdobeCallback;
import com.google.android.datatransport.AutoValue_Event;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.messaging.ByteStreams;
import com.google.firebase.messaging.WithinAppServiceConnection$BindRequest;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler$FetchResponse;
import com.okta.authfoundation.events.EventCoordinator;
import com.okta.webauthenticationui.DefaultRedirectCoordinator;
import com.okta.webauthenticationui.DefaultWebAuthenticationProvider;
import com.okta.webauthenticationui.ForegroundActivity;
import com.okta.webauthenticationui.ForegroundViewModel;
import com.okta.webauthenticationui.ForegroundViewModel$State;
import com.okta.webauthenticationui.ForegroundViewModel$State$AwaitingBrowserCallback;
import com.okta.webauthenticationui.ForegroundViewModel$State$AwaitingInitialization;
import com.okta.webauthenticationui.ForegroundViewModel$State$Error;
import com.okta.webauthenticationui.ForegroundViewModel$State$LaunchBrowser;
import com.okta.webauthenticationui.RedirectResult$Error;
import com.okta.webauthenticationui.SingletonRedirectCoordinator;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.uuid.Uuid$Companion;
import kotlin.uuid.UuidKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableDeferredImpl;

import okhttp3.HttpUrl;
import okhttp3.HttpUrl$Builder;

import org.koin.core.Koin;
import org.valnoria.mobile.analytics.adobe.AdobeStrategy;

public final class TransportClientCallback implements OnCompleteListener, SuccessContinuation, Observer, AdobeCallback {
    /**
     * Read only by onComplete; the other callbacks cast target directly, so an instance must be
     * built with a target whose type matches the interface it is used through.
     */
    public final int classId;
    public final Object target;

    public TransportClientCallback(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // com.adobe.marketing.mobile.AdobeCallback
    public void call(Object obj) {
        AdobeStrategy adobeStrategy = (AdobeStrategy) this.target;
        Logger$Companion logger$Companion = Logger$Companion.Companion_2;
        logger$Companion.getClass();
        String internalDefaultTag = DefaultsJVMKt.internalDefaultTag;
        Severity severity = Severity.Debug;
        // The message is logged only when the configured minimum severity is Debug or lower; with
        // a minimum of Info, compareTo is positive and nothing is logged.
        if (logger$Companion.config._minSeverity.compareTo(severity) <= 0) {
            logger$Companion.processLog(severity, internalDefaultTag, "AEP Mobile SDK is initialized", null);
        }
        // Completing the strategy's initialized deferred with Unit releases anything waiting for
        // initialization.
        adobeStrategy.initialized.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
    }

    /**
     * Wraps the bytes in an event with default priority and hands it to the target's schedule
     * method, so target must be that scheduler.
     */
    public void logEvent(byte[] bArr) {
        ((Koin) this.target).schedule(new AutoValue_Event(bArr, Priority.DEFAULT, null), new _Utils$$ExternalSyntheticBUOutline0(18));
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ForegroundActivity foregroundActivity = (ForegroundActivity) this.target;
        int i = ForegroundActivity.$r8$clinit;
        ForegroundViewModel$State foregroundViewModel$State = (ForegroundViewModel$State) obj;
        ForegroundViewModel$State$AwaitingBrowserCallback awaitingBrowserCallback = ForegroundViewModel$State$AwaitingBrowserCallback.INSTANCE;
        foregroundViewModel$State.getClass();
        // The Error state closes the activity at once without touching the redirect coordinator.
        if (foregroundViewModel$State.equals(ForegroundViewModel$State$Error.INSTANCE)) {
            foregroundActivity.finish();
        } else if (foregroundViewModel$State instanceof ForegroundViewModel$State$LaunchBrowser) {
            ForegroundActivity foregroundActivity2 = foregroundActivity;
            ForegroundViewModel foregroundViewModel = foregroundActivity2.getViewModel();
            String str = ((ForegroundViewModel$State$LaunchBrowser) foregroundViewModel$State).urlString;
            str.getClass();
            // Saving AwaitingBrowserCallback before launching means a later emission of this saved
            // value takes the last branch and does nothing, so the browser is not opened twice.
            foregroundViewModel.savedStateHandle.set("FOREGROUND_STATE_LIVE_DATA_KEY", ForegroundViewModel$State$AwaitingBrowserCallback.INSTANCE);
            SingletonRedirectCoordinator singletonRedirectCoordinator = ForegroundViewModel.redirectCoordinator;
            HttpUrl$Builder httpUrl$Builder = new HttpUrl$Builder();
            httpUrl$Builder.parse$okhttp(null, str);
            HttpUrl httpUrlBuild = httpUrl$Builder.build();
            singletonRedirectCoordinator.getClass();
            // The provider is read and then cleared, so only one launch can use it; a second
            // LaunchBrowser finds null and takes the error branch below.
            DefaultRedirectCoordinator defaultRedirectCoordinator = singletonRedirectCoordinator.$$delegate_0;
            DefaultWebAuthenticationProvider defaultWebAuthenticationProvider = defaultRedirectCoordinator.webAuthenticationProvider;
            defaultRedirectCoordinator.webAuthenticationProvider = null;
            if (defaultWebAuthenticationProvider != null) {
                DiskLruCache$Editor diskLruCache$Editor = new DiskLruCache$Editor(1);
                EventCoordinator eventCoordinator = defaultWebAuthenticationProvider.eventCoordinator;
                eventCoordinator.getClass();
                Iterator it = eventCoordinator.eventHandlers.iterator();
                it.getClass();
                if (it.hasNext()) {
                    IntIntPair$$ExternalSyntheticOutline0.m_5(it.next());
                    throw null;
                }
                // The built object carries the launch Intent in mCardBackground and the start
                // options Bundle in this$0, both used when starting the activity.
                CardView$1 cardView$1BuildCustomTabsIntent = diskLruCache$Editor.build();
                Intent intent = (Intent) cardView$1BuildCustomTabsIntent.mCardBackground;
                // Preferred browser packages in priority order; the first one that is installed
                // wins.
                List listMutableListOf = Uuid$Companion.mutableListOf(new String[]{"com.android.chrome", "com.google.android.apps.chrome", "com.android.chrome.beta"});
                Iterator it2 = eventCoordinator.eventHandlers.iterator();
                it2.getClass();
                if (it2.hasNext()) {
                    IntIntPair$$ExternalSyntheticOutline0.m_5(it2.next());
                    throw null;
                }
                PackageManager packageManager = foregroundActivity2.getPackageManager();
                packageManager.getClass();
                Intent intent2 = new Intent();
                intent2.setAction("android.support.customtabs.action.CustomTabsService");
                // Lists the installed services that answer the Custom Tabs action; the
                // LinkedHashSet drops duplicate package names and keeps discovery order.
                List<ResolveInfo> listQueryIntentServices = packageManager.queryIntentServices(intent2, 0);
                listQueryIntentServices.getClass();
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                for (ResolveInfo resolveInfo : listQueryIntentServices) {
                    String str2 = resolveInfo.serviceInfo.packageName;
                    str2.getClass();
                    linkedHashSet.add(str2);
                }
                // Prefer a known Chrome package, otherwise any Custom Tabs provider.
                String str3 = null;
                // For example, if only the beta package and one other provider are installed, the
                // beta package is chosen; if none of the preferred ones is found, the first
                // discovered provider is used.
                Iterator it3 = listMutableListOf.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Object next = it3.next();
                    if (linkedHashSet.contains((String) next)) {
                        str3 = (String) next;
                        break;
                    }
                }
                String strFirstOrNull = str3 != null ? str3 : (String) CollectionsKt.firstOrNull(linkedHashSet);
                // With no Custom Tabs provider at all, no package is set and the system chooses
                // the handler for the Intent.
                if (strFirstOrNull != null) {
                    intent.setPackage(strFirstOrNull);
                }
                Bundle bundle = new Bundle();
                // The extended user-agent value goes into a Bundle under the browser headers
                // extra, so the browser can send it with the request.
                bundle.putString("X-Okta-User-Agent-Extended", DefaultWebAuthenticationProvider.USER_AGENT_HEADER);
                intent.putExtra("com.android.browser.headers", bundle);
                ActivityNotFoundException activityNotFoundException = null;
                // Only ActivityNotFoundException is caught; it becomes a redirect error, while any
                // other exception leaves this method.
                try {
                    Uri uri = Uri.parse(httpUrlBuild.url);
                    Intent intent3 = (Intent) cardView$1BuildCustomTabsIntent.mCardBackground;
                    intent3.setData(uri);
                    foregroundActivity2.startActivity(intent3, (Bundle) cardView$1BuildCustomTabsIntent.this$0);
                } catch (ActivityNotFoundException e) {
                    activityNotFoundException = e;
                }
                // On a successful launch the method returns here and skips finish() below, so the
                // activity stays open while the redirect is awaited; only the failure paths reach
                // finish().
                if (activityNotFoundException == null) {
                    return;
                }
                RedirectResult$Error redirectResult$Error2 = new RedirectResult$Error(activityNotFoundException);
                // The continuation is read before reset(), so the one pending at failure time is
                // the one resumed with the error.
                CancellableContinuationImpl cancellableContinuationImpl = defaultRedirectCoordinator.redirectContinuation;
                defaultRedirectCoordinator.reset();
                if (cancellableContinuationImpl != null) {
                    cancellableContinuationImpl.resumeWith(redirectResult$Error2);
                }
            } else {
                // With no provider registered, the waiting caller gets an IllegalStateException
                // wrapped in a redirect error.
                RedirectResult$Error redirectResult$Error3 = new RedirectResult$Error(new IllegalStateException("RedirectListener has not been initialized."));
                CancellableContinuationImpl cancellableContinuationImpl2 = defaultRedirectCoordinator.redirectContinuation;
                defaultRedirectCoordinator.reset();
                if (cancellableContinuationImpl2 != null) {
                    cancellableContinuationImpl2.resumeWith(redirectResult$Error3);
                }
            }
            foregroundActivity.finish();
        } else {
            ForegroundViewModel$State$AwaitingInitialization awaitingInitialization = ForegroundViewModel$State$AwaitingInitialization.INSTANCE;
            // AwaitingInitialization and AwaitingBrowserCallback need no action here.
            if (!foregroundViewModel$State.equals(awaitingInitialization) && !foregroundViewModel$State.equals(awaitingBrowserCallback)) {
                _Utils$$ExternalSyntheticBUOutline0.m$1();
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(zzw zzwVar) {
        // Cases 1 to 3 ignore the task: case 1 completes the wakeful intent, case 2 sets a null
        // result on the bind request's task, and case 3 cancels the future without interrupting
        // it. Any other classId bridges the task's outcome to a deferred.
        switch (this.classId) {
            case 1:
                ByteStreams.completeWakefulIntent((Intent) this.target);
                break;
            case 2:
                ((WithinAppServiceConnection$BindRequest) this.target).taskCompletionSource.trySetResult(null);
                break;
            case 3:
                ((ScheduledFuture) this.target).cancel(false);
                break;
            default:
                CompletableDeferredImpl completableDeferredImpl = (CompletableDeferredImpl) this.target;
                Exception exception = zzwVar.getException();
                // A failed task completes the deferred exceptionally; with no exception, the
                // deferred is cancelled when zzd is set and otherwise completed with the task's
                // result.
                if (exception == null) {
                    if (!zzwVar.zzd) {
                        completableDeferredImpl.makeCompleting$kotlinx_coroutines_core(zzwVar.getResult());
                    } else {
                        completableDeferredImpl.cancel(null);
                    }
                } else {
                    completableDeferredImpl.completeExceptionally(exception);
                }
                break;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public zzw then(Object obj) {
        ConfigFetchHandler$FetchResponse fetchResponse = (ConfigFetchHandler$FetchResponse) this.target;
        ConfigContainer configContainer = (ConfigContainer) obj;
        // The incoming config container is ignored, so the returned task depends only on the fetch
        // response stored in target.
        return UuidKt.forResult(fetchResponse);
    }
}
