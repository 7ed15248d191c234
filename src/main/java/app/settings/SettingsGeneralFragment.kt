/*
 * Settings tab that loads the web settings when its view is created and saves the
 * reaction-sentiment, Q&A and poll switches through the profile repository whenever one of them is
 * tapped. onCreateView inflates the binding that every later step reads, so it must run before
 * onViewCreated and onClick. onViewCreated makes sure the preference store exists, wires the click
 * handlers and view-model observers, then starts the fetch. onClick dispatches on the clicked
 * view's id to navigation, links, saving or a confirmation dialog. Both network calls run on the
 * io scheduler, deliver on the main thread and are tied to the view model's composite disposable.
 */
package app.settings

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.torritra.analytics.AnalyticsTracker
import app.contest.ui.LoadingObserver
import app.databinding.FragmentSettingsGeneralTabBinding
import app.dialogs.ConfirmDialog
import app.event.CommonResponseObserver
import app.mapper.FetchSettingsMappers
import app.mapper.SettingsResponseMappers
import app.mapper.UpdateSettingsMappers
import app.repository.ProfileRepository
import io.reactivex.rxkotlin.addTo
import app.ui.ResponseObserver
import util.PreferenceStore
import app.util.SnackbarHelper
import app.viewmodel.SettingsConsumer
import app.viewmodel.UpdateSettingsConsumer
import callbacks.ObserverCallback
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import org.json.JSONObject

/**
 * Acts as the click listener for its own rows and switches; onClick tells them apart by view id.
 */
