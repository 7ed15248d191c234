/*
 * Serves one fragment. It keeps the activity component and fragment it was made for, takes its
 * view model factory from the activity component (and so from the application component), and
 * implements every fragment injector interface the screens cast to. None of the injection,
 * registration or callback methods reads its argument or keeps state, so they may be called in any
 * order, any number of times, even with null, and have no effect. A screen gets its dependencies
 * only from viewModelFactory.
 */
package components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import application.ViewModelContracts;

/**
 * A fragment's component (application.ViewModelContracts, the type that gathers every screen's
 * injector): it gives the fragment's view models, and the screens' Hilt-style bases cast it to
 * their injector on their first attach.
 */
public class AppFragmentComponent extends ViewModelContracts implements
        app.event.ExhibitorChatDialogInjector, app.event.FragmentInjectionEntryPoint,
        app.event.FragmentTargetRegistry, app.event.PeopleListFragmentInjector,
        app.schedule.HiltBottomSheetFragment_GeneratedInjector, app.ui.FragmentInjector,
        app.ui.PreferenceStore {
    final AppActivityComponent activityComponent;
    final Fragment fragment;

    /**
     * The constructor is package-private, so fragment components can be made only from this
     * package, which AppActivityComponent.fragmentComponent does.
     */
    AppFragmentComponent(AppActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        // The call is forwarded through the activity component to AppComponent, so all fragments
        // of all activities get the one factory instance created there.
        return activityComponent.viewModelFactory();
    }

    // The injectors. The screens take their view models from the factory above and want nothing
    // else, so each does nothing.

    @Override
    public void inject(app.dorterex.BoothDetailDialog boothDetailDialog) {
    }

    @Override
    public void inject(app.dorterex.DorteRexViewProfileBottomSheetFragment dorteRexViewProfileBottomSheetFragment) {
    }

    @Override
    public void inject(app.dorterex.BoothListDialog boothListDialog) {
    }

    @Override
    public void inject(app.dorterex.ExhibitorProfileFragment exhibitorProfileFragment) {
    }

    /**
     * registerCallback and the registerTarget overloads below keep nothing, so no target
     * registered here is ever called back.
     */
    @Override
    public void registerCallback(app.event.CallbackTargetThree callbackTargetThree) {
    }

    /**
     * The registerTarget overloads are chosen at compile time by the argument's declared type. All
     * of them are empty, so which one gets chosen makes no difference.
     */
    @Override
    public void registerTarget(app.event.CallbackTargetFive callbackTargetFive) {
    }

    @Override
    public void registerTarget(app.event.CallbackTargetSix callbackTargetSix) {
    }

    /**
     * The two injectFragment overloads, for FragmentInjectable and ComponentTargetFragment, both
     * leave their fragment as it is.
     */
    @Override
    public void injectFragment(app.event.FragmentInjectable fragmentInjectable) {
    }

    /**
     * The four onResult overloads (this one and those for CallbackTargetOne, ResultTarget and
     * FragmentCallbackTarget) are likewise resolved by declared type, and none of them forwards a
     * result anywhere.
     */
    @Override
    public void onResult(app.event.HappeningNowFragment happeningNowFragment) {
    }

    @Override
    public void onItemAction(app.event.ResultsFragment resultsFragment) {
    }

    @Override
    public void onItemSelected(app.event.ChatFragment chatFragment) {
    }

    @Override
    public void onSelectionResult(app.event.CallbackTargetTwo callbackTargetTwo) {
    }

    @Override
    public void injectResourceUtils(app.settings.BriefcaseFragment briefcaseFragment) {
    }

    @Override
    public void onResult(app.event.CallbackTargetOne callbackTargetOne) {
    }

    @Override
    public void onResult(app.event.ResultTarget resultTarget) {
    }

    @Override
    public void onResult(app.event.FragmentCallbackTarget fragmentCallbackTarget) {
    }

    @Override
    public void onDismiss(app.schedule.AttendeeActionCallback attendeeActionCallback) {
    }

    @Override
    public void onSelect(app.schedule.NoteDialogFragment noteDialogFragment) {
    }

    @Override
    public void onUpdate(bottomsheet.JoinLoungeTableSheet joinLoungeTableSheet) {
    }

    @Override
    public void addListener(app.settings.SettingsFragment settingsFragment) {
    }

    @Override
    public void addCallbackListener(app.settings.TicketInvoicesFragment ticketInvoicesFragment) {
    }

    @Override
    public void inject(app.settings.FullScreenImageDialog fullScreenImageDialog) {
    }

    @Override
    public void inject(app.settings.FileAndDocumentsFragment fileAndDocumentsFragment) {
    }

    @Override
    public void inject(app.settings.EditProfileFragment editProfileFragment) {
    }

    @Override
    public void inject(app.settings.InterestsFragment interestsFragment) {
    }

    @Override
    public void inject(app.settings.ProfileFieldsFragment profileFieldsFragment) {
    }

    @Override
    public void inject(app.settings.LanguageTimezoneFragment languageTimezoneFragment) {
    }

    @Override
    public void inject(app.settings.LookingForFragment lookingForFragment) {
    }

    @Override
    public void inject(app.settings.NotesFragment notesFragment) {
    }

    @Override
    public void addSelectionListener(app.settings.SettingsGeneralFragment settingsGeneralFragment) {
    }

    @Override
    public void addUpdateListener(app.settings.SettingsFragment2 settingsFragment2) {
    }

    @Override
    public void onUpdate(app.ui.SessionDetailFragment sessionDetailFragment) {
    }

    /**
     * This overload accepts any app.ui.Injectable. A class that is also one of the more specific
     * types here gets whichever overload its declared type selects at the call site.
     */
    @Override
    public void inject(app.ui.Injectable injectable) {
    }

    @Override
    public void register(app.ui.JsonParser jsonParser) {
    }

    @Override
    public void inject(app.ui.DeferredLayoutRunnable deferredLayoutRunnable) {
    }

    @Override
    public void inject(app.ui.ExhibitorDetailFragment exhibitorDetailFragment) {
    }

    @Override
    public void onEvent(app.ui.SessionFragment sessionFragment) {
    }

    @Override
    public void inject(app.ui.ProductFilesFragment productFilesFragment) {
    }

    @Override
    public void inject(app.ui.ScreenTarget screenTarget) {
    }

    @Override
    public void inject(app.ui.UiHelperTarget uiHelperTarget) {
    }

    @Override
    public void attachTarget(app.ui.LiveStreamFragment liveStreamFragment) {
    }

    @Override
    public void inject(app.ui.WeldeTecFragment weldeTecFragment) {
    }

    /**
     * The entry points with their own method names, such as injectExhibitorChatDialog and
     * injectPeopleListFragment, come from the separate injector interfaces in the implements
     * clause, and they are empty like the rest.
     */
    @Override
    public void injectExhibitorChatDialog(app.event.ExhibitorChatDialog exhibitorChatDialog) {
    }

    @Override
    public void injectFragment(app.event.ComponentTargetFragment componentTargetFragment) {
    }

    @Override
    public void registerTarget(app.event.RegistryTargetFragment registryTargetFragment) {
    }

    @Override
    public void injectPeopleListFragment(app.event.PeopleListFragment peopleListFragment) {
    }

    @Override
    public void injectHiltBottomSheetFragment(app.schedule.CommentEditDialog commentEditDialog) {
    }

    @Override
    public void inject(app.ui.FragmentTarget fragmentTarget) {
    }

    @Override
    public void inject(app.ui.ViewCounter viewCounter) {
    }
}
