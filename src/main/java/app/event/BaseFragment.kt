/*
 * Keeps the context the fragment was attached with, and supplies the program's view-model factory
 * as the default for every subclass, so `by viewModels()` in a screen builds its view models
 * through ViewModelFactoryProvider and falls back to the framework's factory otherwise.
 */
package app.event

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactoryProvider

/**
 * Base of the app's screens (fragments), directly or through the injecting bases in app/event,
 * app/ui and app/settings (`HiltInjectedBase*`, `HiltFragmentBase*`, ...).
 *
 * It keeps the context the fragment was attached with, and gives the screens' view models
 * (`by viewModels()`) the program's factory, which makes each view model with its use case,
 * repository and services.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The context the fragment was attached with (its activity), kept from [onAttach]; null until
     * the first attach. Screens inflate their bindings with it.
     */
    open var fragmentContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaced on every attach, so it follows the latest host; it is not cleared on detach.
        fragmentContext = context
    }

    /** The program's view-model factory, or the framework's when no component gives one. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryProvider.getFactory(this) ?: super.getDefaultViewModelProviderFactory()
}
