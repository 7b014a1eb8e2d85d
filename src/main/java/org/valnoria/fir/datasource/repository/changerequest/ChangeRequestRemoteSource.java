/*
 * Thin remote source that passes change request calls straight to FirService: fetching the change
 * requests for an issue id and submitting a DtoChangeRequest. Each call returns the service's
 * result or suspended marker unchanged.
 */
package org.valnoria.fir.datasource.repository.changerequest;

import kotlin.coroutines.Continuation;

import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest;
import org.valnoria.fir.datasource.webservice.service.FirService;

public final class ChangeRequestRemoteSource {
    public static final int $stable = 8;
    private final FirService firService;

    public ChangeRequestRemoteSource(FirService firService) {
        this.firService = firService;
    }

    /**
     * The issue id goes through unchanged; any checks on it are left to FirService.
     */
    public final Object getChangeRequests(long issueId, Continuation $completion) {
        return this.firService.getChangeRequests(issueId, $completion);
    }

    public final Object submitChangeRequest(DtoChangeRequest dtoChangeRequest, Continuation $completion) {
        return this.firService.submitChangeRequest(dtoChangeRequest, $completion);
    }
}
