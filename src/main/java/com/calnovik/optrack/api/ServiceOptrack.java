/*
 * Builds a Retrofit client for the optrack web service and declares its endpoints.
 * getClientOptrack has ClientSetup configure a new builder and derive a URL, gets a Gson converter
 * factory for that URL, then builds the client and returns an InterfaceOptrack proxy. Each
 * interface method returns a Retrofit Call whose JSON reply Gson maps onto a model class by field
 * name. Read endpoints return lists, and the two submit endpoints return a ReturnValue.
 */
package com.calnovik.optrack.api;

import app.base.api.client.ClientSetup;
import app.callbacks.ServerConfig;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.optrack.model.ClsOptrackListAbs;
import com.calnovik.optrack.model.ClsOptrackListAbsKategori;
import com.calnovik.optrack.model.ClsOptrackListOprt;
import com.calnovik.optrack.model.ClsOptrackLokasi;
import com.calnovik.optrack.model.ClsOptrackZnumber;
import com.calnovik.optrack.model.ClsOptracktimesheet;
import com.calnovik.optrack.model.ClsSidameBarak;
import com.calnovik.optrack.model.ClsSidameKategori;
import com.calnovik.optrack.model.ClsSidameSummaryBarak;
import com.calnovik.optrack.model.ClsSidameSummaryDept;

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

public class ServiceOptrack {
    public static InterfaceOptrack getClientOptrack() {

        // A new builder is made on every call, so repeated calls never share a Retrofit instance.
        // Both ClientSetup calls receive this builder before build() runs, so whatever they set on
        // it takes effect.
        final Retrofit.Builder _builder = new Retrofit.Builder();

        final String url = ClientSetup.addQueryParam("bu_optrack", ServerConfig.ApiUrls.siteUrl, _builder, 300);

        // The converter factory is created from the URL returned by the previous step, so these
        // two ClientSetup calls must stay in this order.
        final GsonConverterFactory retrofit = ClientSetup.createConverterFactory(url, _builder);

        return _builder
                .addConverterFactory(retrofit)
                .build()
                .create(InterfaceOptrack.class);
    }

    /**
     * No request is sent until the caller runs execute or enqueue on the returned Call. The token
     * argument becomes the Authorization header value as passed, so any scheme prefix must already
     * be part of it.
     */
    public interface InterfaceOptrack {

        //<editor-fold desc="get">
        @GET("serviceoptrack/get_list_operator")
        Call<List<ClsOptrackListOprt>> get_list_operator(
                @Header("Authorization") String token
        );

        /**
         * The report and lookup queries send their filter values as POST, in a Map body that the
         * Gson converter writes as a JSON object of string pairs.
         */
        @POST("serviceoptrack/get_sidak_report_barak")
        Call<List<ClsSidameSummaryBarak>> get_sidak_report_barak(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );

        @POST("serviceoptrack/get_sidak_report_dept")
        Call<List<ClsSidameSummaryDept>> get_sidak_report_dept(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );

        @POST("serviceoptrack/get_from_znumber")
        Call<List<ClsOptrackZnumber>> get_from_znumber(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );

        @GET("serviceoptrack/get_list_barak")
        Call<List<ClsSidameBarak>> get_list_barak(
                @Header("Authorization") String token
        );

        @GET("serviceoptrack/get_kategori_sidak")
        Call<List<ClsSidameKategori>> get_kategori_sidak(
                @Header("Authorization") String token
        );

        @GET("serviceoptrack/get_lokasi_absen")
        Call<List<ClsOptrackLokasi>> get_lokasi_absen(
                @Header("Authorization") String token
        );

        @POST("serviceoptrack/get_list_absen")
        Call<List<ClsOptrackListAbs>> get_list_absen(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );

        @POST("serviceoptrack/get_timesheet")
        Call<List<ClsOptracktimesheet>> get_timesheet(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );


        @GET("serviceoptrack/get_kategori_absen")
        Call<List<ClsOptrackListAbsKategori>> get_kategori_absen(
                @Header("Authorization") String token
        );
        //</editor-fold>


        //<editor-fold desc="post">

        @Headers("Content-Type: application/json")
        @POST("serviceoptrack/submit_absensi")
        Call<ReturnValue> optrack_insert_absen(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );

        /**
         * Like optrack_insert_absen above, this call sets the JSON Content-Type explicitly and
         * gets one ReturnValue instead of a list. Both submit paths differ from their Java method
         * names, so match server routes by path.
         */
        @Headers("Content-Type: application/json")
        @POST("serviceoptrack/submit_sidak")
        Call<ReturnValue> optrack_submit_sidak(
                @Header("Authorization") String token,
                @Body Map<String, String> body
        );
        //</editor-fold>
    }
}
