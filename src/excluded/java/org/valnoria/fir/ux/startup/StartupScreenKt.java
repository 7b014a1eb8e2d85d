package org.valnoria.fir.ux.startup;

import android.app.Activity;

import androidx.activity.compose.LocalActivityKt;
import androidx.cardview.widget.CardView$1;
import androidx.compose.foundation.CanvasKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.navigation.NavController$$ExternalSyntheticLambda3;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.NavKey;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator;
import androidx.navigation3.runtime.serialization.NavKeySerializer;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.work.Worker$$ExternalSyntheticLambda0;

import coil.disk.DiskLruCache$$ExternalSyntheticLambda0;
import coil.network.RealNetworkObserver;

import io.ktor.http.URLUtilsKt;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.uuid.Uuid$Companion;

import kotlinx.coroutines.JobKt;
import kotlinx.serialization.internal.EnumSerializer;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.valnoria.fir.ui.util.AnalyticUtil;
import org.valnoria.fir.util.RouteObserver;
import org.valnoria.fir.ux.access.AccessDeniedRoute;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute;
import org.valnoria.fir.ux.changerequest.ChangeRequestRoute;
import org.valnoria.fir.ux.contactus.ContactUsRoute;
import org.valnoria.fir.ux.facility.FacilityMapRoute;
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute;
import org.valnoria.fir.ux.issues.create.IssueCreateRoute;
import org.valnoria.fir.ux.issues.create.contacts.ContactsRoute;
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute;
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute;
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute;
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute;
import org.valnoria.fir.ux.issues.list.IssueListRoute;
import org.valnoria.fir.ux.pin.PinRoute;
import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda2;
import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda4;
import org.valnoria.fir.ux.settings.SettingsRoute;
import org.valnoria.fir.ux.settings.about.AboutRoute;
import org.valnoria.fir.ux.settings.account.AccountRoute;
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute;
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute;
import org.valnoria.fir.ux.settings.info.InfoRoute;
import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute;
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute;
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute;
import org.valnoria.fir.ux.welcome.WelcomeRoute;
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;

