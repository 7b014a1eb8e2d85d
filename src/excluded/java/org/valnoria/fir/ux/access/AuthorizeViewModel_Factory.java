/*
 * Builds an AuthorizeViewModel from a CoroutineDispatcher, an AuthStepHelper, a UserRepository and
 * a WorkScheduler, each read from its provider at get() time. The factory keeps only the
 * providers, so any sharing of these dependencies is decided by whoever supplies them.
 */
package org.valnoria.fir.ux.access;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.ux.auth.AuthStepHelper;
import org.valnoria.fir.workers.WorkScheduler;

public final class AuthorizeViewModel_Factory implements Provider<AuthorizeViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthStepHelper> authStepHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public AuthorizeViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthStepHelper> authStepHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authStepHelperProvider = authStepHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public AuthorizeViewModel get() {
    // Each call builds a new view model, querying the providers in constructor order from the
    // dispatcher first to the work scheduler last.
    return new AuthorizeViewModel(ioDispatcherProvider.get(), authStepHelperProvider.get(), userRepositoryProvider.get(), workSchedulerProvider.get());
  }
}
