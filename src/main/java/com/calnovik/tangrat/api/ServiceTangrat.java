/*
 * Builds Retrofit proxies for two groups of HTTP endpoints on the shared site address and declares
 * those endpoints as annotated interfaces. getRetrofit and getRetrofitMix each hand a fresh
 * Retrofit.Builder to ClientSetup.addQueryParam with a module name and a 300-second timeout, add a
 * Gson converter, build, and create the proxy for InterfaceBrcb or InterfaceBrcbMix. Each
 * interface method returns a Call whose JSON response Gson maps onto a model class, matching JSON
 * keys to field names exactly. Every method takes the Authorization header value as its first
 * argument; the other arguments become query parameters, a JSON body or form fields. Nothing is
 * cached, so each factory call yields a new, independent client.
 */
package com.calnovik.tangrat.api;

import app.base.api.client.ClientSetup;
import app.net.insecure.ApiUrls;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.tangrat.model.ClsAkses;
import com.calnovik.tangrat.model.ClsEmployeeTangrat;
import com.calnovik.tangrat.model.ClsGetDataAtasan;
import com.calnovik.tangrat.model.ClsGetDataKar;
import com.calnovik.tangrat.model.ClsGetDataMapping;
import com.calnovik.tangrat.model.ClsGetDataTangrat;
import com.calnovik.tangrat.model.ClsGetDeviceId;
import com.calnovik.tangrat.model.ClsGetListRapid;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import com.calnovik.tangrat.model.ClsInsertRapid;
import com.calnovik.tangrat.model.ClsInsertSelf;
import com.calnovik.tangrat.model.ClsInsertSelfDeclare;
import com.calnovik.tangrat.model.ClsListTangrat;
import com.calnovik.tangrat.model.ClsReturnMessage;
import com.calnovik.tangrat.model.ClsStatusRapid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit client factories and the endpoint interfaces for the ServiceTangrat and
 * ServiceBelneTra paths on the shared site URL.
 */
