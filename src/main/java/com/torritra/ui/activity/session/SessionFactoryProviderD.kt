/*
 * Each time it is invoked, returns the activity's default ViewModel factory, so the lookup is
 * deferred until the factory is needed.
 */
package com.torritra.ui.activity.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SessionFactoryProviderD(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
