package org.valnoria.mobile.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Posts value only when it differs (equals) from the current value.
 */
fun <T> MutableLiveData<T>.postUpdateIfChanged(value: T) {
    if (this.value != value) {
        postValue(value)
    }
}
