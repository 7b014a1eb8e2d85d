/*
 * Routes a Resource to loadData with flags for the empty and error views, first stopping any
 * swipe-refresh spinner. Implementers supply loadData and, optionally, a lazily created refresh
 * layout.
 */
package org.valnoria.fir.datasource.webservice

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.valnoria.mobile.network.Resource

interface ResourceInterface<T> {

    val refreshLayout: Lazy<SwipeRefreshLayout>?

    fun onError(resource: Resource.Error<T>) {
        // Reading value forces the Lazy layout to be created if it does not exist yet.
        refreshLayout?.value?.isRefreshing = false
        loadData(resource.data, false, true)
    }

    fun onLoading(resource: Resource.Loading<T>) {
        refreshLayout?.value?.isRefreshing = false
        loadData(resource.data, false, false)
    }

    fun onSuccess(resource: Resource.Success<T>) {
        refreshLayout?.value?.isRefreshing = false
        // Only success passes showEmpty as true, so the empty view appears only after a completed
        // load.
        loadData(resource.data, true, false)
    }

    fun parseObserver(resource: Resource<T>) =
        when (resource) {
            is Resource.Success -> {
                onSuccess(resource)
            }
            is Resource.Loading -> {
                onLoading(resource)
            }
            is Resource.Error -> {
                onError(resource)
            }
        }

    fun loadData(issue: T?, showEmpty: Boolean = false, showError: Boolean = false)
}
