/*
 * Creates a new HttpLoggingInterceptor on every get() call and sets its level field to 1 before
 * returning it, so no interceptor is shared between calls.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class WebServiceModule_ProvideHttpLoggingInterceptorFactory implements Provider {
  private WebServiceModule module;

  @Override
  public final Object get() {
    WebServiceModule webServiceModule = this.module;
    webServiceModule.getClass();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.level = 1;
    return loggingInterceptor;
  }
}
