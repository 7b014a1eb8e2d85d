/*
 * Builds IssueCreateViewModel for Koin from nine scope lookups: the Application, the preferences
 * source, three section UI-state use cases and four repositories.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.issues.create.GetFacilitySectionUiStateUseCase
import org.valnoria.fir.ux.issues.create.GetIssueInformationSectionUiStateUseCase
import org.valnoria.fir.ux.issues.create.GetReportedBySectionUiStateUseCase
import org.valnoria.fir.ux.issues.create.IssueCreateViewModel

class IssueCreateViewModelFactory : Function2<Scope, ParametersHolder, IssueCreateViewModel> {
    /**
     * Lookups run in the order written, so the first missing definition throws and later ones are
     * never resolved. When GetReportedBySectionUiStateUseCase comes from
     * GetReportedBySectionUiStateUseCaseFactory, its own AppPreferenceDataSource and
     * StringResource lookups must succeed as well.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueCreateViewModel = IssueCreateViewModel(
        application = scope.get<Application>(),
        appPrefs = scope.get<AppPreferenceDataSource>(),
        getFacilitySectionUiState = scope.get<GetFacilitySectionUiStateUseCase>(),
        getIssueInformationSectionUiState = scope.get<GetIssueInformationSectionUiStateUseCase>(),
        getReportedBySectionUiState = scope.get<GetReportedBySectionUiStateUseCase>(),
        issueRepository = scope.get<IssueRepository>(),
        issueTypeRepository = scope.get<IssueTypeRepository>(),
        maintenanceModeRepository = scope.get<MaintenanceModeRepository>(),
        sharedRepository = scope.get<SharedRepository>()
    )
}
