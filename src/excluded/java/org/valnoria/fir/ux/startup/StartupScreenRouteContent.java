package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import coil3.util.LifecyclesKt;
import coil3.util.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

import org.dalrevio.android.work.ux.monitor.WorkManagerStatusScreenKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.valnoria.fir.ux.access.AccessDeniedRoute;
import org.valnoria.fir.ux.access.AccessDeniedScreenKt;
import org.valnoria.fir.ux.access.AccessDeniedViewModel;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsScreenKt;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel;
import org.valnoria.fir.ux.changerequest.ChangeRequestRoute;
import org.valnoria.fir.ux.changerequest.ChangeRequestScreenKt;
import org.valnoria.fir.ux.changerequest.ChangeRequestViewModel;
import org.valnoria.fir.ux.contactus.ContactUsRoute;
import org.valnoria.fir.ux.contactus.ContactUsScreenKt;
import org.valnoria.fir.ux.contactus.ContactUsViewModel;
import org.valnoria.fir.ux.facility.FacilityMapRoute;
import org.valnoria.fir.ux.facility.FacilityMapScreenKt;
import org.valnoria.fir.ux.facility.FacilityMapViewModel;
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute;
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchScreenKt;
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel;
import org.valnoria.fir.ux.issues.create.IssueCreateRoute;
import org.valnoria.fir.ux.issues.create.IssueCreateScreenKt;
import org.valnoria.fir.ux.issues.create.IssueCreateViewModel;
import org.valnoria.fir.ux.issues.create.contacts.ContactsRoute;
import org.valnoria.fir.ux.issues.create.contacts.ContactsScreenKt;
import org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel;
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute;
import org.valnoria.fir.ux.issues.details.IssueDetailsScreenKt;
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel;
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute;
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackScreenKt;
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel;
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute;
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpScreenKt;
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel;
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute;
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerScreenKt;
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel;
import org.valnoria.fir.ux.issues.list.IssueListRoute;
import org.valnoria.fir.ux.issues.list.IssueListScreenKt;
import org.valnoria.fir.ux.issues.list.IssueListViewModel;
import org.valnoria.fir.ux.pin.PinRoute;
import org.valnoria.fir.ux.pin.PinScreenKt;
import org.valnoria.fir.ux.pin.PinViewModel;
import org.valnoria.fir.ux.settings.SettingsRoute;
import org.valnoria.fir.ux.settings.SettingsScreenKt;
import org.valnoria.fir.ux.settings.SettingsViewModel;
import org.valnoria.fir.ux.settings.about.AboutRoute;
import org.valnoria.fir.ux.settings.about.AboutScreenKt;
import org.valnoria.fir.ux.settings.account.AccountRoute;
import org.valnoria.fir.ux.settings.account.AccountScreenKt;
import org.valnoria.fir.ux.settings.account.AccountViewModel;
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute;
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneScreenKt;
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel;
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute;
import org.valnoria.fir.ux.settings.feedback.FeedbackScreenKt;
import org.valnoria.fir.ux.settings.feedback.FeedbackViewModel;
import org.valnoria.fir.ux.settings.info.InfoRoute;
import org.valnoria.fir.ux.settings.info.InfoScreenKt;
import org.valnoria.fir.ux.settings.info.InfoViewModel;
import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute;
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute;
import org.valnoria.fir.ux.settings.notifications.NotificationsScreenKt;
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel;
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute;
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigScreenKt;
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel;
import org.valnoria.fir.ux.welcome.WelcomeRoute;
import org.valnoria.fir.ux.welcome.WelcomeScreenKt;
import org.valnoria.fir.ux.welcome.WelcomeViewModel;
import org.valnoria.fir.workers.WorkScheduler$$ExternalSyntheticLambda0;
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;

/**
 * Renders the content of one navigation destination. A single Function3 type serves every route,
 * and classId picks the branch. The arguments arrive as the route object, a ComposerImpl and the
 * Compose changed flags boxed as Integer. The result is Unit, or null when a branch finds no
 * ViewModelStoreOwner.
 */
public final class StartupScreenRouteContent implements Function3 {
   public final int classId;
   public final DefaultNavigator navigator;

   /**
    * classId is fixed for the life of the instance. The same navigator is handed to every screen
    * this instance draws.
    */
   public StartupScreenRouteContent(DefaultNavigator navigator, int classId) {
      this.classId = classId;
      this.navigator = navigator;
   }

