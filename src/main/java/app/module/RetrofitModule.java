/*
 * Assembles the app's Retrofit instance: requests go through the given OkHttpClient to
 * Store.baseUrl, bodies are converted with the given Gson, and service methods may return RxJava 2
 * types.
 */
package app.module;

import com.google.gson.Gson;
import com.torritra.di.Store;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule {

    public static Retrofit provideRetrofit(
            Gson gson,
            OkHttpClient okHttpClient) {

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", so Store.baseUrl must meet
        // that rule before this runs.
        builder.baseUrl(Store.baseUrl);
        builder.callFactory(okHttpClient);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        Retrofit retrofit = builder.build();

        return retrofit;
    }
}
