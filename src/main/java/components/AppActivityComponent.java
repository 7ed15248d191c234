package components;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelFactoryProvider;

/**
 * An activity's component: it gives the activity's view models and makes its fragments'
 * components. The screens' injector interfaces join it as the screens come into the build.
 */
public class AppActivityComponent implements ActivityComponent.Holder, ViewModelFactoryProvider.ActivityOwner {
    final AppComponent appComponent;
    final Activity activity;

    AppActivityComponent(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public Object fragmentComponent(Fragment fragment) {
        return new AppFragmentComponent(this, fragment);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return appComponent.viewModelFactory();
    }
}
