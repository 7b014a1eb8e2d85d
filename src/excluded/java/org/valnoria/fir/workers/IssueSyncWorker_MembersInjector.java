/*
 * Injects an IssueSyncWorker with three values: the inherited OauthManager, a
 * CoroutineContextProvider held in the field cc, and an IssueRepository. Providers are captured at
 * construction and each is read once per injectMembers call, in that order. The manager is set
 * through BaseUserWorker_MembersInjector's setter.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class IssueSyncWorker_MembersInjector implements MembersInjector<IssueSyncWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  /**
   * Provider for the worker's cc field; the names ccProvider and injectCc follow that field's
   * name.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  public IssueSyncWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<IssueRepository> issueRepositoryProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.ccProvider = ccProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  public static MembersInjector<IssueSyncWorker> create(Provider<OauthManager> oauthManagerProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<IssueRepository> issueRepositoryProvider) {
    return new IssueSyncWorker_MembersInjector(oauthManagerProvider, ccProvider, issueRepositoryProvider);
  }

  @Override
  public void injectMembers(IssueSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectCc(instance, ccProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
  }

  /**
   * Like the other setters, it stores the argument as given, null included, and needs cc to be
   * accessible from this package.
   */
  public static void injectCc(IssueSyncWorker instance, CoroutineContextProvider cc) {
    instance.cc = cc;
  }

  public static void injectIssueRepository(IssueSyncWorker instance,
      IssueRepository issueRepository) {
    instance.issueRepository = issueRepository;
  }
}
