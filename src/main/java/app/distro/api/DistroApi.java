/*
 * Declares the Retrofit endpoints of a tyre distribution service, each relative to the client's
 * base URL under the ServiceDistro path. Every method takes the Authorization header as its first
 * argument, passes lookup keys such as district, pid, serial or noIns as URL query parameters, and
 * sends request objects as the serialized body. Each method returns a Call that does nothing until
 * it is executed or enqueued, and a Call object can run only once. Write operations answer with
 * ClsReturnValue, while reads answer with response wrappers of the model classes.
 */
package app.distro.api;

import com.calnovik.onepama.jiep.distro.model.ClsCreateInspection;
import com.calnovik.general.jiep.distro.model.ClsDistrictCasing;
import com.calnovik.general.jiep.distro.model.ClsInsertProposal;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;
import com.calnovik.onepama.jiep.distro.model.ClsListTrackingTyre;
import com.calnovik.general.jiep.distro.model.ClsListTyre;
import com.calnovik.general.jiep.distro.model.ClsListWaybill;
import com.calnovik.general.jiep.distro.model.ClsNumberRequest;
import com.calnovik.general.jiep.distro.model.ClsPositionUser;
import com.calnovik.general.jiep.distro.model.ClsProgressTyre;
import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.jiep.distro.model.ClsQtyTrackingTyre;
import com.calnovik.general.jiep.distro.model.ClsReceiveDetailProposal;
import com.calnovik.general.jiep.distro.model.ClsReceiveSerialNumber;
import com.calnovik.general.jiep.distro.model.ClsStatusReceiveTyre;
import com.calnovik.general.jiep.distro.model.ClsStepTyre;
import com.calnovik.general.jiep.distro.model.ClsStockCasing;
import com.calnovik.general.jiep.distro.model.ClsStockCasingData;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so the server receives the
 * path strings and parameter names, not the Java method names.
 */
public interface DistroApi {

    @GET ("ServiceDistro/getInspectionStart")
    Call<ClsCreateInspection.ClsCreateInspectionR> getInspectionStart(
            @Header("Authorization") String APPLICATION_ID
    );

    /**
     * The int status goes into the URL as its decimal text, and the rolecode argument is sent
     * under the query name district.
     */
    @GET ("ServiceDistro/getListProposal")
    Call<ClsProposalRequest.ProposalRequestR> getProposalList(
            @Header("Authorization") String APPLICATION_ID,
            @Query("status") int status,
            @Query("district") String rolecode
    );

    /**
     * updateInspection and submitInspection send the same ClsCreateInspection body type and differ
     * only in the endpoint path.
     */
    @POST ("ServiceDistro/updateInspection")
    Call<ClsReturnValue> updateInspection(
            @Header("Authorization") String APPLICATION_ID,
            @Body ClsCreateInspection body
    );

    @POST ("ServiceDistro/submitProposal")
    Call<ClsReturnValue> submitProposal(
            @Header("Authorization") String APPLICATION_ID,
            @Body ClsInsertProposal insertProposal);

    @POST ("ServiceDistro/insertReceivedSerialNumber")
    Call<ClsReturnValue> insertReceivedSerialNumber(
            @Header("Authorization") String APPLICATION_ID,
            @Body ClsReceiveSerialNumber body
    );

    @POST ("ServiceDistro/insertStockCasing")
    Call<ClsReturnValue> insertStockCasing(
            @Header("Authorization") String APPLICATION_ID,
            @Body ClsStockCasingData body
    );

    @GET ("ServiceDistro/getRequestNumberDistrict")
    Call<ClsNumberRequest> getRequestNumberDistrict(
            @Header("Authorization") String APPLICATION_ID,
            @Query("district") String district
    );


    /**
     * A POST without a body: pid and status travel as query parameters, so the request body is
     * empty.
     */
    @POST ("ServiceDistro/updateApproveTyre")
    Call<ClsReturnValue> updateApproveTyre(
            @Header("Authorization") String APPLICATION_ID,
            @Query("pid") String pid,
            @Query("status") int status
    );

    /**
     * Also a POST whose two values, pid and waybill, go in the query string rather than in a body.
     */
    @POST ("ServiceDistro/updateWaybillTyre")
    Call<ClsReturnValue> updateWaybillTyre(
            @Header("Authorization") String APPLICATION_ID,
            @Query("pid") String pid,
            @Query("waybill") String waybill
    );


    /**
     * The list is serialized as a single array body, so every detail row in the list goes in one
     * request.
     */
    @POST ("ServiceDistro/submitProposalDetail")
    Call<ClsReturnValue> submitProposalDetail(
            @Header("Authorization") String APPLICATION_ID,
            @Body List<ClsProposalDetail> details);

    @GET ("ServiceDistro/getStockCasing")
    Call<ClsStockCasing.ClsStockCasingR> getStockCasing(
            @Header("Authorization") String APPLICATION_ID
    );

    @POST ("ServiceDistro/submitInspection")
    Call<ClsReturnValue> submitInspection(
            @Header("Authorization") String APPLICATION_ID,
            @Body ClsCreateInspection body
    );

