/*
 * Builds the Retrofit client for the ServiceTCA endpoints of the "bu_tca" service and declares
 * those endpoints. getClientTCA hands a fresh builder and ServerConfig.siteUrl to ClientSetup,
 * adds the Gson converter it gets back, and returns a proxy for InterfaceTCA. Each interface
 * method takes the Authorization header value first, then query values or a JSON body. It returns
 * a Call that sends nothing until execute() or enqueue() runs it, and the reply is decoded into
 * one of the imported model classes.
 */
package com.calnovik.tca.api;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.tca.model.ClsBacklogTyre;
import com.calnovik.tca.model.ClsCekUnitDT;
import com.calnovik.tca.model.ClsDetailIxvoBex;
import com.calnovik.tca.model.ClsParamApprovalBacklog;
import com.calnovik.tca.model.ClsParamTireBacklog;
import com.calnovik.tca.model.ClsParamTmpBacklog;
import com.calnovik.tca.model.ClsParamsUnitDT;
import com.calnovik.tca.model.ClsPressureBulk;
import com.calnovik.tca.model.ClsReturnCheckPressure;
import com.calnovik.tca.model.ClsReturnGetDistrik;
import com.calnovik.tca.model.ClsReturnGetSerialNumberDetail;
import com.calnovik.tca.model.ClsReturnGetTopTread;
import com.calnovik.tca.model.ClsReturnGetTyreList;
import com.calnovik.tca.model.ClsReturnOpenBacklog;
import com.calnovik.tca.model.ClsReturnOpenTyreIDBacklog;
import com.calnovik.tca.model.ClsReturnPeriodEnd;
import com.calnovik.tca.model.ClsReturnProfileTCA;
import com.calnovik.tca.model.ClsReturnProfileTCA2;
import com.calnovik.tca.model.ClsReturnTblComponent;
import com.calnovik.tca.model.ClsReturnTblKerusakan;
import com.calnovik.tca.model.ClsReturnUnderPressureDetail;
import com.calnovik.tca.model.ClsReturnUnderPressureHeader;
import com.calnovik.tca.model.ClsTyreInfo;
import com.calnovik.tca.model.ClsTyreUnitAutoComplete;

import java.util.List;

