/*
 * Background worker whose whole job is to sync FCM tokens through the user repository. The
 * authentication manager and OAuth redirect helper are handed straight to the base class.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class FCMSyncWorker extends BaseOAuthManagedWorker {
    public static final int $stable = 8;
    /**
     * Name for enqueueing this worker as unique work, visible only within the package.
     */
    static final String UNIQUE_WORK_NAME = "FCMSyncWorker";
    public static final Companion Companion = new Companion();
    private final UserRepository userRepository;
    
    public FCMSyncWorker(Context context, WorkerParameters workerParameters, UserRepository userRepository, AuthenticationManager authenticationManager, OAuthRefreshRedirectHelper oAuthRefreshRedirectHelper) {
        super(context, workerParameters, authenticationManager, oAuthRefreshRedirectHelper);
        this.userRepository = userRepository;
    }
    
    @Override
    public final Object workBlock(Continuation continuation) {
        // The repository's token sync is the entire work, and its return value is handed back as
        // is.
        return this.userRepository.syncFCMTokens();
    }
    
    public static final class Companion {
    }
}
