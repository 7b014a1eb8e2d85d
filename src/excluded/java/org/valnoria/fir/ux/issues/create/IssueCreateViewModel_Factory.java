/*
 * Builds IssueCreateViewModel objects from ten providers. Besides the repositories, preferences,
 * analytics and application, three providers supply values that get() casts to the section use
 * case types of this package, which is why those types need no import. The constructor only stores
 * providers, so every dependency is resolved lazily at the moment get() is called.
 */
package org.valnoria.fir.ux.issues.create;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.datasource.repository.issue.SharedRepository;
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository;
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

/**
 * Supplies IssueCreateViewModel, whose constructor takes the three section use cases alongside the
 * repositories, preferences, analytics and application.
 */
public final class IssueCreateViewModel_Factory implements Provider {
  private Provider analyticsProvider;

  private Provider applicationProvider;

  /**
   * Supplies the AppPreferenceDataSource that get() passes as the view model's third argument.
   */
  private Provider appPrefsProvider;

  /**
   * Although its name lacks the UseCase suffix, get() casts this provider's value to
   * GetFacilitySectionUiStateUseCase.
   */
  private Provider getFacilitySectionUiStateProvider;

  private Provider getIssueInformationSectionUiStateUseCaseProvider;

  /**
   * Like the facility field, get() casts this provider's value to a use case type,
   * GetReportedBySectionUiStateUseCase.
   */
  private Provider getReportedBySectionUiStateProvider;

  private Provider issueRepositoryProvider;

  private Provider issueTypeRepositoryProvider;

  /**
   * This provider is read on every get() call, so each view model receives whatever repository the
   * provider returns at that moment.
   */
  private Provider maintenanceModeRepositoryProvider;

  private Provider sharedRepositoryProvider;

  /**
   * All ten parameters share the static type Provider, so a caller that swaps two arguments still
   * compiles, and the mistake appears only when get() casts the wrong value. No argument is
   * null-checked.
   */
  public IssueCreateViewModel_Factory(Provider analyticsProvider, Provider applicationProvider, Provider appPrefsProvider, Provider getFacilitySectionUiStateProvider, Provider getIssueInformationSectionUiStateUseCaseProvider, Provider getReportedBySectionUiStateProvider, Provider issueRepositoryProvider, Provider issueTypeRepositoryProvider, Provider maintenanceModeRepositoryProvider, Provider sharedRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.getFacilitySectionUiStateProvider = getFacilitySectionUiStateProvider;
    this.getIssueInformationSectionUiStateUseCaseProvider = getIssueInformationSectionUiStateUseCaseProvider;
    this.getReportedBySectionUiStateProvider = getReportedBySectionUiStateProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.maintenanceModeRepositoryProvider = maintenanceModeRepositoryProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Ten providers are read once each, left to right, in the constructor's parameter order. A
    // provider returning the wrong type throws ClassCastException here rather than failing at
    // compile time. A new instance is returned on every call.
    return new IssueCreateViewModel((Analytics) analyticsProvider.get(), (Application) applicationProvider.get(), (AppPreferenceDataSource) appPrefsProvider.get(), (GetFacilitySectionUiStateUseCase) getFacilitySectionUiStateProvider.get(), (GetIssueInformationSectionUiStateUseCase) getIssueInformationSectionUiStateUseCaseProvider.get(), (GetReportedBySectionUiStateUseCase) getReportedBySectionUiStateProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (IssueTypeRepository) issueTypeRepositoryProvider.get(), (MaintenanceModeRepository) maintenanceModeRepositoryProvider.get(), (SharedRepository) sharedRepositoryProvider.get());
  }
}
