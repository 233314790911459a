/*
 * Declares the Retrofit HTTP endpoints for the MCMT feature: data reference, categories, creating
 * and listing maintenance records, device and checklist sync, and a multipart file upload. Each
 * method returns a Retrofit Call that does nothing until it is executed or enqueued. Six of the
 * seven methods pass the caller's token in an Authorization header. The upload method instead
 * sends the token as a "token" form part alongside the file parts.
 */
package h.x.w.l1.mcmt;

import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtCategory;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtMaintenance;
import com.calnovik.onepama.indo.mcmt.model.ClsSyncDevice;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface McmtService {
    /**
     * Sent as a POST with no body, so the Authorization header is the only input to this request.
     */
    @POST("ServiceMCMT/GetDataReference")
    Call<McmtReturnValue> GetDataReference(@Header("Authorization") String authorization);

    @GET("ServiceMCMT/GetCategory")
    Call<ClsMcmtCategory> getCategory(@Header("Authorization") String authorization);

    @POST("ServiceMCMT/CreateMcmtMaintenance")
    Call<ClsMcmtMaintenance> createMaintenance(@Header("Authorization") String authorization, @Body ClsCasMaintenance clsCasMaintenance);

    /**
     * The date string goes out unchanged as the "tanggal" query parameter, and the reply is parsed
     * as a JSON list of maintenance records.
     */
    @GET("ServiceMCMT/GetMcmtMaintenance")
    Call<List<ClsMcmtMaintenance>> getMaintenance(@Header("Authorization") String authorization, @Query("tanggal") String date);

    /**
     * The sync endpoints send and receive the same ClsSyncDevice type, so the reply can be read as
     * the updated form of what was posted.
     */
    @POST("ServiceMCMT/SyncDeviceMT")
    Call<ClsSyncDevice> syncDevice(@Header("Authorization") String authorization, @Body ClsSyncDevice clsSyncDevice);

    @POST("ServiceMCMT/SyncChecklistMT")
    Call<ClsSyncDevice> syncChecklist(@Header("Authorization") String authorization, @Body ClsSyncDevice clsSyncDevice);

    @Multipart
    @POST("UploadFile/UploadMCMT")
    Call<McmtReturnValue> UploadMCMT(@Part("token") RequestBody requestBody, @Part List<MultipartBody.Part> multipart);
}
