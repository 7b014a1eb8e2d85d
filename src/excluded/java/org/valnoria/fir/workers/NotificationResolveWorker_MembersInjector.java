/*
 * Injects a NotificationResolveWorker with an OauthManager, an IssueRepository and
 * ApplicationPrefs. The constructor captures the three providers, and injectMembers reads each
 * once per call. It assigns the manager through the shared BaseUserWorker setter, then the
 * repository and the preferences through this class's setters. The two static setters can also be
 * called alone to set a single field.
 */
package org.valnoria.fir.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.prefs.ApplicationPrefs;
import org.valnoria.ldsaccount.oauth2.OauthManager;

public final class NotificationResolveWorker_MembersInjector implements MembersInjector<NotificationResolveWorker> {
  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ApplicationPrefs> appPrefsProvider;

  public NotificationResolveWorker_MembersInjector(Provider<OauthManager> oauthManagerProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ApplicationPrefs> appPrefsProvider) {
    this.oauthManagerProvider = oauthManagerProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<NotificationResolveWorker> create(
      Provider<OauthManager> oauthManagerProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ApplicationPrefs> appPrefsProvider) {
    return new NotificationResolveWorker_MembersInjector(oauthManagerProvider, issueRepositoryProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(NotificationResolveWorker instance) {
    // NotificationResolveWorker has to be a BaseUserWorker subtype for this call to compile, which
    // ties its OauthManager field to the base injector's setter.
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectIssueRepository(instance, issueRepositoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectIssueRepository(NotificationResolveWorker instance,
      IssueRepository issueRepository) {
    instance.issueRepository = issueRepository;
  }

  public static void injectAppPrefs(NotificationResolveWorker instance, ApplicationPrefs appPrefs) {
    // Stores the argument without checks; a null from the provider ends up in the field.
    instance.appPrefs = appPrefs;
  }
}
