/*
 * Holds providers for an authentication manager and a work scheduler; the class declares no
 * methods, so nothing here reads them.
 */
package org.valnoria.fir.fcm;

import dagger.internal.Provider;

public final class FIRMessagingService_MembersInjector {
  private Provider authenticationManagerProvider;
  private Provider workSchedulerProvider;
}