    @GET ("ServiceDistro/getTyreProcess")
    Call<ClsStepTyre.ClsStepTyreR> getTyreProcess(
            @Header("Authorization") String APPLICATION_ID,
            @Query("serial") String serial);

    /**
     * Here status is a String, unlike getProposalList's int; Retrofit leaves out a query parameter
     * whose value is null, so a null status or district is dropped from the URL.
     */
    @GET ("ServiceDistro/getTrackingTyre")
    Call<ClsListTrackingTyre.ClsListTrackingTyreR> getTrackingTyre(
            @Header("Authorization") String APPLICATION_ID,
            @Query("district") String district,
            @Query("status") String status);

    @GET ("ServiceDistro/getInspectionList")
    Call<ClsInspection.ClsListInspectionR> getInspectionList(
            @Header("Authorization") String APPLICATION_ID
    );

    @GET ("ServiceDistro/getNoWaybill")
    Call<ClsListWaybill> getNoWaybill(
            @Header("Authorization") String APPLICATION_ID,
            @Query("waybill") String waybill);

    /**
     * The path keeps the spelling getTyrePersentase, which differs from the method name; renaming
     * the method changes nothing on the wire, but the path string must match the server.
     */
    @GET ("ServiceDistro/getTyrePersentase")
    Call<ClsProgressTyre.ClsProgressTyreR> getTyrePercentage(
            @Header("Authorization") String APPLICATION_ID,
            @Query("pid") String pid);

    @GET ("ServiceDistro/getProposal")
    Call<ClsProposalDetail.ProposalRequestDetailR> getProposal(
            @Header("Authorization") String APPLICATION_ID,
            @Query("pid") String pid);

    /**
     * Returns the same wrapper type as getProposalList but takes no status; the rolecode argument
     * again goes out as district.
     */
    @GET ("ServiceDistro/getListReceiveProposal")
    Call<ClsProposalRequest.ProposalRequestR> getListReceiveProposal(
            @Header("Authorization") String APPLICATION_ID,
            @Query("district") String rolecode
    );

    @GET ("ServiceDistro/getItemTyre")
    Call<ClsListTyre.ListTyreR> getItemTyre(
            @Header("Authorization") String APPLICATION_ID,
            @Query("serial") String serial
    );

    @GET ("ServiceDistro/getDetailReceiveProposal")
    Call<ClsReceiveDetailProposal.ClsReceiveDetailProposalR> getDetailReceiveProposal(
            @Header("Authorization") String APPLICATION_ID,
            @Query("pid") String pid
    );

    @GET ("ServiceDistro/getPositionUser")
    Call<ClsPositionUser.ClsPositionUserR> getPositionUser(@Header("Authorization") String APPLICATION_ID,
                                                           @Query("nrp") String nrp);

    @GET("ServiceDistro/getTyreStatusReceive")
    Call<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> getTyreStatusReceive(
            @Header("Authorization") String APPLICATION_ID,
            @Query("serial") String serial
    );

    /**
     * The Java parameter is named serial, but its value is sent as the district query parameter.
     */
    @GET("ServiceDistro/getStockCasingByDistrict")
    Call<ClsDistrictCasing> getStockCasingByDistrict(
            @Header("Authorization") String APPLICATION_ID,
            @Query("district") String serial
    );

    /**
     * Both detail lookups return ClsEditInspectionR; this one keys on the inspection number noIns,
     * the next on a tyre serial.
     */
    @GET("ServiceDistro/getDetailInspection")
    Call<ClsCreateInspection.ClsEditInspectionR> getDetailInspection(
            @Header("Authorization") String APPLICATION_ID,
            @Query("noIns") String noIns
    );

    @GET("ServiceDistro/getDetailInspectionBySerial")
    Call<ClsCreateInspection.ClsEditInspectionR> getDetailInspectionBySerial(
            @Header("Authorization") String APPLICATION_ID,
            @Query("serial") String serial
    );

    /**
     * Deletion is issued as a GET with noIns in the query string, and its result comes back as
     * ClsReturnValue like the POST writes.
     */
    @GET("ServiceDistro/deleteInspection")
    Call<ClsReturnValue> deleteInspection(
            @Header("Authorization") String APPLICATION_ID,
            @Query("noIns") String noIns
    );

    /**
     * Uses the same response type as getInspectionList, filtered by a serial query parameter.
     */
    @GET ("ServiceDistro/GetItemTyreNew")
    Call<ClsInspection.ClsListInspectionR> getItemTyreNew(
            @Header("Authorization") String APPLICATION_ID,
            @Query("serial") String serial
    );


    @GET ("ServiceDistro/getQtyTrackingTyre")
    Call<ClsQtyTrackingTyre> getQtyTrackingTyre(
            @Header("Authorization") String APPLICATION_ID,
            @Query("district") String district
    );

    /**
     * Shares the ProposalRequestDetailR response type with getProposal for the same pid key,
     * reached through a different path.
     */
    @GET ("ServiceDistro/getProposalWaybill")
    Call<ClsProposalDetail.ProposalRequestDetailR> getProposalWaybill(
            @Header("Authorization") String APPLICATION_ID,
            @Query("pid") String pid);

}
