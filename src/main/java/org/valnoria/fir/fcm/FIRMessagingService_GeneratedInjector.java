/*
 * Declares the one injection call that Hilt_FIRMessagingService.onCreate makes on its generated
 * component.
 */
package org.valnoria.fir.fcm;

public interface FIRMessagingService_GeneratedInjector {
  void injectFIRMessagingService(FIRMessagingService messagingService);
}
