package unnamed

import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

/**
 * Implemented by navigation routes that contains the navigation action itself
 */
interface Navigation3ActionRoute : Navigation3Action {
    /**
     * Invoked with both [DefaultNavigator] and the callback that receives the action once done
     */
    fun navigate(navigator: DefaultNavigator, onAction: (Navigation3Action) -> Unit): Boolean
}
