package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;

/**
 * Implemented by navigation routes that contains the navigation action itself
 */
public interface Navigation3ActionRoute extends Navigation3Action {
    /**
     * Invoked with both {@link DefaultNavigator} and the callback that receives the action once done
     */
    boolean navigate(DefaultNavigator navigator, Function1<? super Navigation3Action, Unit> onAction);
}
