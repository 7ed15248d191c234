/*
 * Hosts the contest flow in one fragment container. onCreate reads the contest and its status from
 * the intent, creates the Navigator and, on a fresh start, places ContestDetailFragment as the
 * base without a back-stack entry. Fragments reach the Navigator through this activity to swap the
 * container, and every back-stack change re-evaluates the Post button and the action icon. A back
 * press pops one entry, and at the base it closes the screen.
 */
package com.torritra.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.contest.ui.ContestDetailFragment
import app.contest.ui.PostContestFragment
import app.contest.ui.PostContestListFragment
import app.contest.ui.QuizFinishFragment
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.l_2
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityContestNavigationBinding
import com.torritra.models.contest.ContestListItem

/**
 * The contest screen, opened from the contest lists with the contest ("ContestDataItem") and its
 * status ("SelectedContestType": UPCOMING, ONGOING or ENDED). It shows the contest's detail and
 * entries (ContestDetailFragment) and, from there, the entry or response form
 * (PostContestFragment) or its information page (PostContestListFragment), each in the one
 * container, with a toolbar: back (l_2 kind 3), the info / new-comment icon (d_2 kind 6) and the
 * Post button that submits the form (e_2 kind 3).
 */
class ContestNavigationActivity :
    BaseActivity<ActivityContestNavigationBinding>("ContestNavigationActivity") {

    /** Keeps the contest screen's fragments in its container, with a back stack. */
    inner class Navigator {
        /**
         * Only POST_CONTEST and QUIZ_FINISH build a fragment; any other state returns without
         * changing the screen. For example, args holding contestType "QUIZ" give QuizFragment. Any
         * other type, a missing key or null args give PostContestFragment.
         */
        fun navigateTo(state: AppFragmentState, args: Bundle?, addToBackStack: Boolean) {
            val fragment: Fragment = when (state) {
                // Taking part in a quiz is answering its questions.
                AppFragmentState.POST_CONTEST ->
                    if (args?.getSerializable("contestType") == "QUIZ") app.contest.ui.QuizFragment() else PostContestFragment()
                AppFragmentState.QUIZ_FINISH -> QuizFinishFragment()
                else -> return
            }
            fragment.arguments = args
            show(fragment, state.name, addToBackStack)
        }

        fun navigate(state: AppFragmentState, args: Bundle?, addToBackStack: Boolean) =
            navigateTo(state, args, addToBackStack)

        fun show(fragment: Fragment, tag: String, addToBackStack: Boolean) {
            // replace removes whatever the container holds, so only one of these fragments is on
            // screen at a time.
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, tag)
            if (addToBackStack) transaction.addToBackStack(tag)
            // commitAllowingStateLoss does not throw when called after the activity has saved its
            // state. The change can then be lost if the activity is recreated.
            transaction.commitAllowingStateLoss()
        }

        /** Goes back one fragment, or closes the screen at the first one when [finishAtStart]. */
        fun navigateBack(finishAtStart: Boolean) {
            // The base detail fragment has no back-stack entry, so a count of 0 means the detail
            // is showing.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else if (finishAtStart) {
                finish()
            }
        }

        fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        fun getCurrentFragment(): Fragment? = currentFragment()
    }

    /** Told to reload the entries after a post. */
    fun interface FeedRefreshListener {
        fun refreshFeed(reset: Boolean)
    }

    /**
     * Null until onCreate runs. navigator and pagerAdapter return this same object.
     */
    var fragmentNavigator: Navigator? = null
    val navigator: Navigator?
        get() = fragmentNavigator
    val pagerAdapter: Navigator?
        get() = fragmentNavigator
    var feedRefreshListener: FeedRefreshListener? = null
    var contestItem: ContestListItem? = null
    var contestStatus = ""
    var toolbarHeight = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_contest_navigation)
        // The contest is read first because the status falls back to it. A "SelectedContestType"
        // of "" or none yields the contest's own status, and with no contest either, contestStatus
        // stays "".
        contestItem = intent.getParcelableExtra("ContestDataItem")
        // A list without a status of its own (the ENGAGE tab's) hands on none: the contest's own counts.
        contestStatus = intent.getStringExtra("SelectedContestType")?.ifEmpty { null } ?: contestItem?.status ?: ""
        fragmentNavigator = Navigator()

        binding.titleText.text = contestItem?.contestName ?: ""
        // The Post label is set once. The button and the icon both start hidden until a back-stack
        // change or updateActionIcon shows them.
        binding.actionButton.setText(R.string.POST)
        binding.actionButton.visibility = View.GONE
        binding.actionIcon.visibility = View.GONE
        binding.navigationIcon.setOnClickListener(l_2(this))
        binding.actionIcon.setOnClickListener(d_2(this))
        binding.actionButton.setOnClickListener(e_2(this))
        // post runs after layout, when the height is known. coerceAtLeast(1) turns a height of 0
        // into 1f.
        binding.toolbar.post { toolbarHeight = binding.toolbar.height.coerceAtLeast(1).toFloat() }

        // On recreation the fragment manager restores the fragments itself, so adding the detail
        // again would put a second one in the container.
        if (savedInstanceState == null) {
            val detail = ContestDetailFragment()
            detail.arguments = Bundle().apply {
                putParcelable("ContestDataItem", contestItem)
                putString("contestStatus", contestStatus)
            }
            fragmentNavigator?.show(detail, ContestDetailFragment.TAG, false)
        }
        // Registered after the base detail is shown, so it fires only for later back-stack
        // changes. The Post button shows only while a PostContestFragment is current.
        supportFragmentManager.addOnBackStackChangedListener {
            val current = fragmentNavigator?.currentFragment()
            binding.actionButton.visibility = if (current is PostContestFragment) View.VISIBLE else View.GONE
            updateActionIcon()
        }
    }

    /**
     * The action icon (d_2 kind 6) shows only while it has what it acts on: the contest of the
     * information page, or on the contest page the entry whose comment box was used.
     */
    fun updateActionIcon() {
        val current = fragmentNavigator?.currentFragment()
        // The safe cast yields null for any other fragment type, which hides the icon. A detail
        // page whose contestItem is null hides it too.
        binding.actionIcon.visibility =
            if (current is PostContestListFragment || (current as? ContestDetailFragment)?.contestItem != null) View.VISIBLE else View.GONE
    }

    /** Enables the Post button while the form can be sent. */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
        // A disabled button is dimmed to half opacity and restored to full opacity when enabled.
        binding.actionButton.alpha = if (enabled) 1f else 0.5f
    }

    override fun onBackPressed() {
        // navigateBack returns Unit, so the elvis branch runs only when fragmentNavigator is null,
        // which is before onCreate has built it.
        fragmentNavigator?.navigateBack(true) ?: super.onBackPressed()
    }
}
