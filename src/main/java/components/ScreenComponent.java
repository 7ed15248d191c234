/*
 * Bridges the application component to activity components. It passes out the application context
 * and makes a new AppActivityComponent on each request, all sharing the one AppComponent.
 * ComponentManager reaches it through ComponentAccess.Holder.
 */
package components;

import android.app.Activity;
import android.content.Context;

import application.ScreenContracts;

/**
 * The component that outlives an activity's configuration changes; the activities' components
 * are made from it.
 */
public final class ScreenComponent extends ScreenContracts implements ComponentManager.Factory {
    private final AppComponent appComponent;

    ScreenComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Context applicationContext() {
        return appComponent.applicationContext();
    }

    @Override
    public Object activityComponent(Activity activity) {
        return new AppActivityComponent(appComponent, activity);
    }
}