import app.callbacks.ServerConfig;
import app.base.api.client.ClientSetup;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceTCA {
    /**
     * Every call makes a new builder, converter and proxy, and nothing is cached between calls. A
     * caller sending many requests can keep the returned InterfaceTCA instead of calling this
     * again. A Call can run only once; clone() gives a fresh one for a retry.
     */
    public static InterfaceTCA getClientTCA() {
        // Retrofit client for the "bu_tca" service
        Retrofit.Builder builder = new Retrofit.Builder();
        // ClientSetup.addQueryParam receives the same builder that is later built, so it has to run
        // before build(). The converter factory comes from that configured builder, with 300
        // passed as its setting.
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_tca", ServerConfig.siteUrl, builder, 300), builder);
        // Converters must be added before build(), since the built Retrofit uses only those on the
        // builder at that moment.
        return builder
                .addConverterFactory(converterFactory)
                .build()
                .create(InterfaceTCA.class);
    }

    public interface  InterfaceTCA {
        /**
         * GetTyreInfo, GetTyreInfoNew, GetTyreInfoNew2 and getTyreInfoData share parameters and
         * the ClsTyreInfo reply type. Only the path differs, so switching among them changes which
         * server handler answers, not the calling code.
         */
        @GET("ServiceTCA/GetTyreInfo")
        Call<ClsTyreInfo> GetTyreInfo(@Header("Authorization") String authorization, @Query("distrik") String address);

        @GET("ServiceTCA/GetTyreInfoNew")
        Call<ClsTyreInfo> GetTyreInfoNew(@Header("Authorization") String authorization, @Query("distrik") String address);

        @GET("ServiceTCA/GetTyreInfoNew2")
        Call<ClsTyreInfo> GetTyreInfoNew2(@Header("Authorization") String authorization, @Query("distrik") String address);

        /**
         * The URL comes from the annotation, not the method name, so this sends to
         * syncTyrePeriodendData2. Gson writes a Map body as one JSON object with a key per entry,
         * so each value's runtime type decides how it is encoded.
         */
        @POST("ServiceTCA/syncTyrePeriodendData2")
        Call<ClsBacklogTyre> synctyreperiodenddata(@Header("Authorization") String authorization, @Body java.util.Map<String, Object> postParam);

        @POST("ServiceTCA/synctyrebacklogdata")
        Call<ClsBacklogTyre> synctyrebacklogdata(@Header("Authorization") String authorization, @Body java.util.Map<String, Object> postParam);

        /**
         * Despite the sync name, this is a GET that sends only a distrik query and uploads
         * nothing.
         */
        @GET("ServiceTCA/getTyreDetailCheck")
        Call<ClsDetailIxvoBex> synctyredetailcheck(@Header("Authorization") String authorization, @Query("distrik") String address);

        @GET("ServiceTCA/getTyreList")
        Call<ClsReturnGetTyreList> getTyreList(@Header("Authorization") String authorization, @Query("distrik") String address);

        /**
         * The query key is serial_number even though the Java parameter is named address.
         */
        @GET("ServiceTCA/getSerialNumberDetail")
        Call<ClsReturnGetSerialNumberDetail> getSerialNumberDetail(@Header("Authorization") String authorization, @Query("serial_number") String address);

        @GET("ServiceTCA/getDistrik")
        Call<ClsReturnGetDistrik> getDistrik(@Header("Authorization") String authorization);

        @GET("ServiceTCA/getPeriodEndInMonth")
        Call<ClsReturnPeriodEnd> getPeriodEndInMonth(@Header("Authorization") String authorization, @Query("distrik") String address);

        @POST("ServiceTCA/postTireBacklog")
        Call<ReturnValue> postTireBacklog(@Header("Authorization") String authorization, @Body ClsParamTireBacklog params);

        /**
         * postApprovedBacklog and postRejectedBacklog take the same ClsParamApprovalBacklog body;
         * only the path differs between them.
         */
        @POST("ServiceTCA/postApprovedBacklog")
        Call<ReturnValue> postApprovedBacklog(@Header("Authorization") String authorization, @Body ClsParamApprovalBacklog params);

        @POST("ServiceTCA/postRejectedBacklog")
        Call<ReturnValue> postRejectedBacklog(@Header("Authorization") String authorization, @Body ClsParamApprovalBacklog params);

        @POST("ServiceTCA/postTmpBacklog")
        Call<ReturnValue> postTmpBacklog(@Header("Authorization") String authorization, @Body ClsParamTmpBacklog params);

        @GET("ServiceTCA/getOpenBacklog")
        Call<ClsReturnOpenBacklog> getOpenBacklog(@Header("Authorization") String authorization, @Query("distrik") String address);

        /**
         * getTyreAutoComplete requests the getTyreUnit path; the method name and the path differ.
         */
        @GET("ServiceTCA/getTyreUnit")
        Call<ClsTyreUnitAutoComplete> getTyreAutoComplete(@Header("Authorization") String authorization, @Query("distrik") String address);

        @GET("ServiceTCA/getTyreComponent")
        Call<ClsReturnTblComponent> getTyreComponent(@Header("Authorization") String authorization);

        @GET("ServiceTCA/getTemuanKerusakan")
        Call<ClsReturnTblKerusakan> getTemuanKerusakan(@Header("Authorization") String authorization, @Query("kd_component") String address);

        /**
         * Both keys are sent, in the order the arguments are declared: distrik, then no_backlog.
         */
        @GET("ServiceTCA/getOpenTyreIDBacklog")
        Call<ClsReturnOpenTyreIDBacklog> getOpenTyreIDBacklog(@Header("Authorization") String authorization, @Query("distrik") String address, @Query("no_backlog") String address2);

        /**
         * syncPressure_ and syncPressure differ only in path, syncPresure3 versus syncPresure4.
         * The spelling in these strings is what is requested, whatever the method is called.
         */
        @POST("ServiceTCA/syncPresure3")
        Call<ClsBacklogTyre> syncPressure_(@Header("Authorization") String authorization, @Body java.util.Map<String, Object> postParam);

        @POST("ServiceTCA/syncPresure4")
        Call<ClsBacklogTyre> syncPressure(@Header("Authorization") String authorization, @Body java.util.Map<String, Object> postParam);

        /**
         * A List body is written as a JSON array with one ClsPressureBulk object per entry; an
         * empty list sends [].
         */
        @POST("ServiceTCA/syncPresureBulk2")
        Call<ClsBacklogTyre> syncPresureBulk(@Header("Authorization") String authorization, @Body List<ClsPressureBulk> postParam);

        @GET("ServiceTCA/getCheckPressure")
        Call<ClsReturnCheckPressure> getCheckPressure(@Header("Authorization") String authorization, @Query("distrik") String address, @Query("tyre_size_id") String address2);

        /**
         * The body is a Tbl_m_tyre_pressure object, written as JSON as it stands.
         */
        @POST("ServiceTCA/postSinglePressure2")
        Call<ReturnValue> postSinglePressure(@Header("Authorization") String authorization, @Body Tbl_m_tyre_pressure params);

        @GET("ServiceTCA/getTyreInfoData")
        Call<ClsTyreInfo> getTyreInfoData(@Header("Authorization") String authorization, @Query("distrik") String address);

        /**
         * POSTs a ClsParamsUnitDT body and reads back a ClsCekUnitDT.
         */
        @POST("ServiceTCA/CekUnitDT")
        Call<ClsCekUnitDT> cekUnitDT(@Header("Authorization") String authorization, @Body ClsParamsUnitDT address);

        @GET("ServiceTCA/getProfileTCA")
        Call<ClsReturnProfileTCA> getProfileTCA(@Header("Authorization") String authorization);

        @GET("ServiceTCA/getProfileTCA2")
        Call<ClsReturnProfileTCA2> getProfileTCA2(@Header("Authorization") String authorization);


        @GET("ServiceTCA/getUnderPressureHeader")
        Call<ClsReturnUnderPressureHeader> getUnderPressureHeader(@Header("Authorization") String authorization, @Query("distrik") String address);

        /**
         * distrik comes from param1 and unit_number from address; the parameter names do not match
         * the keys.
         */
        @GET("ServiceTCA/getUnderPressureDetail2")
        Call<ClsReturnUnderPressureDetail> getUnderPressureDetail2(@Header("Authorization") String authorization, @Query("distrik") String param1, @Query("unit_number") String address);

        @GET("ServiceTCA/getDataTopTread")
        Call<ClsReturnGetTopTread> getTopTread(@Header("Authorization") String authorization, @Query("distrik") String address);

        /**
         * Both setTopTread overloads POST to the same path with no body, so every value travels in
         * the query string and a boolean is written as true or false. This form sends only tyre_id
         * and is_toptread.
         */
        @POST("ServiceTCA/setTopTread")
        Call<ReturnValue> setTopTread(@Header("Authorization") String authorization, @Query("tyre_id") String address, @Query("is_toptread") boolean address2);

        /**
         * This form adds reason and is_reason_others. A null reason drops that key, but
         * is_reason_others is a primitive and is always sent.
         */
        @POST("ServiceTCA/setTopTread")
        Call<ReturnValue> setTopTread(@Header("Authorization") String authorization, @Query("tyre_id") String param1, @Query("is_toptread") boolean address, @Query("reason") String address2, @Query("is_reason_others") boolean address3);
    }
}
