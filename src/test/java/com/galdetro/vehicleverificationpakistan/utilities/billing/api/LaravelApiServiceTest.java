/*
 * Checks the Retrofit interface against a MockWebServer. handlePurchases must POST the tokens as
 * purchaseTokens JSON to purchase/handle-multiple with app_id in the query, and map a partial
 * record with unset booleans read as false. getPurchaseDetails must URL-encode the token and put
 * it before app_id.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing.api;

import static org.junit.Assert.*;

import com.galdetro.vehicleverificationpakistan.utilities.billing.api.requests.PurchaseListRequest;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.PurchaseDetailsResponse;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

// Plain JUnit: the client needs no Android, and outside Robolectric's shared sandbox this test is
// the first to load RetrofitClientInstance, whose base URL is read once.
public class LaravelApiServiceTest {
    @Test
    public void addsAppIdSendsTokensAndMapsDetails() throws Exception {
        MockWebServer server = new MockWebServer();
        // The server is started first because its URL is needed for the property, and the property
        // must be set before getRetrofitInstance is first called below.
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
        try {
            LaravelApiService api = RetrofitClientInstance.getRetrofitInstance().create(LaravelApiService.class);
            // The second record carries only a token, so it checks how absent fields are mapped.
            server.enqueue(new MockResponse().setBody("[{\"token\":\"t1\",\"success\":true,\"productId\":\"p\","
                    + "\"isActive\":true,\"expiryTime\":\"2030\"},{\"token\":\"t2\"}]"));
            List<PurchaseDetailsResponse> details =
                    api.handlePurchases(new PurchaseListRequest(Arrays.asList("t1", "t2"))).execute().body();
            RecordedRequest sent = server.takeRequest();
            assertEquals("POST /api/purchase/handle-multiple?app_id=YOUR_APP_ID HTTP/1.1", sent.getRequestLine());
            assertEquals("{\"purchaseTokens\":[\"t1\",\"t2\"]}", sent.getBody().readUtf8());
            assertEquals(2, details.size());
            PurchaseDetailsResponse first = details.get(0);
            assertTrue(first.isSuccess() && first.isActive());
            assertEquals("p", first.getProductId());
            assertEquals("2030", first.getExpiryTime());
            assertEquals("t2", details.get(1).getToken());
            // isActive is absent from the JSON and is expected to read as false.
            assertFalse(details.get(1).isActive());

            server.enqueue(new MockResponse().setBody("{\"token\":\"a b\"}"));
            assertEquals("a b", api.getPurchaseDetails("a b").execute().body().getToken());
            // The space in "a b" is sent as %20, and token comes before app_id in the query.
            assertEquals("/api/purchase/details?token=a%20b&app_id=YOUR_APP_ID", server.takeRequest().getPath());
        } finally {
            server.shutdown();
        }
    }
}
