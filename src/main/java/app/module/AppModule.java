/*
 * Factory methods that build a fresh object on every call: a default Gson, an OkHttp client whose
 * every request passes through AuthHeaderInterceptor, and the SQLCipher factory the database is
 * opened with.
 */
package app.module;

import android.content.Context;

import com.google.gson.Gson;
import com.torritra.di.Store;

import net.sqlcipher.database.SupportFactory;

import okhttp3.OkHttpClient;

import java.nio.charset.StandardCharsets;

/**
 * Provides what the network stack and the database are made of: Gson, OkHttp with the app's
 * headers, and the database's open-helper factory.
 */
public final class AppModule {
    public Gson provideGson() {
        return new Gson();
    }

    public OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor(context))
                .build();
    }

    public SupportFactory provideSupportFactory() {
        // The passphrase comes from the UTF-8 bytes of Store.appId, so the same value must be used
        // on every launch for the existing database to open.
        return new SupportFactory(Store.appId.getBytes(StandardCharsets.UTF_8));
    }
}
