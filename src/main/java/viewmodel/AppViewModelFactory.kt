package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import components.AppComponent

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }
}
