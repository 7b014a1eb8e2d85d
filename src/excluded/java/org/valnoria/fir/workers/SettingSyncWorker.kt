/*
 * Worker that syncs user settings through the injected repository, reporting success when
 * syncSettings returns true and failure otherwise.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.inject.Injector

class SettingSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : BaseUserWorker(context, workerParameters) {

    companion object {
        /**
         * The class's simple name, "SettingSyncWorker"; renaming the class changes this name.
         */
        val UNIQUE_WORK_NAME: String = SettingSyncWorker::class.java.simpleName
    }

    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Injection runs in init, so userRepository is set before workBlock can read it.
        Injector.get().inject(this)
    }

    override fun workBlock(): Result {
        return if (userRepository.syncSettings()) Result.success() else Result.failure()
    }
}
