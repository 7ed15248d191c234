package app.module;

import com.google.gson.Gson;
import com.torritra.di.Store;

import network.ErrorCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule implements di.a_2 {

    /**
     * Builds Retrofit with Store.baseUrl as read when this runs, so that value must be set first;
     * every call goes through the given OkHttpClient.
     */
    public static Retrofit provideRetrofit(
            Gson gson,
            OkHttpClient okHttpClient) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Store.baseUrl);
        builder.callFactory = okHttpClient;
        pj.a_2 converterFactory = new pj.a_2(gson);
        builder.converterFactories.add(converterFactory);
        ErrorCallAdapterFactory callAdapterFactory = new ErrorCallAdapterFactory(null);
        builder.callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = builder.build();

        return retrofit;
    }
}
