/*
 * Renvalia lookups and a form-encoded insert each take the Authorization value. The APD file
 * upload instead sends its token as a multipart field.
 */
package app.util;

import com.calnovik.general.brcb.renvalia.model.ClsDataGetListSuper;
import com.calnovik.general.brcb.renvalia.model.ClsImRenvaLia;
import com.calnovik.general.model.ReturnValue;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the Renvalia service and APD file upload.
 */
public interface RenvaliaApi {
    @GET("ServiceRenvalia/getImCovid")
    Call<ClsImRenvaLia> getCovidImage(@Header(value = "Authorization") String auth);

    /**
     * The user identifier filters the list, which is parsed from a JSON array.
     */
    @GET("ServiceRenvalia/getListDataSuper")
    Call<List<ClsDataGetListSuper>> getSuperList(@Header(value = "Authorization") String auth, @Query("user") String identifier);


    /**
     * Map entries are sent as form fields, and null keys or values make Retrofit throw before
     * sending.
     */
    @FormUrlEncoded
    @POST("ServiceRenvalia/insertDataSP")
    Call<ReturnValue> insertSuperData(@Header(value = "Authorization") String auth, @FieldMap HashMap<String, String> ClsInsertDataRenvalia);

    /**
     * The token part is named token, while each file part carries its own name and headers because
     * a MultipartBody.Part is added as-is. This call has no Authorization header.
     */
    @Multipart
    @POST("UploadFile/UploadQuanenia")
    Call<ReturnValue> uploadQuaneniaFile(@Part(value = "token") RequestBody requestToken, @Part List<MultipartBody.Part> files);
}
