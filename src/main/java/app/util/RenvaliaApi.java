package app.util;

import com.calnovik.general.brcb.renvalia.model.ClsDataGetListSuper;
import com.calnovik.general.brcb.renvalia.model.ClsImRenvaLia;
import com.calnovik.general.model.ReturnValue;

import java.util.HashMap;
import java.util.List;

import r.MultipartBody;
import r.RequestBody;
import v.Call;
import v.s.FieldMap;
import v.s.FormUrlEncoded;
import v.s.GET;
import v.s.Header;
import v.s.Multipart;
import v.s.POST;
import v.s.Part;
import v.s.Query;

/**
 * Retrofit endpoints for the Renvalia service and APD file upload.
 */
public interface RenvaliaApi {
    @GET("ServiceRenvalia/getImCovid")
    Call<ClsImRenvaLia> getCovidImage(@Header(value = "Authorization") String auth);

    @GET("ServiceRenvalia/getListDataSuper")
    Call<List<ClsDataGetListSuper>> getSuperList(@Header(value = "Authorization") String auth, @Query("user") String identifier);


    /**
     * Form fields come from the map; entries with null values are not valid here.
     */
    @FormUrlEncoded
    @POST("ServiceRenvalia/insertDataSP")
    Call<ReturnValue> insertSuperData(@Header(value = "Authorization") String auth, @FieldMap HashMap<String, String> ClsInsertDataRenvalia);

    /**
     * Multipart upload with no Authorization header; the token travels as a "token" part, and each
     * file part must carry its own name.
     */
    @Multipart
    @POST("UploadFile/UploadQuanenia")
    Call<ReturnValue> uploadQuaneniaFile(@Part(value = "token") RequestBody requestToken, @Part List<MultipartBody.Part> files);
}
