/*
 * Builds the app's root navigation screen in Jetpack Compose. It resolves the start route from the
 * startup view model, keeps a saveable back stack seeded with that route, and shows it through
 * NavDisplay with an entry provider that maps each route class to its screen content. One
 * remembered DefaultNavigator wraps that back stack and is shared by the route contents and the
 * system back handler. Each entry is wrapped by two decorators, one holding per-entry saveable
 * state and one scoping view models to entries. The route observer and the analytics helper come
 * from the current Koin scope, and after display the back stack is handed to the observer along
 * with an analytics callback.
 */
package org.valnoria.fir.ux.startup;

import android.app.Activity;

import android.os.Bundle;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.NavEntryKt;
import androidx.navigation3.runtime.NavKey;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator;
import androidx.navigation3.runtime.serialization.NavBackStackSerializer;
import androidx.navigation3.runtime.serialization.NavKeySerializer;
import androidx.navigation3.ui.NavDisplayKt;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateDecoderKt;
import androidx.savedstate.serialization.SavedStateEncoderKt;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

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

/**
 * Holds only the top-level composable as a static method and keeps no state of its own.
 */
public final class StartupScreenKt {
    /**
     * Composable entry point: startupViewModel supplies the start route, composer is the active
     * Compose composer, and changedFlags carries the caller's knowledge of whether
     * startupViewModel changed, which decides whether this call may skip its body.
     */
    public static final void StartupScreen(StartupViewModel startupViewModel, Composer composer, int changedFlags) {
        composer = composer.startRestartGroup(-248992779);
        // Adds 4 when the view model instance differs from the last call and 2 when it is the
        // same. For example, with changedFlags 0 and the same view model, dirty is 2; with a new
        // view model, dirty is 4.
        int dirty = changedFlags | (composer.changedInstance(startupViewModel) ? 4 : 2);
        // Runs the body unless the low two bits are exactly 2, meaning unchanged and not forced.
        // dirty 2 may skip, while dirty 4 gives 0 there and runs. Bit 0 is passed as the force
        // flag that a restart sets.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Inject the route observer from the current Koin scope
            composer.startReplaceGroup(-1168520582);
            Scope routeObserverScope = KoinApplicationKt.currentKoinScope(composer, 0);
            composer.startReplaceGroup(-1633490746);
            // The null argument stands for the missing Koin qualifier, so the cached instance is
            // only resolved again when the Koin scope object changes.
            boolean routeObserverInvalid = composer.changed(null) | composer.changed(routeObserverScope);
            Object routeObserverValue = composer.rememberedValue();
            // Compose's marker for a slot that has never been written, fetched once and reused by
            // every remember check below.
            Object empty = Composer.Companion.getEmpty();
            if (routeObserverInvalid || routeObserverValue == empty) {
                // Resolves RouteObserver with no qualifier and no parameters, then stores it so
                // later recompositions reuse the same instance.
                routeObserverValue = routeObserverScope.get(Reflection.getOrCreateKotlinClass(RouteObserver.class), null, null);
                composer.updateRememberedValue(routeObserverValue);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            RouteObserver routeObserver = (RouteObserver) routeObserverValue;

            // Inject the analytics helper from the current Koin scope
            composer.startReplaceGroup(-1168520582);
            Scope analyticUtilScope = KoinApplicationKt.currentKoinScope(composer, 0);
            composer.startReplaceGroup(-1633490746);
            // Same pattern as the route observer: the AnalyticUtil instance is cached per Koin
            // scope and looked up again only when that scope changes.
            boolean analyticUtilInvalid = composer.changed(null) | composer.changed(analyticUtilScope);
            Object analyticUtilValue = composer.rememberedValue();
            if (analyticUtilInvalid || analyticUtilValue == empty) {
                analyticUtilValue = analyticUtilScope.get(Reflection.getOrCreateKotlinClass(AnalyticUtil.class), null, null);
                composer.updateRememberedValue(analyticUtilValue);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            AnalyticUtil analyticUtil = (AnalyticUtil) analyticUtilValue;

            // The start route is resolved synchronously before the back stack is created
            Function2<CoroutineScope, Continuation<? super NavKey>, Object> getStartRoute = (scope, continuation) -> startupViewModel.getStartRoute(continuation);
            NavKey startRoute;
            try {
                // runBlocking blocks the composing thread until the start route is known. It also
                // runs on every pass that executes the body, because the result is not remembered.
                startRoute = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, getStartRoute);
            } catch (InterruptedException e) {
                // runBlocking can throw InterruptedException, which is checked in Java, so it is
                // rethrown unchecked with the original as the cause.
                throw new IllegalStateException(e);
            }
            // A fresh one-element array is built on every executing pass and becomes the initial
            // contents of the back stack.
            NavKey[] navKeyArr = {startRoute};
            // No remember inputs, so a value saved by rememberSaveable is never dropped because
            // some input changed.
            Object[] inputs = new Object[0];
            NavKeySerializer navKeySerializer = new NavKeySerializer();
            // The back stack is serialized entry by entry through the NavKey serializer, so every
            // route on the stack must be serializable for saving to succeed.
            NavBackStackSerializer backStackSerializer = new NavBackStackSerializer(navKeySerializer);
            // Compares by instance, and because navKeyArr is new each pass this is true every
            // time, so the initializer lambda is replaced on each run. rememberSaveable calls it
            // only when it holds no current or restored value, so a later start route does not
            // reset an existing stack.
            boolean navKeysChanged = composer.changedInstance(navKeyArr);
            Object initialBackStackValue = composer.rememberedValue();
            if (navKeysChanged || initialBackStackValue == empty) {
                initialBackStackValue = (Function0<NavBackStack>) () -> new NavBackStack(navKeyArr);
                composer.updateRememberedValue(initialBackStackValue);
            }
            Function0<NavBackStack> initialBackStack = (Function0<NavBackStack>) initialBackStackValue;
            SavedStateConfiguration configuration = SavedStateConfiguration.DEFAULT;
            // Encodes the whole back stack into saved state using the default configuration; the
            // saver scope argument is not used.
            Function2 saveBackStack = (saverScope, backStack) -> SavedStateEncoderKt.encodeToSavedStateNullable(backStackSerializer,
                    backStack, configuration);
            // Restores by decoding the saved object, cast to Bundle, back into a NavBackStack with
            // the same serializer and configuration, so save and restore stay symmetric.
            Function1 restoreBackStack = savedState -> SavedStateDecoderKt.decodeFromSavedStateNullable(backStackSerializer,
                    (Bundle) savedState, configuration);
            Saver<NavBackStack, Object> backStackSaver = SaverKt.Saver(saveBackStack, restoreBackStack);
            // Returns the stack kept across recompositions and restored after process or activity
            // recreation through backStackSaver; the initializer only seeds a stack when nothing
            // is stored.
            NavBackStack navBackStack = RememberSaveableKt.rememberSaveable(Arrays.copyOf(inputs, 0), backStackSaver, initialBackStack, composer,
                    0);
            // Remembered with no key, so the navigator is built once and keeps wrapping the first
            // back stack instance. That stack is a stable object from rememberSaveable, so every
            // later push and pop goes to the stack that NavDisplay shows.
            Object navigatorValue = composer.rememberedValue();
            if (navigatorValue == empty) {
                navigatorValue = new DefaultNavigator(navBackStack);
                composer.updateRememberedValue(navigatorValue);
            }
            DefaultNavigator navigator = (DefaultNavigator) navigatorValue;

            // Map each route to the screen it shows
            composer.startReplaceGroup(1236123845);
            // A key whose class has no registered provider below ends in an IllegalStateException
            // naming that key instead of rendering nothing.
            Function1 fallback = key -> {
                throw new IllegalStateException("Unknown screen " + key);
            };
            Function1 contentKey = NavEntryKt::defaultContentKey;
            java.util.Map metadata = MapsKt.emptyMap();
            // Collects one entry provider per route class; build() at the end turns them into the
            // single lookup function that NavDisplay calls.
            EntryProviderScope entryProviderBuilder = new EntryProviderScope(fallback);
            // Each route's content is the same StartupScreenRouteContent class with the shared
            // navigator and a different index. The index decides which screen is composed, so the
            // index and route class must stay paired when routes are added or moved.
            ComposableLambda aboutContent = ComposableLambdaKt.rememberComposableLambda(-304673356, true,
                    new StartupScreenRouteContent(navigator, 0), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(AboutRoute.class), contentKey, metadata, aboutContent);
            ComposableLambda accessDeniedContent = ComposableLambdaKt.rememberComposableLambda(693060995, true,
                    new StartupScreenRouteContent(navigator, 2), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(AccessDeniedRoute.class), contentKey, metadata, accessDeniedContent);
            ComposableLambda accountContent = ComposableLambdaKt.rememberComposableLambda(1679222156, true,
                    new StartupScreenRouteContent(navigator, 7), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(AccountRoute.class), contentKey, metadata, accountContent);
            ComposableLambda approvedCallingsContent = ComposableLambdaKt.rememberComposableLambda(-1833385538, true,
                    new StartupScreenRouteContent(navigator, 9), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ApprovedCallingsRoute.class), contentKey, metadata, approvedCallingsContent);
            ComposableLambda changeRequestContent = ComposableLambdaKt.rememberComposableLambda(-1067381764, true,
                    new StartupScreenRouteContent(navigator, 10), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ChangeRequestRoute.class), contentKey, metadata, changeRequestContent);
            ComposableLambda contactUsContent = ComposableLambdaKt.rememberComposableLambda(-931381442, true,
                    new StartupScreenRouteContent(navigator, 11), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ContactUsRoute.class), contentKey, metadata, contactUsContent);
            ComposableLambda contactsContent = ComposableLambdaKt.rememberComposableLambda(885315604, true,
                    new StartupScreenRouteContent(navigator, 12), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ContactsRoute.class), contentKey, metadata, contactsContent);
            // The end-of-life route uses a fixed lambda that receives no navigator, so that screen
            // has no way to push or pop routes through it.
            Function3 endOfLifeContent = ComposableSingletons$StartupScreenKt.getLambda$540009840$app_release();
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(EndOfLifeRoute.class), contentKey, metadata, endOfLifeContent);
            ComposableLambda facilityMapContent = ComposableLambdaKt.rememberComposableLambda(1704708998, true,
                    new StartupScreenRouteContent(navigator, 13), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(FacilityMapRoute.class), contentKey, metadata, facilityMapContent);
            ComposableLambda facilitySearchContent = ComposableLambdaKt.rememberComposableLambda(-1502692161, true,
                    new StartupScreenRouteContent(navigator, 14), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(FacilitySearchRoute.class), contentKey, metadata, facilitySearchContent);
            ComposableLambda feedbackContent = ComposableLambdaKt.rememberComposableLambda(2051764795, true,
                    new StartupScreenRouteContent(navigator, 15), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(FeedbackRoute.class), contentKey, metadata, feedbackContent);
            ComposableLambda imageViewerContent = ComposableLambdaKt.rememberComposableLambda(577562222, true,
                    new StartupScreenRouteContent(navigator, 8), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(ImageViewerRoute.class), contentKey, metadata, imageViewerContent);
            ComposableLambda infoContent = ComposableLambdaKt.rememberComposableLambda(370496102, true,
                    new StartupScreenRouteContent(navigator, 16), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(InfoRoute.class), contentKey, metadata, infoContent);
            ComposableLambda issueCreateContent = ComposableLambdaKt.rememberComposableLambda(-327300648, true,
                    new StartupScreenRouteContent(navigator, 17), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueCreateRoute.class), contentKey, metadata, issueCreateContent);
            ComposableLambda issueDetailsContent = ComposableLambdaKt.rememberComposableLambda(-1209521309, true,
                    new StartupScreenRouteContent(navigator, 18), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueDetailsRoute.class), contentKey, metadata, issueDetailsContent);
            ComposableLambda issueFeedbackContent = ComposableLambdaKt.rememberComposableLambda(-1862306205, true,
                    new StartupScreenRouteContent(navigator, 19), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueFeedbackRoute.class), contentKey, metadata, issueFeedbackContent);
            ComposableLambda issueListContent = ComposableLambdaKt.rememberComposableLambda(-241869251, true,
                    new StartupScreenRouteContent(navigator, 20), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(IssueListRoute.class), contentKey, metadata, issueListContent);
            ComposableLambda notificationsContent = ComposableLambdaKt.rememberComposableLambda(1574245199, true,
                    new StartupScreenRouteContent(navigator, 21), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(NotificationsRoute.class), contentKey, metadata, notificationsContent);
            ComposableLambda preferredTimeZoneContent = ComposableLambdaKt.rememberComposableLambda(-1924335262, true,
                    new StartupScreenRouteContent(navigator, 22), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(PreferredTimeZoneRoute.class), contentKey, metadata, preferredTimeZoneContent);
            ComposableLambda remoteConfigContent = ComposableLambdaKt.rememberComposableLambda(43637287, true,
                    new StartupScreenRouteContent(navigator, 23), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(RemoteConfigRoute.class), contentKey, metadata, remoteConfigContent);
            ComposableLambda requestHelpContent = ComposableLambdaKt.rememberComposableLambda(-1510058961, true,
                    new StartupScreenRouteContent(navigator, 1), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(RequestHelpRoute.class), contentKey, metadata, requestHelpContent);
            ComposableLambda settingsContent = ComposableLambdaKt.rememberComposableLambda(-413847815, true,
                    new StartupScreenRouteContent(navigator, 3), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.class), contentKey, metadata, settingsContent);
            ComposableLambda pinContent = ComposableLambdaKt.rememberComposableLambda(1270095318, true,
                    new StartupScreenRouteContent(navigator, 4), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(PinRoute.class), contentKey, metadata, pinContent);
            ComposableLambda welcomeContent = ComposableLambdaKt.rememberComposableLambda(1024977124, true,
                    new StartupScreenRouteContent(navigator, 5), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(WelcomeRoute.class), contentKey, metadata, welcomeContent);
            ComposableLambda workManagerMonitorContent = ComposableLambdaKt.rememberComposableLambda(-2127910217, true,
                    new StartupScreenRouteContent(navigator, 6), composer, 54);
            entryProviderBuilder.addEntryProvider(Reflection.getOrCreateKotlinClass(WorkManagerMonitorRoute.class), contentKey, metadata, workManagerMonitorContent);
            // Turns the registrations into a function from NavKey to entry; lookup is by the key's
            // class, and unregistered classes reach the fallback above.
            Function1 entryProvider = entryProviderBuilder.build();
            composer.endReplaceGroup();

            // Decorator that keeps saveable state per back stack entry
            SaveableStateHolder saveableStateHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
            boolean stateHolderChanged = composer.changed(saveableStateHolder);
            Object saveableDecoratorValue = composer.rememberedValue();
            if (stateHolderChanged || saveableDecoratorValue == empty) {
                saveableDecoratorValue = new SaveableStateHolderNavEntryDecorator(saveableStateHolder);
                composer.updateRememberedValue(saveableDecoratorValue);
            }
            SaveableStateHolderNavEntryDecorator saveableDecorator = (SaveableStateHolderNavEntryDecorator) saveableDecoratorValue;

            // Decorator that scopes view models to back stack entries
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // Entry view models need a store to live in; without an owner in composition this
            // fails at once with a clear message.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // May be null when no activity is provided, which the lambda below handles.
            Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
            boolean activityChanged = composer.changedInstance(activity);
            Object shouldRemoveStoreValue = composer.rememberedValue();
            if (activityChanged || shouldRemoveStoreValue == empty) {
                // Answers whether entry view model stores may be removed: true with no activity or
                // when the activity is not changing configuration. During a rotation it returns
                // false, so view models survive the recreation.
                shouldRemoveStoreValue = (Function0) () -> activity == null || !activity.isChangingConfigurations();
                composer.updateRememberedValue(shouldRemoveStoreValue);
            }
            Function0 shouldRemoveStore = (Function0) shouldRemoveStoreValue;
            State shouldRemoveStoreState = SnapshotStateKt.rememberUpdatedState(shouldRemoveStore, composer, 0);
            boolean ownerChanged = composer.changed(viewModelStoreOwner);
            boolean viewModelDecoratorInvalid = composer.changed(shouldRemoveStoreState) | ownerChanged;
            Object viewModelDecoratorValue = composer.rememberedValue();
            if (viewModelDecoratorInvalid || viewModelDecoratorValue == empty) {
                // Entry stores are kept inside the owner's ViewModelStore, and the decorator is
                // rebuilt when the owner changes.
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                viewModelDecoratorValue = new ViewModelStoreNavEntryDecorator(viewModelStore, shouldRemoveStore);
                composer.updateRememberedValue(viewModelDecoratorValue);
            }
            // Saveable state is listed first and view model scoping second, and each entry is
            // wrapped in that order.
            List decorators = CollectionsKt.listOf(new NavEntryDecorator[]{saveableDecorator, (ViewModelStoreNavEntryDecorator) viewModelDecoratorValue});
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object onBackValue = composer.rememberedValue();
            if (navigatorChanged || onBackValue == empty) {
                // System back pops the top entry through the shared navigator, so back presses and
                // in-screen navigation change the same stack. Recreated only if the navigator
                // instance changes.
                onBackValue = (Function0) () -> {
                    navigator.pop(null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onBackValue);
            }
            // Displays the top of navBackStack with the shared back handler, both decorators and
            // the entry provider. The null arguments leave NavDisplay's other parameters at their
            // defaults.
            NavDisplayKt.NavDisplay(navBackStack, null, null, (Function0) onBackValue, decorators, null, null, null, null, null, null, null, entryProvider, composer,
                    0, 0, 4070);

            // Report screen changes to analytics
            boolean analyticUtilChanged = composer.changedInstance(analyticUtil);
            Object trackScreenValue = composer.rememberedValue();
            if (analyticUtilChanged || trackScreenValue == empty) {
                // Logs a screen event for the given route key and returns Unit, which the Kotlin
                // Function1 type requires.
                trackScreenValue = (Function1<NavKey, Unit>) navKey -> {
                    analyticUtil.logScreenEvent(navKey);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(trackScreenValue);
            }
            // Runs on every executing pass and hands over the live back stack and the logging
            // callback. When the callback is invoked is decided by RouteObserver.
            routeObserver.updateBackStack(navBackStack, (Function1) trackScreenValue);
        } else {
            // Reached when the view model is unchanged and nothing forces a run, so the previous
            // output is kept and no Koin lookup or runBlocking happens.
            composer.skipToGroupEnd();
        }
        // The recompose scope is null when this call read nothing that could trigger a restart.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((nextComposer, ignored) -> {
                // Sets bit 0 so the rerun cannot skip, keeping the caller's other flags, and
                // passes the same view model instance this call received.
                StartupScreen(startupViewModel, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
