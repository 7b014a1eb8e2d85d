/*
 * Declares the Dagger root component for the app, built from AppModule and ViewModelModule and
 * scoped @Singleton. Apart from one provision method, it exposes members-injection methods for the
 * application class, a Glide module, a messaging service, activities, fragments and workers.
 * Members injection suits objects whose instances are built outside Dagger, such as those the
 * Android framework creates: the caller passes an existing instance, and Dagger fills its @Inject
 * fields from this graph. Callers get the component through Injector.get(), which works only after
 * Injector.init has run.
 */
package org.valnoria.fir.inject

import android.app.Application

import dagger.Component

import javax.inject.Singleton

import org.valnoria.fir.App
import org.valnoria.fir.OkHttpLibraryGlideModule
import org.valnoria.fir.fcm.FIRMessagingService
import org.valnoria.fir.ux.about.AboutActivity
import org.valnoria.fir.ux.about.ContactUsFragment
import org.valnoria.fir.ux.access.UserDataActivity
import org.valnoria.fir.ux.access.callings.ApprovedCallingsActivity
import org.valnoria.fir.ux.auth.NetworkFailedActivity
import org.valnoria.fir.ux.auth.PinActivity
import org.valnoria.fir.ux.auth.RedeemTokenActivity
import org.valnoria.fir.ux.facility.FacilityMapActivity
import org.valnoria.fir.ux.issues.FullscreenImageFragment
import org.valnoria.fir.ux.issues.create.IssueCreateActivity
import org.valnoria.fir.ux.issues.create.contacts.IssueContactFragment
import org.valnoria.fir.ux.issues.create.details.IssueCreateFragment
import org.valnoria.fir.ux.issues.details.IssueDetailsActivity
import org.valnoria.fir.ux.issues.details.status.IssueClosingFragment
import org.valnoria.fir.ux.issues.details.status.IssueDetailFragment
import org.valnoria.fir.ux.issues.details.status.IssueDetailsProposedFragment
import org.valnoria.fir.ux.issues.list.IssueFilterFragment
import org.valnoria.fir.ux.issues.list.IssueListActivity
import org.valnoria.fir.ux.settings.AccountSettingsFragment
import org.valnoria.fir.ux.settings.NotificationSettingsFragment
import org.valnoria.fir.ux.settings.PRFSettingsFragment
import org.valnoria.fir.ux.settings.SettingsActivity
import org.valnoria.fir.ux.settings.SettingsFragment
import org.valnoria.fir.ux.startup.StartupActivity
import org.valnoria.fir.viewmodel.ViewModelModule
import org.valnoria.fir.workers.CleanupWorker
import org.valnoria.fir.workers.EnumSyncWorker
import org.valnoria.fir.workers.FCMSyncWorker
import org.valnoria.fir.workers.FacilitySyncWorker
import org.valnoria.fir.workers.IssueSyncWorker
import org.valnoria.fir.workers.NotificationResolveWorker
import org.valnoria.fir.workers.RemoteConfigSyncWorker
import org.valnoria.fir.workers.SettingSyncWorker
import org.valnoria.fir.workers.UserSyncWorker

@Singleton
@Component(modules = [AppModule::class, ViewModelModule::class])
interface AppComponent {

    /**
     * This is a provision method rather than an injector: it returns the Application binding
     * supplied by the modules.
     */
    fun application(): Application

    fun inject(target: App)
    fun inject(target: OkHttpLibraryGlideModule)


    // Service Injections
    fun inject(target: FIRMessagingService)

    // Activity Injections
    fun inject(target: AboutActivity)
    /**
     * Android has already created these activity instances, so injection fills their fields in
     * place and returns nothing.
     */
    fun inject(target: UserDataActivity)
    fun inject(target: ApprovedCallingsActivity)
    fun inject(target: NetworkFailedActivity)
    fun inject(target: PinActivity)
    fun inject(target: RedeemTokenActivity)
    fun inject(target: FacilityMapActivity)
    fun inject(target: IssueCreateActivity)
    fun inject(target: IssueDetailsActivity)
    fun inject(target: IssueListActivity)
    fun inject(target: SettingsActivity)
    fun inject(target: StartupActivity)

    // Fragment Injections
    fun inject(target: ContactUsFragment)
    /**
     * Every injectable class needs its own overload. Without one, a call either fails to compile
     * or resolves to a supertype's overload and skips the subclass's own fields.
     */
    fun inject(target: FullscreenImageFragment)
    fun inject(target: IssueContactFragment)
    fun inject(target: IssueCreateFragment)
    fun inject(target: IssueClosingFragment)
    fun inject(target: IssueDetailFragment)
    fun inject(target: IssueDetailsProposedFragment)
    fun inject(target: IssueFilterFragment)
    fun inject(target: AccountSettingsFragment)
    fun inject(target: NotificationSettingsFragment)
    fun inject(target: PRFSettingsFragment)
    fun inject(target: SettingsFragment)

    // Worker Injections
    fun inject(target: CleanupWorker)
    /**
     * Worker instances are passed in after construction like the others, so their injected fields
     * are unset until this call returns.
     */
    fun inject(target: EnumSyncWorker)
    fun inject(target: FCMSyncWorker)
    fun inject(target: FacilitySyncWorker)
    fun inject(target: IssueSyncWorker)
    fun inject(target: NotificationResolveWorker)
    fun inject(target: RemoteConfigSyncWorker)
    fun inject(target: SettingSyncWorker)
    fun inject(target: UserSyncWorker)
}
