package org.valnoria.mobile.network

import androidx.annotation.StringRes

/**
 * A value on its way from the network: still loading, loaded, or failed with a message
 * (0 when there is none). Each state carries the data known so far.
 */
sealed class Resource<T>(open val data: T?) {
    data class Success<T>(override val data: T) : Resource<T>(data)
    data class Error<T>(@StringRes val messageId: Int, override val data: T? = null) : Resource<T>(data)
    data class Loading<T>(override val data: T? = null) : Resource<T>(data)
}
