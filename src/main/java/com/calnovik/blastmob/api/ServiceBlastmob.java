/*
 * Builds Retrofit clients for the blasting back end and declares the HTTP calls they expose. Four
 * factory methods wrap the same InterfaceBlastmob interface around different base URLs: the app
 * server under bu_blastmob/, a fixed URL written into getClientBlastmobDevel,
 * ServerConfig.fileUrl, and ServerConfig.localTestUrl for sounding sync. The first three build a
 * fresh OkHttp client through ApiContainer on every call. getClientSyncAnfo reuses the
 * okHttpClient that the static initializer prepares once. Every client converts JSON with Gson, so
 * the public field names of the model classes are the JSON keys. Most calls send the token in an
 * Authorization header; UploadBlasting sends it as a multipart part, and SubmitSounding sends
 * none.
 */
package com.calnovik.blastmob.api;

import com.calnovik.blastmob.model.ClsBlastingPlan;
import com.calnovik.blastmob.model.ClsBlastingSummary;
import com.calnovik.blastmob.model.ClsDistrikR;
import com.calnovik.blastmob.model.ClsDrillAngel;
import com.calnovik.blastmob.model.ClsDrillSounding;
import com.calnovik.blastmob.model.ClsDrillSoundingHeader;
import com.calnovik.blastmob.model.ClsDrillSoundingSyncResult;
import com.calnovik.blastmob.model.ClsInventoryFleet;
import com.calnovik.blastmob.model.ClsMasterBlastingR;
import com.calnovik.blastmob.model.ClsMasterDPI;
import com.calnovik.blastmob.model.ClsSubmitBlasting;
import com.calnovik.blastmob.model.ClsSubmitDPI;
import com.calnovik.blastmob.model.ClsSyncBlasting;
import com.calnovik.blastmob.model.ClsSyncDPI;
import com.calnovik.blastmob.model.ClsUnit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBlastmob {

    /**
     * Assigned once when the class is loaded and read only by getClientSyncAnfo; it is public and
     * non-final, so code that reassigns it changes the client used by every later
     * getClientSyncAnfo call.
     */
    public static OkHttpClient okHttpClient;

    // Client for the ANFO sync endpoint; uses the platform default trust store and host name checks
    static  {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means the client offers no certificate of its own; only
            // server certificates are checked, against the default trust managers.
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Assumes the first default trust manager is an X509TrustManager; if it is not, the
            // cast throws and the catch below turns that into a failed class load.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            okHttpClient = builder.build();
        } catch (Exception e) {
            // Because this runs in a static initializer, the wrapped exception surfaces as
            // ExceptionInInitializerError, and every later use of ServiceBlastmob in the same
            // process fails with NoClassDefFoundError.
            throw new RuntimeException(e);
        }
    }



    /**
     * Each call builds a new Retrofit instance and a new OkHttp client, so callers that keep the
     * returned proxy avoid rebuilding both for every request.
     */
    public static InterfaceBlastmob getClientBlastmob() {

        // appUrl is joined to "bu_blastmob/" with no separator, so appUrl must end in a slash
        // itself. Retrofit only accepts a base URL that ends in a slash, which the appended
        // segment provides.
        Retrofit retrofitBlastmob = new Retrofit.Builder().baseUrl(ServerConfig.appUrl + "bu_blastmob/")
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofitBlastmob.create(InterfaceBlastmob.class);

    }

    /**
     * Ignores ServerConfig completely; the base URL is fixed in code, while the client settings
     * match getClientBlastmob.
     */
    public static InterfaceBlastmob getClientBlastmobDevel() {

        Retrofit retrofitBlastmobDevel = new Retrofit.Builder().baseUrl("https://devel-portal.example/blastmobdevl/api/")
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofitBlastmobDevel.create(InterfaceBlastmob.class);

    }

    public static InterfaceBlastmob getClientBlastmobFile() {

        // fileUrl is used as given, so it must already end in a slash or Retrofit rejects it when
        // the client is built.
        Retrofit retrofitFile = new Retrofit.Builder().baseUrl(ServerConfig.fileUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofitFile.create(InterfaceBlastmob.class);

    }


    /**
     * Does not go through ApiContainer.createHttpClientBuilder, so whatever that builder
     * configures is absent here; only the TLS setup from the static initializer applies.
     */
    public static InterfaceBlastmob getClientSyncAnfo(){

        Retrofit retrofitSyncAnfo = new Retrofit.Builder().baseUrl(ServerConfig.localTestUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofitSyncAnfo.create(InterfaceBlastmob.class);
    }

    /**
     * All four factories return this same interface, so any method can be invoked on any client,
     * and its relative path resolves against that client's base URL.
     */
    public interface InterfaceBlastmob {

        // region Get

        @GET("ServiceBlasting/GetDistrict_new")
        public Call<ClsDistrikR> GetDistrictBlasting(@Header("Authorization") String token);

        /**
         * The three master-data calls share the ClsMasterBlastingR response type and differ only
         * in the path they hit.
         */
        @GET("ServiceBlasting/GetMasterBlasting")
        public Call<ClsMasterBlastingR> GetMasterBlasting(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code);

        @GET("ServiceBlasting/GetMasterBlastingPlan")
        public Call<ClsMasterBlastingR> GetMasterBlastingPlan(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code);

        @GET("ServiceBlasting/GetMasterBlastingActualNew")
        public Call<ClsMasterBlastingR> GetMasterBlastingActualNew(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code);

        /**
         * Query values go out exactly as passed; no date formatting happens here, so callers must
         * supply trans_date already in the form the server expects.
         */
        @GET("ServiceBlasting/GetBlastingPlan")
        public Call<ClsBlastingPlan> GetBlastingPlan(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code, @Query("trans_date") String trans_date);

        @GET("ServiceBlasting/GetUnit")
        public Call<ClsUnit.getData> GetUnit(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code);

        @GET("ServiceBlasting/GetInventoryByFleet")
        public Call<ClsInventoryFleet.sync> GetInventoryByFleet(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code, @Query("trans_date") String trans_date);

        @GET("ServiceBlasting/GetBlastingSummary")
        public Call<ClsBlastingSummary.GetData> GetBlastingSummary(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code, @Query("periode") String periode);

        @GET("ServiceBlasting/GetBlastingActualEng")
        public Call<ClsBlastingSummary.GetListData> GetBlastingActualEng(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code, @Query("periode") String periode);

        @GET("ServiceBlasting/GetBlastingActualOpr")
        public Call<ClsBlastingSummary.GetListData> GetBlastingActualOpr(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code, @Query("periode") String periode);

        @GET("ServiceBlasting/GetMasterDPI")
        public Call<ClsMasterDPI> GetMasterDPI(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code);

        /**
         * The only GET filtered by equipment as well as district and date; the response uses the
         * getInventory shape of ClsInventoryFleet, not the sync shape used by GetInventoryByFleet.
         */
        @GET("ServiceBlasting/GetProductionActual")
        public Call<ClsInventoryFleet.getInventory> GetProductionActual(@Header("Authorization") String token, @Query("dstrct_code") String dstrct_code, @Query("trans_date") String trans_date, @Query("equipno") String equipno);

        //endregion

        //region Post
        @POST("ServiceBlasting/SubmitBlasting")
        public Call<ClsSubmitBlasting> SubmitBlasting(@Header("Authorization") String token, @Body ClsSubmitBlasting param);

        @Multipart
        @POST("ServiceBlasting/UploadCsvHole")
        public Call<ReturnValue> UploadCsvHole(@Header("Authorization") String token, @Query("bheader_pid") String headerPid, @Part List<MultipartBody.Part> data);

        /**
         * The Java method name differs from the server path SubmitDPI, so searching by path and by
         * method name gives different results.
         */
        @POST("ServiceBlasting/SubmitDPI")
        public Call<ClsSubmitDPI> SubmitBlastingDPI(@Header("Authorization") String token, @Body tbl_blasting_dpi param);

        @POST("ServiceBlasting/SubmitBlastingPlan")
        public Call<ClsReturnValue> SubmitBlastingPlan(@Header("Authorization") String token, @Body tbl_blasting_header param);

        @POST("ServiceBlasting/SubmitBlastingActual")
        public Call<ClsSubmitBlasting> SubmitBlastingActual(@Header("Authorization") String token, @Body ClsSubmitBlasting param);

        @POST("ServiceBlasting/SubmitInventoryByFleet")
        public Call<ClsReturnValue> SubmitInventoryByFleet(@Header("Authorization") String token, @Body ClsInventoryFleet param);


        @POST("ServiceBlasting/SyncBlasting")
        public Call<ClsSyncBlasting> SyncBlasting(@Header("Authorization") String token, @Body ClsSyncBlasting param);

        @POST("ServiceBlasting/SyncBlastingActual")
        public Call<ClsSyncBlasting> SyncBlastingActual(@Header("Authorization") String token, @Body ClsSyncBlasting param);

        @POST("ServiceBlasting/SyncDPI")
        public Call<ClsSyncDPI> SyncDPI(@Header("Authorization") String token, @Body ClsSyncDPI param);

        @POST("ServiceBlasting/SubmitDrillAngle")
        public Call<ClsDrillAngel> SubmitDrillAngle(@Header("Authorization") String token, @Body ClsDrillAngel param);

        /**
         * The token is a form part here rather than an Authorization header, and the path sits
         * under UploadFile rather than ServiceBlasting.
         */
        @Multipart
        @POST("UploadFile/UploadBlasting")
        public Call<ClsReturnFoto> UploadBlasting(@Part("token") RequestBody token,
                                                  @Part List<MultipartBody.Part> file);
        //endregion

//region blastmob sync anfo
        @POST("sync/{anfoTruckId}")
        public Call<ClsDrillSoundingSyncResult> SubmitSounding(@Path("anfoTruckId") String anfoTruckId, @Body ClsDrillSounding param);

        /**
         * Uses the query keys district and transdate, unlike the dstrct_code and trans_date keys
         * of the other calls; the reply's list arrives under the JSON key data.
         */
        @GET("ServiceBlasting/getHeaderByDistrictTransDate")
        public Call<ClsDrillSoundingHeader> getHeaderByDistrictTransDate(@Header("Authorization") String token, @Query("district") String district, @Query("transdate") String transdate);

        //endregion


    }
}
