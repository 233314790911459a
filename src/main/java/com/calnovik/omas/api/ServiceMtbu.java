/*
 * Declares a Retrofit description of the app's HTTP back-end calls, plus static factories that
 * turn it into callable proxies. Each factory builds a Retrofit instance from a base URL, the
 * client from ApiContainer.createHttpClientBuilder(300) and a Gson converter, then creates an
 * InterfaceSite proxy from it. Every proxy exposes the same methods, so the factory a caller picks
 * decides only which host receives a request. A caller passes an Authorization value and the other
 * arguments to an interface method and gets a Call back. Running that Call sends the request, and
 * Gson decodes the reply into the declared model type.
 */
package com.calnovik.omas.api;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import com.calnovik.omas.model.ClsAboutMeOmas;
import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.omas.model.ClsClusterGraderSettingOmas;
import com.calnovik.omas.model.ClsDataMasterOmas;
import com.calnovik.omas.model.ClsFollowupNonOpa;
import com.calnovik.omas.model.ClsFollupFatigueNonOpa;
import com.calnovik.omas.model.ClsGeneralSAPOmas;
import com.calnovik.omas.model.ClsHrgaMobileOmas;
import com.calnovik.omas.model.ClsImPageUpdateApprvOmas;
import com.calnovik.omas.model.ClsImpageApprvOmas;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.omas.model.ClsListDashboardOPA;
import com.calnovik.omas.model.ClsListNotAttend;
import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.omas.model.ClsListUnitProdtyOmas;
import com.calnovik.omas.model.ClsMTBULoc;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.omas.model.ClsMapingGLDisposalOmas;
import com.calnovik.omas.model.ClsOMasServices;
import com.calnovik.omas.model.ClsOPAAnomali;
import com.calnovik.omas.model.ClsOPAPengembalian;
import com.calnovik.omas.model.ClsOPAProblem;
import com.calnovik.omas.model.ClsPageApprovalOmas;
import com.calnovik.omas.model.ClsPageKuotaBusOmas;
import com.calnovik.omas.model.ClsEvviviaCovidResultOmas;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.omas.model.ClsPermohonanIzinOmas;
import com.calnovik.omas.model.ClsPocketFloss;
import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.omas.model.ClsReturnMessageOmas;
import com.calnovik.omas.model.ClsSpinnerMaintenanceOmas;
import com.calnovik.omas.model.ClsSpinnerOmas;
import com.calnovik.omas.model.ClsTcalSIMSIBOmas;
import com.calnovik.omas.model.ClsTimesTProduksiOffline;
import com.calnovik.omas.model.ClsTimesVwProduksiHeaderOffline;
import com.calnovik.omas.model.ClsTransMan;
import com.calnovik.omas.model.ClsVaksin;
import com.calnovik.omas.model.ClsWind;
import com.calnovik.omas.model.ClsWoiMasterOmas;
import com.calnovik.omas.model.ClsWorkshopINOUTOmas;
import com.calnovik.omas.model.ClsWosUnitActLocOmas;
import com.calnovik.omas.model.ClsWosUnitDetailOmas;
import com.calnovik.omas.model.ResponseSAPTasklistOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.model.ReturnValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The class keeps no fields. A caller that holds on to a returned InterfaceSite reuses its
 * Retrofit instance, while calling a factory again builds a new one.
 */
public class ServiceMtbu {
    /**
     * Uses ApiUrls.appUrl (the "bu_hrga" service). Any InterfaceSite method can be called on this proxy,
     * but only the paths this host serves will succeed; the rest fail at runtime, not at compile
     * time.
     */
    public static InterfaceSite getClientHrga() {
        // Builds a new Retrofit instance on every call. If the base URL has a path that does not
        // end in '/', Retrofit throws IllegalArgumentException here, because the relative endpoint
        // paths below are resolved against it.
        return new Retrofit.Builder().baseUrl(ApiUrls.appUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceSite.class);
    }

    /**
     * Same base URL and client as getClientHrga and getClientSAP (the "bu_app" service).
     */
    public static InterfaceSite getClientJiep() {
        // The builder chain matches getClientHrga and getClientSAP. Changing the base URL here
        // alone would move only callers of getClientJiep; callers of the other two would stay on
        // ApiUrls.appUrl.
        return new Retrofit.Builder().baseUrl(ApiUrls.appUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceSite.class);
    }

