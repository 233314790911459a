package app.rgd.api;

import com.calnovik.onepama.indo.rgd.model.ClsBreakdown;
import com.calnovik.onepama.indo.rgd.model.ClsErrorHistory;
import com.calnovik.onepama.indo.rgd.model.RGDReturnValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations for the RGD endpoints; every call takes the Authorization header value as
 * given, so the caller must supply any scheme prefix.
 */
public interface RgdService {

    @POST("ServiceRGD/GetDataReferenceRGD")
    Call<RGDReturnValue> getDataReference(@Header("Authorization") String token);

    /**
     * The date goes as the raw "tanggal" query string; no format is checked here.
     */
    @GET("ServiceRGD/GetBreakdown")
    Call<List<ClsBreakdown>> getBreakdown(@Header("Authorization") String token, @Query("tanggal") String tanggal);


    @GET("ServiceRGD/GetErrorHistory")
    Call<List<ClsErrorHistory>> getErrorHistory(@Header("Authorization") String token, @Query("unit") String unit);

    /** The units to pick from on the error history screen (equipment number and EGI). */
    @GET("ServiceRGD/GetUnit")
    Call<List<com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload>> getUnits(@Header("Authorization") String token);

    /** The equipment groups (dataEgi) with VHMS units in the caller's district, for the VHMS download per EGI. */
    @GET("ServiceRGD/GetVhmsEgi")
    Call<com.calnovik.onepama.indo.vhms.model.ClsVhmsFilterEgi> getEgiFilter(@Header("Authorization") String token);

    /** One group's VHMS download achievement (today and in seven days). */
    @GET("ServiceRGD/GetVhmsAchDownloadPerEgi")
    Call<List<com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay>> getAchDownloadByEgi(@Header("Authorization") String token, @Query("egi") String egi);

    /** The VHMS download achievement of each equipment group of the caller's district. */
    @GET("ServiceRGD/GetVhmsAchDownloadToday")
    Call<List<com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay>> getAchDownloadToday(@Header("Authorization") String token);

    /** The VHMS maintenance records (PICA) of a day (yyyy-MM-dd, as typed or picked) in the caller's district. */
    @GET("ServiceRGD/GetVhmsMaintenance")
    Call<List<com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance>> maintenanceList(@Header("Authorization") String token, @Query("tanggal") String tanggal);

    /** The maintenance categories (dataCategory) for the maintenance form's spinner. */
    @GET("ServiceRGD/GetVhmsCategory")
    Call<com.calnovik.onepama.indo.vhms.model.ClsVhmsCategory> getCategory(@Header("Authorization") String token);

    /** Keeps a maintenance record: a new one, or the record of the same pid revised. */
    @POST("ServiceRGD/CreateVhmsMaintenance")
    Call<com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance> createMaintenance(@Header("Authorization") String token, @Body com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance data);

    /** The VHMS download summary of the caller's district (daily: one row per equipment group, today and in seven days). */
    @GET("ServiceRGD/GetVhmsSummaryDaily")
    Call<com.calnovik.onepama.indo.vhms.model.ClsVhmsSummary> getSummary(@Header("Authorization") String token);

    /** The units of an equipment group with their last download and location, for the VHMS daily detail. */
    @GET("ServiceRGD/GetVhmsListUpload")
    Call<List<com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload>> getUploadList(@Header("Authorization") String token, @Query("egi") String egi);
}
