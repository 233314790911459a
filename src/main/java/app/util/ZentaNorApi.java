/*
 * Declares the Retrofit endpoints for the ranking, cluster, area, shift and loader-mapping routes.
 * Reads are GETs whose String filters go in the query string, and Retrofit leaves out any filter
 * that is null. Writes are POSTs whose model object or list is converted into the body. Several
 * reads and the delete all parse ClsResponseGlLoader, while the list routes parse a bare array
 * straight into a List with no wrapper object.
 */
package app.util;

import com.calnovik.general.jiep.mds_ocr.model.ClsArea;
import com.calnovik.general.jiep.mds_ocr.model.ClsAreaCategory;
import com.calnovik.general.jiep.mds_ocr.model.ClsCluster;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailFilterSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderHistory;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsRankingEgi;
import com.calnovik.general.jiep.mds_ocr.model.ClsRankingSite;
import com.calnovik.general.jiep.mds_ocr.model.ClsRankingUnit;
import com.calnovik.general.jiep.mds_ocr.model.ClsResponseGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsSubmitGlLoader;
import com.calnovik.general.jiep.mds_ocr.model.ClsSubmitSectHead;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.table.general.tbl_mds;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoint declarations for the ServiceZentaNor routes. Every method except none takes the raw
 * value for the Authorization header, so the caller must supply any scheme prefix the server
 * expects. Route casing is mixed (GetArea next to getListSettingSectHead) and must be kept exactly
 * as written.
 */
public interface ZentaNorApi {

    /**
     * Either filter may be null. For example, pi set with unit null sends only ?pi=… with no unit
     * key.
     */
    @GET("ServiceZentaNor/GetRankingEgi")
    Call<ClsRankingEgi.ClsRankingEgiR> getRankingEgi(@Header("Authorization") String token,
                                                     @Query("pi")String pi,
                                                     @Query("unit")String unit);

    @GET("ServiceZentaNor/GetCategoryArea")
    Call<ClsAreaCategory.ClsAreaCategoryR> getCategoryArea(@Header("Authorization") String token);

    /**
     * The dates are plain Strings, and their format is not checked here. A null endDate simply
     * drops that key from the query.
     */
    @GET("ServiceZentaNor/GetCluster")
    Call<ClsCluster.ClsClusterR> getCluster(@Header("Authorization") String token,
                                            @Query("nrp")String nrp,
                                            @Query("startDate")String startDate,
                                            @Query("endDate")String endDate);

    @GET("ServiceZentaNor/GetRankingUnit")
    Call<ClsRankingUnit.ClsRankingUnitR> getRankingUnit(@Header("Authorization") String token,
                                                        @Query("pi")String pi);

    /**
     * The key is snake_case category_area, while getCluster uses camelCase startDate. Keys must
     * match the server's spelling exactly.
     */
    @GET("ServiceZentaNor/GetArea")
    Call<ClsArea.ClsAreaR> getArea(@Header("Authorization") String token,
                                   @Query("category_area")String category_area);



    /**
     * getLoader and getMappingGlLoaderNew take the same three query keys and share the
     * ClsResponseGlLoader reply. Only the route differs.
     */
    @GET("ServiceZentaNor/GetLoader")
    Call<ClsResponseGlLoader> getLoader(@Header("Authorization") String token,
                                        @Query("dstrct_code")String dstrct_code,
                                        @Query("shift")String shift,
                                        @Query("trans_date")String trans_date);

    /**
     * getGlSh filters by district code alone, with no shift or date.
     */
    @GET("ServiceZentaNor/GetGlSh")
    Call<ClsResponseGlLoader> getGlSh(@Header("Authorization") String token,
                                      @Query("dstrct_code")String dstrct_code);

    /**
     * The district is sent under the key district here, not dstrct_code as in the loader routes.
     */
    @GET("ServiceZentaNor/GetShift")
    Call<ClsShiftFilterMappingGlLoader.ClsShiftFilterMappingGlLoaderR> getShift(@Header("Authorization") String token,
                                                                                @Query("district")String district);


    /**
     * Adds gl_fleet_nrp to the same three filters used by getLoader.
     */
    @GET("ServiceZentaNor/GetMappingGlLoaderFleet")
    Call<ClsResponseGlLoader> getMappingGlLoaderFleet(@Header("Authorization") String token,
                                                      @Query("dstrct_code")String dstrct_code,
                                                      @Query("shift")String shift,
                                                      @Query("trans_date")String trans_date,
                                                      @Query("gl_fleet_nrp")String gl_fleet_nrp);

    @GET("ServiceZentaNor/GetMappingGlLoaderNew")
    Call<ClsResponseGlLoader> getMappingGlLoaderNew(@Header("Authorization") String token,
                                                      @Query("dstrct_code")String dstrct_code,
                                                      @Query("shift")String shift,
                                                      @Query("trans_date")String trans_date);

