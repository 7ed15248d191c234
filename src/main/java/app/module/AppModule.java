package app.module;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * Provides what the network stack is made of: Gson, and OkHttp with the app's headers.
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
}
