/*
 * Retrofit interface for the Evvivia service: two GET calls fetch the open and closed lists as
 * EvviviaResponse, and a POST signs one item by pid, each call sending the token as its
 * Authorization header.
 */
package app.evvivia.api;

import com.calnovik.onepama.model.ReturnValue;

import app.evvivia.model.Evvivia;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EvviviaApi {

    @GET("ServiceEvvivia/GetEvviviaOpen")
    Call<Evvivia.EvviviaResponse> getEvviviaOpen(@Header("Authorization") String token);

    @POST("ServiceEvvivia/SignEvvivia")
    Call<ReturnValue> signEvvivia(@Header("Authorization") String token, @Query("pid") String id);

    @GET("ServiceEvvivia/GetEvviviaClose")
    Call<Evvivia.EvviviaResponse> getEvviviaClose(@Header("Authorization") String token);
}
