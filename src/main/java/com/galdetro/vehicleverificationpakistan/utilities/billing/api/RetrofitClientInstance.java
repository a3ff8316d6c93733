package com.galdetro.vehicleverificationpakistan.utilities.billing.api;

import ac.g_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jb.s;

import mc.a0_2;
import mc.f0_2;
import mc.g0_2;
import mc.j0_2;
import mc.n0_2;
import mc.p0_2;
import mc.w_2;
import mc.x_2;
import mc.y_2;
import mc.z_2;

import nc.b_2;

import rc.f_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static final String TAG = "RetrofitClient";
    /**
     * Retrofit requires a base URL ending in '/'. Relative paths such as purchase/details resolve
     * under it.
     */
    private static final String BASE_URL = "https://apps.example/api/";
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
            f0_2 client = new f0_2();

            // Set timeouts
            client.r = b_2.b(TimeUnit.SECONDS);
            client.s = b_2.b(TimeUnit.SECONDS);
            client.t = b_2.b(TimeUnit.SECONDS);


            // Add an interceptor to append the appId to all requests
            client.c.add(new a0_2() {
                @Override
                public p0_2 intercept(z_2 chain) throws IOException {
                    f_2 realChain = (f_2) chain;

                    // Get the original request
                    j0_2 originalRequest = realChain.e;

                    // Add the app_id query parameter to the URL
                    x_2 urlBuilder = originalRequest.a.f();
                    urlBuilder.a("app_id", APP_ID);
                    y_2 modifiedUrl = urlBuilder.b();

                    // Build a new request with the modified URL, keeping method, headers, body and tags
                    new LinkedHashMap<>();
                    String method = originalRequest.b;
                    n0_2 body = originalRequest.d;
                    Map originalTags = originalRequest.e;
                    Map tags;
                    if (originalTags.isEmpty()) {
                        tags = new LinkedHashMap<>();
                    } else {
                        tags = g_2.r0(originalTags);
                    }
                    w_2 headers = originalRequest.c.j().c();
                    byte[] emptyBytes = b_2.a;
                    Map immutableTags;
                    // Non-empty tags get a fresh unmodifiable copy, so the new request cannot be
                    // changed later through the tags map. Empty tags reuse the shared s.y.
                    if (tags.isEmpty()) {
                        immutableTags = s.y;
                    } else {
                        immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                    }
                    // Only the URL differs from the original request. Method, headers, body and
                    // tags are carried over.
                    j0_2 modifiedRequest = new j0_2(modifiedUrl, method, headers, body, immutableTags);

                    // Proceed with the new request
                    return realChain.b(modifiedRequest);
                }
            });
            g0_2 okHttpClient = new g0_2(client);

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
