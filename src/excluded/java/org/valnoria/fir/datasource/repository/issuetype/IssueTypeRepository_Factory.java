/*
 * Builds IssueTypeRepository objects from a remote source, a local source and a Locale, each
 * fetched from its own provider when get() runs. The factory holds nothing but those providers, so
 * whether returned repositories share sources or a locale depends entirely on how those providers
 * are scoped.
 */
package org.valnoria.fir.datasource.repository.issuetype;

import dagger.internal.Provider;

import java.util.Locale;

public final class IssueTypeRepository_Factory implements Provider {
  private Provider issueTypeRemoteSourceProvider;
  private Provider issueTypeLocalSourceProvider;
  private Provider localeProvider;

  public IssueTypeRepository_Factory(
      Provider issueTypeRemoteSourceProvider,
      Provider issueTypeLocalSourceProvider,
      Provider localeProvider) {
    this.issueTypeRemoteSourceProvider = issueTypeRemoteSourceProvider;
    this.issueTypeLocalSourceProvider = issueTypeLocalSourceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public final Object get() {
    // Each call pulls fresh values from all three providers. A provider returning the wrong type
    // fails here with ClassCastException.
    return new IssueTypeRepository(
        (IssueTypeRemoteSource) this.issueTypeRemoteSourceProvider.get(),
        (IssueTypeLocalSource) this.issueTypeLocalSourceProvider.get(),
        (Locale) this.localeProvider.get());
  }
}
