/*
 * Draws the screen for one navigation destination inside a Compose composition, and the classId
 * given at construction picks which one. Each call to invoke casts its three arguments, then reads
 * the changed flags to decide between drawing and skipping. Most branches then resolve a view
 * model through Koin from the current LocalViewModelStoreOwner and call the screen function with
 * the shared navigator. Branches whose destination carries data hand the route object to Koin as
 * an injection parameter, through a remembered factory that is rebuilt only when the route
 * changes. Both fields are final, so every screen drawn by one instance works with the same
 * DefaultNavigator.
 */
package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import org.dalrevio.android.work.ux.monitor.WorkManagerStatusScreenKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;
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
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;

/**
 * Renders the content of one navigation destination. A single Function3 type serves every route,
 * and classId picks the branch. The arguments arrive as the route object, a ComposerImpl and the
 * Compose changed flags boxed as Integer. The result is Unit; a branch that finds no
 * ViewModelStoreOwner throws.
 */
public final class StartupScreenRouteContent implements Function3 {
   /**
    * Picks the branch in invoke. The values 0 through 22 each select one screen, and any other
    * value, negatives included, falls to the default branch, which draws the remote config screen.
    */
   public final int classId;
   /**
    * Passed to every screen function this class calls, except the work manager status screen,
    * which only gets a back callback that pops it.
    */
   public final DefaultNavigator navigator;

   /**
    * Nothing is checked here, so an out-of-range classId does not fail; it selects the default
    * branch on every call.
    */
   public StartupScreenRouteContent(DefaultNavigator navigator, int classId) {
      this.classId = classId;
      this.navigator = navigator;
   }

