/*
 * Registers each screen's view model with Dagger so that one factory can build any of them. Every
 * @Binds/@IntoMap method below adds an entry to a map from a view model class, named in
 * @ViewModelKey, to a provider of that view model. ViewModelFactory receives that map. The Factory
 * binding makes ViewModelFactory the instance supplied wherever ViewModelProvider.Factory is
 * injected. Dagger builds each view model through its own injectable constructor when its provider
 * is called.
 */
package org.valnoria.fir.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import org.valnoria.fir.ux.about.ContactUsViewModel
import org.valnoria.fir.ux.access.AccessViewModel
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel
import org.valnoria.fir.ux.facility.FacilityMapViewModel
import org.valnoria.fir.ux.issues.FullscreenImageViewModel
import org.valnoria.fir.ux.issues.create.SharedIssueViewModel
import org.valnoria.fir.ux.issues.create.contacts.ContactViewModel
import org.valnoria.fir.ux.issues.create.details.IssueCreateViewModel
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel
import org.valnoria.fir.ux.issues.details.status.IssueProposedViewModel
import org.valnoria.fir.ux.issues.list.FilterViewModel
import org.valnoria.fir.ux.issues.list.IssueListViewModel
import org.valnoria.fir.ux.settings.NotificationViewModel
import org.valnoria.fir.ux.settings.PfrViewModel
import org.valnoria.fir.ux.settings.SettingsViewModel
import org.valnoria.fir.ux.startup.StartupViewModel
import org.valnoria.mobile.inject.viewmodel.ViewModelKey

@Module
abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory


    @Binds
    @IntoMap
    @ViewModelKey(ContactUsViewModel::class)
    internal abstract fun bindContactUsViewModel(contactUsViewModel: ContactUsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccessViewModel::class)
    internal abstract fun bindAccessViewModel(accessViewModel: AccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ApprovedCallingsViewModel::class)
    internal abstract fun bindApprovedCallingsViewModel(approvedCallingsViewModel: ApprovedCallingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FacilityMapViewModel::class)
    internal abstract fun bindFacilityMapViewModel(facilityMapViewModel: FacilityMapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModel::class)
    internal abstract fun bindFilterViewModel(filterViewModel: FilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FullscreenImageViewModel::class)
    internal abstract fun bindFullscreenImageViewModel(fullscreenImageViewModel: FullscreenImageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SharedIssueViewModel::class)
    internal abstract fun bindSharedIssueViewModel(sharedIssueViewModel: SharedIssueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactViewModel::class)
    internal abstract fun bindContactViewModel(contactViewModel: ContactViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IssueCreateViewModel::class)
    internal abstract fun bindIssueCreateViewModel(issueCreateViewModel: IssueCreateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IssueDetailsViewModel::class)
    internal abstract fun bindIssueDetailsViewModel(issueDetailsViewModel: IssueDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IssueListViewModel::class)
    internal abstract fun bindIssueListViewModel(issueListViewModel: IssueListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IssueProposedViewModel::class)
    internal abstract fun bindIssueProposedViewModel(issueProposedViewModel: IssueProposedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    internal abstract fun bindNotificationViewModel(notificationViewModel: NotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    internal abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PfrViewModel::class)
    internal abstract fun bindPfrViewModel(pfrViewModel: PfrViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StartupViewModel::class)
    internal abstract fun bindStartupViewModel(viewModel: StartupViewModel): ViewModel
}
