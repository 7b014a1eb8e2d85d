/*
 * Lazily creates, then caches, one instance each of the two about-screen preference data sources
 * in static fields. Both getters use double-checked locking on the same class lock, so creating
 * one source briefly blocks the other getter's slow path.
 */
package org.valnoria.mobile.about.model.datastore;

import android.app.Application;

public final class AboutPrefs {

    public static final AboutPrefs INSTANCE = new AboutPrefs();

    public static AboutPreferenceDataSource aboutPreferenceDataSource;
    public static AboutRemoteConfigPreferenceDataSource aboutRemoteConfigPrefs;

    /**
     * The application is used only on the first successful call; later calls return the cached
     * instance whatever argument they pass.
     */
    public static AboutPreferenceDataSource getAboutPreferenceDataSource(Application application) {
        AboutPreferenceDataSource aboutPreferenceDataSource2 = aboutPreferenceDataSource;
        if (aboutPreferenceDataSource2 != null) {
            return aboutPreferenceDataSource2;
        }
        // Re-reading inside the lock stops two threads that both saw null from each constructing a
        // data source.
        synchronized (AboutPrefs.class) {
            AboutPreferenceDataSource it = aboutPreferenceDataSource;
            if (it != null) {
                return it;
            }
            AboutPreferenceDataSource it2 = new AboutPreferenceDataSource(application);
            aboutPreferenceDataSource = it2;
            return it2;
        }
    }


    /**
     * Same pattern as above, but with its own cached field; the context argument matters only for
     * the first call.
     */
    public static AboutRemoteConfigPreferenceDataSource getAboutRemoteConfigPreferenceDataSource(Application context) {
        AboutRemoteConfigPreferenceDataSource aboutRemoteConfigPrefs2 = aboutRemoteConfigPrefs;
        if (aboutRemoteConfigPrefs2 != null) {
            return aboutRemoteConfigPrefs2;
        }
        synchronized (AboutPrefs.class) {
            AboutRemoteConfigPreferenceDataSource it = aboutRemoteConfigPrefs;
            if (it != null) {
                return it;
            }
            AboutRemoteConfigPreferenceDataSource it2 = new AboutRemoteConfigPreferenceDataSource(context);
            aboutRemoteConfigPrefs = it2;
            return it2;
        }
    }
}
