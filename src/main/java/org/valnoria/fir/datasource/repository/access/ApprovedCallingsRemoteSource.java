/*
 * Forwards the request for authorized positions for an Iso3Locale to FirService, passing the
 * continuation through so it suspends or returns exactly as the service call does.
 */
package org.valnoria.fir.datasource.repository.access;

import kotlin.coroutines.Continuation;

import org.valnoria.fir.datasource.webservice.service.FirService;
import org.valnoria.fir.domain.Iso3Locale;

public final class ApprovedCallingsRemoteSource {
    public static final int $stable = 8;
    private final FirService firService;

    public ApprovedCallingsRemoteSource(FirService firService) {
        this.firService = firService;
    }

    public final Object getAuthorizedPositions(Iso3Locale iso3Locale, Continuation $completion) {
        return this.firService.getAuthorizedPositions(iso3Locale, $completion);
    }
}
