package app.module;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import com.torritra.database.AppDatabase;
import com.torritra.di.Store;

import io.agora.rtc.R;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import net.sqlcipher.database.SupportFactory;


import app.callbacks.i_2;
import app.callbacks.x_2;

public final class DatabaseModule implements di.a_2 {

    /**
     * Builds the Room database by hand, opening it through the given SupportFactory and then
     * checking type converters before returning it.
     */
    public static AppDatabase provideDatabase(
            AppModule module,
            Context applicationContext,
            SupportFactory supportFactory) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(supportFactory, "supportFactory");

        // The name is the app_name string, an underscore, Store.appId and the .db suffix.
        String databaseName =
                new StringBuilder()
                                .append(applicationContext.getString(R.string.app_name))
                                .append('_')
                                .append(Store.appId)
                                .append(".db")
                                .toString();

        // The name is trimmed before this check, so a whitespace-only name is rejected too.
        if (databaseName == null || databaseName.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name."
                            + " If you are trying to create an in memory database,"
                            + " use Room.inMemoryDatabaseBuilder");
        }

        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

        // This one executor is passed below as both the query and the transaction executor.
        Executor executor = j.a_2.c;

        // AUTOMATIC must be resolved against the context here, because the resolved mode later
        // decides whether write-ahead logging is enabled.
        journalMode = journalMode.resolve(applicationContext);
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
            // Passing true runs the class's static initializers when it loads.
            @SuppressWarnings("unchecked")
            Class<AppDatabase> implClass =
                    (Class<AppDatabase>) Class.forName(fullClassName, true, AppDatabase.class.getClassLoader());

            // Needs an accessible no-argument constructor. Each failure below is rethrown as a
            // RuntimeException naming the class.
            appDatabase = implClass.newInstance();
        } catch (ClassNotFoundException e) {
            StringBuilder errorPage = new StringBuilder();
            errorPage.append("cannot find implementation for ");
            errorPage.append(AppDatabase.class.getCanonicalName());
            errorPage.append(". ");
            errorPage.append(implName);
            errorPage.append(" does not exist");
            throw new RuntimeException(errorPage.toString());
        } catch (IllegalAccessException e) {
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

        // The result of d(configuration) is stored first because both lookups below search it.
        appDatabase.c = appDatabase.d(configuration);
        x_2 copyOpenHelper = appDatabase.l(x_2.class, appDatabase.c);
        if (copyOpenHelper != null) {
            // When an x_2 is found, it receives the same configuration the database was built
            // from.
            copyOpenHelper.n = configuration;
        }
        // an auto-closing open helper is not supported by this setup
        if (appDatabase.l(i_2.class, appDatabase.c) != null) {
            Objects.requireNonNull(appDatabase.d);
            throw null;
        }
        // Write-ahead logging is on only when the resolved mode is WRITE_AHEAD_LOGGING. f keeps
        // the same flag.
        boolean writeAheadLoggingEnabled = journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING ? true : false;
        appDatabase.c.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        appDatabase.g = null;
        appDatabase.b = executor;
        new ArrayDeque();
        appDatabase.e = true;
        appDatabase.f = writeAheadLoggingEnabled;

        // every required type converter must be supplied, and every supplied one must be required
        Map requiredTypeConverters = appDatabase.e();
        BitSet usedTypeConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredTypeConverters.entrySet()) {
            Class requiredClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int foundIndex = -1;
                // The search runs from the last supplied converter backwards, so when two supplied
                // converters match, the later one wins.
                for (int i = configuration.e.size() - 1; i >= 0; i--) {
                    if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
                        foundIndex = i;
                        usedTypeConverters.set(i);
                        break;
                    }
                }
                // Stops at the first required converter that has no supplied match.
                if (foundIndex < 0) {
                    String reason = "A required type converter (" + converterClass + ") for "
                            + requiredClass.getCanonicalName()
                            + " is missing in the database configuration.";
                    throw new IllegalArgumentException(reason);
                }
                // The matched instance is stored under the required converter class.
                appDatabase.l.put(converterClass, configuration.e.get(foundIndex));
            }
        }
        // A supplied converter that matched no required class is rejected. With no required
        // converters, any supplied converter fails here.
        for (int pos = configuration.e.size() - 1; pos >= 0; pos--) {
            if (!usedTypeConverters.get(pos)) {
                String reason = "Unexpected type converter " + configuration.e.get(pos)
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
                throw new IllegalArgumentException(reason);
            }
        }
        return appDatabase;
    }
}
