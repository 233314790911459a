/*
 * Declares Retrofit calls for two services: one reads and inserts Evvivia Covid records, and the
 * other lists, searches and details NextHaul hauling data for a date shift and shift. Each method
 * returns an unexecuted Call, so a Retrofit instance must build the implementation and the caller
 * must execute or enqueue it.
 */
package app.util;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.smms.EvviviaCovid.model.ClsEvviviaCovidResult;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit contract for the Evvivia Covid and NextHaul endpoints.
 */
public interface CovidNexthaulApi {

    /**
     * The nrp value travels in the query string, so this POST has no body parameter; if nrp is
     * null, Retrofit leaves the parameter out.
     */
    @POST("ServiceEvviviaCovid/getEvviviaCovid")
    Call<ClsEvviviaCovidResult> getEvviviaCovid(@Header("Authorization") String token,
                                            @Query("nrp") String nrp);

    /**
     * FieldMap requires FormUrlEncoded. Each map entry is sent as a form field, and a null map,
     * key or value makes Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST("ServiceEvviviaCovid/insertEvviviaCovid")
    Call<ReturnValue> insertEvviviaCovid(@Header("Authorization") String token,
                                       @FieldMap HashMap<String, String> param);

    //Service NextHaul
    @Headers("Content-Type: application/json")
    @POST("servicenexthaul/getallfiltered")
    Call<app.nexthaul.remote.model.HaulingResponse> getAllFiltered(@Header("Authorization") String authorization,
                                                    @Query("dateshift") String dateshift,
                                                    @Query("shift") String shift);

    /**
     * Arguments bind by annotation, not by parameter name: the second string is sent as dateshift
     * and the third as shift.
     */
    @Headers("Content-Type: application/json")
    @POST("servicenexthaul/getdetail")
    Call<app.nexthaul.remote.model.NextHaulDetailResponse> getDetail(@Header("Authorization") String authorization,
                                                      @Query("truckname") String truckname,
                                                      @Query("dateshift") String shift,
                                                      @Query("shift") String devcode);

    /**
     * Shares HaulingResponse with getAllFiltered, and adds truckname to the same dateshift and
     * shift filters.
     */
    @Headers("Content-Type: application/json")
    @POST("servicenexthaul/getsearch")
    Call<app.nexthaul.remote.model.HaulingResponse> searchByTruck(@Header("Authorization") String authorization,
                                        @Query("truckname") String truckname,
                                        @Query("dateshift") String dateshift,
                                        @Query("shift") String shift);
}
