package components;

import android.content.Context;

import application.ScreenContracts;

/**
 * The component that outlives an activity's configuration changes; the activities' components
 * are made from it.
 */
public final class ScreenComponent extends ScreenContracts {
    private final AppComponent appComponent;

    ScreenComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Context applicationContext() {
        return appComponent.applicationContext();
    }
}
