/*
 * Declares the Retrofit endpoints for the purchase backend, with paths relative to the client's
 * base URL. One POST sends a batch of purchase tokens and gets back a list of details, one per
 * purchase. Two GETs look up purchase details or subscription status for a single token sent as a
 * query parameter.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing.api;

import com.galdetro.vehicleverificationpakistan.utilities.billing.api.requests.PurchaseListRequest;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.PurchaseDetailsResponse;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.SubscriptionStatusResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LaravelApiService {
    @POST("purchase/handle-multiple")
    Call<List<PurchaseDetailsResponse>> handlePurchases(@Body PurchaseListRequest request);

    @GET("purchase/details")
    Call<PurchaseDetailsResponse> getPurchaseDetails(@Query("token") String token);

    @GET("subscription/checkStatus")
    Call<SubscriptionStatusResponse> checkSubscriptionStatus(@Query("token") String token);
}
