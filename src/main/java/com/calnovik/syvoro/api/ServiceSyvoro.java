/*
 * Supplies InterfaceSyvoro proxies from one of two Retrofit instances, each built on the first
 * call to its getter and then kept in a static field. The main instance is set up through the
 * ViewUtils helpers with ServerConfig.appUrl. The development instance is configured directly with
 * ServerConfig.appAzUrl, a client from ApiContainer and a Gson converter. Every interface method
 * takes the token as an Authorization header and returns an unexecuted Call.
 */
package com.calnovik.syvoro.api;

import com.calnovik.syvoro.model.BaseReturn;
import com.calnovik.syvoro.model.ClsListPakcdDetail;
import com.calnovik.syvoro.model.ClsMeal;
import com.calnovik.syvoro.model.ClsMenuSyvoro;
import com.calnovik.syvoro.model.ClsSyvoroByArea;
import com.calnovik.syvoro.model.ClsSubmitSyvoro;
import com.calnovik.syvoro.model.ClsUserSyvoro;
import com.calnovik.syvoro.model.ClsYourOrder;

import okhttp3.OkHttpClient;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Builds the Retrofit clients for the syvoro endpoints; each client is created once and reused
 * across calls.
 */
public class ServiceSyvoro {

    public static Retrofit retrofit = null;
    public static Retrofit devRetrofit = null;

    /**
     * The Retrofit instance is cached, but a new interface proxy is created on every call.
     */
    public static InterfaceSyvoro getClientSyvoro(){
        if (retrofit==null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            OkHttpClient.Builder httpClientBuilder =
                ViewUtils.prepareClient("bu_syvoro", ServerConfig.appUrl,retrofitBuilder,300);
            // The same builder passes through both helpers before build, so whatever they set,
            // including the base URL Retrofit requires, must be in place before the next line.
            // Otherwise build throws.
            retrofitBuilder.addConverterFactory(ViewUtils.attachClient(httpClientBuilder,retrofitBuilder));
            retrofit = retrofitBuilder.build();
        }
        // Depends on the first-call setup above having produced a usable Retrofit instance.
        return retrofit.create(InterfaceSyvoro.class);
    }

    public static InterfaceSyvoro getClientSyvoroDevel(){
        if (devRetrofit==null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(ServerConfig.appAzUrl);
            OkHttpClient.Builder httpClientBuilder = ApiContainer.createHttpClientBuilder(300);
            retrofitBuilder.client(httpClientBuilder.build());
            // Gson maps the JSON responses onto the model classes declared as the Call types
            // below.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            devRetrofit = retrofitBuilder.build();
        }
        return devRetrofit.create(InterfaceSyvoro.class);
    }

    /**
     * A returned Call does nothing until it is enqueued or executed.
     */
    public interface InterfaceSyvoro{

        @GET("ServiceSyvoro/getListMenu")
        Call<ClsMenuSyvoro> getListMenu(@Header("Authorization")String token);

        @GET("ServiceSyvoro/getListMeal")
        Call<ClsMeal> getListMeal(@Header("Authorization")String token,@Query("tanggal")String tanggal);

        @POST("ServiceSyvoro/SubmitSyvoroNew")
        Call<BaseReturn> SubmitSyvoro(@Header("Authorization")String token,@Body ClsSubmitSyvoro clsSubmitSyvoro);

        @GET("ServiceSyvoro/getListSyvoro")
        Call<ClsYourOrder> getListSyvoro(@Header("Authorization")String token);

        /**
         * The activity passes its yyyy-MM-dd date text here as the tanggal query parameter.
         */
        @GET("ServiceSyvoro/getListDetailSyvoro")
        Call<ClsListPakcdDetail> getListDetailSyvoro(@Header("Authorization")String token,@Query("tanggal")String date);

        @GET("ServiceSyvoro/getDataKaryawanAmodi")
        Call<ClsUserSyvoro> getDataKaryawanAmodi(@Header("Authorization")String token);

        /**
         * Uses a different service path prefix from the other methods; each of the three values
         * becomes its own query parameter.
         */
        @GET("ServicePackd/getPackdByAreaUpdate1")
        Call<ClsSyvoroByArea> getSyvoroByArea(@Header("Authorization")String token,
                                            @Query("tanggal")String tanggal,
                                            @Query("lokasi")String lokasi,
                                            @Query("jenis")String jenis);
    }
}