public final class StartupScreenKt {
    public static final void StartupScreen(StartupViewModel startupViewModel, ComposerImpl composer, int changedFlags) {
        composer.startRestartGroup(-248992779);
        // Bit 4 marks the view model as a different instance and bit 2 as the same one. If the
        // caller passes 0 and the instance is unchanged, dirty is 2, (2 & 3) == 2, and the body
        // may be skipped. A new instance gives 4, (4 & 3) == 0, and the body runs.
        int dirty = changedFlags | (composer.changedInstance(startupViewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Inject the route observer from the current Koin scope
            composer.startReplaceGroup(-1168520582);
            Scope routeObserverScope = KoinApplicationKt.currentKoinScope(composer);
            composer.startReplaceGroup(-1633490746);
            // The key is the Koin scope, since the qualifier is always null. The dependency is
            // resolved again only when the scope changes and is otherwise reused across
            // recompositions.
            boolean routeObserverInvalid = composer.changed(null) | composer.changed(routeObserverScope);
            Object routeObserverValue = composer.rememberedValue();
            // Empty is the sentinel for a slot that holds no remembered value yet. Each remember
            // block below compares against it to detect first composition.
            NeverEqualPolicy empty = Composer$Companion.Empty;
            if (routeObserverInvalid || routeObserverValue == empty) {
                routeObserverValue = routeObserverScope.resolve(Reflection.getOrCreateKotlinClass(RouteObserver.class), null, null);
                composer.updateRememberedValue(routeObserverValue);
            }
            composer.end(false);
            composer.end(false);
            RouteObserver routeObserver = (RouteObserver) routeObserverValue;

            // Inject the analytics helper from the current Koin scope
            composer.startReplaceGroup(-1168520582);
            Scope analyticUtilScope = KoinApplicationKt.currentKoinScope(composer);
            composer.startReplaceGroup(-1633490746);
            // This follows the same rule as the route observer: it is resolved once per Koin
            // scope, then read from the slot table.
            boolean analyticUtilInvalid = composer.changed(null) | composer.changed(analyticUtilScope);
            Object analyticUtilValue = composer.rememberedValue();
            if (analyticUtilInvalid || analyticUtilValue == empty) {
                analyticUtilValue = analyticUtilScope.resolve(Reflection.getOrCreateKotlinClass(AnalyticUtil.class), null, null);
                composer.updateRememberedValue(analyticUtilValue);
            }
            composer.end(false);
            composer.end(false);
            AnalyticUtil analyticUtil = (AnalyticUtil) analyticUtilValue;

            // The start route is resolved synchronously before the back stack is created
            StartupViewModel$getStartRoute$1 getStartRoute = new StartupViewModel$getStartRoute$1(startupViewModel, null);
            // This blocks the composing thread until the view model yields the start route, and it
            // runs again on every execution of this body, not just the first. rememberSaveable
            // only calls the initializer when it has neither a remembered nor a restored stack, so
            // a later result never replaces the current back stack.
            NavKey[] navKeyArr = {(NavKey) JobKt.runBlocking(EmptyCoroutineContext.INSTANCE, getStartRoute)};
            // With no inputs, rememberSaveable never discards the stack because of an input
            // change. Only a lost saved state brings back the initializer.
            Object[] inputs = new Object[0];
            NavKeySerializer navKeySerializer = new NavKeySerializer();
            EnumSerializer backStackSerializer = new EnumSerializer(navKeySerializer, 1);
            // navKeyArr is a new array on each run, so this instance check is true every time and
            // the initializer lambda is rebuilt. That is harmless because rememberSaveable ignores
            // the initializer once a stack exists.
            boolean navKeysChanged = composer.changedInstance(navKeyArr);
            Object initialBackStackValue = composer.rememberedValue();
            if (navKeysChanged || initialBackStackValue == empty) {
                initialBackStackValue = new Worker$$ExternalSyntheticLambda0(6, navKeyArr);
                composer.updateRememberedValue(initialBackStackValue);
            }
            Function0 initialBackStack = (Function0) initialBackStackValue;
            SavedStateConfiguration configuration = SavedStateConfiguration.DEFAULT;
            // Save and restore use the same serializer and SavedStateConfiguration, so a restored
            // stack decodes with the rules it was saved with. Changing one side alone breaks
            // restoring after process death.
            CanvasKt$$ExternalSyntheticLambda0 saveBackStack = new CanvasKt$$ExternalSyntheticLambda0(21, backStackSerializer,
                    configuration);
            NavController$$ExternalSyntheticLambda3 restoreBackStack = new NavController$$ExternalSyntheticLambda3(17,
                    backStackSerializer, configuration);
            CardView$1 backStackSaver = new CardView$1(19, saveBackStack, restoreBackStack);
            NavBackStack navBackStack = (NavBackStack) SaverKt.rememberSaveable(Arrays.copyOf(inputs, 0), backStackSaver, initialBackStack, composer, 384,
                    0);
            Object navigatorValue = composer.rememberedValue();
            // This is remembered without keys, so the navigator stays bound to the first
            // NavBackStack instance. All route content and the back handler navigate through this
            // one object.
            if (navigatorValue == empty) {
                navigatorValue = new DefaultNavigator(navBackStack);
                composer.updateRememberedValue(navigatorValue);
            }
            DefaultNavigator navigator = (DefaultNavigator) navigatorValue;

            // Map each route to the screen it shows
            composer.startReplaceGroup(1236123845);
            // This fallback handles any key that has no entry registered below.
            StartupScreenKt$StartupScreen$$inlined$entryProvider$default$1 fallback = StartupScreenKt$StartupScreen$$inlined$entryProvider$default$1.INSTANCE;
            // Each route class is registered once, with its metadata and its content. Every
            // content lambda except end-of-life captures the shared navigator.
            RealNetworkObserver entryProviderBuilder = new RealNetworkObserver(fallback);
            // The integer passed to rememberComposableLambda is the slot key for that lambda. Each
            // call site needs its own key, or lambdas would share remembered state.
            ComposableLambdaImpl aboutContent = Expect_jvmKt.rememberComposableLambda(-304673356,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 0), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$1 aboutMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$1.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(AboutRoute.class), aboutMetadata, aboutContent);
            ComposableLambdaImpl accessDeniedContent = Expect_jvmKt.rememberComposableLambda(693060995,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 2), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$2 accessDeniedMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$2.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(AccessDeniedRoute.class), accessDeniedMetadata, accessDeniedContent);
            ComposableLambdaImpl accountContent = Expect_jvmKt.rememberComposableLambda(1679222156,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 7), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$3 accountMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$3.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(AccountRoute.class), accountMetadata, accountContent);
            ComposableLambdaImpl approvedCallingsContent = Expect_jvmKt.rememberComposableLambda(-1833385538,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 9), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$4 approvedCallingsMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$4.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ApprovedCallingsRoute.class), approvedCallingsMetadata, approvedCallingsContent);
            ComposableLambdaImpl changeRequestContent = Expect_jvmKt.rememberComposableLambda(-1067381764,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 10), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$5 changeRequestMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$5.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ChangeRequestRoute.class), changeRequestMetadata, changeRequestContent);
            ComposableLambdaImpl contactUsContent = Expect_jvmKt.rememberComposableLambda(-931381442,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 11), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$6 contactUsMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$6.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ContactUsRoute.class), contactUsMetadata, contactUsContent);
            ComposableLambdaImpl contactsContent = Expect_jvmKt.rememberComposableLambda(885315604,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 12), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$7 contactsMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$7.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ContactsRoute.class), contactsMetadata, contactsContent);
            // End-of-life content is a shared singleton lambda and gets no navigator, so that
            // screen cannot navigate through it.
            Function3 endOfLifeContent = ComposableSingletons$StartupScreenKt.getLambda$540009840$app_release();
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$8 endOfLifeMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$8.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(EndOfLifeRoute.class), endOfLifeMetadata, endOfLifeContent);
            ComposableLambdaImpl facilityMapContent = Expect_jvmKt.rememberComposableLambda(1704708998,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 13), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$9 facilityMapMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$9.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(FacilityMapRoute.class), facilityMapMetadata, facilityMapContent);
            ComposableLambdaImpl facilitySearchContent = Expect_jvmKt.rememberComposableLambda(-1502692161,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 14), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$10 facilitySearchMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$10.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(FacilitySearchRoute.class), facilitySearchMetadata, facilitySearchContent);
            ComposableLambdaImpl feedbackContent = Expect_jvmKt.rememberComposableLambda(2051764795,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 15), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$11 feedbackMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$11.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(FeedbackRoute.class), feedbackMetadata, feedbackContent);
            ComposableLambdaImpl imageViewerContent = Expect_jvmKt.rememberComposableLambda(577562222,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 8), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$12 imageViewerMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$12.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ImageViewerRoute.class), imageViewerMetadata, imageViewerContent);
            ComposableLambdaImpl infoContent = Expect_jvmKt.rememberComposableLambda(370496102,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 16), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$13 infoMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$13.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(InfoRoute.class), infoMetadata, infoContent);
            ComposableLambdaImpl issueCreateContent = Expect_jvmKt.rememberComposableLambda(-327300648,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 17), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$14 issueCreateMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$14.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueCreateRoute.class), issueCreateMetadata, issueCreateContent);
            ComposableLambdaImpl issueDetailsContent = Expect_jvmKt.rememberComposableLambda(-1209521309,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 18), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$15 issueDetailsMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$15.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueDetailsRoute.class), issueDetailsMetadata, issueDetailsContent);
            ComposableLambdaImpl issueFeedbackContent = Expect_jvmKt.rememberComposableLambda(-1862306205,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 19), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$16 issueFeedbackMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$16.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueFeedbackRoute.class), issueFeedbackMetadata, issueFeedbackContent);
            ComposableLambdaImpl issueListContent = Expect_jvmKt.rememberComposableLambda(-241869251,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 20), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$17 issueListMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$17.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueListRoute.class), issueListMetadata, issueListContent);
            ComposableLambdaImpl notificationsContent = Expect_jvmKt.rememberComposableLambda(1574245199,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 21), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$18 notificationsMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$18.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(NotificationsRoute.class), notificationsMetadata, notificationsContent);
            ComposableLambdaImpl preferredTimeZoneContent = Expect_jvmKt.rememberComposableLambda(-1924335262,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 22), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$19 preferredTimeZoneMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$19.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(PreferredTimeZoneRoute.class), preferredTimeZoneMetadata, preferredTimeZoneContent);
            ComposableLambdaImpl remoteConfigContent = Expect_jvmKt.rememberComposableLambda(43637287,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 23), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$20 remoteConfigMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$20.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(RemoteConfigRoute.class), remoteConfigMetadata, remoteConfigContent);
            ComposableLambdaImpl requestHelpContent = Expect_jvmKt.rememberComposableLambda(-1510058961,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 1), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$21 requestHelpMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$21.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(RequestHelpRoute.class), requestHelpMetadata, requestHelpContent);
            ComposableLambdaImpl settingsContent = Expect_jvmKt.rememberComposableLambda(-413847815,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 3), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$22 settingsMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$22.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.class), settingsMetadata, settingsContent);
            ComposableLambdaImpl pinContent = Expect_jvmKt.rememberComposableLambda(1270095318,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 4), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$23 pinMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$23.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(PinRoute.class), pinMetadata, pinContent);
            ComposableLambdaImpl welcomeContent = Expect_jvmKt.rememberComposableLambda(1024977124,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 5), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$24 welcomeMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$24.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(WelcomeRoute.class), welcomeMetadata, welcomeContent);
            ComposableLambdaImpl workManagerMonitorContent = Expect_jvmKt.rememberComposableLambda(-2127910217,
                    new StartupScreenKt$$ExternalSyntheticLambda0(navigator, 6), composer);
            StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$25 workManagerMonitorMetadata = StartupScreenKt$StartupScreen$lambda$1$$inlined$entry$default$25.INSTANCE;
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(WorkManagerMonitorRoute.class), workManagerMonitorMetadata, workManagerMonitorContent);
            // The provider is built from the builder once every route is registered. A route added
            // after this line would not be reachable and would hit the fallback.
            DiskLruCache$$ExternalSyntheticLambda0 entryProvider = new DiskLruCache$$ExternalSyntheticLambda0(13, entryProviderBuilder);
            // This closes the replace group opened before the entries, keeping the group structure
            // balanced.
            composer.end(false);

            // Decorator that keeps saveable state per back stack entry
            SaveableStateHolderImpl saveableStateHolder = SaverKt.rememberSaveableStateHolder(composer);
            // The decorator is rebuilt only when the SaveableStateHolder instance changes, so
            // per-entry saved state survives ordinary recompositions.
            boolean stateHolderChanged = composer.changed(saveableStateHolder);
            Object saveableDecoratorValue = composer.rememberedValue();
            if (stateHolderChanged || saveableDecoratorValue == empty) {
                DiskLruCache$$ExternalSyntheticLambda0 onPop = new DiskLruCache$$ExternalSyntheticLambda0(14, saveableStateHolder);
                MovableContentKt$$ExternalSyntheticLambda0 decorate = new MovableContentKt$$ExternalSyntheticLambda0(6,
                        saveableStateHolder);
                ComposableLambdaImpl decorateContent = new ComposableLambdaImpl(-1320822745, decorate, true);
                saveableDecoratorValue = new SaveableStateHolderNavEntryDecorator(onPop, decorateContent);
                composer.updateRememberedValue(saveableDecoratorValue);
            }
            SaveableStateHolderNavEntryDecorator saveableDecorator = (SaveableStateHolderNavEntryDecorator) saveableDecoratorValue;

            // Decorator that scopes view models to back stack entries
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer);
            // Without an owner there is no store to scope entries to. The message names the
            // composition local that must supply one above this screen.
            if (viewModelStoreOwner == null) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The activity is the key for the lambda that decides whether a popped entry's store
            // is removed. A new activity instance yields a new lambda.
            Activity activity = (Activity) composer.consume(LocalActivityKt.LocalActivity);
            boolean activityChanged = composer.changedInstance(activity);
            Object shouldRemoveStoreValue = composer.rememberedValue();
            if (activityChanged || shouldRemoveStoreValue == empty) {
                shouldRemoveStoreValue = new Worker$$ExternalSyntheticLambda0(4, activity);
                composer.updateRememberedValue(shouldRemoveStoreValue);
            }
            Function0 shouldRemoveStore = (Function0) shouldRemoveStoreValue;
            MutableState shouldRemoveStoreState = Updater.rememberUpdatedState(shouldRemoveStore, composer);
            boolean ownerChanged = composer.changed(viewModelStoreOwner);
            // The state returned by rememberUpdatedState keeps its identity across recompositions,
            // so in practice only a different ViewModelStoreOwner rebuilds this decorator. onPop
            // captures the shouldRemoveStore lambda current at build time.
            boolean viewModelDecoratorInvalid = composer.changed(shouldRemoveStoreState) | ownerChanged;
            Object viewModelDecoratorValue = composer.rememberedValue();
            if (viewModelDecoratorInvalid || viewModelDecoratorValue == empty) {
                // The store is read once, when the decorator is built. Every entry's view models
                // live in this owner's store until the decorator is rebuilt.
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                NavController$$ExternalSyntheticLambda3 onPop = new NavController$$ExternalSyntheticLambda3(20,
                        shouldRemoveStore, viewModelStore);
                MovableContentKt$$ExternalSyntheticLambda0 decorate = new MovableContentKt$$ExternalSyntheticLambda0(5,
                        viewModelStore);
                ComposableLambdaImpl decorateContent = new ComposableLambdaImpl(-1481256515, decorate, true);
                viewModelDecoratorValue = new ViewModelStoreNavEntryDecorator(onPop, decorateContent);
                composer.updateRememberedValue(viewModelDecoratorValue);
            }
            // Both decorators wrap every entry: the saveable-state one first, then the view-model
            // one.
            List decorators = Uuid$Companion.listOf(new NavEntryDecorator[]{saveableDecorator, (ViewModelStoreNavEntryDecorator) viewModelDecoratorValue});
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object onBackValue = composer.rememberedValue();
            // The back handler captures the navigator. Because the navigator is remembered once,
            // this lambda is built once as well.
            if (navigatorChanged || onBackValue == empty) {
                onBackValue = new StartupScreenKt$$ExternalSyntheticLambda16(navigator, 0);
                composer.updateRememberedValue(onBackValue);
            }
            // NavDisplay renders the remembered stack using the decorators and the entry provider
            // built above. Back events go to the navigator, not to the stack directly.
            URLUtilsKt.NavDisplay(navBackStack, null, null, (Function0) onBackValue, decorators, null, null, null, null, entryProvider, composer, 0);

            // Report screen changes to analytics
            boolean analyticUtilChanged = composer.changedInstance(analyticUtil);
            // The analytics callback is keyed on the AnalyticUtil instance, so the same callback
            // object reaches the observer unless Koin supplies a different one.
            Object trackScreenValue = composer.rememberedValue();
            if (analyticUtilChanged || trackScreenValue == empty) {
                trackScreenValue = new PinScreenKt$$ExternalSyntheticLambda2(5, analyticUtil);
                composer.updateRememberedValue(trackScreenValue);
            }
            // This runs on every execution of the body, always with the same remembered stack
            // instance and the current analytics callback.
            routeObserver.updateBackStack(navBackStack, (Function1) trackScreenValue);
        } else {
            // This path is reached only when the view model instance is unchanged and nothing
            // forces a recompose. Nothing here is resolved, remembered or rendered again.
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // On recomposition this scope reruns StartupScreen with the same view model and the
            // caller's original changedFlags, not the locally computed dirty bits.
            recomposeScope.block = new PinScreenKt$$ExternalSyntheticLambda4(startupViewModel, changedFlags, 17);
        }
    }
}
