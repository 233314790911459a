/*
 * Declares the Retrofit endpoints for the Simple reporting service: master data, a paged employee
 * search, submitting and listing reports, report history and evidence upload. Every call sends the
 * given token as the Authorization header, and Retrofit turns each method into an HTTP request
 * against the base URL of the instance that creates it.
 */
package simple.api;

import com.calnovik.onepama.jiep.simple.model.ClsHistory;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;
import com.calnovik.onepama.jiep.simple.model.ClsMaster;
import com.calnovik.onepama.jiep.simple.model.ClsPelaporan;
import com.calnovik.onepama.model.ReturnValue;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SimpleApi {

    @GET("ServiceSimple/GetMasterSimple")
    Call<ClsMaster.GetMaster> getMasterSimple(@Header("Authorization") String token);

    /**
     * Paging and search go out as query parameters, in the form page=1&pageSize=20&search=abc.
     */
    @GET("ServiceSimple/GetEmployee")
    Call<ClsKaryawan> getKaryawanList(@Header("Authorization") String token,
                                  @Query("page") int nopage,
                                  @Query("pageSize") int pageSize,
                                  @Query("search") String keyword);

    /**
     * The report object is serialized as the request body by the converter of the creating
     * Retrofit instance.
     */
    @POST("ServiceSimple/SubmitPelaporan")
    Call<ReturnValue> submitPelaporan(@Header("Authorization") String token,
                                      @Body ClsPelaporan body);

    /**
     * The report id is sent as the pid_laporan query parameter.
     */
    @GET("ServiceSimple/GetHistoryPelaporan")
    Call<ClsHistory.GetHistory> getHistoryPelaporan(@Header("Authorization") String token,
                                                    @Query("pid_laporan") String laporanId);

    /**
     * A multipart request; each list element becomes one part, such as a file with its form field
     * name.
     */
    @Multipart
    @POST("ServiceSimple/UploadEvidence")
    Call<ReturnValue> uploadEvidence(@Header("Authorization") String token,
                                     @Part List<MultipartBody.Part> uploadList);

    @GET("ServiceSimple/GetPelaporan")
    Call<ClsPelaporan.GetPelaporan> getPelaporan(@Header("Authorization") String token);

}
