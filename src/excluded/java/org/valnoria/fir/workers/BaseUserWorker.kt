/*
 * Skips background work while no user is signed in and reports success, so the job is not retried.
 * Otherwise it runs the subclass's workBlock. Subclasses must inject oauthManager before doWork
 * runs.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.valnoria.ldsaccount.oauth2.OauthManager

abstract class BaseUserWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    @Inject
    lateinit var oauthManager: OauthManager

    override fun doWork(): Result {
        if (!oauthManager.isSignedIn) {
            return Result.success()
        }

        return workBlock()
    }

    abstract fun workBlock(): Result
}
