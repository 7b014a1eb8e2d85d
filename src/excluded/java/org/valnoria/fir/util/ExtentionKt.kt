/*
 * Kotlin extension helpers shared across the app for runtime permissions, fragment arguments,
 * LiveData shaping, Retrofit calls and OkHttp URL rewriting. Most are independent, single-call
 * wrappers around Android, AndroidX, Retrofit and OkHttp APIs. The LiveData helpers (liveFilter,
 * debounce, immutable) each return a new LiveData that observes the receiver, so they only emit
 * while they are observed. createNetworkLiveData adapts four plain lambdas into a
 * NetworkBoundResource and returns its LiveData.
 */
package org.valnoria.fir.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.legacy.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import org.valnoria.mobile.network.NetworkBoundResource
import org.valnoria.mobile.network.NetworkDisconnectedException
import org.valnoria.mobile.network.Resource
import org.valnoria.mobile.util.LdsNetworkUtil
import retrofit2.Call
import timber.log.Timber

fun Activity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this,
        permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Exactly one path runs: the rationale callback, a system permission request (its result arrives
 * in the activity's permission callback under request_id), or has_permission when the permission
 * is already granted.
 */
fun Activity.askPermission(
    permission: String,
    request_id: Int,
    reasoning: (String, Int) -> Unit,
    has_permission: () -> Unit
) {
    if (!hasPermission(permission)) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                permission)
        ) {
            // let the caller explain why the permission is needed
            reasoning(permission, request_id)
        } else {
            // request the permission directly
            ActivityCompat.requestPermissions(this, arrayOf(permission), request_id)
        }
    } else {
        // has permission already
        has_permission()
    }
}

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String {
    return itemView.context.getString(resId)
}

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg args: Any?): String {
    return itemView.context.getString(resId, *args)
}

fun <T : List<*>> LiveData<T>.isNullOrEmpty(): Boolean {
    return this.value.isNullOrEmpty()
}

/**
 * The block runs once, on first access of the lazy value, so the arguments bundle must be set by
 * then or an IllegalStateException is thrown.
 */
inline fun <T, R> Fragment.lazyArg(receiver: T, crossinline block: (T, Bundle) -> R): Lazy<R> {
    return lazy {
        arguments?.let {
            block(receiver, it)
        } ?: throw IllegalStateException("arguments bundle was null")
    }
}

@Deprecated("Use requireActivity()")
fun <R> Fragment.activityOrError(block: (FragmentActivity) -> R): R {
    return activity?.let { block(it) } ?: throw IllegalStateException("activity is required but was null")
}

@Deprecated("Use requireContext()")
fun <R> Fragment.contextOrError(block: (Context) -> R): R {
    return context?.let { block(it) } ?: throw IllegalStateException("context is required but was null")
}

/**
 * Returns the receiver unchanged so the call can be chained; alsoIfFalse mirrors this for false.
 */
inline fun Boolean.alsoIfTrue(block: (Boolean) -> Unit): Boolean {
    if (this) block(this)
    return this
}

inline fun Boolean.alsoIfFalse(block: (Boolean) -> Unit): Boolean {
    if (!this) block(this)
    return this
}


/**
 * A missing connection and any exception thrown by execute() both yield the same
 * NetworkDisconnectedException response; only the exception case is logged.
 */
fun <T> Call<T>.executeSafely(networkUtil: LdsNetworkUtil, allowNullBody: Boolean = false): org.valnoria.mobile.network.ApiResponse<T> {
    try {
        if (networkUtil.isConnected()) {
            val response = execute()
            return org.valnoria.mobile.network.ApiResponse(response, allowNullBody)
        }
    } catch (e: Exception) {
        Timber.e(e, "Exception fetching: " + request().url().url())
    }
    return org.valnoria.mobile.network.ApiResponse(NetworkDisconnectedException())
}

/**
 * Skips the assignment when the new value equals the current one by equals(), so observers are not
 * notified of repeated identical values.
 */
fun <T> MutableLiveData<T>.noUpdateSet(newValue: T?) {
    if (this.value != newValue) {
        this.value = newValue
    }
}

/**
 * Wraps the receiver in an identity mapping so callers get a LiveData they cannot set.
 */
fun <T> MutableLiveData<T>.immutable(): LiveData<T> {
    return Transformations.map(this) { it }
}

fun ViewGroup.vhInflate(@LayoutRes layoutRes: Int): View {
    // Passing the parent with attachToRoot false applies its layout params without adding the
    // view, as RecyclerView adapters require.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun <T, R> createNetworkLiveData(
    context: CoroutineContext,
    loadFromDb: () -> LiveData<T>,
    fetchFromNetwork: (CoroutineScope) -> org.valnoria.mobile.network.NetworkBoundResource.NetworkResponse<R>,
    saveNetworkData: (CoroutineScope, R) -> Unit,
    shouldFetch: (CoroutineScope, T?) -> Boolean
): LiveData<Resource<T>> {
    return object : NetworkBoundResource<T, R>(context) {
        override suspend fun CoroutineScope.fetchFromNetwork(): org.valnoria.mobile.network.NetworkBoundResource.NetworkResponse<R> {
            return fetchFromNetwork.invoke(this)
        }

        override suspend fun CoroutineScope.saveNetworkData(
            data: R
        ) {
            saveNetworkData.invoke(this, data)
        }

        override suspend fun CoroutineScope.shouldFetch(data: T?): Boolean {
            return shouldFetch.invoke(this, data)
        }

        override fun loadFromDb(): LiveData<T> {
            return loadFromDb.invoke()
        }
    }.asLiveData()
}

/**
 * newUrl is evaluated on every request, and every occurrence of oldUrl in the full URL string is
 * replaced, not only the host or prefix.
 */
@Suppress("ReplaceCallWithBinaryOperator")
inline fun OkHttpClient.Builder.urlReplaceInterceptor(oldUrl: String, crossinline newUrl: () -> String): OkHttpClient.Builder = apply {
    this.addInterceptor { chain ->
        val originalRequest = chain.request()
        val newFullUrl = originalRequest.url().toString().replace(oldUrl, newUrl.invoke())
        val newRequest = originalRequest.newBuilder()
            .url(newFullUrl)
            .build()
        chain.proceed(newRequest)
    }
}

fun <X> LiveData<X>.liveFilter(predicate: (X) -> Boolean): MediatorLiveData<X> {
    val source = this@liveFilter
    return MediatorLiveData<X>().apply {
        addSource(source) {
            when {
                // Null values are dropped, and values failing the predicate are not forwarded, so
                // the mediator keeps its last accepted value.
                it == null -> return@addSource
                predicate.invoke(it) -> value = it
            }
        }
    }
}

fun <T> LiveData<T>.debounce(duration: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): LiveData<T> {
    val source = this
    val distinctLiveData = MediatorLiveData<T>()
    // Starting at -1 lets the first source value pass the time check.
    var lastOutput = -1L

    distinctLiveData.addSource(source) {
        // Values arriving inside the window are dropped, not delayed; with 500 ms, values at 0,
        // 300 and 600 ms post only at 0 and 600.
        if (System.currentTimeMillis() - lastOutput >= timeUnit.toMillis(duration)) {
            lastOutput = System.currentTimeMillis()
            distinctLiveData.postValue(it)
        }
    }
    return distinctLiveData
}
