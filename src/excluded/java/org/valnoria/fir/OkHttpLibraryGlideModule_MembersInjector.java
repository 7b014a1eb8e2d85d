/*
 * Dagger member injector that fills the accountInterceptor and remoteConfigPrefs fields of an
 * OkHttpLibraryGlideModule that was made outside the graph. injectMembers pulls one value from
 * each provider per call and writes it through the static helpers, which the component can also
 * call directly.
 */
package org.valnoria.fir;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.remoteconfig.RemoteConfigPrefs;
import org.valnoria.ldsaccount.oauth2.OauthInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpLibraryGlideModule_MembersInjector implements MembersInjector<OkHttpLibraryGlideModule> {
  // Providers are asked for a value on each injectMembers call, not once at construction, so their
  // scoping decides whether instances are shared.
  private final Provider<OauthInterceptor> accountInterceptorProvider;

  private final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  public OkHttpLibraryGlideModule_MembersInjector(
      Provider<OauthInterceptor> accountInterceptorProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    this.accountInterceptorProvider = accountInterceptorProvider;
    this.remoteConfigPrefsProvider = remoteConfigPrefsProvider;
  }

  public static MembersInjector<OkHttpLibraryGlideModule> create(
      Provider<OauthInterceptor> accountInterceptorProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    return new OkHttpLibraryGlideModule_MembersInjector(accountInterceptorProvider, remoteConfigPrefsProvider);
  }

  @Override
  public void injectMembers(OkHttpLibraryGlideModule instance) {
    // The two fields are set one after the other with no checks; a provider that throws leaves the
    // second field unset.
    injectAccountInterceptor(instance, accountInterceptorProvider.get());
    injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
  }

  public static void injectAccountInterceptor(OkHttpLibraryGlideModule instance,
      OauthInterceptor accountInterceptor) {
    // Writes the module's field directly, so that field must stay visible to this package.
    instance.accountInterceptor = accountInterceptor;
  }

  public static void injectRemoteConfigPrefs(OkHttpLibraryGlideModule instance,
      RemoteConfigPrefs remoteConfigPrefs) {
    instance.remoteConfigPrefs = remoteConfigPrefs;
  }
}
