package androidx.constraintlayout.motion.widget

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.LanguageAdapter

import app.schedule.HostFragment
import app.schedule.LanguageTimezoneBottomSheet
import app.schedule.ScheduleMeetingSheet

import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.MediaUploadType
import com.torritra.hrtech.R
import com.torritra.models.MeetingDates
import com.torritra.models.TabsModel
import com.torritra.models.common.Request
import com.torritra.models.image.UrlListsItem
import com.torritra.models.onboarding.Language
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel

import config.ApiEnvironment

import contest.ContestDetailsFragment
import contest.ContestEntryFragment
import contest.ContestFullScreenFragment
import contest.ContestInfoFragment
import app.contest.ui.QuizFinishFragment

import databinding.MainActivityBinding

import exhibitor.AddProductFragment
import exhibitor.BoothFragment
import exhibitor.CustomCtaFragment
import exhibitor.ExhibitorInformationFragment
import exhibitor.ListingBannerImagesFragment
import app.ui.LiveActivityHost
import exhibitor.ProductDetailsFragment
import app.ui.ProductFileProgressCallback
import app.ui.ProductFileUploadCallback
import exhibitor.SocialLinksFragment

import app.event.BaseFragment
import app.event.CallbackTargetThree
import fragments.LoungeFragment

import java.io.File
import java.util.Date

import kotlin.jvm.internal.Ref

import meeting.ScheduleMeetingSheet2

import util.PreferenceStore as AppPreferences
import utils.DateUtils
import util.PreferenceStore
import app.util.SnackbarHelper as ViewHelper

/**
 * Runnable that performs one of several posted actions; [kind] selects the action,
 * [target] and [payload] carry its arguments.
 */
