package com.calnovik.obsato.api;

import com.calnovik.obsato.model.ClsObsaToListHauling;
import com.calnovik.obsato.model.ClsObsaToListSummaryMissoprt;
import com.calnovik.obsato.model.ClsObsaToListSummaryPassing;

import java.util.List;

import app.base.api.client.ClientSetup;
import app.net.insecure.ApiUrls;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The loading observation service (ObsaTo): the loads of one loader in a period, of one payload
 * class, and per loader its average passing time and miss operations in a period. Its address is the module's base address (bu_obsato) under ApiUrls.appUrl, as the app's
 * other module services are set up.
 */
public class ServiceObsaTo {

    public interface InterfaceObsaTo {
        @GET("ServiceObsaTo/GetListHauling")
        Call<List<ClsObsaToListHauling>> GetListHauling(@Header("Authorization") String token,
                                                        @Query("loader") String loader,
                                                        @Query("awal") String awal,
                                                        @Query("akhir") String akhir,
                                                        @Query("jenis") String jenis);

        @GET("ServiceObsaTo/GetSummaryPassing")
        Call<List<ClsObsaToListSummaryPassing>> GetSummaryPassing(@Header("Authorization") String token,
                                                                  @Query("awal") String awal,
                                                                  @Query("akhir") String akhir);

        @GET("ServiceObsaTo/GetSummaryMissOprt")
        Call<List<ClsObsaToListSummaryMissoprt>> GetSummaryMissOprt(@Header("Authorization") String token,
                                                                    @Query("awal") String awal,
                                                                    @Query("akhir") String akhir);
    }

    public static InterfaceObsaTo getClientObsaTo() {
        Retrofit.Builder builder = new Retrofit.Builder();
        String url = ClientSetup.addQueryParam("bu_obsato", ApiUrls.appUrl, builder, 300);
        return builder.addConverterFactory(ClientSetup.createConverterFactory(url, builder)).build().create(InterfaceObsaTo.class);
    }
}
