/*
 * Suspending helper that returns a device location: the cached last location if there is one,
 * otherwise a freshly requested one. It returns null when no location permission is granted or no
 * fix is available.
 */
package org.valnoria.fir.util

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import co.touchlab.kermit.Logger

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource

import kotlinx.coroutines.tasks.asDeferred

suspend fun FusedLocationProviderClient.getLocation(application: Application, priority: Int): Location? {
    // It returns null only when both fine and coarse permission are missing. Either one alone is
    // enough to continue.
    if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    ) {
        Logger.e { "Location permission missing" }
        return null
    }
    val locationTask = lastLocation
    // The cached location is tried first because it needs no new fix.
    var location = locationTask.asDeferred().await()

    location?.let {
        return it
    }

    // No cached location available, request a fresh one
    location = getCurrentLocation(CurrentLocationRequest.Builder().apply {
        setPriority(priority)
        // A location up to 10000 ms (10 s) old is accepted instead of waiting for a new fix.
        setMaxUpdateAgeMillis(10000L)
    }.build(), CancellationTokenSource().token).asDeferred().await()

    // This can still be null if the provider could not get a location.
    return location
}
