package app.timezone

import android.app.Activity
import android.content.Context
import android.view.View
import com.torritra.models.onboarding.IndustryItem
import com.torritra.ui.adapters.InterestListAdapter

/**
 * The interests of the profile's Interests tab, two a row: a searchable [InterestListAdapter]
 * whose empty view is the tab's empty screen.
 */
class IndustryAdapter(
    items: ArrayList<IndustryItem?>,
    activity: Activity,
    context: Context,
    emptyView: View?
) : InterestListAdapter(items, activity, context, emptyView)