class z_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Sets toolbar state for whichever fragment is current in the host activity. target must be a
     * BaseFragment and payload the title string. Activities of any other type are left untouched.
     */
    private fun updateToolbar() {
        val fragment = target as BaseFragment
        val toolbarTitle = payload as String

        if (fragment.activity is ContestNavigationActivity) {
            val activity = fragment.activity as ContestNavigationActivity
            // Each branch sets the toolbar parts it relies on, because the same views are reused
            // as the current fragment changes. Only the full-screen branch forces landscape and
            // only the fallback branch forces portrait, so the other branches keep whatever
            // orientation was last set.
            if (activity.fragmentNavigator?.currentFragment() is QuizFinishFragment) {
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.binding?.actionIcon?.visibility =
                    View.GONE
                activity.binding?.titleText?.visibility =
                    View.GONE
                activity.binding?.actionButton?.visibility =
                    View.GONE
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_close
                )
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_toolbar_info
                )
                activity.binding?.actionIcon?.rotation =
                    0.0f
                activity.binding?.titleText?.alpha =
                    1.0f

            } else if (activity.fragmentNavigator?.currentFragment() is ContestDetailsFragment) {

                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                // The comparison ignores case. The action icon is hidden only for ended contests.
                if (!activity.contestStatus.equals(
                        ContestStatus.ENDED.toString(),
                        true)) {
                    activity.binding?.actionIcon?.visibility =
                        View.VISIBLE
                }
                else    activity.binding?.actionIcon?.visibility = View.GONE

                activity.binding?.titleText?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.text =
                    toolbarTitle
                activity.binding?.actionButton?.visibility =
                    View.GONE
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_more_vert
                )
                activity.binding?.actionIcon?.rotation =
                    90.0f
                activity.binding?.actionButton?.visibility =
                    View.GONE

            } else if (activity.fragmentNavigator?.currentFragment() is ContestEntryFragment) {
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.binding?.actionIcon?.visibility =
                    View.GONE
                activity.binding?.titleText?.visibility =
                    View.GONE
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_close
                )
                activity.binding?.actionButton?.visibility =
                    View.VISIBLE
                // actionButton is dereferenced with !!, so this branch requires both the binding
                // and the button to be present.
                ViewHelper.updateProgressButton(
                    activity,
                    activity.binding?.actionButton!!,
                    true
                )


            } else if (activity.fragmentNavigator?.currentFragment() is ContestFullScreenFragment) {
                activity.binding?.toolbar?.visibility =
                    View.GONE
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.binding?.titleText?.visibility =
                    View.GONE
                activity.binding?.actionButton?.visibility =
                    View.GONE
            } else if (activity.fragmentNavigator?.currentFragment() is ContestInfoFragment) {
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.visibility =
                    View.VISIBLE
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_back_toolbar
                )
                activity.binding?.actionButton?.visibility =
                    View.GONE
                activity.binding?.titleText?.text =
                    toolbarTitle
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_back_toolbar
                )
                activity.binding?.actionIcon?.rotation =
                    0.0f
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_toolbar_info
                )
                activity.binding?.actionIcon?.visibility =
                    View.VISIBLE
            } else {
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.binding?.actionIcon?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.text =
                    toolbarTitle
                activity.binding?.actionIcon?.rotation =
                    0.0f
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_toolbar_info
                )
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_back_toolbar
                )
                activity.binding?.titleText?.alpha =
                    1.0f
                activity.binding?.actionButton?.visibility =
                    View.GONE
            }

        }

        if (fragment.activity is WeldeTecActivity) {
            val activity = fragment.activity as WeldeTecActivity

            // The title comes from a string resource chosen by the current fragment.
            // ProductDetailsFragment reuses the add-product heading.
            if (activity.fragmentNavigator?.currentFragment() is SocialLinksFragment) {
                d0_2.a(
                    activity,
                    R.string.SOCIAL_LINKS, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is ExhibitorInformationFragment) {
                d0_2.a(
                    activity,
                    R.string.EXHIBITOR_INFORMATION, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is LiveActivityHost) {
                d0_2.a(
                    activity,
                    R.string.BROCHURE, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is CustomCtaFragment) {
                d0_2.a(
                    activity,
                    R.string.CUSTOM_CTA, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is AddProductFragment) {
                d0_2.a(
                    activity,
                    R.string.ADD_PRODUCT_MODAL_HEADING, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is ProductDetailsFragment) {

                d0_2.a(
                    activity,
                    R.string.ADD_PRODUCT_MODAL_HEADING, activity.binding!!.toolbar.titleText
                )
            }


            else if (activity.fragmentNavigator?.currentFragment() is ListingBannerImagesFragment) {

                d0_2.a(
                    activity,
                    R.string.LISTING_BANNER_IMAGES, activity.binding!!.toolbar.titleText
                )

            }
            else if (activity.fragmentNavigator?.currentFragment() is BoothFragment) {

                // The booth title is the saved BoothName preference, or empty when none has been
                // saved.
                val titleView = activity.binding!!.toolbar.titleText
                // The store is created lazily on first use, with a private file (mode 0) named
                // from the app name string and Store.preferenceSuffix.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore()
                    PreferenceStore.instance?.preferences = activity.getSharedPreferences(
                        "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceSuffix,
                        0
                    )
                }
                titleView.text = PreferenceStore.instance!!.getString(
                    "BoothName",
                    ""
                )

            }

            else if (activity.screenMode == 0) {

                // When no listed fragment is current and screenMode is 0, the booth name is shown
                // just as in the booth branch.
                val titleView = activity.binding!!.toolbar.titleText
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore()
                    PreferenceStore.instance?.preferences = activity.getSharedPreferences(
                        "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceSuffix,
                        0
                    )
                }
                titleView.text = PreferenceStore.instance!!.getString(
                    "BoothName",
                    ""
                )

            }

        }

    }

    override fun run() {
        when (kind) {
            0 -> { val viewTransition = target as f0_2
        val findViews = payload as Array<View>
        // -1 marks a tag key that is not set
        if (viewTransition.p != -1) {
            for (view in findViews) {
                // Each view gets its own nanoTime reading, so stamps within one batch can differ
                // slightly.
                val now = System.nanoTime()
                view.setTag(viewTransition.p, now)
            }
        }
        // Clearing runs after setting, so if p and q are the same key the tag ends up null.
        if (viewTransition.q != -1) {
            for (view in findViews) {
                view.setTag(viewTransition.q, null)
            }
        }}
            1 -> { val policy = target as FragmentStrictMode.b_2
        val violation = payload as Violation
        val listener = policy.b
        listener.a(violation)
        return }
            2 -> { val fragmentName = target as String
        val violation = payload as Violation
        // The violation is logged before it is thrown. Nothing here catches the throw, so the
        // thread running this Runnable dies, and logging first keeps the fragment name in the log.
        Log.e(
            "FragmentStrictMode",
            "Policy violation with PENALTY_DEATH in $fragmentName",
            violation
        )
        throw violation  }
            3 -> { val service = target as JobInfoSchedulerService
        val params = payload as JobParameters
        // Passing false tells the job scheduler not to reschedule this job.
        service.jobFinished(params, false)
        return }
            4 -> { val player = target as r4.x_2
        val update = payload as r4.z_2.d_2
        // c is subtracted from s. The timeline and flags are applied only when s reaches zero, so
        // updates arriving while s is still positive only record t, u and v. Example: s = 3 and c
        // = 2 leaves 1, so this update is not applied yet.
        player.s -= update.c
        val pendingOperationCount: Int = player.s
        // t is only ever set here, never cleared, so a flag from an earlier update that was not
        // applied survives until the update that brings s to zero reads and clears it.
        if (update.d) {
            player.t = true
            player.u = update.e
        }

        if (update.f) {
            player.v = update.g
        }

        if (pendingOperationCount == 0) {
            val timeline = update.b.a
            // y and z are reset to -1 and 0 only when the previous timeline was non-empty and the
            // new one is empty.
            if (!player.x.a.q() && timeline.q()) {
                player.y = -1
                player.z = 0L
            }
            if (!timeline.q()) {
                val timelines = (timeline as r4.r0_2).i.asList()
                // The number of timelines must equal the size of j. Each entry of j then takes the
                // timeline at the same index.
                com.google.android.exoplayer2.util.a_2.d(timelines.size == player.j.size)
                for (index: Int in timelines.indices) player.j[index].b = timelines[index]
            }
            val transitionMediaItem: Boolean = player.t
            player.t = false
            player.V(update.b, transitionMediaItem, player.u, 1, player.v, false)
        } }
            5 -> { val playerInternal = target as r4.z_2
        val message = payload as r4.q0_2
        try {
            // A playback exception is logged and rethrown unchecked, so it propagates out of run()
            // on the thread running this Runnable rather than being swallowed.
            playerInternal.e(message)
        } catch (e: ExoPlaybackException) {
            com.google.android.exoplayer2.util.b_2.b(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        } }
            6 -> { val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
        val str = payload as String
        val handler = dispatcher.b

            handler.w(str)
        return }
            7 -> { val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
        val exc = payload as Exception
        val handler = dispatcher.b

            handler.K(exc)
        return }
            15 -> { val lazySet = target as b9.p_2
        val provider = payload as y9.b_2
        // While b is null the provider is queued in a without calling get(). Once b exists, get()
        // is called right away and its result is added to b.
        synchronized(lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider)
            } else {
                lazySet.b!!.add(provider.get())
            }  }
        return }
            14 -> { val optionalProvider = target as b9.r_2
        val provider = payload as y9.b_2
        // b is changed away from q_2.a by the first call, so a second call throws and the provider
        // can be set only once.
        if (optionalProvider.b !== b9.q_2.a) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // The handler is read and cleared, and the provider stored, in one synchronized step. The
        // handler is called only after the lock is released.
        val deferredHandler = synchronized(optionalProvider) {
            val handler = optionalProvider.a
            optionalProvider.a = null
            optionalProvider.b = provider
            handler
        }
        deferredHandler.b(provider)
        return }
            16 -> { val entry = target as Map.Entry<*, *>
        val event = payload as v9.a_2

            (entry.key as v9.b_2).a(event)

        return }
            8 -> { val codecCallback = target as j5.e_2
        val runnable = payload as Runnable
        synchronized(codecCallback.a) {
            // When l is set, the task is dropped without touching the counter.
            if (codecCallback.l) {
                return
            }
            // The decrement and the checks run under the lock on a, so only the call that brings
            // the counter to exactly zero goes on to run the task. While the result is still above
            // zero it returns without doing anything. A result below zero is reported through c as
            // an IllegalStateException instead of running the task.
            val nestedTasks = --codecCallback.k
            if (nestedTasks > 0L) return
            if (nestedTasks < 0L) {
                codecCallback.c(IllegalStateException())
            } else {
                codecCallback.a()
                // The task runs while the lock is still held. Whatever it throws goes to c, and
                // non-IllegalStateException failures are wrapped first, so c always receives an
                // IllegalStateException.
                try {
                    runnable.run()
                } catch (e: IllegalStateException) {
                    codecCallback.c(e)
                } catch (e: Exception) {
                    codecCallback.c(IllegalStateException(e))
                }
            }  }
        return }
            17 -> { val cacheManager = target as ia.u_2
        val context = payload as Context?

        if (cacheManager.a == null && context != null) {
            cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
        }
        return }
            18 -> { val monitor = target as qa.d_2
        val oldState = payload as qa.b_2
        monitor.e(oldState.a, oldState.b) }
            9 -> { val mediaPeriod = target as com.google.android.exoplayer2.source.k_2
        val seekMap = payload as y4.w_2
        mediaPeriod.F = if (mediaPeriod.y == null) seekMap else y4.w_2.b_2(-9223372036854775807L, 0L)
        mediaPeriod.G = seekMap.h()
        mediaPeriod.H = mediaPeriod.M == -1L && seekMap.h() == -9223372036854775807L
        mediaPeriod.I = if (mediaPeriod.H) 7 else 1
        (mediaPeriod.n as com.google.android.exoplayer2.source.l_2).t(mediaPeriod.G, seekMap.b(), mediaPeriod.H)
        if (!mediaPeriod.C) {
            mediaPeriod.x()
        } }
            10 -> { val surfaceView = target as SphericalGLSurfaceView
        val surfaceTexture = payload as SurfaceTexture
        val oldSurfaceTexture = surfaceView.n
        val oldSurface = surfaceView.o
        // The new surface reaches the listener before the old texture and surface are released, so
        // the listener is moved off the old surface before it stops working. On the first call
        // there is nothing old to release.
        surfaceView.n = surfaceTexture
        val surface = Surface(surfaceTexture)
        surfaceView.o = surface
        val videoSurfaceListener = surfaceView.p
        if (videoSurfaceListener != null) {
            (videoSurfaceListener as r4.y0_2).X(surface)
        }
        oldSurfaceTexture?.release()

            oldSurface?.release()

        return }
            19 -> { val model    = target as  TabsModel
        val m = payload as MainActivity
        val tabType = model.tabOrignalName

        // A non-null icon is loaded with Glide into the tab icon. The white tint below is applied
        // in every case.
        if (model.icon != null) {
            Glide.get(m).requestManagerRetriever.get(m).load(model.icon).into((m.requireBinding() as MainActivityBinding).toolbarLayout.tabIcon)
        } else if (model.iconSvg.length > 0) {
            Glide.get(m).requestManagerRetriever.get(m).load(
                model.icon
            ).into((m.requireBinding() as MainActivityBinding).toolbarLayout.tabIcon)

        }
        (m.requireBinding() as MainActivityBinding).toolbarLayout.tabIcon.setColorFilter(z.a_2.b(m, R.color.white))
        // Matching on tabOrignalName is exact and case-sensitive. An unlisted value loads nothing.
        when (tabType) {
            "AGENDA" -> {
                m.loadFragment(
                    m.agendaFragment
                )
            }
            "ENGAGE" -> {
                m.loadFragment(
                    m.engageFragment
                )
            }
            "LOUNGE" -> {
                // A new LoungeFragment is built on every selection and stored back in
                // loungeFragment, while the other tabs reuse their existing fragments.
                val className: String? = MainActivity::class.simpleName
                m.loadFragment(LoungeFragment.newInstance(
                    1,  className?:"").also { m.loungeFragment = it })
            }
            "VIRTUAL_BOOTH" -> {
                m.loadFragment(
                    m.dorteRexFragment
                )
            }
            "ROOMS" -> {
                m.loadFragment(
                    m.roomsFragment
                )
            }
            "PEOPLE" -> {
                m.loadFragment(
                    m.peopleFragment
                )
            }
            "LEADERBOARD" -> {
                m.loadFragment(
                    m.leaderboardFragment
                )
            }
            "HAPPENING_NOW" -> {
                m.loadFragment(
                    m.happeningNowFragment
                )
            }
            "SCAN_LEADS" -> {
                // Scan leads opens a separate activity instead of swapping the fragment.
                val intent = Intent(m, ScanLeadActivity::class.java)
                m.startActivity(intent)
            }
            "MEETINGS" -> {
                m.loadFragment(
                    m.meetingsFragment
                )
            }
            "EVENT_FEED" -> {
                m.loadFragment(
                    m.eventFeedFragment
                )
            }
            "RECEPTION" -> {
                m.loadFragment(
                    m.receptionFragment
                )
            }
            "Embed Your App" -> {
                m.openEmbeddedApp(model)
            }
        }

        return }

            20 -> { val profileActivity = target as ProfileActivity
        val request = payload as Request
        with(profileActivity.viewModelLazy.value as ProfileSettingViewModel) {
            sendRequest(request)
        }
        return }
            21 -> { val hostFragment = target as HostFragment
        val urlItem = payload as UrlListsItem
        hostFragment.fileName = urlItem.fileName ?: ""
        hostFragment.fileSource = "CUSTOM"
        hostFragment.onFileSelected() }
            22 -> { val listTime = target as ArrayList<Language>
        val languageTimezoneBottomSheet = payload as LanguageTimezoneBottomSheet
        // An empty list leaves the existing languages and adapter untouched.
        if (listTime.isNotEmpty()) {
            languageTimezoneBottomSheet.languages.clear()
            languageTimezoneBottomSheet.languages.addAll(listTime)
            languageTimezoneBottomSheet.layoutBottomSheetBinding.shimmerRecyclerView.p0()

            val languages = languageTimezoneBottomSheet.languages
            val context = languageTimezoneBottomSheet.contextToPass
            // The preferences holder is created lazily on first use. Its file name joins a fixed
            // prefix, the theme string and Store.preferenceSuffix, and mode 0 makes it private.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = AppPreferences()
                AppPreferences.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceSuffix,
                    0
                )
            }
            val savedLanguageId = AppPreferences.instance?.getString("AppLanguageId_${ApiEnvironment.getEventId()}", "")
            // Mark the language saved for the current event as selected
            for (index in 0 until languages.size) {
                // The comparison ignores case, and every entry is reassigned, so any selection
                // left from earlier is overwritten.
                languages[index].isSelected = languages[index].id.equals(savedLanguageId, true)
            }

            // A new adapter and layout manager are built on every call instead of reusing the
            // previous adapter.
            languageTimezoneBottomSheet.languageAdapter =
                LanguageAdapter(languages,
                    languageTimezoneBottomSheet.hostActivity(), languageTimezoneBottomSheet.contextToPass)
            languageTimezoneBottomSheet.layoutBottomSheetBinding.shimmerRecyclerView.layoutManager =
                LinearLayoutManager(
                    languageTimezoneBottomSheet.contextToPass,
                    RecyclerView.VERTICAL, false
                )
            languageTimezoneBottomSheet.layoutBottomSheetBinding.shimmerRecyclerView.adapter = languageTimezoneBottomSheet.languageAdapter
        }
        return }
            23 -> { val scheduleMeetingSheet: ScheduleMeetingSheet = target as ScheduleMeetingSheet
        val dates = payload as  List<MeetingDates>

        // If no slot is selected, or either of its times is null or empty, control falls through
        // to clicking the first date.
        val slot = scheduleMeetingSheet.selectedSlot
        if (slot != null) {
            val startMillis = slot.meetingStartTimeMilli
            if (!startMillis.isNullOrEmpty()) {
                val endMillis = slot.meetingEndTimeMilli
                if (!endMillis.isNullOrEmpty()) {
                    // A meeting starting today selects the first date item, if the adapter has
                    // any, and stops here.
                    if (DateUtils.isToday(startMillis, scheduleMeetingSheet.requireContext())) {
                        if (scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter != null) {
                            if (scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter?.e()!! > 0) {
                                scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.G(0)?.let {
                                    it.a_5?.performClick()
                                }
                            }
                        }
                        return
                    }
                    val dayLabel = DateUtils.getDayLabel(
                        scheduleMeetingSheet.requireContext(),
                        startMillis
                    )

                    val data = Ref.IntRef()
                    val blockDuration: Long

                    // A meeting labelled as tomorrow returns without scrolling or clicking.
                    if (dayLabel == scheduleMeetingSheet.resources.getString(R.string.TOMORROW)) {
                        data.element = 1
                        return
                    }
                    if (dates.isNotEmpty()) {
                        // The date tab is used only when exactly one date matches the meeting start
                        val modelToday: MeetingDates? = dates.singleOrNull {
                            if (it.meetingOpenSlotsDate != null && it.meetingOpenSlotsDate?.date != null)
                                vi.i_2.K(
                                    DateUtils.formatDate(
                                        it.meetingOpenSlotsDate?.date!!,
                                        scheduleMeetingSheet.requireContext()
                                    ), DateUtils.formatDate(
                                        Date(startMillis.toLong()),
                                        scheduleMeetingSheet.requireContext()
                                    ), false, 2
                                ) && DateUtils.formatFullDate(
                                    it.meetingOpenSlotsDate?.date!!,
                                    scheduleMeetingSheet.requireContext()
                                ) == DateUtils.formatFullDate(
                                    Date(startMillis.toLong()),
                                    scheduleMeetingSheet.requireContext()
                                )
                            else false
                        }
                        // With no single match, data stays 0 and the first date is chosen.
                        if (null != modelToday) {
                            data.element =
                                dates.indexOf(modelToday)
                        }
                    }

                    if (scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter != null) {
                        val itemCount = scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter?.e()!!
                        val position = data.element
                        // The index is used only if the adapter has that many items. Otherwise
                        // nothing is scrolled or clicked.
                        if (itemCount > position) {
                            scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.g0(position)
                            // The click is posted after the scroll rather than made directly.
                            // Indexes above 1 wait 250 ms, while 0 and 1 go on the next main-loop
                            // pass. Example: a match at index 3 scrolls to 3 and is clicked 250 ms
                            // later.
                            blockDuration = if (data.element > 1) 250L else 0L
                            Handler(Looper.getMainLooper()).postDelayed(z_2(scheduleMeetingSheet, data), blockDuration)
                        }
                    }
                    return
                }
            }
        }
        scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.G(0)?.let {
            it.a_5?.performClick()
        }
        return }
            24 -> { val scheduleMeetingSheet: ScheduleMeetingSheet = target as ScheduleMeetingSheet
                    val data = payload as Ref.IntRef
                    // A null result skips the click.
                    scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.G(data.element)?.let {
                        it.a_5?.performClick()
                    }
                    return }
            25 -> {updateToolbar()
            }
            26 -> { val callbackTargetThree = target as CallbackTargetThree
        val editable = payload as Editable?
        callbackTargetThree.currentPage = 1
        callbackTargetThree.pageNumber = 1
        callbackTargetThree.search(editable.toString()) }
            27 -> { val liveActivityHost = target as LiveActivityHost
        val data = payload as Ref.ObjectRef<*>
        val path = (data.element as String).toString()
        // Only the last path segment is kept as the displayed name, while the full path is
        // uploaded.
        liveActivityHost.selectedFileName = File(path).name
        val isUploadedready = MediaUploadType.BROCHURE.toString()
        (liveActivityHost.hostActivity() as WeldeTecActivity).uploadMedia(
            File(path),
            "application/vnd.ms-powerpoint",
            isUploadedready,
            ProductFileUploadCallback(liveActivityHost),
            ProductFileProgressCallback(liveActivityHost),
            true
        )
                return }
            28 -> { val liveActivityHost = target as LiveActivityHost
        val productFileModel = payload as ProductFilesModel
        liveActivityHost.requireBinding().uploadButton.isEnabled = false
        // This replaces the last entry, so productFiles must not be empty. The upload button is
        // disabled first.
        liveActivityHost.productFiles[liveActivityHost.productFiles.size - 1] = productFileModel
        liveActivityHost.productFilesAdapter?.i(liveActivityHost.productFiles.size - 1)
        return }
            11 -> { val listener = target as j6.k_2.a_2
        val value = payload as j6.k_2
        listener.b(value)
        return }
            12 -> { val dispatcher = target as m6.o_2.a_2
        val surface = payload as Surface
        dispatcher.b.u(surface)
        return }
            13 -> { val dispatcher = target as m6.o_2.a_2
        val str = payload as String
        dispatcher.b.c(str)
        return }

        else -> { val scheduleMeetingSheet2 = target as ScheduleMeetingSheet2
        val request = payload as Request
        with (scheduleMeetingSheet2.viewModel()) { sendRequest(request) }
        return }
        }
    }

    /**
     * Each constructor fixes kind for its argument pair, and run() casts target and payload back
     * to exactly those types. Kind 29 has no case of its own and is handled by the else branch.
     */
    constructor(viewTransition: f0_2, views: Array<View>) : this(0, viewTransition, views)

    constructor(policy: FragmentStrictMode.b_2, violation: Violation) : this(1, policy, violation)

    constructor(lazySet: b9.p_2, provider: y9.b_2) : this(15, lazySet, provider)

    constructor(optionalProvider: b9.r_2, provider: y9.b_2) : this(14, optionalProvider, provider)

    constructor(scheduleMeetingSheet: ScheduleMeetingSheet, meetingDates: List<*>) : this(23, scheduleMeetingSheet, meetingDates)

    constructor(scheduleMeetingSheet: ScheduleMeetingSheet, position: Ref.IntRef) : this(24, scheduleMeetingSheet, position)

    constructor(hostFragment: HostFragment, urlData: UrlListsItem) : this(21, hostFragment, urlData)

    constructor(service: JobInfoSchedulerService, params: JobParameters) : this(3, service, params)

    constructor(dispatcher: com.google.android.exoplayer2.audio.a_2.a_3, exception: Exception) : this(7, dispatcher, exception)

    constructor(dispatcher: com.google.android.exoplayer2.audio.a_2.a_3, value: String) : this(6, dispatcher, value)

    constructor(mediaPeriod: com.google.android.exoplayer2.source.k_2, seekMap: y4.w_2) : this(9, mediaPeriod, seekMap)

    constructor(surfaceView: SphericalGLSurfaceView, surfaceTexture: SurfaceTexture) : this(10, surfaceView, surfaceTexture)

    constructor(tabsModel: TabsModel, mainActivity: MainActivity) : this(19, tabsModel, mainActivity)

    constructor(profileActivity: ProfileActivity, request: Request) : this(20, profileActivity, request)

    constructor(fragment: BaseFragment, title: String) : this(25, fragment, title)

    constructor(callbackTargetThree: CallbackTargetThree, editable: Editable?) : this(26, callbackTargetThree, editable)

    constructor(cacheManager: ia.u_2, context: Context?) : this(17, cacheManager, context)

    constructor(codecCallback: j5.e_2, runnable: Runnable) : this(8, codecCallback, runnable)

    constructor(listener: j6.k_2.a_2, value: j6.k_2) : this(11, listener, value)

    constructor(fragmentName: String, violation: Violation) : this(2, fragmentName, violation)

    constructor(list: ArrayList<*>, languageTimezoneBottomSheet: LanguageTimezoneBottomSheet) : this(22, list, languageTimezoneBottomSheet)

    constructor(entry: Map.Entry<*, *>, event: v9.a_2) : this(16, entry, event)

    constructor(liveActivityHost: LiveActivityHost, productFileModel: ProductFilesModel) : this(28, liveActivityHost, productFileModel)

    constructor(liveActivityHost: LiveActivityHost, filePath: Ref.ObjectRef<*>) : this(27, liveActivityHost, filePath)

    constructor(dispatcher: m6.o_2.a_2, surface: Surface) : this(12, dispatcher, surface)

    constructor(dispatcher: m6.o_2.a_2, value: String) : this(13, dispatcher, value)

    constructor(scheduleMeetingSheet2: ScheduleMeetingSheet2, request: Request) : this(29, scheduleMeetingSheet2, request)

    constructor(monitor: qa.d_2, state: qa.b_2) : this(18, monitor, state)

    constructor(player: r4.x_2, update: r4.z_2.d_2) : this(4, player, update)

    constructor(playerInternal: r4.z_2, message: r4.q0_2) : this(5, playerInternal, message)

}
