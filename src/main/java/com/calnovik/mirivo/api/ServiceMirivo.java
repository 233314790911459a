package com.calnovik.mirivo.api;

import com.calnovik.mirivo.model.ClsMirivoResponse;

import java.util.Map;

import app.base.api.client.ClientSetup;
import app.net.insecure.ApiUrls;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The antigen test service (Mirivo): the user's profile, the registration of a test, the user's results.
 * Its address is the module's base address (bu_mirivo) under ApiUrls.appUrl, as the app's other module
 * services are set up.
 */
public class ServiceMirivo {

    public interface InterfaceMirivo {
        @GET("ServiceMirivo/GetUserInfo")
        Call<ClsMirivoResponse> GetUserInfo(@Header("Authorization") String token);

        @POST("ServiceMirivo/SubmitRegister")
        Call<ClsMirivoResponse> SubmitRegister(@Header("Authorization") String token, @Body Map<String, Object> params);

        @GET("ServiceMirivo/GetMirivoResult")
        Call<ClsMirivoResponse> GetMirivoResult(@Header("Authorization") String token);
    }

    public static InterfaceMirivo getClientMirivo() {
        Retrofit.Builder builder = new Retrofit.Builder();
        String url = ClientSetup.addQueryParam("bu_mirivo", ApiUrls.appUrl, builder, 300);
        return builder.addConverterFactory(ClientSetup.createConverterFactory(url, builder)).build().create(InterfaceMirivo.class);
    }
}
