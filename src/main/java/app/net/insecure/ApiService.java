/*
 * Declares the Retrofit calls for login, the home screen, tasks, notifications, news, videos and
 * fingerprint settings. Each method only describes a request. Retrofit builds the implementation
 * and joins each path to the base URL the instance is built with. The returned Call sends nothing
 * until execute or enqueue, and runs only once, so a retry needs clone. All calls except ping,
 * login, generateCaptcha and getCompany take the Authorization value as a per-call string. Paged
 * lists share the page, pageSize and search query parameters.
 */
package app.net.insecure;

import com.calnovik.onepama.model.ClsAds;
import com.calnovik.onepama.model.ClsBadgeCount;
import com.calnovik.onepama.model.ClsCaptcha;
import com.calnovik.onepama.model.ClsCategoryNews;
import com.calnovik.onepama.model.ClsChangePassword;
import com.calnovik.onepama.model.ClsDetailUpdateNews;
import com.calnovik.onepama.model.ClsDetailWatch;
import com.calnovik.onepama.model.ClsDistrictUpdateNews;
import com.calnovik.onepama.model.ClsHighlight;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.model.ClsKategoriUpdateNews;
import com.calnovik.onepama.model.ClsLatestNews;
import com.calnovik.onepama.model.ClsLogin;
import com.calnovik.onepama.model.ClsMenuProfile;
import com.calnovik.onepama.model.ClsNews;
import com.calnovik.onepama.model.ClsNotification;
import com.calnovik.onepama.model.ClsNotificationNew;
import com.calnovik.onepama.model.ClsPamaFix;
import com.calnovik.onepama.model.ClsPesona;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsSplashscreen;
import com.calnovik.onepama.model.ClsTasklist;
import com.calnovik.onepama.model.ClsTasklistDefaultHistory;
import com.calnovik.onepama.model.ClsTasklistDefaultItem;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.model.ClsTopUpdateNews;
import com.calnovik.onepama.model.ClsUserInfo;
import com.calnovik.onepama.model.ClsWatch;
import com.calnovik.onepama.table.app.tbl_menu_home;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL. Call<Void> discards the body, so only the status matters.
     */
    @GET("/")
    Call<Void> ping();

    /**
     * Relative path with no Authorization header; the converter serializes the ClsLogin body and
     * parses the reply into ClsLogin.Return.
     */
    @POST("token")
    Call<ClsLogin.Return> login(@Body ClsLogin login);

    /**
     * A GET with only the header; Retrofit leaves out a header whose value is null.
     */
    @GET("ServiceHome/GetMenuProfile")
    Call<ClsMenuProfile> getMenuProfile(@Header("Authorization") String header);

    @GET("ServiceHome/GetTaskListUserPage")
    Call<ClsTasklist> getTaskList(@Header("Authorization") String header,
                                  @Query("page") int page,
                                  @Query("pageSize") int pageSize,
                                  @Query("search") String search);

    /**
     * Uses the same paging parameters as getTaskList plus filter; page and pageSize are always
     * sent because primitives cannot be null.
     */
    @GET("ServiceHome/GetNotifMessagePageNew")
    Call<ClsNotificationNew> getNotificationsNew(@Header("Authorization") String header,
                                         @Query("page") int page,
                                         @Query("pageSize") int pageSize,
                                         @Query("search") String search,
                                         @Query("filter") String filter);

    /**
     * The converter turns the ClsChangePassword object into the request body, so its serialized
     * field names are what the server receives.
     */
    @POST("MobileAppsServices/ChangePassword")
    Call<ClsReturnValue> changePassword(@Header("Authorization") String header,
                                        @Body ClsChangePassword data);

    @POST("MobileAppsServices/UpdateUnreadMessage")
    Call<ClsReturnValue> updateUnreadMessage(@Header("Authorization") String header,
                                             @Body ClsNotification.Data data);

    /**
     * Sends the whole ClsUserInfo object as the body, not a single version value.
     */
    @POST("ServiceHome/UpdateApkVersion")
    Call<ClsReturnValue> updateApkVersion(@Header("Authorization") String header,
                                          @Body ClsUserInfo data);

    @GET("ServiceHome/GetVideosDetail")
    Call<ClsDetailWatch> getVideoDetail(@Header("Authorization") String header,
                                        @Query("videoId") String videoId);

    /**
     * Adds kategori ahead of the paging parameters; Retrofit writes query values in parameter
     * order.
     */
    @GET("ServiceHome/GetTaskListUserDetailPage")
    Call<ClsTasklistDetail> getTaskListDetail(@Header("Authorization") String header,
                                              @Query("kategori") String kategori,
                                              @Query("page") int page,
                                              @Query("pageSize") int pageSize,
                                              @Query("search") String search);

    /**
     * The reply is converted to a List, not a wrapper object.
     */
    @GET("ServiceHome/GetHistoryItemListFix")
    Call<List<ClsTasklistDefaultHistory>> getItemHistory(@Header("Authorization") String header,
                                                         @Query("itemkey") String itemkey,
                                                         @Query("appid") String appid);

    /**
     * Same path and query parameters as getDefaultItemDetail; the two differ only in the element
     * type the reply is converted into.
     */
    @GET("ServiceHome/getItemDetailKategoryById")
    Call<List<ClsPamaFix>> getItemDetailByCategory(@Header("Authorization") String header,
                                                   @Query("itemkey") String itemkey,
                                                   @Query("idaction") String idaction,
                                                   @Query("appid") String appid);

    /**
     * The passwords travel as form fields in the body; the user names stay in the query.
     */
    @FormUrlEncoded
    @POST("MobileAppsServices/changeDomainPassword")
    Call<ClsReturnValue> changeDomainPassword(@Header("Authorization") String header,
                                              @Query("user") String user,
                                              @Field("strOldPass") String strOldPass,
                                              @Field("strNewPass") String strNewPass,
                                              @Query("username") String username);
    /**
     * The HashMap body lets the caller choose keys at runtime, and the converter serializes
     * whatever entries it holds, so the key names must match what the server expects.
     */
    @POST("MobileAppsServices/GetFingerprintAccess")
    Call<ClsReturnValue> getFingerprintAccess(@Header("Authorization") String header,
                                              @Body HashMap<String, Object> data);

    /**
     * Takes a list, so several notifications go in one request; deletePermanentNotifMessage sends
     * its list the same way.
     */
    @POST("ServiceHome/UpdateNotifMessage")
    Call<ClsReturnValue> updateNotifMessage(@Header("Authorization") String header,
                                            @Body List<ClsNotificationNew.Data> object);

    @GET("MobileAppsServices/getUISplashscreenV4")
    Call<List<ClsSplashscreen>> getSplashscreens(@Header("Authorization") String header);

    /**
     * Sends the same request as getCategoryNews, with the same path and query, but converts the
     * reply into ClsNews.
     */
    @GET("ServiceHome/GetNewsPage")
    Call<ClsNews> getNews(@Header("Authorization") String header,
                          @Query("page") int page,
                          @Query("pageSize") int pageSize,
                          @Query("search") String search);

    /**
     * Sends one ClsNotification.Data, unlike the list-taking deletePermanentNotifMessage.
     */
    @POST("ServiceHome/DeleteNotifMessage")
    Call<ClsReturnValue> deleteNotifMessage(@Header("Authorization") String header,
                                               @Body ClsNotification.Data object);

    /**
     * A null newsId drops the parameter; any other value is URL-encoded into the query.
     */
    @GET("ServiceHome/GetNewsDetail")
    Call<ClsDetailUpdateNews> getNewsDetail(@Header("Authorization") String header,
                                      @Query("newsId") String newsId);

    @GET("ServiceHome/GetNeedActionStoryPage")
    Call<ClsTasklistDetail> getNeedActionStories(@Header("Authorization") String header,
                                                 @Query("kategori") String kategori,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("search") String search);

    @GET("ServiceHome/getItemDetailKategoryById")
    Call<List<ClsTasklistDefaultItem>> getDefaultItemDetail(@Header("Authorization") String header,
                                                            @Query("itemkey") String itemkey,
                                                            @Query("idaction") String idaction,
                                                            @Query("appid") String appid);

    /**
     * setUserReactionComment and setUserReaction use the same free-form HashMap body as the
     * fingerprint calls.
     */
    @POST("ServiceHome/setUserReactionComment")
    Call<ClsReturnValue> setUserReactionComment(@Header("Authorization") String header,
                                     @Body HashMap<String, Object> data);

    @POST("ServiceHome/insertUpdateFavorit")
    Call<ClsReturnValue> insertUpdateFavorite(@Header("Authorization") String header,
                                    @Body List<tbl_menu_home> object);

    /**
     * A POST with only a device_id query and neither a body parameter nor an Authorization header,
     * so Retrofit sends an empty request body.
     */
    @POST("ServiceHome/generateCaptcha2")
    Call<ClsCaptcha> generateCaptcha(@Query("device_id") String deviceId);

    @GET("ServiceHome/GetVideos")
    Call<ClsWatch> getVideos(@Header("Authorization") String header,
                             @Query("page") int page,
                             @Query("pageSize") int pageSize,
                             @Query("search") String search);

    @POST("ServiceHome/SubmitReadNotifMessage")
    Call<ClsReturnValue> submitReadNotifMessage(@Header("Authorization") String header,
                                                @Body ClsNotification.Data data);

    @POST("MobileAppsServices/CheckFingerprint")
    Call<ClsReturnValue> checkFingerprint(@Header("Authorization") String header,
                               @Body HashMap<String, Object> object);

    @POST("ServiceHome/DeletePermanentNotifMessage")
    Call<ClsReturnValue> deletePermanentNotifMessage(@Header("Authorization") String header,
                                                     @Body List<ClsNotificationNew.Data> object);

    /**
     * A GET keyed only by device_id with no Authorization header, like generateCaptcha.
     */
    @GET("token/GetCompany")
    Call<ClsReturnValue> getCompany(@Query("device_id") String deviceId);

    /**
     * Uses the same paging parameters; page and pageSize are sent even when zero.
     */
    @GET("ServiceHome/GetTopNews")
    Call<ClsTopUpdateNews> getTopNews(@Header("Authorization") String header,
                                       @Query("page") int page,
                                       @Query("pageSize") int pageSize,
                                       @Query("search") String search);

    @POST("ServiceHome/setUserReaction")
    Call<ClsReturnValue> setUserReaction(@Header("Authorization") String header,
                              @Body HashMap<String, Object> data);

    @GET("MobileAppsServices/getAdsV4")
    Call<ClsAds> getAds(@Header("Authorization") String header);

    @GET("ServiceHome/GetLatestNews")
    Call<ClsLatestNews> getLatestNews(@Header("Authorization") String header,
                                     @Query("page") int page,
                                     @Query("pageSize") int pageSize,
                                     @Query("search") String search);

    @POST("MobileAppsServices/UpdateFingerprint")
    Call<ClsReturnValue> updateFingerprint(@Header("Authorization") String header,
                            @Body HashMap<String, Object> data);

    /**
     * A GET with only the header; getDistrictVideos converts its reply into the same
     * ClsDistrictUpdateNews type.
     */
    @GET("ServiceHome/GetDistrikNews")
    Call<ClsDistrictUpdateNews> getDistrictNews(@Header("Authorization") String header);

    /**
     * Paged notification call converted to ClsNotification; getNotificationsNew uses another path,
     * adds filter and converts to ClsNotificationNew.
     */
    @GET("ServiceHome/GetNotifMessagePage")
    Call<ClsNotification> getNotifMessages(@Header("Authorization") String header,
                                           @Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("search") String search);

    /**
     * removeFingerprint, updateFingerprint, checkFingerprint and getFingerprintAccess all send a
     * free-form HashMap body with the Authorization header.
     */
    @POST("MobileAppsServices/RemoveFingerprint")
    Call<ClsReturnValue> removeFingerprint(@Header("Authorization") String header,
                            @Body HashMap<String, Object> data);

    @GET("ServiceHome/GetConfField")
    Call<ClsPesona> getConfig(@Header("Authorization") String header);

    @GET("ServiceHome/GetNewsPage")
    Call<ClsCategoryNews> getCategoryNews(@Header("Authorization") String header,
                                          @Query("page") int page,
                                          @Query("pageSize") int pageSize,
                                          @Query("search") String search);

    @GET("MobileAppsServices/GetNotifMessageType90")
    Call<ClsHighlight> getHighlight(@Header("Authorization") String header);

    @GET("ServiceHome/GetHomeNew")
    Call<ClsHome> getHome(@Header("Authorization") String header);

    /**
     * A GET with only the header and no query parameters, converted to ClsBadgeCount.
     */
    @GET("MobileAppsServices/GetBadgeCountNew")
    Call<ClsBadgeCount> getBadgeCount(@Header("Authorization") String header);

    @GET("ServiceHome/GetDistrikVideos")
    Call<ClsDistrictUpdateNews> getDistrictVideos(@Header("Authorization") String header);

    @GET("ServiceHome/GetKategoriNews")
    Call<ClsKategoriUpdateNews> getCategoryUpdates(@Header("Authorization") String header);

}