@SuppressWarnings({"SameReturnValue", "SpellCheckingInspection"})
public class ServiceTangrat {
    // Nothing is stored between calls: each invocation creates a new builder, converter and
    // Retrofit instance, so a caller that wants to reuse one client has to keep the returned proxy
    // itself.
    public static InterfaceBrcb getRetrofit(){
        // The module's folder on the site address (siteUrl + "bu_tangrat/", or the base address
        // stored under this key); getRetrofitMix uses "bu_belnetra", so the two factories are not
        // interchangeable.
        final String DATABASE_NAME = "bu_tangrat";
        // The client's timeouts, in seconds.
        int TIME_OUT  = 300;
        Retrofit.Builder builder = new Retrofit.Builder();
        // The builder goes to ClientSetup before anything else is added; Retrofit's build()
        // requires a base URL, so if this setup leaves none, build() below throws
        // IllegalStateException instead of returning a proxy.
        ClientSetup.addQueryParam(DATABASE_NAME, ApiUrls.siteUrl, builder, TIME_OUT);
        // Gson is the only converter registered, so every response body and every @Body argument
        // passes through it; create() returns a proxy whose methods are the annotated endpoints of
        // the interface.
        return builder.addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceBrcb.class);
    }

    // Same construction as getRetrofit, but with "bu_belnetra" as the name given to the client
    // and InterfaceBrcbMix as the interface.
    public static InterfaceBrcbMix getRetrofitMix(){
        final String DATABASE_NAME = "bu_belnetra";
        int TIME_OUT  = 300;
        Retrofit.Builder builder = new Retrofit.Builder();
        ClientSetup.addQueryParam(DATABASE_NAME, ApiUrls.siteUrl, builder, TIME_OUT);
        return builder.addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceBrcbMix.class);
    }
    //ServiceBelneTra/
    public interface InterfaceBrcbMix{
        /**
         * Same path suffix and signature as InterfaceBrcb.getDataMappingAbsen, but under
         * ServiceBelneTra, so it reaches a different handler.
         */
        @GET("ServiceBelneTra/getDataMappingAbsen")
        Call<List<ClsGetDataMapping>> getDataMappingAbsen(@Header("Authorization")String Token,
                                                          @Query("user")String nrp);

        /**
         * Returns an array of device records for the user sent as the user query parameter; if nrp
         * is null, Retrofit leaves the parameter out of the URL instead of sending an empty value.
         */
        @GET("ServiceBelneTra/getDevice")
        Call<List<ClsGetDeviceId>> getDevice(@Header("Authorization")String Token,
                                             @Query("user")String nrp);

        /**
         * Same path as getDevice, but it sends no user parameter and declares one object as the
         * result, so Gson expects a single JSON object; if the body is an array, the call fails
         * with a parse error instead of yielding a value.
         */
        @GET("ServiceBelneTra/getDevice")
        Call<ClsGetDeviceId> getDevice33(@Header("Authorization")String Token);

        /**
         * Sends only the token and decodes a list of the same model that getDevice uses, so fields
         * that this response omits stay null.
         */
        @GET("ServiceBelneTra/getDeviceIDRegistered")
        Call<List<ClsGetDeviceId>> getDeviceIDRegistered(@Header("Authorization")String Token);
    }

    // Endpoints under ServiceTangrat/. A returned Call does nothing until execute() or enqueue()
    // is called, and a Call can run only once, so a retry needs clone().
    public interface InterfaceBrcb{
        /**
         * Returns one composite object, not a list: Gson fills the list fields of
         * ClsGetDataTangrat from the array keys in the response for the user sent as user.
         */
        @GET("ServiceTangrat/getTangrat")
        Call<ClsGetDataTangrat> getTangrat(@Header("Authorization") String Token,
                                           @Query("user") String nrp);

        /**
         * Access flags for the owner of the token; ClsAkses uses Boolean wrappers, so any flag
         * missing from the JSON arrives as null.
         */
        @GET("ServiceTangrat/getAkses")
        Call<ClsAkses> getAkses(@Header("Authorization") String Token);

        @GET("ServiceTangrat/getDataMappingAbsen")
        Call<List<ClsGetDataMapping>> getDataMappingAbsen(@Header("Authorization") String Token,
                                                          @Query("user") String nrp);

        @GET("ServiceTangrat/getDataAtasanPerDept")
        Call<List<ClsGetDataAtasan>> getDataAtasanPerDept(@Header("Authorization") String Token);

        @GET("ServiceTangrat/getDataKaryawan")
        Call<List<ClsGetDataKar>> getDataKaryawan(@Header("Authorization") String Token);

        /**
         * The district code goes out under the query name distrik, while getDataAssMasterHarian
         * sends its code under district, so the key has to be kept per endpoint.
         */
        @GET("ServiceTangrat/getLokasiKarantina")
        Call<List<ClsInsertSelfDeclare>> getLokasiKarantina(@Header("Authorization") String Token,
                                    @Query("distrik") String dsCode);

        /**
         * Reuses the ClsInsertSelfDeclare model, as getLokasiKarantina does; Gson fills only the
         * fields whose names appear in this response and leaves the rest null.
         */
        @GET("ServiceTangrat/getKeluhan")
        Call<List<ClsInsertSelfDeclare>> getKeluhan(@Header("Authorization") String Token);

        /**
         * Returns one envelope object. The rows are in its data list, each row itself a
         * ClsGetListRapid, and not at the top level of the response.
         */
        @GET("ServiceTangrat/getListAbsenRapid")
        Call<ClsGetListRapid> getListAbsenRapid(@Header("Authorization") String Token);

        /**
         * The argument is sent as the tanggal query parameter; the Java parameter name has no
         * effect on the request.
         */
        @GET("ServiceTangrat/getListInputByTanggal")
        Call<List<ClsListTangrat>> getListInputByTanggal(@Header("Authorization") String Token,
                                                         @Query("tanggal") String nrp);

        /**
         * Two overloads share this path, and the compiler picks one by the type of the second
         * argument: a String selects this GET, which puts the value in the URL as kategori_rapid,
         * and a Map selects the POST below.
         */
        @GET("ServiceTangrat/getStatusRapidNew")
        Call<List<ClsStatusRapid>> getStatusRapidNew(@Header("Authorization") String Token,
                                     @Query("kategori_rapid") String srt);

        /**
         * Gson writes the map as a JSON object body with one key per entry, so the server receives
         * the values in the body rather than in the URL; both overloads decode the same list
         * response.
         */
        @POST("ServiceTangrat/getStatusRapidNew")
        Call<List<ClsStatusRapid>> getStatusRapidNew(@Header("Authorization") String Token,
                                                     @Body Map<String, String> srt);


        @GET("ServiceTangrat/getQuestion")
        Call<List<ClsGetRefQuestion>> getQuestion(@Header("Authorization") String Token);

        @GET("ServiceTangrat/getQuestionbyCategori")
        Call<List<ClsGetRefQuestion>> getQuestionbyCategori(@Header("Authorization") String Token,
                                                            @Query("sCategory") String srtCategori);

        /**
         * The int is written into the URL as decimal text, for example 12 becomes sQuestion=12.
         * Because it is a primitive it is always sent, unlike a null String, which Retrofit would
         * leave out.
         */
        @GET("ServiceTangrat/getQuestionbyIdQuestion")
        Call<List<ClsGetRefQuestion>> getQuestionbyIdQuestion(@Header("Authorization") String Token,
                                                @Query("sQuestion") int sQuestion);

        /**
         * Sends both sQuestion and sType; getAnswerbyQuestion below sends only sQuestion.
         */
        @GET("ServiceTangrat/getAnswerbyQuestionType")
        Call<List<ClsGetRefAnswer>> getAnswerbyQuestionType(@Header("Authorization") String Token,
                                                            @Query("sQuestion") int sQuestion,
                                                            @Query("sType")String question_type);

        @GET("ServiceTangrat/getAnswerbyQuestion")
        Call<List<ClsGetRefAnswer>> getAnswerbyQuestion(@Header("Authorization") String Token,
                                                        @Query("sQuestion") int sQuestion);

        @GET("ServiceTangrat/getMasterbyIdQuestion")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestion(@Header("Authorization") String Token,
                                                               @Query("sQuestion") int sQuestion);

        /**
         * The five Level endpoints differ only in path and all send their second value under the
         * same key, sLevel, so the level is chosen by which method is called and not by a
         * parameter.
         */
        @GET("ServiceTangrat/getMasterbyIdQuestionLevel1")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestionLevel1(@Header("Authorization") String Token,
                                                        @Query("sQuestion") int sQuestion,
                                                        @Query("sLevel") String sLevel1);

        @GET("ServiceTangrat/getMasterbyIdQuestionLevel2")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestionLevel2(@Header("Authorization") String Token,
                                                                     @Query("sQuestion") int sQuestion,
                                                                     @Query("sLevel") String sLevel2);

        @GET("ServiceTangrat/getMasterbyIdQuestionLevel3")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestionLevel3(@Header("Authorization") String Token,
                                                                     @Query("sQuestion") int sQuestion,
                                                                     @Query("sLevel") String sLevel3);

        @GET("ServiceTangrat/getMasterbyIdQuestionLevel4")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestionLevel4(@Header("Authorization") String Token,
                                                                     @Query("sQuestion") int sQuestion,
                                                                     @Query("sLevel") String sLevel4);

        @GET("ServiceTangrat/getMasterbyIdQuestionLevel5")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestionLevel5(@Header("Authorization") String Token,
                                                                     @Query("sQuestion") int sQuestion,
                                                                     @Query("sLevel") String sLevel5);

        /**
         * Built like the Level endpoints, but the second value goes out as sKSubmenu.
         */
        @GET("ServiceTangrat/getMasterbyIdQuestionSubmenu")
        Call<List<ClsGetMasterQuestion>> getMasterbyIdQuestionSubmenu(@Header("Authorization") String Token,
                                                        @Query("sQuestion") int sQuestion,
                                                        @Query("sKSubmenu") String sBagian);

        /**
         * Gson writes the list as a JSON array with one object per ClsInsertRapid; an empty list
         * is sent as [].
         */
        @POST("ServiceTangrat/updateHasilRapidNew")
        Call<ClsReturnMessage> updateHasilRapidNew(@Header("Authorization") String Token,
                                                   @Body List<ClsInsertRapid> clsInsertRapid);

        /**
         * Form-encoded: each map entry becomes one name=value pair in the body. Retrofit rejects a
         * null map, a null key or a null value with IllegalArgumentException when it builds the
         * request, so absent values have to be left out of the map.
         */
        @FormUrlEncoded
        @POST("ServiceTangrat/InsertDataSF")
        Call<ReturnValue> InsertDataSF(@Header("Authorization") String Token,
                                       @FieldMap HashMap<String, String> fieldMap);

        /**
         * Same form encoding and null rules as InsertDataSF, posted to InsertDataAssesmentHarian.
         */
        @FormUrlEncoded
        @POST("ServiceTangrat/InsertDataAssesmentHarian")
        Call<ReturnValue> InsertDataAssesmentHarian(@Header("Authorization") String Token,
                                                    @FieldMap HashMap<String, String> fieldMap);

        /**
         * The path is insertAbsent while the method is named insertAbset; callers use the method
         * name, and the server sees only the path.
         */
        @FormUrlEncoded
        @POST("ServiceTangrat/insertAbsent")
        Call<ReturnValue> insertAbset(@Header("Authorization") String Token,
                                      @FieldMap HashMap<String, String> fieldMap);
        /**
         * Unlike the three form posts above, this sends a JSON body that Gson builds from the
         * fields of ClsInsertSelf.
         */
        @POST("ServiceTangrat/insertSelfDeclare")
        Call<ReturnValue> insertSelfDeclare(@Header("Authorization") String Token,
                                            @Body ClsInsertSelf clsInsertSelf);

        /**
         * Rows of ClsEmployeeTangrat for the given user; the int fields of that model read 0 when
         * the JSON omits them.
         */
        @GET("ServiceTangrat/getEmployeeTangrat")
        Call<List<ClsEmployeeTangrat>> getEmployeeTangrat(@Header("Authorization")String Token,
                                                          @Query("user")String user);

        @GET("ServiceTangrat/getMasterQuestion")
        Call<List<ClsGetMasterQuestion>> getMasterQuestion(@Header("Authorization")String Token);

        /**
         * Decodes into the same ClsGetDataTangrat shape as getTangrat but is selected by district
         * code instead of user; any list the response omits stays null.
         */
        @GET("ServiceTangrat/getDataAssMasterHarian")
        Call<ClsGetDataTangrat> getDataAssMasterHarian(@Header("Authorization")String Token,
                @Query("district")String dsctCode);
    }
}
