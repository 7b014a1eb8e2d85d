/*
 * Wraps the Application in a MobileDevUtilWrapper for injection.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.util.MobileDevUtilWrapper

val MobileDevUtilWrapperFactory: Scope.(ParametersHolder) -> MobileDevUtilWrapper = {
    MobileDevUtilWrapper(get<Application>())
}
