/*
 * Returns the wrapped activity's default ViewModelProvider.Factory on every call, so the activity
 * can be passed as a factory-producing function.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory16(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
