/*
 * Replaces the fragment in one container with the fragment that a state maps to. The fragment is
 * tagged with the state's name, and the state is recorded as current.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritra.common.AppFragmentState

/**
 * Swaps a profile screen's sections into its container: fragmentFor makes the fragment of a
 * state (null: the screen has no such section), args become its arguments, and addToBackStack
 * lets Back return to the section before.
 */
class FragmentNavigator(
    val activity: FragmentActivity,
    val containerId: Int,
    val fragmentFor: (AppFragmentState) -> Fragment?
) {
    var currentState: AppFragmentState? = null

    fun navigate(state: AppFragmentState, args: Bundle?, addToBackStack: Boolean) {
        // A state with no fragment is ignored entirely: arguments, currentState and the container
        // all stay unchanged.
        val fragment = fragmentFor(state) ?: return
        if (args != null) fragment.arguments = args
        currentState = state
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, state.name)
        if (addToBackStack) transaction.addToBackStack(state.name)
        // Allowing state loss lets navigation run after the activity has saved its state, but then
        // the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    fun showFragment(state: AppFragmentState, args: Bundle?, addToBackStack: Boolean) =
        navigate(state, args, addToBackStack)

    /** The section now in the container, if any. */
    fun currentFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(containerId)
}
