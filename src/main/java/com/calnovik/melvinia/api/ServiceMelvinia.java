/*
 * Defines the Retrofit endpoints of the melvinia API and builds a client for them. A caller gets
 * an InterfaceMelvinia from getClientMelvinia and calls a method with the Authorization value,
 * plus a parameter map for the POST calls. It then runs the returned Call, and Gson turns the JSON
 * reply into the matching model class, or into ReturnValue for submit_approval.
 */
package com.calnovik.melvinia.api;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.melvinia.model.ClsApprovalStep;
import com.calnovik.melvinia.model.ClsDocument;
import com.calnovik.melvinia.model.ClsHistoryStep;
import com.calnovik.melvinia.model.ClsRDoctype;

import app.util.ApiContainer;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Static holder for the Retrofit service used by the melvinia screens. Every call returns its own
 * client instance.
 */
public class ServiceMelvinia {

    /**
     * Every method takes the Authorization header value as `u` and passes it unchanged. All calls
     * except Get_melvinia_doctype send their parameters as a JSON body built from a
     * string-to-string map.
     */
    public interface InterfaceMelvinia {

        /**
         * The only GET call has no body, so the Authorization header is its whole input, and the
         * reply is decoded as a JSON array of doctypes.
         */
        @GET("serviceshempol/Get_melvinia_doctype")
        Call<List<ClsRDoctype>> Get_melvinia_doctype(@Header("Authorization") String u);

        /**
         * Only this call declares Content-Type itself; the other POST calls take the JSON media
         * type that the Gson converter gives the body it serializes from the map.
         */
        @POST("serviceshempol/submit_approval")
        @Headers({"Content-Type: application/json"})
        Call<ReturnValue> submit_approval(
                @Header("Authorization") String u,
                @Body Map<String, String> map
        );

        @POST("serviceshempol/Get_melvinia_step_by_doctype")
        Call<List<ClsApprovalStep>> Get_melvinia_step_by_doctype(
                @Header("Authorization") String u,
                @Body Map<String, String> map
        );

        @POST("serviceshempol/Get_melvinia_docstatus_by_approvalstatus")
        Call<List<ClsDocument>> Get_melvinia_docstatus_by_approvalstatus(
                @Header("Authorization") String u,
                @Body Map<String, String> map
        );

        @POST("serviceshempol/Get_melvinia_docstatus_byid")
        Call<List<ClsDocument>> Get_melvinia_docstatus_byid(
                @Header("Authorization") String u,
                @Body Map<String, String> map
        );

        @POST("serviceshempol/Get_melvinia_history_step")
        Call<List<ClsHistoryStep>> Get_melvinia_history_step(
                @Header("Authorization") String u,
                @Body Map<String, String> map
        );

    }


    /**
     * Builds a new Retrofit instance on every call. The base URL must end with a slash, and each
     * relative path such as serviceshempol/submit_approval is resolved under it.
     */
    public static InterfaceMelvinia getClientMelvinia() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://portal.example/melvinia/api/");
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        GsonConverterFactory factory = GsonConverterFactory.create();
        builder.addConverterFactory(factory);
        // create returns a proxy whose methods only build Call objects; no request is sent until
        // the caller executes or enqueues one.
        InterfaceMelvinia apiService = builder.build().create(ServiceMelvinia.InterfaceMelvinia.class);
        return apiService;
    }
}
