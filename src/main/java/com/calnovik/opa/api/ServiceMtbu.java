/*
 * Builds Retrofit clients for one GET endpoint that returns a ClsFTWPHD, against either
 * ApiUrls.siteUrl or a fixed portal address. Each factory call creates a new Retrofit and OkHttp
 * client, so holding on to the returned proxy avoids rebuilding them for every request.
 */
package com.calnovik.opa.api;

import com.calnovik.opa.model.ClsFTWPHD;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import android.util.Log;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Servicing read data JSON from link/url
 */
public class ServiceMtbu {

    /**
     * The token is sent as the Authorization header exactly as given, so any scheme prefix must
     * already be in it.
     */
    public interface InterfaceSite {

        /// FTW
        @GET("FTW/GetMandatoryPHD")
        Call<ClsFTWPHD> getMandatoryPHD(@Header("Authorization") String token);
    }

    public static InterfaceSite getClientMtbu(){
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.siteUrl);
        final OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceSite.class);
    }

    /**
     * Uses the same interface and client setup as getClientMtbu; only the base URL differs, and
     * that URL is logged before use.
     */
    public static InterfaceSite getClientRM(){
        final Retrofit.Builder builder = new Retrofit.Builder();
        Log.d("bu_prm", "https://portal.example/prm/api/");
        builder.baseUrl("https://portal.example/prm/api/");
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceSite.class);
    }
}
