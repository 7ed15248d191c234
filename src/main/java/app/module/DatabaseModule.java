/*
 * Builds the encrypted Room database by hand rather than through Room's builder. It forms a file
 * name from the app_name string and Store.appId, and picks a journal mode from the device's memory
 * class. It then assembles a DatabaseConfiguration around the given SupportFactory, loads the
 * generated AppDatabase_Impl class by reflection and initializes it with that configuration. The
 * database is only usable after init, so the instance is returned last.
 */
package app.module;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import com.torritra.database.AppDatabase;
import com.torritra.di.Store;

import io.agora.rtc.R;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import net.sqlcipher.database.SupportFactory;

public final class DatabaseModule {

    public static AppDatabase provideDatabase(
            AppModule module,
            Context applicationContext,
            SupportFactory supportFactory) {
        // module is only null-checked here and is not used further.
        Objects.requireNonNull(module);
        // Fails fast with an exception naming supportFactory if it is null; applicationContext
        // gets no such check and would fail at the getString call below.
        Intrinsics.checkNotNullParameter(supportFactory, "supportFactory");

        // Example: an app_name of "Events" and appId 12 give "Events_12.db", so each Store.appId
        // value gets its own database file.
        String databaseName =
                new StringBuilder()
                        .append(applicationContext.getString(R.string.app_name))
                        .append('_')
                        .append(Store.appId)
                        .append(".db")
                        .toString();

        if (databaseName == null || databaseName.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name."
                            + " If you are trying to create an in memory database,"
                            + " use Room.inMemoryDatabaseBuilder");
        }

        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // An empty container, so no migrations are registered for schema upgrades.
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

        // The shared arch-components IO pool, passed in both executor slots of the configuration
        // below.
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();

        android.app.ActivityManager activityManager =
                (android.app.ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Write-ahead logging is chosen only when the ActivityManager exists and the device is not
        // flagged low-RAM; in every other case TRUNCATE is used.
        journalMode = activityManager != null && !activityManager.isLowRamDevice()
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        // The SupportFactory sits in the open-helper factory slot, so every connection Room opens
        // for this database is created through it.
        DatabaseConfiguration configuration =
                new DatabaseConfiguration(
                        applicationContext,
                        databaseName,
                        supportFactory,
                        migrationContainer,
                        null,
                        true,
                        journalMode,
                        executor,
                        executor,
                        false,
                        false,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null);

        // Room generates the implementation as <DatabaseClass>_Impl in the same package
        String canonicalName = AppDatabase.class.getCanonicalName();
        // Example: com.torritra.database.AppDatabase gives postPackageName "AppDatabase" and
        // implName "AppDatabase_Impl". A nested Outer.Inner would give "Outer_Inner_Impl". The +1
        // skips the dot after the package.
        String fullPackage = AppDatabase.class.getPackage().getName();
        String postPackageName =
                fullPackage.isEmpty() ? canonicalName : canonicalName.substring(fullPackage.length() + 1);
        String implName = postPackageName.replace('.', '_') + "_Impl";

        AppDatabase appDatabase;
        try {
            // Example: "com.torritra.database.AppDatabase_Impl". With an empty package, the bare
            // implName is used.
            String fullClassName =
                    fullPackage.isEmpty() ? implName : (fullPackage + "." + implName);
            // Class.forName with initialize set to true runs the impl's static initializers, and
            // AppDatabase's own class loader is used so the generated class is looked up alongside
            // it.
            @SuppressWarnings("unchecked")
            Class<AppDatabase> implClass =
                    (Class<AppDatabase>) Class.forName(fullClassName, true, AppDatabase.class.getClassLoader());

            // newInstance needs an accessible no-argument constructor; each kind of failure is
            // handled by one of the catch blocks below.
            appDatabase = implClass.newInstance();
        } catch (ClassNotFoundException e) {
            // The message names the expected implName, so the missing generated class can be
            // identified.
            StringBuilder errorPage = new StringBuilder();
            errorPage.append("cannot find implementation for ");
            errorPage.append(AppDatabase.class.getCanonicalName());
            errorPage.append(". ");
            errorPage.append(implName);
            errorPage.append(" does not exist");
            throw new RuntimeException(errorPage.toString());
        } catch (IllegalAccessException e) {
            // Each failure is rethrown as an unchecked RuntimeException without the original
            // exception attached as its cause.
            StringBuilder errorPage = new StringBuilder();
            errorPage.append("Cannot access the constructor");
            errorPage.append(AppDatabase.class.getCanonicalName());
            throw new RuntimeException(errorPage.toString());
        } catch (InstantiationException e) {
            StringBuilder errorPage = new StringBuilder();
            errorPage.append("Failed to create an instance of ");
            errorPage.append(AppDatabase.class.getCanonicalName());
            throw new RuntimeException(errorPage.toString());
        }

        // Opens the database through the configuration's factory, with its journal mode and
        // executors, and checks the type converters.
        appDatabase.init(configuration);
        return appDatabase;
    }
}
