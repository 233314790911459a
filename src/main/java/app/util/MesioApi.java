/*
 * Retrofit declarations for the ServiceMesio, GoFoodSite, AttendaceRecordingSite and
 * ServicesMapSmartD endpoints. Most calls are POSTs that carry all their input in the query string
 * with no body; insertMalem is the only one with a JSON body. Each takes the Authorization value
 * first and returns an unexecuted Call typed to the model its JSON is parsed into.
 */
package app.util;

import com.calnovik.general.aria.mesio.model.ClsMesioAreaFrom;
import com.calnovik.general.aria.mesio.model.ClsMesioFotoKaryawan;
import com.calnovik.general.aria.mesio.model.ClsMesioHistory;
import com.calnovik.general.aria.mesio.model.ClsMesioHistoryDetail;
import com.calnovik.general.aria.mesio.model.ClsMessUrgentIzin;
import com.calnovik.general.jiep.menu_malam.model.ClsDropDownMalem;
import com.calnovik.general.model.CLsSiteFood;
import com.calnovik.general.model.ClsAbsenGeofencingSite;
import com.calnovik.general.model.ClsDropDownDivisi;
import com.calnovik.general.model.ClsGoFoodEmployee;
import com.calnovik.general.model.ClsGoFoodSite;
import com.calnovik.general.model.ClsLocationUnitSmartD;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ReturnValue;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMesio passes sTanggalInput as a java.util.Date. Retrofit turns a query value into text
 * through the configured string converter, which by default is toString. The other date parameters
 * here are already Strings, so callers format those themselves.
 */
public interface MesioApi {


    //start MESIO USER

    @POST("ServiceMesio/GetMesio")
    Call<ClsMesioUser> getMesio(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("sTanggalInput") Date sTanggalInput, @Query("sStatusInOut") int sStatusInOut);

    /**
     * The area-from and area-to calls take only the user id and both parse into ClsMesioUser.
     */
    @POST("ServiceMesio/getMesioAreaFrom")
    Call<ClsMesioUser> getMesioAreaFrom(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid);

    @POST("ServiceMesio/getMesioAreaTo")
    Call<ClsMesioUser> getMesioAreaTo(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid);

    @POST("ServiceMesio/GetMesioProfileAkses")
    Call<ClsMesioUser> getMesioProfileAccess(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid);

    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/GetHistoryMessOut")
    Call<ClsMesioHistory> getHistoryMessOut(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("sTanggal") String tanggal);

    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/GetHistoryMessOutDetail")
    Call<ClsMesioHistoryDetail> getMesioHistoryDetail(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("sTanggal") String tanggal, @Query("sDari") String sDari);

    /**
     * Every field travels as a query parameter of a bodyless POST. The primitive sInOut is always
     * sent, while a null sApproval is left out.
     */
    @POST("ServiceMesio/InsertMesio")
    Call<ReturnValue> insertMesio(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("sNrp") String sNrp, @Query("sDari") String sDari, @Query("sTujuan") String sTujuan, @Query("sInOut") int sInOut, @Query("sMacAddress") String sMacAddress, @Query("sApproval") Boolean sApproval);

    /**
     * Query keys are sent exactly as written, so this call's sNrp and the lowercase snrp used by
     * the urgent-permit and photo calls must each match what the server expects.
     */
    @POST("ServiceMesio/GetMesioByNrp")
    Call<ClsMesioUser> getMesioByNrp(@Header(value = "Authorization") String auth, @Query("sNrp") String sNrp);

    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/getizinurgent")
    Call<ClsMessUrgentIzin> getUrgentIzin(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("snrp") String sNrp);

    /**
     * The guest's name, destination and purpose are all sent as query parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/InsertMesioTamu")
    Call<ReturnValue> insertMesioGuest(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("sNama") String sNama, @Query("sTujuan") String sTujuan, @Query("sKeperluan") String sKeperluan);

    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/getFotoKaryawan")
    Call<ClsMesioFotoKaryawan> getFotoKaryawan(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("snrp") String sNrp);

    /**
     * The path differs from getMesioAreaFrom only in letter case, and the response is parsed as
     * ClsMesioAreaFrom instead of ClsMesioUser. Callers must pick the method whose type they read.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/GetMesioAreaFrom")
    Call<ClsMesioAreaFrom> getMesioAreaFromDetail(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid);

    /**
     * Latitude and longitude are Strings, so the caller controls their number format and
     * precision.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceMesio/InsertLocationRealtime")
    Call<ReturnValue> InsertLocationRealtime(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("s_latitude") String latitude, @Query("s_longitude") String longitude);

    //end MESIO USER

    @Headers("Content-Type: application/json")
    @POST("GoFoodSite/getDetailHistoryGoFoodSite")
    Call<List<ClsGoFoodSite>> getDetailHistoryGoFoodSite(@Header(value = "Authorization") String auth, @Query("user") String Pid, @Query("stanggal") String stanggal);

    /**
     * getDetailHistoryGoFoodSite parses a bare JSON array into a List. This call and the other
     * GoFoodSite calls below return a wrapper object instead.
     */
    @Headers("Content-Type: application/json")
    @POST("GoFoodSite/GetGoFoodEmployee")
    Call<ClsGoFoodEmployee> getGoFoodEmployee(@Header(value = "Authorization") String auth, @Query("sPid_User") String Pid, @Query("sTanggal") String stanggal);

    @Headers("Content-Type: application/json")
    @POST("GoFoodSite/GetDropDown")
    Call<ClsDropDownMalem> getDropDownMalem(@Header(value = "Authorization") String auth, @Query("user") String Pid, @Query("stanggal") String stanggal);

    /**
     * Combines a JSON array body of site food entries with user and tipe_user query parameters in
     * one request.
     */
    @Headers("Content-Type: application/json")
    @POST("GoFoodSite/InsertMalem")
    Call<ReturnValue> insertMalem(@Header(value = "Authorization") String auth, @Body List<CLsSiteFood> clsSiteFoods, @Query("user") String user, @Query("tipe_user") String tipeUser);

    @Headers("Content-Type: application/json")
    @POST("GoFoodSite/GetDropDownDivisi")
    Call<ClsDropDownDivisi> getDropDownDivisi(@Header(value = "Authorization") String auth, @Query("sNrp") String sNrp, @Query("sTanggal") String stanggal);

    /**
     * A GET that needs only the Authorization value and returns the site attendance master data as
     * one object.
     */
    @GET("AttendaceRecordingSite/getDataMasterAttSite")
    Call<ClsAbsenGeofencingSite> getAbsenGeofencingSite(@Header(value = "Authorization") String auth);


    //unit smart d
    @GET("ServicesMapSmartD/getDataLocation")
    @Headers("Content-Type: application/json")
    Call<List<ClsLocationUnitSmartD>> getLocationUnits(@Header(value = "Authorization") String auth, @Query("s_equip_no") String sUnit);
}
