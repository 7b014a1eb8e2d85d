/*
 * Drives ViewModelNavigation3Impl's pending action through a DefaultNavigator over a real
 * NavBackStack. Each view-model call puts one action in navigationActionFlow. carryOut applies
 * that action, returns the navigator's result and expects the action to be cleared through
 * resetNavigate.
 */
package unnamed

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Navigation3ActionTest {
    /**
     * A data class, so routes compare by name in the back-stack assertions.
     */
    private data class Route(val name: String) : NavKey

    private val a = Route("a")
    private val b = Route("b")
    private val c = Route("c")

    /** Carries out the view model's pending action the way HandleNavigation3 does. */
    private fun ViewModelNavigation3Impl.carryOut(navigator: DefaultNavigator): Boolean =
        (navigationActionFlow.value as Navigation3ActionRoute).navigate(navigator) { resetNavigate(it) }
            .also { assertNull(navigationActionFlow.value) }

    @Test
    fun actionsChangeTheBackStackAndKeepItsRoot() {
        val backStack = NavBackStack<NavKey>(a, b, c)
        val navigator = DefaultNavigator(backStack)
        val viewModel = ViewModelNavigation3Impl()

        // Popping back to a removes b and c.
        viewModel.popBackStack(a)
        assertTrue(viewModel.carryOut(navigator))
        assertEquals(listOf<NavKey>(a), backStack.toList())

        // With only the root left, a further pop keeps a and returns false.
        viewModel.popBackStack()
        assertFalse(viewModel.carryOut(navigator))
        assertEquals(listOf<NavKey>(a), backStack.toList())

        viewModel.navigate(b)
        assertFalse(viewModel.carryOut(navigator))
        assertEquals(listOf<NavKey>(a, b), backStack.toList())

        // The top route b is replaced, so the stack stays two deep.
        viewModel.popAndNavigate(IssueListRoute(7))
        assertTrue(viewModel.carryOut(navigator))
        assertEquals(listOf<NavKey>(a, IssueListRoute(7)), backStack.toList())
    }

    @Test
    fun resetKeepsANewerAction() {
        val viewModel = ViewModelNavigation3Impl()
        val first = Navigation3Action.Navigate(a)
        // resetNavigate clears only the action it is given. Since b was queued after first, the
        // newer Navigate(b) stays pending.
        viewModel.navigate(first)
        viewModel.navigate(b)
        viewModel.resetNavigate(first)
        assertEquals(Navigation3Action.Navigate(b), viewModel.navigationActionFlow.value)
    }
}
