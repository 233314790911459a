/*
 * Declares Retrofit calls under three path prefixes: ServiceDalsavio, Servicekitermo and
 * Servicekipool. They fetch dashboard data, ping and server monitoring lists, trouble logs,
 * places, unit positions and transactions, and they submit trouble-log and transaction changes.
 * Calls with parameters send them as form fields from a string map, while the rest carry only the
 * Authorization header. Each method returns an unexecuted Call that the caller runs, reading
 * either a typed result or ReturnValue.
 */
package app.util;

import com.calnovik.general.model.ClsDalsavioVwCCProduction;
import com.calnovik.general.model.ClsDalsavioVwObProduction;
import com.calnovik.general.model.ClsDalsavioVwYesterDay;
import com.calnovik.general.model.ClsKipoolGpsPosition;
import com.calnovik.general.model.ClsKipoolPlace;
import com.calnovik.general.model.ClsKipoolTransUse;
import com.calnovik.general.model.ClsKipoolTransaksi;
import com.calnovik.general.model.ClsLogtroubleOpen;
import com.calnovik.general.model.ClsMenuDalsavio;
import com.calnovik.general.model.ClsMenuTermo;
import com.calnovik.general.model.ClsPingMonitoring;
import com.calnovik.general.model.ClsTermoAddresses;
import com.calnovik.general.model.ClsTermoMonitoring;
import com.calnovik.general.model.ClsTermoNetMenu;
import com.calnovik.general.model.ClsTermoPenyebab;
import com.calnovik.general.model.ClsTermoPenyelesaian;
import com.calnovik.general.model.ReturnValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit contract for the Dalsavio, Kitermo and Kipool services. Every method takes the
 * Authorization value as an argument, so callers must pass the full header value each time. If it
 * is null, Retrofit leaves the header out.
 */
public interface ServiceApi {

    /**
     * This call has no body parameter and no FormUrlEncoded annotation, so Retrofit sends the POST
     * with an empty request body.
     */
    @POST("ServiceDalsavio/ob_produksi_lokasi")
    Call<List<ClsDalsavioVwObProduction>> GetObProduksiByLokasi(@Header("Authorization") String token);

    @POST("ServiceDalsavio/cc_produksi_egi")
    Call<List<ClsDalsavioVwCCProduction>> getCoalProductionByEGI(@Header("Authorization") String token);

    /**
     * Returns a single ClsDalsavioVwYesterDay object rather than a list, unlike the two production
     * queries above.
     */
    @POST("ServiceDalsavio/yesterday_dashboard")
    Call<ClsDalsavioVwYesterDay> GetYesterdayPerformance(@Header("Authorization") String token);

    /**
     * FieldMap requires FormUrlEncoded. Each entry becomes a form field, and a null map, key or
     * value makes the request fail to build with an exception.
     */
    @FormUrlEncoded
    @POST("Servicekitermo/GetPingDevice")
    Call<List<ClsPingMonitoring>> getPingDevices(@Header("Authorization") String token,
                                         @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekitermo/GetAddresses")
    Call<List<ClsTermoAddresses>> getAddresses(@Header("Authorization") String token,
                                            @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekitermo/GetMenu")
    Call<List<ClsMenuTermo>> getTermoMenu(@Header("Authorization") String token,
                                                @FieldMap HashMap<String, String> param);

    /**
     * getServerData and getServerHistory post the same kind of map but differ in result shape: one
     * gives a single ClsTermoMonitoring and the other a list of them.
     */
    @FormUrlEncoded
    @POST("Servicekitermo/GetdataServer")
    Call<ClsTermoMonitoring> getServerData(@Header("Authorization") String token,
                                           @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekitermo/GetHistoryServer")
    Call<List<ClsTermoMonitoring>> getServerHistory(@Header("Authorization") String token,
                                       @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekitermo/Getpenyebab")
    Call<List<ClsTermoPenyebab>> getCauses(@Header("Authorization") String token,
                                         @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekitermo/Getpenyelesaian")
    Call<List<ClsTermoPenyelesaian>> getTroubleSolutions(@Header("Authorization") String token,
                                          @FieldMap HashMap<String, String> param);

    /**
     * Unlike the other ServiceDalsavio calls, this one is a GET.
     */
    @GET("ServiceDalsavio/menu_dalsavio")
    Call<List<ClsMenuDalsavio>> getDalsavioMenu(@Header("Authorization") String token);


    /**
     * Posts without form fields, so unlike its Servicekitermo neighbours it needs no
     * FormUrlEncoded annotation.
     */
    @POST("Servicekitermo/Getnetmenu")
    Call<List<ClsTermoNetMenu>> getNetMenu(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("Servicekitermo/Getdatalogtrouble")
    Call<List<ClsLogtroubleOpen>> getLogTroubleData(@Header("Authorization") String token,
                                   @FieldMap HashMap<String, String> param);

    /**
     * Taking up and solving a trouble log are separate form posts that return ReturnValue. The map
     * keys the server requires are not fixed by this contract.
     */
    @FormUrlEncoded
    @POST("Servicekitermo/takeuplogtrouble")
    Call<ReturnValue> takeUpLogTrouble(@Header("Authorization") String token,
                                       @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekitermo/solvelogtrouble")
    Call<ReturnValue> solveLogTrouble(@Header("Authorization") String token,
                                      @FieldMap HashMap<String, String> param);

    /**
     * Path casing differs within this group: Servicekipool here, but ServiceKipool for the two
     * GETs and getTransUse. Keep the exact casing when editing paths.
     */
    @POST("Servicekipool/get_place")
    Call<List<ClsKipoolPlace>> getPlaces(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("Servicekipool/get_posisiunit")
    Call<ClsKipoolGpsPosition> getUnitPosition(@Header("Authorization") String token,
                                               @FieldMap HashMap<String, String> param);

    /**
     * Returns one ClsKipoolTransaksi, while getMyTransactions returns a list of the same type.
     */
    @GET("ServiceKipool/getLastTransaction")
    Call<ClsKipoolTransaksi> getLastTransaction(@Header("Authorization") String token);

    @GET("ServiceKipool/getMyTransaction")
    Call<List<ClsKipoolTransaksi>> getMyTransactions(@Header("Authorization") String token);

    /**
     * The cancel, close, insert and arrival calls all post form maps and report back through
     * ReturnValue.
     */
    @FormUrlEncoded
    @POST("Servicekipool/cancelTransaksi")
    Call<ReturnValue> cancelTransaction(@Header("Authorization") String token,
                                       @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekipool/closeTransaksi")
    Call<ReturnValue> closeTransaction(@Header("Authorization") String token,
                                        @FieldMap HashMap<String, String> param);

    /**
     * A form POST that returns a ClsKipoolTransUse object instead of ReturnValue.
     */
    @FormUrlEncoded
    @POST("ServiceKipool/getTransUse")
    Call<ClsKipoolTransUse> getTransUse(@Header("Authorization") String token,
                                         @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekipool/insertTransaksi")
    Call<ReturnValue> insertTransaction(@Header("Authorization") String token,
                                        @FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("Servicekipool/saranaTiba")
    Call<ReturnValue> markArrived(@Header("Authorization") String token,
                                  @FieldMap HashMap<String, String> param);
}
