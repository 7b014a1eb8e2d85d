/*
 * Builds an IssueRepository from twelve dependencies: the Application, a CoroutineScope, the
 * database wrapper, both web services, the facility and issue-type repositories, the dispatcher
 * held as ioDispatcherProvider, the issue local and remote sources, a NetworkUtil and a
 * WorkScheduler. The constructor only stores providers, so creating this factory builds none of
 * them. All twelve are resolved inside get(), so creating one repository also triggers
 * construction of two other repositories and both issue sources. The database wrapper and
 * WorkScheduler reach the repository directly as well as through IssueLocalSource, and whether
 * those are the same instances depends on how their providers are scoped.
 */
package org.valnoria.fir.datasource.repository.issue;

import android.app.Application;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository;
import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FirService;
import org.valnoria.fir.workers.WorkScheduler;
import org.valdaza.mobile.commons.network.NetworkUtil;

public final class IssueRepository_Factory implements Provider<IssueRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<MainDatabaseWrapper> databaseManagerProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<FirService> firServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IssueLocalSource> issueLocalSourceProvider;

  private final Provider<IssueRemoteSource> issueRemoteSourceProvider;

  private final Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * Parameters are stored untouched, and get() is not called on any of them here, so a provider
   * that fails only surfaces when get() on this factory is invoked.
   */
  public IssueRepository_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<MainDatabaseWrapper> databaseManagerProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FirService> firServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IssueLocalSource> issueLocalSourceProvider,
      Provider<IssueRemoteSource> issueRemoteSourceProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<WorkScheduler> workSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.firServiceProvider = firServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.issueLocalSourceProvider = issueLocalSourceProvider;
    this.issueRemoteSourceProvider = issueRemoteSourceProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public IssueRepository get() {
    // Providers are called left to right, so the Application is resolved first and the
    // WorkScheduler last. Because all twelve parameter types are distinct, an ordering mismatch
    // with IssueRepository's constructor shows up as a compile error rather than as silently
    // swapped arguments.
    return new IssueRepository(applicationProvider.get(), applicationScopeProvider.get(), databaseManagerProvider.get(), demoServiceProvider.get(), facilityRepositoryProvider.get(), firServiceProvider.get(), ioDispatcherProvider.get(), issueLocalSourceProvider.get(), issueRemoteSourceProvider.get(), issueTypeRepositoryProvider.get(), networkUtilProvider.get(), workSchedulerProvider.get());
  }
}