   /**
    * Branches that do not use the route never cast routeArg, so the route may be of any type, or
    * null, for those classIds.
    */
   @Override
   public final Object invoke(Object routeArg, Object composerArg, Object changedArg) {
      switch(this.classId) {
      case 0: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         // The body runs unless the force bit 1 is clear and the bits under mask 17 read exactly
         // 16. Example: changed = 16 skips, while 17 runs. This branch needs no view model, only
         // the navigator.
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            AboutScreenKt.AboutScreen(this.navigator, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         RequestHelpRoute route = (RequestHelpRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         // Bits 1 to 3 (mask 14) hold the route's change state. When both bits of 6 are clear, the
         // caller did not know that state, so the composer is asked and 4 (differs) or 2 (same) is
         // folded in. Example: changed = 0 with a new route gives changed = 4.
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         // The body runs unless the force bit 1 is clear and the bits under mask 19 read exactly
         // 18, meaning the route is reported same (2) along with the 16 bit. Example: changed = 18
         // skips, while 19 or 20 runs.
         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // This is true only when the route state is exactly 4. A route reported as same keeps
            // the previously remembered factory.
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            // The factory is rebuilt on a new route or on first composition, when the slot holds
            // the empty marker. This way the view model parameters always capture the current
            // route and not an older one.
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(28, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            // Every view model branch opens this same replace group and closes it with end(false)
            // after resolving the view model. The start and end must stay paired, with the screen
            // drawn after the group closes.
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            // The view model comes from the composition's ViewModelStoreOwner. Without one, this
            // branch passes the message to m$3 and returns null instead of Unit, and no screen is
            // drawn.
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            // Resolution uses the owner's store, the owner's default creation extras and the
            // current Koin scope. The remembered factory supplies the route-derived parameters.
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RequestHelpViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            RequestHelpScreenKt.RequestHelpScreen(this.navigator, (RequestHelpViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The route is never read here. The view model resolves with a null parameters factory, so
      // nothing from the route reaches it.
      case 2: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            // The null last argument means no parameters factory, unlike the route-bearing
            // branches.
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AccessDeniedViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            AccessDeniedScreenKt.AccessDeniedScreen(this.navigator, (AccessDeniedViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            SettingsScreenKt.SettingsScreen(this.navigator, (SettingsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // This follows the same route-tracking pattern as case 1. Only the factory instance and the
      // view model class differ.
      case 4: {
         PinRoute route = (PinRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(27, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PinViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            PinScreenKt.PinScreen(this.navigator, (PinViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            WelcomeScreenKt.WelcomeScreen(this.navigator, (WelcomeViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The callback given to the screen is remembered. It is rebuilt only when the
            // navigator instance changes, so the screen never keeps a callback bound to a previous
            // navigator.
            DefaultNavigator navigator = this.navigator;
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object onNavigateBack = composer.rememberedValue();
            if (navigatorChanged || onNavigateBack == Composer.Companion.getEmpty()) {
               onNavigateBack = new StartupScreenKt$$ExternalSyntheticLambda16(navigator, 1);
               composer.updateRememberedValue(onNavigateBack);
            }

            // This screen takes only the remembered callback and no navigator or view model.
            WorkManagerStatusScreenKt.WorkManagerStatusScreen((Function0)onNavigateBack, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 7: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AccountViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            AccountScreenKt.AccountScreen(this.navigator, (AccountViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 8: {
         // This branch reads no changed flags. It compares the route instance directly and has no
         // skip path, so the body runs on every invocation.
         ImageViewerRoute route = (ImageViewerRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         boolean routeChanged = composer.changedInstance(route);
         Object parameters = composer.rememberedValue();
         // The factory is rebuilt when the route instance differs or on first composition.
         if (routeChanged || parameters == Composer.Companion.getEmpty()) {
            parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(25, route);
            composer.updateRememberedValue(parameters);
         }

         Function0 parametersFactory = (Function0)parameters;
         composer.startReplaceGroup(-924953623);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
         // This ends as Unit when a screen was drawn, or null when no ViewModelStoreOwner was
         // provided.
         Unit result;
         if (owner != null) {
            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ImageViewerViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            ImageViewerScreenKt.ImageViewerScreen(this.navigator, (ImageViewerViewModel)viewModel, composer, 0);
            result = Unit.INSTANCE;
         } else {
            _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            result = null;
         }

         return result;
      }
      case 9: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ApprovedCallingsViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            ApprovedCallingsScreenKt.ApprovedCallingsScreen(this.navigator, (ApprovedCallingsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // This uses the same route-tracking pattern as case 1, with its own factory and view model
      // class.
      case 10: {
         ChangeRequestRoute route = (ChangeRequestRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(22, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ChangeRequestViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            ChangeRequestScreenKt.ChangeRequestScreen(this.navigator, (ChangeRequestViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // This uses the same route-tracking pattern as case 1, with its own factory and view model
      // class.
      case 11: {
         ContactUsRoute route = (ContactUsRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(29, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ContactUsViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            ContactUsScreenKt.ContactUsScreen(this.navigator, (ContactUsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 12: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ContactsViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            ContactsScreenKt.ContactsScreen(this.navigator, (ContactsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 13: {
         // Like case 8, this branch has no skip path and checks the route instance directly on
         // every invocation.
         FacilityMapRoute route = (FacilityMapRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         boolean routeChanged = composer.changedInstance(route);
         Object parameters = composer.rememberedValue();
         if (routeChanged || parameters == Composer.Companion.getEmpty()) {
            parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(23, route);
            composer.updateRememberedValue(parameters);
         }

         Function0 parametersFactory = (Function0)parameters;
         composer.startReplaceGroup(-924953623);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
         // This holds Unit after the screen is drawn, or null when the owner is missing.
         Unit result;
         if (owner != null) {
            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FacilityMapViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            FacilityMapScreenKt.FacilityMapScreen(this.navigator, (FacilityMapViewModel)viewModel, composer, 0);
            result = Unit.INSTANCE;
         } else {
            _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            result = null;
         }

         return result;
      }
      case 14: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FacilitySearchViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            FacilitySearchScreenKt.FacilitySearchScreen(this.navigator, (FacilitySearchViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 15: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            FeedbackScreenKt.FeedbackScreen(this.navigator, (FeedbackViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 16: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(InfoViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            InfoScreenKt.InfoScreen(this.navigator, (InfoViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 17: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueCreateViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            IssueCreateScreenKt.IssueCreateScreen(this.navigator, (IssueCreateViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // This uses the same route-tracking pattern as case 1. Its factory carries the details
      // route.
      case 18: {
         IssueDetailsRoute route = (IssueDetailsRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(26, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueDetailsViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            IssueDetailsScreenKt.IssueDetailsScreen(this.navigator, (IssueDetailsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // This uses the same route-tracking pattern as case 1. Its factory carries the feedback
      // route.
      case 19: {
         IssueFeedbackRoute route = (IssueFeedbackRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new ResourceFileSystem$$ExternalSyntheticLambda0(24, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueFeedbackViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            IssueFeedbackScreenKt.IssueFeedbackScreen(this.navigator, (IssueFeedbackViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // This uses the same route-tracking pattern as case 1, though the factory is a different
      // lambda type. The same rebuild rule applies: a new route or an empty slot.
      case 20: {
         IssueListRoute route = (IssueListRoute)routeArg;
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = new WorkScheduler$$ExternalSyntheticLambda0(1, route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueListViewModel.class), owner.getViewModelStore(), extras, scope, parametersFactory);
            composer.end(false);
            IssueListScreenKt.IssueListScreen(this.navigator, (IssueListViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 21: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            NotificationsScreenKt.NotificationsScreen(this.navigator, (NotificationsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 22: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PreferredTimeZoneViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            PreferredTimeZoneScreenKt.PreferredTimeZoneScreen(this.navigator, (PreferredTimeZoneViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Any classId outside 0 to 22, including negative values, lands here and draws the remote
      // config screen.
      default: {
         ComposerImpl composer = (ComposerImpl)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
            if (owner == null) {
               _UtilJvmKt$$ExternalSyntheticLambda0.m$3("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return null;
            }

            CreationExtras extras = LifecyclesKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer);
            ViewModel viewModel = UtilsKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteConfigViewModel.class), owner.getViewModelStore(), extras, scope, null);
            composer.end(false);
            RemoteConfigScreenKt.RemoteConfigScreen(this.navigator, (RemoteConfigViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
