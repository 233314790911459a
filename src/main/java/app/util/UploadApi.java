/*
 * Declares Retrofit multipart upload endpoints. Most methods send the session token as a
 * RequestBody in a part named token, then a list of prebuilt MultipartBody.Part objects whose form
 * and file names the caller sets, so one signature serves many routes and only the path and reply
 * model change. Retrofit parses each reply into the declared type, so that type has to match what
 * the route returns. Methods that differ from this shape include a form-encoded delete, one with a
 * path segment, one with a query id and no token, and one with extra text parts.
 */
package app.util;

import com.calnovik.general.baya.daywork.model.DWReturnValue;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.general.jiep.flus.model.ClsReturnFotoSafety;
import com.calnovik.general.jiep.flus.model.TimelineReturn;
import com.calnovik.general.jiep.her_registrasi.model.ClsPhotoHRegistration;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.general.jiep.transport.model.ClsUploadKM;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UploadApi {




    /*Start SIP*/
    @Multipart
    @POST("UploadFile/UploadCnc")
    Call<ReturnValue> UploadCnc(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    /**
     * UploadCncMtd, uploadCncBlank and UploadCncSpeed have exactly UploadCnc's signature and
     * ReturnValue reply, so picking the wrong one still compiles and sends the same parts to a
     * different route.
     */
    @Multipart
    @POST("UploadFile/UploadCncMtd")
    Call<ReturnValue> UploadCncMtd(@Part("token") RequestBody requestBody,
                                   @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadCncBlank")
    Call<ReturnValue> uploadCncBlank(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadCncSpeed")
    Call<ReturnValue> UploadCncSpeed(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadGarsato")
    Call<ReturnValue> UploadGarsato(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    /**
     * UploadFPT and UploadZaldaraImg follow the same token-plus-parts shape with a ReturnValue
     * reply.
     */
    @Multipart
    @POST("UploadFile/UploadFPT")
    Call<ReturnValue> UploadFPT(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadZaldaraImg")
    Call<ReturnValue> UploadZaldaraImg(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @POST("Upload/upload_cnc_sl")
    @Multipart
    Call<ClsReturnFotoSafety> uploadCncSl(@Part("token") String token,
                                         @Part MultipartBody.Part partlist);

    /**
     * folder is URL-encoded into the path, so a slash inside it becomes %2F instead of adding a
     * nested segment, and a null folder makes Retrofit throw before sending.
     */
    @POST("Upload/general/{folder}")
    @Multipart
    Call<ReturnValue> uploadGeneralFolder(@Part("token") RequestBody requestBody,
                                          @Path("folder") String folder,
                                          @Part List<MultipartBody.Part> partlist);
    /**
     * Sends no token part. The task id travels in the URL query as pid, not in the form, and is
     * left out if null. The reply parses into TimelineReturn, the same type
     * FlusApi.getTasklistDetail returns.
     */
    @POST("UploadZALDARA/upload_flus_cnc")
    @Multipart
    Call<TimelineReturn> uploadFlusCnc(@Query("pid") String idTask,
                                       @Part MultipartBody.Part partlist);

    /**
     * uploadGoSh has the same parameters as its neighbours but parses into ClsReturnFoto instead
     * of ReturnValue.
     */
    @POST("UploadFile/UploadGoSH")
    @Multipart
    Call<ClsReturnFoto> uploadGoSh(@Part("token") RequestBody requestBody,
                                   @Part List<MultipartBody.Part> partlist);

    @POST("UploadFile/UploadPRM")
    @Multipart
    Call<ReturnValue> UploadPRM(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadWos")
    Call<ReturnValue> UploadWos(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadSLSH")
    Call<ClsReturnFoto> uploadSlsh(@Part("token") RequestBody requestBody,
                                   @Part List<MultipartBody.Part> partlist);

    /**
     * PostImageFL and PostImageSAPNew post to PostImage routes outside the UploadFile prefix, each
     * with the usual token-plus-parts shape.
     */
    @Multipart
    @POST("CYSAVIA/PostImage")
    Call<ReturnValue> PostImageFL(@Part("token") RequestBody requestBody,
                                  @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("SAP/PostImage")
    Call<ReturnValue> PostImageSAPNew(@Part("token") RequestBody requestBody,
                                      @Part List<MultipartBody.Part> partlist);

    /**
     * pid_detail and modified_by are extra text parts named as written, so the caller wraps them
     * as RequestBody values. As with the token, a null value drops that part from the form.
     */
    @Multipart
    @POST("UploadFile/UploadMeeting")
    Call<ClsReturnFoto> uploadMeeting(@Part("token") RequestBody requestBody,
                                      @Part List<MultipartBody.Part> partlist,
                                      @Part("pid_detail") RequestBody pid_detail,
                                      @Part("modified_by") RequestBody modified_by);



    /**
     * The reply parses into the nested ResponseWelneza type, not the outer ClsWelneza.
     */
    @Multipart
    @POST("Welneza/Upload")
    Call<ClsWelneza.ResponseWelneza> uploadWelneza(@Part("token") RequestBody requestBody,
                                                               @Part List<MultipartBody.Part> partlist);

    /**
     * UploadGLetter, UploadLemon, UploadUnitStandby, UploadNewPoins and uploadFenteViaPdf all share
     * the ReturnValue response. Only the route differs.
     */
    @Multipart
    @POST("UploadFile/UploadGLetter")
    Call<ReturnValue> UploadGLetter(@Part("token") RequestBody requestBody,
                                                               @Part List<MultipartBody.Part> partlist);


    @Multipart
    @POST("UploadFile/UploadLemon")
    Call<ReturnValue> UploadLemon(@Part("token") RequestBody requestBody,
                                                               @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadUnitStandby")
    Call<ReturnValue> UploadUnitStandby(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadNewPoins")
    Call<ReturnValue> UploadNewPoins(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadFenteViaPdf")
    Call<ReturnValue> uploadFenteViaPdf(@Part("token") RequestBody requestBody,
                                       @Part List<MultipartBody.Part> partlist);

    /**
     * UploadProfilePicture uses the common token-plus-parts shape with a ReturnValue reply.
     */
    @Multipart
    @POST("UploadFile/UploadProfilePicture")
    Call<ReturnValue> UploadProfilePicture(@Part("token") RequestBody requestBody,
                                       @Part List<MultipartBody.Part> partlist);


    /**
     * Parses into ClsReturnFoto, unlike the ReturnValue uploads just above it.
     */
    @Multipart
    @POST("UploadFile/UploadSafetyLeadership")
    Call<ClsReturnFoto> uploadSafetyLeadership(@Part("token") RequestBody requestBody,
                                  @Part List<MultipartBody.Part> partlist);

    /*END SIP*/

    /*START MOBILE*/
    //phd Baya
    @Multipart
    @POST("UploadFile/UploadPHD")
    Call<phdReturnValue> uploadPhd(@Part("token") RequestBody requestBody,
                                   @Part List<MultipartBody.Part> partlist);

    /**
     * Each mobile upload here has its own reply model: DWReturnValue here, ResponseP2H and
     * ClsPhotoHRegistration below.
     */
    @Multipart
    @POST("UploadFile/UploadDaywork")
    Call<DWReturnValue> uploadDaywork(@Part("token") RequestBody requestBody,
                                      @Part List<MultipartBody.Part> partlist);

    /**
     * The route is P2H/Upload, not under UploadFile, even though the parameters match the rest of
     * the group.
     */
    @Multipart
    @POST("P2H/Upload")
    Call<ResponseP2H> uploadP2H(@Part("token") RequestBody requestBody,
                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadAttachment")
    Call<ClsPhotoHRegistration> uploadAttachment(@Part("token") RequestBody requestBody,
                                                 @Part List<MultipartBody.Part> partlist);
    /*End MOBILE*/


    /*START MTBU*/
    @Multipart
    @POST("UploadFile/UploadDamagecore")
    Call<ReturnValue> uploaddamagecore(@Part("token") RequestBody requestBody,
                                  @Part List<MultipartBody.Part> partlist);

    /**
     * uploadPrevMaintenance and uploadPeriodicCheck have the same shape and both parse
     * ClsReturnFoto. Only the route differs.
     */
    @Multipart
    @POST("UploadFile/UploadPrevMaintenance")
    Call<ClsReturnFoto> uploadPrevMaintenance(@Part("token") RequestBody requestBody,
                                       @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadPeriodicCheck")
    Call<ClsReturnFoto> uploadPeriodicCheck(@Part("token") RequestBody requestBody,
                                        @Part List<MultipartBody.Part> partlist);

    /**
     * Posts to the same UploadFile/UploadPHD route as uploadPhd but parses the reply into
     * phd_mtbu_ReturnValue, so the two methods differ only in the model the reply is read into.
     */
    @Multipart
    @POST("UploadFile/UploadPHD")
    Call<phd_mtbu_ReturnValue> uploadPhdMtbu(@Part("token") RequestBody requestBody,
                                          @Part List<MultipartBody.Part> partlist);

    /**
     * Shares the Mobile route prefix and the ClsReturnFoto reply with deleteFile below.
     */
    @Multipart
    @POST("Mobile/Upload")
    Call<ClsReturnFoto> uploadMobile(@Part("token") RequestBody requestBody,
                           @Part List<MultipartBody.Part> partlist);

    /**
     * Form-encoded, not multipart: token and file are plain String fields, and Retrofit omits
     * either one when it is null. The format of the file value is not fixed by this interface.
     */
    @FormUrlEncoded
    @POST("Mobile/DeleteFile")
    Call<ClsReturnFoto> deleteFile(@Field("token") String token,
                                     @Field("file") String file);
    /*END MTBU*/



    /*UFC*/
    @Multipart
    @POST("UploadFile/UploadCnmGLIncident")
    Call<ClsReturnFoto> uploadCnmGlIncident(@Part("token") RequestBody requestBody,
                                   @Part List<MultipartBody.Part> partlist);

    /**
     * The Kontaminasi, Fci, Rdpi, Dci, Stockpile, LandClearing, Pipe and SoilStockpile methods all
     * post under UploadNewUFC, while uploadCnmGlIncident, uploadCnmWeekly and uploadCnmDhSh use
     * UploadFile. All of them parse ClsReturnFoto.
     */
    @Multipart
    @POST("UploadNewUFC/UploadKontaminasiSupport")
    Call<ClsReturnFoto> uploadKontaminasiSupport(@Part("token") RequestBody requestBody,
                                                         @Part List<MultipartBody.Part> partlist);
    @Multipart
    @POST("UploadNewUFC/UploadKontaminasiLoader")
    Call<ClsReturnFoto> uploadKontaminasiLoader(@Part("token") RequestBody requestBody,
                                                         @Part List<MultipartBody.Part> partlist);
    @Multipart
    @POST("UploadNewUFC/UploadKontaminasiHauler")
    Call<ClsReturnFoto> uploadKontaminasiHauler(@Part("token") RequestBody requestBody,
                                                @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadFciCoal")
    Call<ClsReturnFoto> uploadFciCoal(@Part("token") RequestBody requestBody,
                                              @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadFciMud")
    Call<ClsReturnFoto> uploadFciMud(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadFciOb")
    Call<ClsReturnFoto> uploadFciOb(@Part("token") RequestBody requestBody,
                                             @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadFciTopsoil")
    Call<ClsReturnFoto> uploadFciTopsoil(@Part("token") RequestBody requestBody,
                                             @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadRdpi")
    Call<ClsReturnFoto> uploadRdpi(@Part("token") RequestBody requestBody,
                                             @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadDci")
    Call<ClsReturnFoto> uploadDci(@Part("token") RequestBody requestBody,
                                             @Part List<MultipartBody.Part> partlist);

    /**
     * uploadDciMud shares uploadDci's signature and reply but posts to a separate route.
     */
    @Multipart
    @POST("UploadNewUFC/UploadDciMud")
    Call<ClsReturnFoto> uploadDciMud(@Part("token") RequestBody requestBody,
                                                 @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadStockpile")
    Call<ClsReturnFoto> uploadStockpile(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadLandClearing")
    Call<ClsReturnFoto> uploadLandClearing(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadPipe")
    Call<ClsReturnFoto> uploadPipe(@Part("token") RequestBody requestBody,
                                     @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadNewUFC/UploadSoilStockpile")
    Call<ClsReturnFoto> uploadSoilStockpile(@Part("token") RequestBody requestBody,
                                       @Part List<MultipartBody.Part> partlist);

    @Multipart
    @POST("UploadFile/UploadCnmWeekly")
    Call<ClsReturnFoto> uploadCnmWeekly(@Part("token") RequestBody requestBody,
                                        @Part List<MultipartBody.Part> partlist);

    /**
     * The route segment UploadCNM_DH_SH contains underscores and upper case, and it must be kept
     * exactly as written.
     */
    @Multipart
    @POST("UploadFile/UploadCNM_DH_SH")
    Call<ClsReturnFoto> uploadCnmDhSh(@Part("token") RequestBody requestBody,
                                        @Part List<MultipartBody.Part> partlist);

    /*END OF UFC*/

    @Multipart
    @POST("UploadFile/UploadMOM")
    Call<ClsReturnFoto> uploadMom(@Part("token") RequestBody requestBody,
                                  @Part List<MultipartBody.Part> partlist);



    /**
     * The Java parameter is named token and is still sent as the part named token. The route sits
     * under Upload rather than UploadFile, and the reply parses into ClsUploadKM.
     */
    @Multipart
    @POST("Upload/upload_fuelnm")
    Call<ClsUploadKM> uploadFuelnm(@Part("token") RequestBody token,
                                   @Part List<MultipartBody.Part> partlist);

}
