package com.calnovik.onepama.jiep.pama_media.api;

import com.calnovik.onepama.jiep.pama_media.model.ClsBuletinReturn;
import com.calnovik.onepama.jiep.pama_media.model.ClsViewPointReturn;

import app.base.api.client.ClientSetup;
import app.net.insecure.ApiUrls;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The PAMA media service (bulletins and view points) on the "bu_pama_media" module address.
 */
public class ServicePamaMedia {

    public static InterfacePamaMedia getClientPamaMedia() {
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_pama_media", ApiUrls.appUrl, builder, 300), builder);
        return builder.addConverterFactory(converterFactory).build().create(InterfacePamaMedia.class);
    }

    public interface InterfacePamaMedia {
        @GET("ServicePamaMedia/GetListBuletin")
        Call<ClsBuletinReturn> getListBuletin(@Header("Authorization") String token);

        @GET("ServicePamaMedia/GetListMagazine")
        Call<ClsViewPointReturn> getListMagazine(@Header("Authorization") String token);
    }
}
