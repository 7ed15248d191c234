/*
 * A base fragment that requests the user's navigation data each time its view is created and
 * observes the answer for as long as that view lives.
 */
package navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.ResponseObserver
import app.event.BaseFragment
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.navigation.NavigationCallViewModel

/**
 * A screen that acts by the logged-in user's navigation (their role, the booth they exhibit for,
 * what the event home shows): once its view is up it asks for it, and the response observer
 * (kind 22) keeps the answer in [navigateResponse] for the screen built on it.
 */
open class NavigationFragment : BaseFragment() {

    private val navigationCallViewModel: NavigationCallViewModel by viewModels()

    /** The user's navigation, once it has come. */
    var navigateResponse: NavigateCallResponse? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so each recreated view registers a fresh observer and the
        // old one stops along with the old view.
        navigationCallViewModel.navigateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        navigationCallViewModel.fetchNavigation()
    }
}
