/*
 * Holds four providers and builds a new DefaultAnalytics on every get call, pulling the
 * Application, AboutPrefs, LdsDeviceUtil and RemoteConfig from them at call time. The factory
 * keeps no instance itself, so two get calls return two separate objects.
 */
package org.valnoria.fir.analytics;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.model.config.RemoteConfig;
import org.valnoria.mobile.about.prefs.AboutPrefs;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class DefaultAnalytics_Factory implements Provider<DefaultAnalytics> {
    private final Provider<Application> applicationProvider;

    private final Provider<AboutPrefs> aboutPrefsProvider;

    private final Provider<LdsDeviceUtil> deviceUtilProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    public DefaultAnalytics_Factory(Provider<Application> applicationProvider,
                                    Provider<AboutPrefs> aboutPrefsProvider,
                                    Provider<LdsDeviceUtil> deviceUtilProvider,
                                    Provider<RemoteConfig> remoteConfigProvider) {
        this.applicationProvider = applicationProvider;
        this.aboutPrefsProvider = aboutPrefsProvider;
        this.deviceUtilProvider = deviceUtilProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public DefaultAnalytics get() {
        // Arguments must follow the order of DefaultAnalytics's constructor. All four types
        // differ, so a swapped pair fails to compile rather than wiring the wrong object.
        return new DefaultAnalytics(applicationProvider.get(), aboutPrefsProvider.get(), deviceUtilProvider.get(), remoteConfigProvider.get());
    }
}
