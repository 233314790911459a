/*
 * Declares Retrofit calls that send files as multipart requests, remove uploaded files and
 * download a file by full address. Multipart methods pair text parts, each a RequestBody under the
 * name given in @Part, with a list of MultipartBody.Part entries that carry their own form names,
 * so the list parameter has no name. Parts are written in parameter order. Most uploads
 * authenticate with a token part in place of the Authorization header.
 */
package app.net.insecure;

import com.calnovik.onepama.model.ClsNewUploadResponse;
import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsUploadUCaseI;
import com.calnovik.onepama.model.ReturnValue;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UploadService {
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Mixes query values with multipart files: the three IDs go in the query string, and the files
     * go in the body.
     */
    @POST("Pertama/Upload")
    @Multipart
    Call<ClsResponse> uploadDocument(@Header("Authorization") String header,
                                     @Query("PID_IDP_GE_DETAIL") String pidIdpGeDetail,
                                     @Query("PID_IDP_TENAGA_AHLI") String pidIdpTenagaAhli,
                                     @Query("NRP") String nrp,
                                     @Part List<MultipartBody.Part> files);

    /**
     * Sends no token and no Authorization header; folder, the files and download are written in
     * that order.
     */
    @POST("NewUpload")
    @Multipart
    Call<ClsNewUploadResponse> uploadNew(@Part("folder") RequestBody folder,
                                         @Part List<MultipartBody.Part> files,
                                         @Part("download") RequestBody download);

    @POST("UploadFile/UploadTCA")
    @Multipart
    Call<ReturnValue> UploadTCA(@Part("token") RequestBody token,
                            @Part List<MultipartBody.Part> files);

    @POST("UploadFile/UploadPRM")
    @Multipart
    Call<ReturnValue> UploadPRM(@Part("token") RequestBody token,
                                    @Part List<MultipartBody.Part> files);

    @POST("Mobile/Upload")
    @Multipart
    Call<ClsUploadUCaseI> uploadMobile(@Part("token") RequestBody token,
                                       @Part List<MultipartBody.Part> files);

    /**
     * Sends token and file as form fields.
     */
    @POST("Mobile/DeleteFile")
    @FormUrlEncoded
    Call<ClsUploadUCaseI> deleteMobileFile(@Field("token") String token, @Field("file") String file);

    @POST("UploadFile/UploadNewPoins")
    @Multipart
    Call<ClsResponse> UploadNewPoins(@Part("token") RequestBody token,
                                         @Part List<MultipartBody.Part> files);

    /**
     * Besides token and files, taskid and mode travel as further named text parts after the files.
     */
    @POST("UploadFile/UploadTMA")
    @Multipart
    Call<ClsResponse> uploadTma(@Part("token") RequestBody token,
                                @Part List<MultipartBody.Part> files,
                                @Part("taskid") RequestBody taskid,
                                @Part("mode") RequestBody mode);

    /**
     * Has no body and no form encoding: token and file go in the query string of this POST, unlike
     * deleteTsrFile, which sends them as form fields.
     */
    @POST("UploadFile/DeleteFile")
    Call<ClsResponse> deleteFile(@Query("token") String token, @Query("file") String file);

    /**
     * Uses the Authorization header instead of a token part, with dir as a named text part.
     */
    @POST("Mobile/Uploads")
    @Multipart
    Call<ClsResponse> uploadMultiple(@Header("Authorization") String header,
                                    @Part("dir") RequestBody dir,
                                    @Part List<MultipartBody.Part> files);

    @POST("Upload/upload_qcc_image")
    @Multipart
    Call<ClsResponse> uploadQccImage(@Part("token") RequestBody token,
                                     @Part List<MultipartBody.Part> files);

    /**
     * Retrofit puts pid into {pid_usulan} and percent-encodes it, so a "/" in the value becomes
     * %2F, not a new path segment.
     */
    @POST("LSP_Mi/upload-user-sign/{pid_usulan}")
    @Multipart
    Call<ReturnValue> uploadUserSign(@Path("pid_usulan")String pid,
                                     @Part("token") RequestBody token,
                                     @Part List<MultipartBody.Part> files);

    @POST("TSR/PostImage")
    @Multipart
    Call<ClsResponse> uploadTsrImage(@Part("token") RequestBody token,
                                           @Part List<MultipartBody.Part> files);

    @FormUrlEncoded
    @POST("TSR/DeleteFile")
    Call<ClsResponse> deleteTsrFile(@Field("token") String token,
                                    @Field("file") String fileName);

    @POST(" Upload/upload_srgs_index")
    @Multipart
    Call<ClsResponse> uploadSrgsIndex(@Part("token") RequestBody token,
                                     @Part List<MultipartBody.Part> files);

    @POST("SAP/PostImage")
    @Multipart
    Call<ClsResponse> PostImageSAPNew(@Part("token") RequestBody token,
                                         @Part List<MultipartBody.Part> files);

    @POST("UploadFile/UploadMaintenance")
    @Multipart
    Call<ClsReturnValue> uploadMaintenance(@Part("token") RequestBody token,
                                        @Part List<MultipartBody.Part> files);

    /**
     * Sends the same request as uploadQccImage, with the same parts and reply type.
     */
    @POST("Upload/upload_qcc_image")
    @Multipart
    Call<ClsResponse> uploadQccImage2(@Part("token") RequestBody token,
                                     @Part List<MultipartBody.Part> files);
}
