package unnamed;

import androidx.room.InvalidationTracker$implementation$1;

import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;

/**
 * Implemented by navigation routes that contains the navigation action itself
 */
public interface Navigation3ActionRoute extends Navigation3Action {
    /**
     * Invoked with both {@link DefaultNavigator} and {@link InvalidationTracker$implementation$1}
     */
    boolean navigate(DefaultNavigator navigator, InvalidationTracker$implementation$1 manager);
}
