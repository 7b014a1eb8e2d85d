/*
 * Builds a new ContactsViewModel on each get() call from an Analytics, an Application and a
 * SharedRepository taken from three providers supplied at construction. Nothing is cached, so
 * every call returns a distinct instance.
 */
package org.valnoria.fir.ux.issues.create.contacts;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.issue.SharedRepository;

public final class ContactsViewModel_Factory implements Provider {
  private Provider analyticsProvider;

  private Provider applicationProvider;

  private Provider sharedRepositoryProvider;

  public ContactsViewModel_Factory(Provider analyticsProvider, Provider applicationProvider,
      Provider sharedRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each cast assumes its provider yields that exact type, or it throws ClassCastException here.
    // The argument order must match the ContactsViewModel constructor.
    return new ContactsViewModel((Analytics) analyticsProvider.get(), (Application) applicationProvider.get(), (SharedRepository) sharedRepositoryProvider.get());
  }
}
