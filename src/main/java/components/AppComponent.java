/*
 * Owns the application-wide objects: the Retrofit instance, the database and the view model
 * factory, each built lazily under the component's lock on first request. inject must run before
 * retrofit or database is first asked for, because both read applicationContext, which stays null
 * until then. screenComponent makes a new ScreenComponent on each call, and all of them share this
 * component.
 */
package components;

import android.content.Context;

import app.module.AppModule;
import app.module.DatabaseModule;
import app.module.RetrofitModule;

import application.DialogContracts;
import application.ScreenContracts;

import com.torritra.application.TorritraApplicationClass;
import com.torritra.database.AppDatabase;

import androidx.lifecycle.ViewModelProvider;

import retrofit2.Retrofit;

import viewmodel.AppViewModelFactory;
import viewmodel.ViewModelFactoryProvider;

/**
 * The application's component: one per process, created by ComponentHolder. It builds the
 * network stack and the database on first use and hands them to the screens' components.
 */
public final class AppComponent extends DialogContracts implements ViewModelFactoryProvider.ActivityOwner {
    private final ComponentModule componentModule;
    private final AppModule appModule = new AppModule();
    private Context applicationContext;
    private Retrofit retrofit;
    private AppDatabase database;
    private ViewModelProvider.Factory viewModelFactory;

    AppComponent(ComponentModule componentModule) {
        this.componentModule = componentModule;
    }

    @Override
    public void inject(TorritraApplicationClass application) {
        // Falls back to the application object itself when getApplicationContext returns null, so
        // applicationContext is always set once inject has run.
        applicationContext = application.getApplicationContext() != null
                ? application.getApplicationContext() : application;
    }

    @Override
    public ScreenContracts screenComponent() {
        return new ScreenComponent(this);
    }

    public Context applicationContext() {
        return applicationContext;
    }

    /**
     * Because the method is synchronized, concurrent first calls build only one Retrofit, and
     * later calls return the cached instance.
     */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = RetrofitModule.provideRetrofit(
                    appModule.provideGson(), appModule.provideOkHttpClient(applicationContext));
        }
        return retrofit;
    }

    public synchronized AppDatabase database() {
        if (database == null) {
            database = DatabaseModule.provideDatabase(
                    appModule, applicationContext, appModule.provideSupportFactory());
        }
        return database;
    }

    @Override
    public synchronized ViewModelProvider.Factory viewModelFactory() {
        if (viewModelFactory == null) {
            viewModelFactory = new AppViewModelFactory(this);
        }
        return viewModelFactory;
    }

    /** Makes an implementation of one of the API's service interfaces. */
    public <T> T service(Class<T> serviceClass) {
        // Each call creates a new service proxy from the shared Retrofit, so callers may keep the
        // result instead of asking again.
        return retrofit().create(serviceClass);
    }
}
