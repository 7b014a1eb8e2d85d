/*
 * Remote source for user enums. getUserEnums passes the locale and the coroutine continuation to
 * FirService.putLanguage and returns that call's result unchanged.
 */
package org.valnoria.fir.datasource.repository.enums;

import kotlin.coroutines.Continuation;

import org.valnoria.fir.datasource.webservice.service.FirService;
import org.valnoria.fir.domain.Iso3Locale;

public final class EnumRemoteSource {
    public static final int $stable = 8;
    private final FirService firService;

    public EnumRemoteSource(FirService firService) {
        this.firService = firService;
    }

    public final Object getUserEnums(Iso3Locale iso3Locale, Continuation continuation) {
        return firService.putLanguage(iso3Locale, continuation);
    }
}
