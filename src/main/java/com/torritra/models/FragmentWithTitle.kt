package com.torritra.models

import androidx.fragment.app.Fragment

/**
 * A tab of a tabbed screen: its title and the fragment it shows.
 */
data class FragmentWithTitle(
    var title: String? = null,
    var fragment: Fragment? = null
)
