/*
 * Assembles a DataStateManager from nine collaborators, each reached through its own provider:
 * Application, AppPreferenceDataSource, AuthenticationManager, PinUtil, UserRepository,
 * IssueLocalSource, MainDatabaseWrapper, InternalIntents and CoilManager. The constructor only
 * stores the providers, so creating the factory makes none of the dependencies do any work. Each
 * get call resolves all nine providers again and returns a fresh DataStateManager; the factory
 * itself never reuses one.
 */
package org.valnoria.fir.datasource;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.datasource.database.MainDatabaseWrapper;
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource;
import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;
import org.valnoria.fir.ui.image.CoilManager;
import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldsaccount.prefs.PinUtil;

public final class DataStateManager_Factory implements Provider<DataStateManager> {
    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferenceDataSource> prefsProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<PinUtil> pinUtilProvider;

    private final Provider<UserRepository> userRepoProvider;

    private final Provider<IssueLocalSource> issueLocalSourceProvider;

    private final Provider<MainDatabaseWrapper> databaseManagerProvider;

    private final Provider<InternalIntents> internalIntentsProvider;

    private final Provider<CoilManager> coilManagerProvider;

    /**
     * Keep three orders aligned when adding a dependency: these parameters, the fields and the
     * constructor arguments in get. All nine types are distinct, so a mismatch fails to compile.
     */
    public DataStateManager_Factory(Provider<Application> applicationProvider,
                                    Provider<AppPreferenceDataSource> prefsProvider,
                                    Provider<AuthenticationManager> authenticationManagerProvider,
                                    Provider<PinUtil> pinUtilProvider,
                                    Provider<UserRepository> userRepoProvider,
                                    Provider<IssueLocalSource> issueLocalSourceProvider,
                                    Provider<MainDatabaseWrapper> databaseManagerProvider,
                                    Provider<InternalIntents> internalIntentsProvider,
                                    Provider<CoilManager> coilManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.pinUtilProvider = pinUtilProvider;
        this.userRepoProvider = userRepoProvider;
        this.issueLocalSourceProvider = issueLocalSourceProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.internalIntentsProvider = internalIntentsProvider;
        this.coilManagerProvider = coilManagerProvider;
    }

    @Override
    public DataStateManager get() {
        // Java evaluates the arguments left to right. If one provider throws, the providers after
        // it are never called and no DataStateManager is created.
        return new DataStateManager(applicationProvider.get(), prefsProvider.get(), authenticationManagerProvider.get(), pinUtilProvider.get(), userRepoProvider.get(), issueLocalSourceProvider.get(), databaseManagerProvider.get(), internalIntentsProvider.get(), coilManagerProvider.get());
    }
}
