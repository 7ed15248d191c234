package components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.event.CallbackTargetFive;
import app.event.ComponentBuilderFive;
import app.event.ResourceUtilsInjector;
import app.event.ResultTarget;
import app.schedule.CommentEditDialog;
import app.schedule.HiltBottomSheetFragment_GeneratedInjector;
import app.settings.BriefcaseFragment;
import app.settings.CallbackProvider;
import app.settings.DeferredRunnable;
import app.settings.FileAndDocumentsFragment;
import app.settings.FullScreenImageDialog;
import app.settings.TicketInvoicesFragment;
import app.ui.ComponentInjector;
import app.ui.ComponentRegistrar;
import app.ui.FragmentInjector;
import app.ui.FragmentTarget;
import app.ui.Injectable;
import app.ui.LiveStreamFragment;
import app.ui.PreferenceStore;
import app.ui.ResultListener;
import app.ui.ScreenComponent;
import app.ui.ScreenTarget;
import app.ui.UiHelper;
import app.ui.UiHelperTarget;
import app.ui.ViewCallbackTarget;
import app.ui.ViewCounter;
import viewmodel.ViewModelFactoryProvider;

/**
 * A fragment's component: it gives the fragment's view models. The screens' injector interfaces
 * join it as the screens come into the build.
 */
public class AppFragmentComponent implements ViewModelFactoryProvider.Owner,
        ComponentBuilderFive, HiltBottomSheetFragment_GeneratedInjector, ViewCallbackTarget,
        FragmentInjector, PreferenceStore, ResultListener, ResourceUtilsInjector, CallbackProvider,
        app.settings.ControlVisibilityAnimator, DeferredRunnable, ScreenComponent, UiHelper,
        ComponentInjector, ComponentRegistrar {
    final AppActivityComponent activityComponent;
    final Fragment fragment;

    AppFragmentComponent(AppActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return activityComponent.viewModelFactory();
    }

    // The injectors the screens' bases cast this component to on their first attach. The screens
    // take their view models from the factory above and want nothing else, so each does nothing.

    @Override
    public void registerTarget(CallbackTargetFive callbackTargetFive) {
    }

    @Override
    public void injectHiltBottomSheetFragment(CommentEditDialog commentEditDialog) {
    }

    @Override
    public void attachTarget(LiveStreamFragment animatorTarget) {
    }

    @Override
    public void inject(FragmentTarget fragmentTarget) {
    }

    @Override
    public void inject(ViewCounter viewCounter) {
    }

    @Override
    public void onResult(ResultTarget resultData) {
    }

    @Override
    public void injectResourceUtils(BriefcaseFragment resourceUtils) {
    }

    @Override
    public void addCallbackListener(TicketInvoicesFragment listener) {
    }

    @Override
    public void inject(FullScreenImageDialog fullScreenImageDialog) {
    }

    @Override
    public void inject(FileAndDocumentsFragment fileAndDocumentsFragment) {
    }

    @Override
    public void inject(ScreenTarget screenTarget) {
    }

    @Override
    public void inject(UiHelperTarget uiHelperTarget) {
    }

    @Override
    public void inject(Injectable injectable) {
    }

    @Override
    public void register(app.ui.JsonParser jsonParser) {
    }
}