class SettingsGeneralFragment : HiltFragmentBaseK(), View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsGeneralTabBinding
    val viewModel: ProfileSectionsViewModel by viewModels()
    /**
     * Link targets for the terms and privacy rows; onClick opens one only while its URL is
     * non-empty.
     */
    var termsUrl: String = ""
    var policyUrl: String = ""

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val initialPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent and no attaching, so the root gets no layout params from the
        // container; the stored binding is what onViewCreated and onClick read.
        binding = DataBindingUtil
            .inflate(LayoutInflater.from(context), R.layout.fragment_settings_general_tab, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Creates the shared preference store only when none exists; an existing instance keeps
        // the preferences it already has.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val store = PreferenceStore.instance
            if (store != null) {
                // Preferences file is named after the app and the current store suffix
                store.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
        }
        // Only a stored true hides the row; a missing store or key counts as not restricted.
        // Visibility 8 is View.GONE, so the row takes no space.
        if (PreferenceStore.instance?.getBoolean("RESTRICT_LOGIN", false) == true) {
            binding.changePassword.visibility = 8
        }
        binding.changePassword.setOnClickListener(this)
        binding.blockedUsers.setOnClickListener(this)
        // These observers are bound to the view lifecycle, so they detach when the view is
        // destroyed and are added again on the next onViewCreated.
        viewModel.webSettingsSaved.observe(
            viewLifecycleOwner,
            CommonResponseObserver.SETTINGS_LOGGER
        )
        viewModel.webSettingsUpdate.observe(viewLifecycleOwner, ObserverCallback(this))
        viewModel.error.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.sectionSaveResponse.observe(
            viewLifecycleOwner, ResponseObserver(this)
        )
        // Loads the current web settings
        val model = viewModel
        val request = Request<Any>()
        val repository = model.profileRepository
        // The response is mapped to a status, and an error becomes a status value instead of
        // ending the stream. Loading is emitted first, so SettingsConsumer sees Loading before the
        // result or error status. The request runs on io, results arrive on the main thread, and
        // the subscription is added to the view model's composite disposable.
        repository.api.getWebSettings(request).toObservable().map(FetchSettingsMappers.FETCH_RESULT)
                .onErrorReturn(SettingsResponseMappers.FETCH_ERROR).startWith(ProfileRepository.Status.Loading)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingsConsumer(model, 0)).addTo(model.compositeDisposable)
        // optionsLayout shares this listener but matches none of onClick's branches, so a click on
        // it does nothing there.
        binding.optionsLayout.setOnClickListener(this)
        binding.termsOfUse.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        binding.reactionSentimentSwitch.setOnClickListener(this)
        binding.qnaSwitch.setOnClickListener(this)
        binding.pollSwitch.setOnClickListener(this)
        binding.deleteMyData.setOnClickListener(this)
        // A confirmed log-out; its answer logs the user out as a delete does (ResponseObserver 11).
        binding.logOut.setOnClickListener {
            val dialog = ConfirmDialog(getString(R.string.LOG_OUT), getString(R.string.LOG_OUT_CONFIRMATION_MSG),
                getString(R.string.LOG_OUT), getString(R.string.CANCEL))
            dialog.show(requireActivity().supportFragmentManager, ConfirmDialog.TAG)
            dialog.optionsItemClickListener = LogOutDialogListener(this)
        }
    }

    /**
     * The nested checks act as one dispatch by id, in this order: change password, terms, privacy,
     * the three switches, delete data, blocked users. A null id falls through every check and does
     * nothing. For example, a pollSwitch tap passes the first four id tests, fails the pollSwitch
     * test and calls saveSettings.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == null || id != binding.changePassword.id) {
            if (id == null || id != binding.termsOfUse.id) {
                if (id == null || id != binding.privacyPolicy.id) {
                    if (id == null || id != binding.reactionSentimentSwitch.id) {
                        if (id == null || id != binding.pollSwitch.id) {
                            if (id == null || id != binding.qnaSwitch.id) {
                                if (id == null || id != binding.deleteMyData.id) {
                                    // For blocked users, logs an analytics event with source
                                    // "settings" and an empty bundle, then opens the blocked-users
                                    // screen.
                                    if (id != null && id == binding.blockedUsers.id) {
                                        val b = Bundle()
                                        val jsonObject = JSONObject()
                                        jsonObject.put("source", "settings")

                                        AnalyticsTracker(10).trackEvent(
                                            requireActivity(),
                                            AnalyticsModeEnum.AMPLITUDE.toString(),
                                            "view blocked users",
                                            SettingsGeneralFragment::class.java.simpleName,
                                            b,
                                            jsonObject
                                        )

                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                BlockedUsersActivity::class.java
                                            )
                                        )
                                    }
                                } else {

                                    // Delete data only shows a confirmation here; whatever follows
                                    // the user's choice is handled by DeleteDataDialogListener.
                                    val activity = requireActivity()
                                    val title = getString(R.string.DELETE_MY_DATA)
                                    val message = getString(R.string.DELETE_ACCOUNT_CONFIRMATION_MSG)
                                    val positiveText = getString(R.string.DELETE)
                                    val negativeText = getString(R.string.CANCEL)
                                    val listener = DeleteDataDialogListener(this)
                                    val dialogFragment = ConfirmDialog(
                                        title,
                                        message,
                                        positiveText,
                                        negativeText
                                    )
                                    val fragmentManager = activity.supportFragmentManager
                                    val tag = ConfirmDialog.TAG
                                    dialogFragment.show(fragmentManager, tag)
                                    dialogFragment.optionsItemClickListener = listener

                                }
                            } else {
                                // Every switch tap goes through saveSettings, which sends all
                                // three switch states, not only the tapped one.
                                saveSettings()
                            }
                        } else {
                            saveSettings()
                        }
                    } else {
                        saveSettings()
                    }
                } else if (policyUrl.length > 0) {
                    SnackbarHelper.openLink(requireActivity(), policyUrl)
                }
            } else if (termsUrl.length > 0) {
                SnackbarHelper.openLink(requireActivity(), termsUrl)
            }
        } else {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
    }

    /**
     * Builds one WebSettings payload from the switches' current checked states and sends it as an
     * update.
     */
    fun saveSettings() {
        val isChecked = binding.reactionSentimentSwitch.isChecked()
        val isChecked3 = binding.pollSwitch.isChecked()
        // isChecked2 holds the Q&A switch and isChecked3 the poll switch; they feed showQNA and
        // showPoll respectively.
        val isChecked2 = binding.qnaSwitch.isChecked()
        val model = viewModel
        val request = Request(
            Payload(
                WebSettings(
                    showReactionSentiment = isChecked, showQNA = isChecked2,
                    showPoll = isChecked3
                )
            )
        )
        val repository = model.profileRepository
        // Uses the same pipeline shape as the fetch: Loading first, errors turned into a status by
        // UpdateSettingsMappers, io to main thread, and the subscription owned by the view model's
        // composite disposable.
        repository.api.updateWebSettings(request).toObservable().map(SettingsResponseMappers.UPDATE_RESULT)
                .onErrorReturn(UpdateSettingsMappers.UPDATE_ERROR).startWith(ProfileRepository.Status.Loading)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateSettingsConsumer(model, 0)).addTo(model.compositeDisposable)
    }

    /** The profile sections' view model, under the name the refresh listener uses. */
    val profileSectionsViewModel: ProfileSectionsViewModel
        get() = viewModel
}
