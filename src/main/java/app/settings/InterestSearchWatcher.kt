/*
 * Filters the interests list as the user types: after each text change, the search text is passed
 * to the filter of the fragment's InterestListAdapter.
 */
package app.settings

import android.text.Editable
import android.text.TextWatcher
import com.torritra.ui.adapters.InterestListAdapter

class InterestSearchWatcher(
    val interestsFragment: InterestsFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        (interestsFragment.binding.interestRecyclerView.adapter as InterestListAdapter).InterestFilter()
            .filter(p0.toString())
    }
}
