/*
 * Returns the wrapped activity's ViewModelStore each time it is invoked, letting the activity
 * serve as a store-producing function.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore2(
    private val activity: ComponentActivity
): () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
