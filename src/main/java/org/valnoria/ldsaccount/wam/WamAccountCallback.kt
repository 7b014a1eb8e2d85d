package org.valnoria.ldsaccount.wam

/**
 * Callback for asynchronous authorization
 */
interface WamAccountCallback {

    /**
     * Called when asynchronous authorization succeeds.
     */
    fun success()

    /**
     * Called when it does not succeed, and no reason is passed.
     */
    fun failure()
}
