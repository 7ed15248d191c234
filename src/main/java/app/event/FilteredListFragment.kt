/*
 * Supplies list screens with a shared layout, paging state and filter flag. A subclass overrides
 * loadItems to fetch rows into items, and this base version only closes the loading state. Each
 * onCreateView inflates the view with a vertical layout manager and sets the switch from
 * filterEnabled.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.torritra.hrtech.databinding.FragmentFilteredListBinding

/**
 * A list page with a filter switch, shown in the main screen: the switch's listener
 * (SettingsSwitchListener kind 1, which the screen built on it sets) shows the main screen's
 * progress dialog and loads the list again from its first page with the filter on or off. The
 * rows and the call come from the screen built on it.
 */
open class FilteredListFragment : BaseFragment() {

    private lateinit var listBinding: FragmentFilteredListBinding

    fun getBinding(): FragmentFilteredListBinding = listBinding

    /** The rows loaded so far. */
    @JvmField
    val items = ArrayList<Any?>()

    /** Whether the switch's filter is on. */
    @JvmField
    var filterEnabled = false

    /** The next page (from 1) and how many rows are in. */
    @JvmField
    var page = 1

    @JvmField
    var offset = 0

    @JvmField
    var isLoading = false

    @JvmField
    var isLastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listBinding = FragmentFilteredListBinding.inflate(inflater, container, false)
        listBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Set from the field, so a recreated view shows the filter state already in force and not
        // the layout's default.
        listBinding.filterSwitch.isChecked = filterEnabled
        return listBinding.root
    }

    /**
     * Loads the list from [page] with the filter on or off. This page has no rows of its own: the
     * screen built on it loads them; here the load just ends, with the progress dialog.
     */
    open fun loadItems(filterEnabled: Boolean) {
        // isLoading is cleared first; outside a BaseActivity the cast gives null and no dialog is
        // dismissed.
        isLoading = false
        (activity as? BaseActivity<*>)?.dismissProgressDialog()
    }
}
