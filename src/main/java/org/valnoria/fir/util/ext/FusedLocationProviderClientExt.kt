/*
 * Gets the device location as a suspend call. It returns null without fine or coarse permission;
 * otherwise it returns the cached last location or, if there is none, a fresh fix at the given
 * priority.
 */
package org.valnoria.fir.util.ext

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.asDeferred

@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.getLocation(application: Application, priority: Int): Location? {
    // Either permission is enough; only when both are denied does it log and return null.
    if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    ) {
        Logger.e("Location permission missing")
        return null
    }

    // The cached fix is preferred, and a fresh request runs only when lastLocation yields null.
    return this.lastLocation.asDeferred().await() ?: run {
        val cancellationTokenSource = CancellationTokenSource()
        this.getCurrentLocation(priority, cancellationTokenSource.token).asDeferred().await()
    }
}
