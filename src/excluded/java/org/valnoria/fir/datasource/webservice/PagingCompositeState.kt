/*
 * Combines the paging request states into one screen state and decides whether the list shows its
 * empty view or a loading indicator. resolveStatus picks the first case that matches, in priority
 * order. showAsEmpty and showLoading then combine that state with whether the list is empty.
 */
package org.valnoria.fir.datasource.webservice

sealed class PagingCompositeState {
    object Initial : PagingCompositeState()
    object InitialLoading : PagingCompositeState()
    object Success : PagingCompositeState()
    object Loading : PagingCompositeState()
    object Refresh : PagingCompositeState()
    object RefreshLoading : PagingCompositeState()
    class Error(val msg: String) : PagingCompositeState()


    /**
     * Example: Success with an empty list gives true, but Initial with an empty list gives false.
     */
    fun showAsEmpty(isListEmpty: Boolean): Boolean {
        return when {
            this == Initial || this == InitialLoading -> false
            else -> isListEmpty
        }
    }

    /**
     * InitialLoading shows the indicator only while the list is empty, and both refresh states
     * always show it.
     */
    fun showLoading(isListEmpty: Boolean): Boolean {
        return when {
            this == InitialLoading -> isListEmpty
            this == Refresh || this == RefreshLoading -> true
            else -> false
        }
    }

    companion object {
        fun resolveStatus(
                initialLoad: Boolean,
                network: PagingNetworkState?,
                refresh: PagingNetworkState?,
                initialState: Boolean
        ): PagingCompositeState {
            return when {
                // Example: initialState and initialLoad are true, network is LOADED and refresh is
                // null. No LOADING value matches here, but the status is not FAILED, so the result
                // is Initial.
                initialState && initialLoad && (network == PagingNetworkState.LOADING || refresh == PagingNetworkState.LOADING) -> InitialLoading
                initialState && initialLoad && (network?.status != PagingNetworkState.Status.FAILED) -> Initial
                // Checked before Loading, so network LOADING with refresh LOADING gives
                // RefreshLoading rather than Loading.
                network == PagingNetworkState.LOADED && refresh == PagingNetworkState.LOADING -> Refresh
                network == PagingNetworkState.LOADING && refresh == PagingNetworkState.LOADING -> RefreshLoading
                network == PagingNetworkState.LOADING -> Loading
                // A network failure takes priority over a refresh failure when reporting the
                // message.
                network?.status == PagingNetworkState.Status.FAILED -> Error(network.msg)
                refresh?.status == PagingNetworkState.Status.FAILED -> Error(refresh.msg)
                else -> Success
            }
        }
    }
}