    /**
     * The Java name drops the New suffix, but the route is SubmitGlLoaderNew.
     */
    @POST("ServiceZentaNor/SubmitGlLoaderNew")
    Call<ReturnValue> submitGlLoader(@Header("Authorization") String token,
                                     @Body ClsSubmitGlLoader params);

    /**
     * The whole list is posted as one body. An empty list is still sent, because nothing here
     * rejects it.
     */
    @POST("ServiceZentaNor/SubmitMappingGlLoader")
    Call<ReturnValue> submitMappingGlLoader(@Header("Authorization") String token,
                                     @Body List<ClsListMappingGlLoaderNew> params);

    /**
     * The delete is a POST whose body is a single item of the same type that submitMappingGlLoader
     * posts in a list. Its reply is ClsResponseGlLoader, not ReturnValue.
     */
    @POST("ServiceZentaNor/DeleteMappingGlLoader")
    Call<ClsResponseGlLoader> deleteMappingGlLoader(@Header("Authorization") String token,
                                                    @Body ClsListMappingGlLoaderNew params);


    /**
     * The reply body must be a top-level array, because it is parsed straight into a List. Each of
     * the four filters is dropped when null.
     */
    @GET("ServiceZentaNor/getListSettingSectHead")
    Call<List<ClsListMappingSectHead>> getListSettingSectHead(@Header("Authorization") String token,
                                                   @Query("user")String user,
                                                   @Query("district")String district,
                                                   @Query("gl_opr_nrp")String gl_opr_nrp,
                                                   @Query("pos_title")String pos_title);

    @GET("ServiceZentaNor/getListMappingGlLoader")
    Call<List<ClsListMappingGlLoader>> getListMappingGlLoader(@Header("Authorization") String token,
                                                              @Query("user")String user,
                                                              @Query("district")String district,
                                                              @Query("shift")String shift,
                                                              @Query("equip_no")String equip_no);

    /**
     * The history is filtered by equipment number and shift only, with no user or district.
     */
    @GET("ServiceZentaNor/getHistoryGlLoader")
    Call<List<ClsListMappingGlLoaderHistory>> getHistoryGlLoader(@Header("Authorization") String token,
                                                                 @Query("equip_no")String equip_no,
                                                                 @Query("shift")String shift);

    /**
     * Filters the section-head settings by district code, while getFilterSettingSectHead below
     * filters by user.
     */
    @GET("ServiceZentaNor/getFilterSettingSectHeadDstrct")
    Call<ClsDetailFilterSectHead> getFilterSettingSectHeadDstrct(@Header("Authorization") String token,
                                                                 @Query("dstrct_code")String dstrct_code);


    @GET("ServiceZentaNor/getFilterSettingSectHead")
    Call<ClsFilterMappingSectHead> getFilterSettingSectHead(@Header("Authorization") String token,
                                                           @Query("user")String user);

    /**
     * getFilterMappingGlLoader and getFilterMappingGlLoaderNew share the ClsFilterMappingGlLoader
     * reply, but the New route takes no user filter, so only the Authorization header sets its
     * scope.
     */
    @GET("ServiceZentaNor/getFilterMappingGlLoader")
    Call<ClsFilterMappingGlLoader> getFilterMappingGlLoader(@Header("Authorization") String token,
                                                            @Query("user")String user);

    @GET("ServiceZentaNor/GetFilterMappingGlLoaderNew")
    Call<ClsFilterMappingGlLoader> getFilterMappingGlLoaderNew(@Header("Authorization") String token);



    /**
     * The Java name submitSectHead maps to the route SubmitSettingSectHead, and the reply is a
     * ReturnValue.
     */
    @POST("ServiceZentaNor/SubmitSettingSectHead")
    Call<ReturnValue> submitSectHead(@Header("Authorization") String token,
                                    @Body ClsSubmitSectHead params);


    /**
     * The Java parameter is username, but the query key sent is user. The route name
     * getMenuZentaNorNew2 must stay as written.
     */
    @GET("ServiceZentaNor/getMenuZentaNorNew2")
    Call<List<tbl_mds>> getMenu(@Header("Authorization") String token,
                                         @Query("user")String username);


    /**
     * Takes seven independent filters. For example, setting only pi and periode sends just those
     * two keys, and the five null ones are left out of the URL.
     */
    @GET("ServiceZentaNor/GetRankingSite")
    Call<ClsRankingSite.ClsRankingSiteR> getRankingSite(@Header("Authorization") String token,
                                                        @Query("pi")String pi,
                                                        @Query("unit")String unit,
                                                        @Query("periode")String periode,
                                                        @Query("egi")String egi,
                                                        @Query("level")String level,
                                                        @Query("week")String week,
                                                        @Query("cluster")String cluster);




}
