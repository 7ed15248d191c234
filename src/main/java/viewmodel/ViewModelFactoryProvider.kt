/*
 * Finds the view-model factory for a screen. First it asks the screen's own generated component,
 * through GeneratedComponentManager, whether it implements Owner (fragments) or ActivityOwner
 * (activities). Otherwise it falls back to the application's component as an ActivityOwner. A null
 * result means neither level gives a factory.
 */
package viewmodel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import generated.GeneratedComponentManager

/**
 * Hands the screens the factory that makes their view models, with the use cases, repositories
 * and services they need, from the program's components.
 */
object ViewModelFactoryProvider {

    /** A fragment's component, which gives the view-model factory. */
    interface Owner {
        fun viewModelFactory(): ViewModelProvider.Factory
    }

    /** An activity's (or the application's) component, which gives the view-model factory. */
    interface ActivityOwner {
        fun viewModelFactory(): ViewModelProvider.Factory
    }

    /** The factory for an activity's view models, or null when no component gives one. */
    @JvmStatic
    fun getFactory(activity: ComponentActivity): ViewModelProvider.Factory? {
        // The as? casts give null rather than throwing when the activity or its component lacks
        // the expected type, which sends the lookup to the application.
        val component = (activity as? GeneratedComponentManager<*>)?.generatedComponent()
        return (component as? ActivityOwner)?.viewModelFactory() ?: fromApplication(activity.application)
    }

    /** The factory for a fragment's view models, or null when no component gives one. */
    @JvmStatic
    fun getFactory(fragment: Fragment): ViewModelProvider.Factory? {
        val component = (fragment as? GeneratedComponentManager<*>)?.generatedComponent()
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return (component as? Owner)?.viewModelFactory() ?: fromApplication(fragment.requireActivity().application)
    }

    /**
     * The application's component has to implement ActivityOwner, the same interface activities
     * use.
     */
    private fun fromApplication(application: Application?): ViewModelProvider.Factory? =
        ((application as? GeneratedComponentManager<*>)?.generatedComponent() as? ActivityOwner)?.viewModelFactory()
}
