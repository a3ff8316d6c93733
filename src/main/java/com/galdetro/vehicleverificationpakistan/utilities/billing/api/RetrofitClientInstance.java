package com.galdetro.vehicleverificationpakistan.utilities.billing.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static final String TAG = "RetrofitClient";
    /**
     * Retrofit requires a base URL ending in '/'. Relative paths such as purchase/details resolve
     * under it.
     */
    private static final String BASE_URL = System.getProperty("api.base.url", "https://apps.example/api/");
    /**
     * Sent as the app_id query parameter on every request made through this client.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        // Built on the first call, and later calls return the same instance. Settings made here
        // apply to every service created from it.
        if (retrofit == null) {
            // Create OkHttpClient with the Interceptor
            OkHttpClient.Builder client = new OkHttpClient.Builder();

            // Set timeouts
            client.connectTimeout(30, TimeUnit.SECONDS);
            client.readTimeout(30, TimeUnit.SECONDS);
            client.writeTimeout(30, TimeUnit.SECONDS);


            // Add an interceptor to append the appId to all requests
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Chain realChain = chain;

                    // Get the original request
                    Request originalRequest = realChain.request();

                    // Add the app_id query parameter to the URL
                    HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
                    urlBuilder.addQueryParameter("app_id", APP_ID);
                    HttpUrl modifiedUrl = urlBuilder.build();

                    // Build a new request with the modified URL, keeping method, headers, body and tags
                    Request modifiedRequest = originalRequest.newBuilder().url(modifiedUrl).build();

                    // Proceed with the new request
                    return realChain.proceed(modifiedRequest);
                }
            });
            OkHttpClient okHttpClient = client.build();

            // Build the Retrofit instance
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)  // Set the custom OkHttpClient with Interceptor
                    .addConverterFactory(GsonConverterFactory.create())  // Convert JSON to Java objects
                    .build();
        }
        return retrofit;
    }
}
