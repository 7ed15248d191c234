package components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelFactoryProvider;

/**
 * A fragment's component: it gives the fragment's view models. The screens' injector interfaces
 * join it as the screens come into the build.
 */
public class AppFragmentComponent implements ViewModelFactoryProvider.Owner {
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
}