   /**
    * Runs the branch for classId each time the destination is composed. Branches that read the
    * route cast it to their own route type, so a route of another type throws ClassCastException.
    * Unboxing a null changedArg throws NullPointerException, except in the image viewer and
    * facility map branches, which never read it. Every path that does not throw returns
    * Unit.INSTANCE, the Kotlin no-value result a Function3 must produce.
    */
   @Override
   public final Object invoke(Object routeArg, Object composerArg, Object changedArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The first argument is false only when bit 16 is set and bit 1 is clear. With changed =
         // 16, 16 & 17 = 16, so Compose may skip. With changed = 0 or 17 the result is true and
         // the screen is drawn. The low bit is passed on as the second argument as well.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The about screen needs no view model, so this branch never reads
            // LocalViewModelStoreOwner and cannot hit the missing-owner error.
            AboutScreenKt.AboutScreen(this.navigator, composer, 0);
         } else {
            // When shouldExecute declines, the composer keeps the output already stored for this
            // group instead of calling the screen again.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         // The request-help destination carries data, so this branch reads the route, tracks
         // whether it changed, and hands it to the view model.
         RequestHelpRoute route = (RequestHelpRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Bits 2 and 4 (mask 6) describe the route argument. When the caller left both clear, the
         // composer compares the route by equality with the value it stored last time, so 0
         // becomes 4 if the route differs and 2 if it matches.
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         // Mask 19 adds bit 16 to the route bits. A caller value of 16 with an equal route becomes
         // 18, and 18 & 19 = 18, so skipping is allowed. With a different route it becomes 20, and
         // 20 & 19 = 16, not 18, so the screen is redrawn.
         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Mask 14 keeps bits 2, 4 and 8, and only exactly 4 counts as a change. So 2, or 12
            // when bit 8 is also set, keeps the stored factory.
            boolean routeChanged = (changed & 14) == 4;
            // The parameters factory lives in the composer's slot so that the same Function0
            // reaches Koin on every recomposition. It is rebuilt on first composition, when the
            // slot still holds the empty marker, or after a route change, so the factory always
            // captures the current route.
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               // parametersOf wraps the route as the single injection parameter that the view
               // model's Koin definition can read.
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            // Opens a replace group around the view model lookup only. The matching
            // endReplaceGroup comes before the screen call, and every branch that resolves a view
            // model uses this same key.
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // The view model comes from the composition's ViewModelStoreOwner. Without one, this
            // branch throws and no screen is drawn.
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            // The creation extras come from the owner and go to the view model factory together
            // with the Koin scope below.
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            // The Koin scope in effect at this point of the composition supplies the
            // RequestHelpViewModel definition.
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // resolveViewModel returns the instance already held in the owner's ViewModelStore, or
            // creates one with the remembered factory's parameters. The two nulls leave out a key
            // and a qualifier.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RequestHelpViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            // The replace group is closed by now, so the screen is composed outside the lookup
            // group with the resolved view model and the navigator.
            RequestHelpScreenKt.RequestHelpScreen(this.navigator, (RequestHelpViewModel)viewModel, composer, 0);
         } else {
            // Skipping also skips the view model lookup, so a skipped frame never reads
            // LocalViewModelStoreOwner.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The access-denied destination carries no data, so the check uses mask 17 alone and the
      // route argument is never read.
      case 2: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // The parameters slot is null, so AccessDeniedViewModel's definition receives no
            // injection parameters. Any state it needs must come from the Koin scope or the
            // extras.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AccessDeniedViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            AccessDeniedScreenKt.AccessDeniedScreen(this.navigator, (AccessDeniedViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The settings destination follows the no-route pattern: a mask 17 check, an owner lookup,
      // and a view model resolved without parameters.
      case 3: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // SettingsViewModel comes from the same owner's store on every recomposition, so a
            // redraw reuses the instance rather than building a new one.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            SettingsScreenKt.SettingsScreen(this.navigator, (SettingsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The pin destination carries data and follows the same changed-flag and remembered-factory
      // steps as the request-help branch.
      case 4: {
         PinRoute route = (PinRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // A route judged equal keeps the earlier factory, so its lambda still holds the
            // earlier route object, which equals the current one.
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // The remembered factory goes in the last slot, so PinViewModel's definition can read
            // the pin route from its parameters.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PinViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            PinScreenKt.PinScreen(this.navigator, (PinViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The welcome destination takes no route, so WelcomeViewModel is resolved with a null
      // parameters factory after a mask 17 check.
      case 5: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            WelcomeScreenKt.WelcomeScreen(this.navigator, (WelcomeViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The work manager status screen gets neither a view model nor the navigator, only a back
      // callback built from the navigator.
      case 6: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            DefaultNavigator navigator = this.navigator;
            // changedInstance compares by identity, so the remembered back callback is rebuilt
            // only when a different navigator object arrives, or on first composition when the
            // slot holds the empty marker.
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object onNavigateBack = composer.rememberedValue();
            if (navigatorChanged || onNavigateBack == Composer.Companion.getEmpty()) {
               // The lambda captures the local copy of the navigator and pops it with a null
               // argument each time the screen asks to go back.
               onNavigateBack = (Function0) () -> {
                  navigator.pop(null);
                  return Unit.INSTANCE;
               };
               composer.updateRememberedValue(onNavigateBack);
            }

            // Together with the about branch, this is one of only two branches that never read
            // LocalViewModelStoreOwner, so it draws even where no owner is provided.
            WorkManagerStatusScreenKt.WorkManagerStatusScreen((Function0)onNavigateBack, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The account destination follows the no-route pattern and resolves AccountViewModel without
      // injection parameters.
      case 7: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AccountViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            AccountScreenKt.AccountScreen(this.navigator, (AccountViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 8: {
         // Unlike the other route branches, this one never unboxes changedArg and never calls
         // shouldExecute, so it resolves the view model and draws the screen on every invocation,
         // with no skip path.
         ImageViewerRoute route = (ImageViewerRoute)routeArg;
         Composer composer = (Composer)composerArg;
         // changedInstance compares by identity, not by equality as composer.changed does. A new
         // route object equal to the old one therefore still rebuilds the parameters factory.
         boolean routeChanged = composer.changedInstance(route);
         Object parameters = composer.rememberedValue();
         if (routeChanged || parameters == Composer.Companion.getEmpty()) {
            parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
            composer.updateRememberedValue(parameters);
         }

         Function0 parametersFactory = (Function0)parameters;
         composer.startReplaceGroup(-924953623);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
         // This ends as Unit when a screen was drawn.
         Unit result;
         // The null test is inverted compared with the other branches, but the outcome is the
         // same: a missing owner throws, and otherwise the image viewer is drawn.
         if (owner != null) {
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // ImageViewerViewModel receives the image viewer route through the factory, which was
            // rebuilt whenever a new route instance came in.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ImageViewerViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            ImageViewerScreenKt.ImageViewerScreen(this.navigator, (ImageViewerViewModel)viewModel, composer, 0);
            result = Unit.INSTANCE;
         } else {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         return result;
      }
      // The approved-callings destination follows the no-route pattern, resolving
      // ApprovedCallingsViewModel with a null parameters factory.
      case 9: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ApprovedCallingsViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            ApprovedCallingsScreenKt.ApprovedCallingsScreen(this.navigator, (ApprovedCallingsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 10: {
         // The change-request destination carries data and repeats the route-aware steps: derive
         // the route bits, gate on mask 19, then rebuild the factory only on an exact 4.
         ChangeRequestRoute route = (ChangeRequestRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // ChangeRequestViewModel's definition receives the change-request route through
            // parametersOf.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ChangeRequestViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            ChangeRequestScreenKt.ChangeRequestScreen(this.navigator, (ChangeRequestViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 11: {
         // The contact-us destination carries data, so ContactUsViewModel also receives its route
         // as a parameter.
         ContactUsRoute route = (ContactUsRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // If the caller already set bit 2 or 4, that value is trusted and the composer's own
         // equality check is skipped for this route.
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ContactUsViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            ContactUsScreenKt.ContactUsScreen(this.navigator, (ContactUsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The contacts destination, reached under issue creation, takes no route and resolves
      // ContactsViewModel without parameters.
      case 12: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ContactsViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            ContactsScreenKt.ContactsScreen(this.navigator, (ContactsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 13: {
         // The facility map branch matches the image viewer branch: no changed flags, an identity
         // check on the route, and a redraw on every invocation.
         FacilityMapRoute route = (FacilityMapRoute)routeArg;
         Composer composer = (Composer)composerArg;
         boolean routeChanged = composer.changedInstance(route);
         Object parameters = composer.rememberedValue();
         if (routeChanged || parameters == Composer.Companion.getEmpty()) {
            parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
            composer.updateRememberedValue(parameters);
         }

         Function0 parametersFactory = (Function0)parameters;
         composer.startReplaceGroup(-924953623);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
         // This holds Unit after the screen is drawn.
         Unit result;
         if (owner != null) {
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // FacilityMapViewModel receives the facility map route through the factory, and a
            // missing owner throws before this line runs.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FacilityMapViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            FacilityMapScreenKt.FacilityMapScreen(this.navigator, (FacilityMapViewModel)viewModel, composer, 0);
            result = Unit.INSTANCE;
         } else {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         return result;
      }
      // The facility search destination takes no route, so only the mask 17 check guards the
      // lookup of FacilitySearchViewModel.
      case 14: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FacilitySearchViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            FacilitySearchScreenKt.FacilitySearchScreen(this.navigator, (FacilitySearchViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The feedback destination under settings takes no route and resolves FeedbackViewModel with
      // a null parameters factory. This differs from the issue feedback branch, which passes its
      // route.
      case 15: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            FeedbackScreenKt.FeedbackScreen(this.navigator, (FeedbackViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The info destination follows the no-route pattern with InfoViewModel.
      case 16: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(InfoViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            InfoScreenKt.InfoScreen(this.navigator, (InfoViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Issue creation passes no route, so IssueCreateViewModel's definition gets no parameters,
      // unlike the issue details and issue list branches.
      case 17: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueCreateViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            IssueCreateScreenKt.IssueCreateScreen(this.navigator, (IssueCreateViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 18: {
         // The issue details destination carries data, and its route reaches IssueDetailsViewModel
         // through the remembered factory.
         IssueDetailsRoute route = (IssueDetailsRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Only a route marked as different replaces the factory, so an equal route on
            // recomposition keeps handing Koin the same Function0.
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueDetailsViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            IssueDetailsScreenKt.IssueDetailsScreen(this.navigator, (IssueDetailsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 19: {
         // The issue feedback destination carries data and follows the same route-aware pattern as
         // the issue details branch.
         IssueFeedbackRoute route = (IssueFeedbackRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // IssueFeedbackViewModel's definition can read the issue feedback route as its
            // injection parameter.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueFeedbackViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            IssueFeedbackScreenKt.IssueFeedbackScreen(this.navigator, (IssueFeedbackViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 20: {
         // The issue list destination also carries data, so IssueListViewModel receives its route
         // as an injection parameter.
         IssueListRoute route = (IssueListRoute)routeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if ((changed & 6) == 0) {
            changed |= composer.changed(route) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean routeChanged = (changed & 14) == 4;
            Object parameters = composer.rememberedValue();
            if (routeChanged || parameters == Composer.Companion.getEmpty()) {
               parameters = (Function0) () -> ParametersHolderKt.parametersOf(route);
               composer.updateRememberedValue(parameters);
            }

            Function0 parametersFactory = (Function0)parameters;
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(IssueListViewModel.class), owner.getViewModelStore(), null, extras, null, scope, parametersFactory);
            composer.endReplaceGroup();
            IssueListScreenKt.IssueListScreen(this.navigator, (IssueListViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The notifications destination follows the no-route pattern with NotificationsViewModel.
      case 21: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            NotificationsScreenKt.NotificationsScreen(this.navigator, (NotificationsViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // The preferred time zone destination takes no route and resolves PreferredTimeZoneViewModel
      // without parameters.
      case 22: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PreferredTimeZoneViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            PreferredTimeZoneScreenKt.PreferredTimeZoneScreen(this.navigator, (PreferredTimeZoneViewModel)viewModel, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Catches every classId outside 0 to 22, so any unlisted number draws the remote config
      // screen rather than failing.
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.startReplaceGroup(-924953623);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
            // RemoteConfigViewModel is resolved like the other no-route view models: owner's
            // store, owner's extras, current Koin scope, and no parameters.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteConfigViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
            composer.endReplaceGroup();
            RemoteConfigScreenKt.RemoteConfigScreen(this.navigator, (RemoteConfigViewModel)viewModel, composer, 0);
         } else {
            // As in every flag-checked branch, a skip leaves the group's stored output in place
            // and still returns Unit.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
