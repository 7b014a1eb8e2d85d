/*
 * Creates view models from the Dagger-built map of providers. An exact class match wins; otherwise
 * the factory takes the first entry, in the map's iteration order, whose key is a subclass of the
 * requested class. If nothing matches it throws IllegalStateException, and that or any provider
 * exception reaches the caller wrapped in RuntimeException.
 */
package org.valnoria.fir.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val providers: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>?>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = providers[modelClass]
        if (creator == null) {
            // Fall back to the first provider registered for a subclass of the requested class
            for ((key, value) in providers) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        try {
            return (creator?.get()
                ?: throw IllegalStateException("Unknown model class $modelClass")) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