    /**
     * The only factory that targets ApiUrls.siteUrl.
     */
    public static InterfaceSite getClientMtbu() {
        // Uses the same builder chain as the appUrl factories, with only the base URL swapped. Any
        // endpoint invoked through this proxy, for example ServiceWos/ReadGalritoUnit, is sent
        // relative to ApiUrls.siteUrl.
        return new Retrofit.Builder().baseUrl(ApiUrls.siteUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceSite.class);
    }

    /**
     * Returns a proxy whose base URL is a fixed literal rather than an ApiUrls field, so changing
     * ApiUrls does not redirect it.
     */
    public static InterfaceSite getClientRM() {
        // The endpoint paths have no leading slash, so a call such as GetDataMaster appends
        // ServicePRM/GetDataMaster after the final '/' of this base. A path starting with '/'
        // would replace the base's path instead of extending it.
        return new Retrofit.Builder().baseUrl("https://portal.example/prm/api/")
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceSite.class);
    }

    /**
     * Same base URL as getClientHrga and getClientJiep (the "bu_sap" service). The "SAP/..."
     * endpoints are presumably reached through this proxy.
     */
    public static InterfaceSite getClientSAP() {
        // Builds the same setup as getClientHrga. A path such as SAP/GetTaskHighRiskEnh resolves
        // to ApiUrls.appUrl plus that path, whichever of the three appUrl factories produced the
        // proxy.
        return new Retrofit.Builder().baseUrl(ApiUrls.appUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceSite.class);
    }

    public interface InterfaceSite {

        /**
         * Expects one JSON object. If the server replies with an array, Gson fails and the Call
         * reports a failure instead of a body.
         */
        @GET("ServiceWoi/ReadDataMaster")
        Call<ClsWoiMasterOmas> getDataMasterWOI(@Header("Authorization") String auth, @Query("site") String site);

        @GET("ClusterGrader/Getlastdata")
        Call<List<ClsClusterGraderOmas>> getClusterGraderData(@Header("Authorization") String auth, @Query("user") String user);

        @GET("MobileAppsServices/getAboutMe")
        Call<List<ClsAboutMeOmas>> getAboutMe(@Header("Authorization") String auth, @Query("user") String user);

        /**
         * Decodes into the same type as getClusterGraderData but calls a different service path
         * with an extra tanggal value. Both strings are sent as written, so the caller decides the
         * date format.
         */
        @GET("ServiceImPocket/Getlastdatanew")
        Call<List<ClsClusterGraderOmas>> getClusterGraderDatanew(@Header("Authorization") String auth, @Query("user") String user, @Query("tanggal") String tanggal);

        @GET("ClusterGrader/getjalan")
        Call<List<ClsClusterGraderSettingOmas>> getClusterGraderJalan(@Header("Authorization") String auth, @Query("jalan") String jalan);

        /**
         * Sends only the Authorization header. This call and the three that follow all decode into
         * a list of ClsPayloadJointSurvey.
         */
        @GET("ServiceImPocket/GetPayloadLokasi")
        Call<List<ClsPayloadJointSurvey>> GetPayloadLokasi(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetPayloadUnit")
        Call<List<ClsPayloadJointSurvey>> GetPayloadUnit(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetPayloadJointSurvey")
        Call<List<ClsPayloadJointSurvey>> GetPayloadJointSurvey(@Header("Authorization") String auth, @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetPayloadJointSurveyPeriod")
        Call<List<ClsPayloadJointSurvey>> GetPayloadJointSurveyPeriod(@Header("Authorization") String auth);

        @GET("ServiceImPocket/ReadListDataLRCS")
        Call<List<ClsLRCS>> ReadListDataLRCS(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("ServiceImPocket/ReadListDataLRCSReview")
        Call<List<ClsLRCS>> ReadListDataLRCSReview(@Header("Authorization") String auth, @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/ReadSpinnerVaksinLokasi")
        Call<List<ClsVaksin>> getSpinnervaksinLokasi(@Header("Authorization") String auth);

        @GET("ServiceImPocket/ReadSpinnerVaksinJenis")
        Call<List<ClsVaksin>> getSpinnervaksinJenis(@Header("Authorization") String auth);

        @GET("ServiceWos/GetLastUpdateEmob")
        Call<ClsListUnitProdtyOmas> getLastUpdateEmob(@Header("Authorization") String auth);

        @GET("ServiceWos/GetUnitLocActual")
        Call<List<ClsWosUnitActLocOmas>> WosGetUnitLocActual(@Header("Authorization") String auth, @Query("district") String district);

        @GET("ServiceWos/ReadGalritoUnitByUnit")
        Call<ClsWosUnitDetailOmas> readGalritoUnitByUnit(@Header("Authorization") String auth, @Query("unit") String unit);

        @GET("ServiceWos/ReadGalritoUnit")
        Call<List<ClsWosUnitDetailOmas>> readGalritoUnit(@Header("Authorization") String auth);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdatePlanWhIBS")
        Call<ReturnValueOmas> updateplanwhibs(@Header("Authorization") String auth, @Query("periode") String periode,
                                             @Query("egi") String egi, @Query("planwhibs") String planwhibs);

        /**
         * Decodes a list, while readGalritoUnitByUnit decodes a single object for the same unit
         * query. Picking the wrong one fails while parsing the reply, not at compile time.
         */
        @GET("ServiceWos/ReadListGalritoUnitByUnit")
        Call<List<ClsWosUnitDetailOmas>> readListGalritoUnitByUnit(@Header("Authorization") String auth, @Query("unit") String unit);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/CreatePengajuanSIBDLT")
        Call<ReturnValueOmas> CreatePengajuanSIBDLT(@Header("Authorization") String auth, @Body ClsTcalSIMSIBOmas simsibOmas);

        /**
         * The Java parameter is named date, but the query key is tanggal. Only the annotation
         * string reaches the server, so renaming the parameter is harmless while editing the
         * string changes the request.
         */
        @GET("ServiceTimes/ReadListMyTimesheetAzure")
        Call<List<ClsTimesVwProduksiHeaderOffline>> readListMyTimesheetAzure(@Header("Authorization") String auth, @Query("tanggal") String date);

        @GET("ServiceImPocket/ReadDataWearable")
        Call<List<ClsListOPAOmas>> readDataWearable(@Header("Authorization") String auth);

        /**
         * Declared as a POST with no body despite the get prefix. The request goes out as POST
         * with an empty body, and nrp and title are query parameters.
         */
        @POST("ServiceImPocket/getKesepakatanMTBU")
        Call<ClsEvviviaCovidResultOmas> getKesepakatanMTBU(@Header("Authorization") String auth, @Query("nrp") String nrp, @Query("title")String title);

        @GET("ServiceImPocket/ReadDataWearableByNRP")
        Call<ClsListOPAOmas> readDataWearableByNRP(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("ServiceImPocket/ReadListClusterGrader")
        Call<List<ClsClusterGraderOmas>> ReadListClusterGrader(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetListApprovalByPicAzure")
        Call<List<ClsImpageApprvOmas>> getListApprAzure(@Header("Authorization") String auth, @Query("modul") String modul);

        @GET("ServiceMaintenance/GetListMaintenanceMyJob")
        Call<List<ClsMaintenanceOmas>> getListMaintenanceMyJob(@Header("Authorization") String auth);

        @GET("ServiceMaintenance/GetListMaintenanceReviewJob")
        Call<List<ClsMaintenanceOmas>> getListMaintenanceReviewJob(@Header("Authorization") String auth, @Query("status") String status);

        @GET("ServiceMaintenance/GetListMaintenanceMyJobByCategoryTanggal")
        Call<List<ClsMaintenanceOmas>> getListMaintenanceMyJobByCategoryTanggal(@Header("Authorization") String auth, @Query("category") String category, @Query("tanggal") String tanggal);

        /**
         * Takes four independent query values. Any passed as null is dropped, so the server sees
         * fewer keys rather than empty ones.
         */
        @GET("ServiceImPocket/ReadListDataLRCS3HourlyByNRP")
        Call<List<ClsLRCS>> ReadListDataLRCS3HourlyByNRP(@Header("Authorization") String auth, @Query("nrp") String nrp, @Query("pid") String pid, @Query("activity") String activity, @Query("lokasi") String lokasi);

        @GET("ServiceImPocket/ReadListDataLRCSByNRP")
        Call<List<ClsLRCS>> ReadListDataLRCSByNRP(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("ServiceImPocket/GetListKategoriApprovalAzure")
        Call<List<ClsPageApprovalOmas>> getListKategoriApprovalAzure(@Header("Authorization") String auth);

        /**
         * The value of the parameter named date is sent under the key periode.
         */
        @GET("ServiceImPocket/ReadOPAPerulanganByPeriode")
        Call<List<ClsListOPAOmas>> ReadOPAPerulanganByPeriode(@Header("Authorization") String auth, @Query("periode") String date);

        @GET("ServiceImPocket/ReadDataOPAException")
        Call<List<ClsListOPAOmas>> ReadDataOPAException(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetListPengembalianOPAMtbu")
        Call<List<ClsOPAPengembalian>> GetListPengembalianOPAMtbu(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetListPengembalianOPAMtbuByNrp")
        Call<ClsOPAPengembalian> GetListPengembalianOPAMtbuByNrp(@Header("Authorization") String auth, @Query("nrp") String nrp);

        /**
         * Only tanggal is sent as a query value; this call has no nrp parameter.
         */
        @GET("ServiceImPocket/GetWorkshopINOUTByTanggalNRP")
        Call<ClsWorkshopINOUTOmas> GetWorkshopINOUTByTanggalNRP(@Header("Authorization") String auth, @Query("tanggal") String date);

        /**
         * The path segment is spelled ServiceIMPocket, unlike the ServiceImPocket used by most
         * calls here, and Retrofit sends it exactly as written.
         */
        @GET("ServiceIMPocket/GetSummarykuota")
        Call<List<ClsPageKuotaBusOmas>> GetSummarykuota(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetReasonNotAttend")
        Call<List<ClsListNotAttend>> GetReasonNotAttend(@Header("Authorization") String auth);

        @GET("ServiceImPocket/GetSpinnerForFUNo")
        Call<List<ClsSpinnerOmas>> GetSpinnerForFUNo(@Header("Authorization") String auth);

        @GET("ServiceMaintenance/GetSpinnerForMaintenance")
        Call<List<ClsSpinnerMaintenanceOmas>> getSpinnerForMaintenance(@Header("Authorization") String auth);

        /**
         * Decodes into the nested type ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR. The id argument
         * is sent as pidTasklist.
         */
        @GET("SAP/GetCheckingPembatalanHR")
        Call<ClsGeneralSAPOmas.ClsCheckPembatalanTaskHR> GetCheckingPembatalanHR(@Header("Authorization") String auth, @Query("pidTasklist") String id, @Query("nrp") String nrp);

        @GET("ServiceOCR/GetMapingGLDisposalAzure")
        Call<List<ClsMapingGLDisposalOmas>> getOCRGLDisposalAzure(@Header("Authorization") String auth, @Query("shift") String shift);

        /**
         * A POST with neither body nor query, so the request body is empty and only the
         * Authorization header carries request data. The same is true of ReadListDokterMtbu,
         * ReadMaintenancePrevillage, GetServiceMTBU and the other body-less POSTs that take only
         * auth.
         */
        @POST("ServiceImPocket/ReadPocketPageListIjin")
        Call<List<ClsPocketPageIjin>> ReadPocketPageListIjin(@Header("Authorization") String auth);

        @POST("ServiceImPocket/ReadDataKaryawanPerDept")
        Call<List<ClsPocketPageIjin>> ReadDataKaryawanPerDept(@Header("Authorization") String auth, @Query("departemen") String departemen);

        @POST("ServiceImPocket/ReadListDokterMtbu")
        Call<List<ClsPocketPageIjin>> ReadListDokterMtbu(@Header("Authorization") String auth);

        @POST("ServiceMaintenance/ReadMaintenancePrevillage")
        Call<ClsMaintenanceOmas> ReadMaintenancePrevillage(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPayloadMappingGLDetail")
        Call<List<ClsPayload>> getPayloadMappingGLDetail(@Header("Authorization") String auth, @Query("shift") String shift, @Query("tanggal") String tanggal, @Query("nrp") String nrp);

        @POST("ServiceImPocket/getPayloadMappingGLResume")
        Call<List<ClsPayload>> getPayloadMappingGLResume(@Header("Authorization") String auth, @Query("shift") String shift, @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetPocketFlossUnitStatus")
        Call<List<ClsPocketFloss>> GetPocketFlossUnitStatus(@Header("Authorization") String auth, @Query("company") String company);

        @POST("ServiceImPocket/GetServiceMTBU")
        Call<ClsOMasServices> GetServiceMTBU(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPocketOPAProblem")
        Call<List<ClsOPAProblem>> getPocketOPAProblem(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPocketOPAAnomali")
        Call<List<ClsOPAAnomali>> getPocketOPAAnomali(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getRDescKesepakatanMTBU")
        Call<ClsEvviviaCovidResultOmas> getRDescKesepakatanMTBU(@Header("Authorization") String auth, @Query("type") String type);

        @POST("ServiceImPocket/getPayloadTransByDateSticky")
        Call<List<ClsPayload>> getPayloadTransByDateSticky(@Header("Authorization") String auth, @Query("lokasi") String lokasi, @Query("tanggal") String tanggal);

        @POST("ServiceImPocket/getPocketOPAAnomaliDetail")
        Call<List<ClsOPAAnomali>> getPocketOPAAnomaliDetail(@Header("Authorization") String auth, @Query("nrp") String nrp, @Query("tanggal") String tanggal);

        /**
         * The value of the parameter named date is sent under the key periode.
         */
        @POST("ServiceImPocket/getReadWOFTWNonOPA")
        Call<List<ClsFollupFatigueNonOpa>> getReadWOFTWNonOPA(@Header("Authorization") String auth, @Query("periode") String date);

        @POST("ServiceImPocket/getTransmanPICA")
        Call<List<ClsPayload>> getTransmanPICA(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPayloadrPICA")
        Call<List<ClsPayload>> getPayloadrPICA(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPocketVwRWindLokasi")
        Call<List<ClsWind>> getPocketVwRWindLokasi(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPayloadrPICASticky")
        Call<List<ClsPayload>> getPayloadrPICASticky(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getListGPSTransport")
        Call<List<ClsTransMan>> getListGPSTransport(@Header("Authorization") String auth, @Query("category") String category);

        @POST("ServiceImPocket/getPocketVwRWindAccu")
        Call<List<ClsWind>> getPocketVwRWindAccu(@Header("Authorization") String auth, @Query("tanggal") String date, @Query("lokasi") String lokasi);

        /**
         * Shares its parameters and list type with getPocketVwRWindAccu; only the path differs.
         */
        @POST("ServiceImPocket/getPocketVwRWind")
        Call<List<ClsWind>> getPocketVwRWind(@Header("Authorization") String auth, @Query("tanggal") String date, @Query("lokasi") String lokasi);

        /**
         * Sends the map as application/x-www-form-urlencoded fields rather than JSON. Retrofit
         * throws IllegalArgumentException if the map is null or holds a null key or value. Field
         * order follows HashMap iteration, so a map {x=1, y=2} may go out as x=1&y=2 or as
         * y=2&x=1.
         */
        @FormUrlEncoded
        @POST("ServiceImPocket/insertKesepakatanMTBU")
        Call<ReturnValueOmas> insertKesepakatanMTBU(@Header("Authorization") String auth, @FieldMap HashMap<String, String> map);

        /**
         * GsonConverterFactory.create() uses a default Gson instance, which leaves fields that are
         * null out of the JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("ClusterGrader/insert")
        Call<ReturnValueOmas> insertClusterGrader(@Header("Authorization") String auth, @Body ClsClusterGraderOmas clsClusterGraderOmas);

        /**
         * Also uses the ServiceIMPocket spelling. The body is a single ClsImPageUpdateApprvOmas,
         * whereas updateApprovalMasalAzure sends a list.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceIMPocket/insertapprovalbatchtaskAzure")
        Call<ReturnValueOmas> insertapprovalbatchtaskAzure(@Header("Authorization") String auth, @Body ClsImPageUpdateApprvOmas clsImPageUpdateApprvOmas);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/InsertMTBULoc")
        Call<ReturnValueOmas> InsertMTBULoc(@Header("Authorization") String auth, @Body ClsMTBULoc mtbuLoc);

        /**
         * Has no static Content-Type header, unlike InsertMTBULoc. The Gson converter labels the
         * body as application/json itself, so both calls send JSON.
         */
        @POST("ServiceImPocket/SubmitNotAttend")
        Call<ReturnValueOmas> SubmitNotAttend(@Header("Authorization") String auth, @Body ClsListNotAttend listNotAttend);

        /**
         * Combines a JSON body with a barcode query value taken from runBrco. A null barcode drops
         * the key, but the body is still sent.
         */
        @POST("ServiceImPocket/SubmitWorkshopInOUT")
        Call<ReturnValueOmas> SubmitWorkshopInOUT(@Header("Authorization") String auth, @Body ClsWorkshopINOUTOmas simsibOmas, @Query("barcode") String runBrco);

        @POST("ServiceImPocket/SubmitFollowupOTD")
        Call<ReturnValueOmas> SubmitFollowupOTD(@Header("Authorization") String auth, @Body ClsListDashboardOPA dashboardOPA);

        @POST("ServiceImPocket/SubmitPayloadJointSurvey")
        Call<ReturnValueOmas> SubmitPayloadJointSurvey(@Header("Authorization") String auth, @Body ClsPayloadJointSurvey payloadJointSurvey);

        @POST("ServiceImPocket/SubmitFollowupWONonOpa")
        Call<ReturnValueOmas> SubmitFollowupWONonOpa(@Header("Authorization") String auth, @Body ClsFollowupNonOpa nonOpa);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/ValidasiVaksinDua")
        Call<ReturnValueOmas> ValidasiVaksinDua(@Header("Authorization") String auth, @Body ClsVaksin vaksin);

        /**
         * Sends the same ClsVaksin body type as ValidasiVaksinDua to a different path. Only
         * ValidasiVaksinDua carries the static Content-Type header.
         */
        @POST("ServiceImPocket/ValidasiVaksinTiga")
        Call<ReturnValueOmas> ValidasiVaksinTiga(@Header("Authorization") String auth, @Body ClsVaksin vaksin);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/InsertLRCSTrans")
        Call<ReturnValueOmas> InsertLRCSTrans(@Header("Authorization") String auth,@Body ClsLRCS clsLRCS);

        /**
         * Sends the body together with up to three nrp values. With nrp3 null, the URL carries
         * only nrp1 and nrp2, for example ?nrp1=A&nrp2=B.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/InsertGLLRCSTrans")
        Call<ReturnValueOmas> InsertGLLRCSTrans(@Header("Authorization") String auth, @Body ClsLRCS clsLRCS, @Query("nrp1") String nrp1, @Query("nrp2") String nrp2, @Query("nrp3") String nrp3);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/UpdateLRCSTrans")
        Call<ReturnValueOmas> UpdateLRCSTrans(@Header("Authorization") String auth,@Body ClsLRCS clsLRCS);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/UpdateJointSurvey")
        Call<ReturnValueOmas> UpdateJointSurvey(@Header("Authorization") String auth,@Body ClsOPAPengembalian clsOPAPengembalian);

        @Headers("Content-Type: application/json")
        @POST("ServiceMaintenance/SubmitDataForMaintenance")
        Call<ReturnValueOmas> submitDataForMaintenance(@Header("Authorization") String auth,@Body ClsMaintenanceOmas omas);

        /**
         * pid is sent as a query value, separate from the JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceMaintenance/UpdateDataForMaintenance")
        Call<ReturnValueOmas> updateDataForMaintenance(@Header("Authorization") String auth,@Body ClsMaintenanceOmas omas,@Query("pid") String pid);

        /**
         * The body is a JSON array: two ClsImpageApprvOmas items serialize as [{...},{...}], and
         * an empty list sends [].
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/UpdateApprovalMasalAzure")
        Call<ReturnValueOmas> updateApprovalMasalAzure(@Header("Authorization") String auth,@Body List<ClsImpageApprvOmas> omas);

        /**
         * Decodes into ReturnValue from the onepama model package rather than ReturnValueOmas, so
         * callers read that type's fields. statuta and isapprove are query values sent alongside
         * the body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceHrga/UpdateApprovalIzin")
        Call<ReturnValue> UpdateApprovalIzin(@Header("Authorization") String auth,@Body ClsHrgaMobileOmas clsHrga,@Query("statuta") String statuta,@Query("isapprove") String isapprove);

        /**
         * jam is a query value sent next to the JSON body.
         */
        @POST("ServiceImPocket/UpdateDataExceptionOPA")
        Call<ReturnValueOmas> UpdateDataExceptionOPA(@Header("Authorization") String auth,@Body ClsListOPAOmas clsListOPAOmas,@Query("jam") String jam);

        @POST("ServiceImPocket/UpdateDataWearable")
        Call<ReturnValueOmas> updateDataWearable(@Header("Authorization") String auth,@Body ClsListOPAOmas clsListOPAOmas);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/UpdateDataMengembalikanJamOpaMtbu")
        Call<ReturnValueOmas> updateDataMengembalikanJamOpaMtbu(@Header("Authorization") String auth,@Body ClsOPAPengembalian clsOPAPengembalian);

        /**
         * Gson writes each HashMap as a JSON object and encodes every Object value by its runtime
         * type, so an Integer goes out as a number and a String as a quoted string. Key order
         * follows HashMap iteration and is not fixed.
         */
        @POST("SAP/SubmitFollowUpEnh")
        Call<ResponseSAPTasklistOmas> SubmitFollowUp(@Header("Authorization") String auth,@Body List<HashMap<String, Object>> requestBody);

        /**
         * Takes a single map, so the body is one JSON object instead of the array that
         * SubmitFollowUp sends.
         */
        @POST("SAP/SubmitFollowUpItemEnh")
        Call<ResponseSAPTasklistOmas> SubmitFollowUpItem(@Header("Authorization") String auth,@Body HashMap<String, Object> requestBody);

        /**
         * A POST with an empty body; the value of pid_h is sent under the key pid_header.
         */
        @POST("SAP/GetItemFollowupNew")
        Call<ResponseSAPTasklistOmas> GetItemFollowup(@Header("Authorization") String auth,@Query("pid_header") String pid_h);

        @POST("ServiceImPocket/getPayloadTransByTanggalUnitSticky")
        Call<List<ClsPayload>> getPayloadTransByTanggalUnitSticky(@Header("Authorization") String auth,@Query("lokasi") String lokasi,@Query("tanggal") String tanggal);

        @POST("ServiceImPocket/ReadDashboardFatigue")
        Call<List<ClsListDashboardOPA>> ReadDashboardFatigue(@Header("Authorization") String auth,@Query("periode") String periode);

        @POST("ServiceImPocket/getPayloadTransByDate")
        Call<List<ClsPayload>> getPayloadTransByDate(@Header("Authorization") String auth,@Query("lokasi") String lokasi,@Query("tanggal") String tanggal);

        @POST("ServiceImPocket/getPayloadTransByTanggalUnit")
        Call<List<ClsPayload>> getPayloadTransByTanggalUnit(@Header("Authorization") String auth,@Query("lokasi") String lokasi,@Query("tanggal") String tanggal);

        /**
         * Declares no body, so the user id, latitude and longitude are all query values. Because
         * the coordinates are Strings, the caller controls their text form.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceMesio/InsertLocationRealtime")
        Call<ReturnValueOmas> InsertLocationRealtime(@Header("Authorization") String auth,@Query("sPid_User") String pidUser,@Query("s_latitude") String latitude,@Query("s_longitude") String longitude);

        @POST("ServiceImPocket/InsertPayloadPlan")
        Call<ReturnValueOmas> InsertPayloadPlan(@Header("Authorization") String auth,@Body ClsPayload clsPayload);

        @POST("ServiceImPocket/InsertTransmanPica")
        Call<ReturnValueOmas> InsertTransmanPica(@Header("Authorization") String auth,@Body ClsPayload clsPayload);

        @POST("ServiceImPocket/InsertPayloadPica")
        Call<ReturnValueOmas> InsertPayloadPica(@Header("Authorization") String auth,@Body ClsPayload clsPayload);

        @POST("ServiceImPocket/InsertPayloadPlanSticky")
        Call<ReturnValueOmas> InsertPayloadPlanSticky(@Header("Authorization") String auth,@Body ClsPayload clsPayload);


        /**
         * The parameter is named clsPayload, as in the neighbouring inserts, but here it is a
         * ClsPocketPageIjin; each insert sends its own declared type.
         */
        @POST("ServiceImPocket/InsertPocketPageIjin")
        Call<ReturnValueOmas> InsertPocketPageIjin(@Header("Authorization") String auth,@Body ClsPocketPageIjin clsPayload);

        @POST("ServiceImPocket/InsertDetailAnomaliPica")
        Call<ReturnValueOmas> InsertDetailAnomaliPica(@Header("Authorization") String auth,@Body ClsOPAAnomali clsPayload);

        @POST("ServiceImPocket/InsertPocketFlossOperator")
        Call<ReturnValueOmas> InsertPocketFlossOperator(@Header("Authorization") String auth,@Body ClsPocketFloss clsPayload);

        @POST("ServiceImPocket/InsertPocketFlossBreakdown")
        Call<ReturnValueOmas> InsertPocketFlossBreakdown(@Header("Authorization") String auth,@Body ClsPocketFloss clsPayload);

        @POST("ServiceImPocket/InsertPocketOPAProblem")
        Call<ReturnValueOmas> InsertPocketOPAProblem(@Header("Authorization") String auth,@Body ClsOPAProblem clsPayload);

        @POST("ServiceImPocket/InsertPocketOPAObservasiAnomali")
        Call<ReturnValueOmas> InsertPocketOPAObservasiAnomali(@Header("Authorization") String auth,@Body ClsOPAAnomali clsPayload);

        /**
         * The path uses ServiceHRGA, while the next three calls use ServiceHrga. Only the path
         * string InsertPermohonanIzinUpadte1 reaches the server, and the reply decodes into
         * ClsReturnMessageOmas.
         */
        @POST("ServiceHRGA/InsertPermohonanIzinUpadte1")
        Call<ClsReturnMessageOmas> InsertPermohonanIzin(@Header("Authorization") String auth,@Body ClsPermohonanIzinOmas clsPayload);

        @POST("ServiceHrga/GetListPermohonanIzinByNRP")
        Call<List<ClsHrgaMobileOmas>> GetListPermohonanIzinByNRP(@Header("Authorization") String auth,@Query("statuta") String statuta);

        @POST("ServiceHrga/GetListPermohonanIzinByTanggal")
        Call<List<ClsHrgaMobileOmas>> GetListPermohonanIzinByTanggal(@Header("Authorization") String auth,@Query("tanggal") String tanggal);

        @POST("ServiceHrga/GetListPermohonanIzinByNRPSearch")
        Call<List<ClsHrgaMobileOmas>> GetListPermohonanIzinByNRPSearch(@Header("Authorization") String auth,@Query("nrp") String nrp);

        @POST("ServiceImPocket/getPayloadTransByTanggalUnitNrp")
        Call<List<ClsPayload>> getPayloadTransByTanggalUnitNrp(@Header("Authorization") String auth,@Query("lokasi") String lokasi,@Query("tanggal") String tanggal,@Query("nrp") String nrp);

        /**
         * The map is written as one JSON object, with each value encoded by its runtime type.
         */
        @POST("SAP/GetTaskHighRiskEnh")
        Call<ResponseSAPTasklistOmas> GetTaskHighRisk(@Header("Authorization") String auth, @Body HashMap<String, Object> paramMap);

        @POST("ServiceImPocket/getRDescFolNonOPA")
        Call<ClsFollowupNonOpa> getRDescFolNonOPA(@Header("Authorization") String auth, @Query("pid_follow") String pid_follow);

        @GET("ServicePRM/GetDataMaster")
        Call<ClsDataMasterOmas> GetDataMaster(@Header("Authorization") String auth);

        @POST("ServiceImPocket/ReadListClusterLokasi")
        Call<List<ClsClusterGraderOmas>> ReadListClusterLokasi(@Header("Authorization") String auth);

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/SubmitClusterGraderMapping")
        Call<ReturnValueOmas> SubmitClusterGraderMapping(@Header("Authorization") String auth, @Body ClsClusterGraderOmas clsClusterGraderOmas);

        @GET("ServiceMaintenance/GetMaintenanceSpinnerStatus")
        Call<List<ClsMaintenanceOmas>> getMaintenanceSpinnerStatus(@Header("Authorization") String auth);

        @POST("ServiceImPocket/getPayloadTransByDateNrp")
        Call<List<ClsPayload>> getPayloadTransByDateNrp(@Header("Authorization") String auth, @Query("lokasi") String lokasi, @Query("tanggal") String tanggal, @Query("nrp") String nrp);

        @POST("ServiceImPocket/getPocketVwRWindResume")
        Call<ClsWind> getPocketVwRWindResume(@Header("Authorization") String auth, @Query("lokasi") String lokasi);

        /**
         * Like getPocketVwRWindResume, this call decodes one ClsWind object rather than the list
         * that the other wind calls return.
         */
        @POST("ServiceImPocket/getPocketVwRWindResumeDua")
        Call<ClsWind> getPocketVwRWindResumeDua(@Header("Authorization") String auth, @Query("lokasi") String lokasi);

        /**
         * A POST with no body. produksiKode goes out URL-encoded under the all-lowercase key
         * produksikode.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusProduksiHeaderAzure")
        Call<ReturnValueOmas> hapusProduksiHeaderAzure(@Header("Authorization") String auth, @Query("produksikode") String produksiKode);

        /**
         * Writes a ClsTimesTProduksiOffline as JSON, while readListMyTimesheetAzure decodes
         * ClsTimesVwProduksiHeaderOffline, so the written and the read shapes are separate
         * classes.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/InsertDataHeaderNew")
        Call<ReturnValueOmas> insertTimesDataHeaderNew(@Header("Authorization") String auth, @Body ClsTimesTProduksiOffline produksi);
    }
}
