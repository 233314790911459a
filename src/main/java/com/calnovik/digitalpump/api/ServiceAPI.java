package com.calnovik.digitalpump.api;

import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.digitalpump.model.ClsFlowMeter;
import com.calnovik.digitalpump.model.ClsMappingUserAkses;
import com.calnovik.digitalpump.model.ClsP2HPompa;
import com.calnovik.digitalpump.model.ClsP2HPompaAchDaily;
import com.calnovik.digitalpump.model.ClsP2HPompaAchMonthly;
import com.calnovik.digitalpump.model.ClsP2HPompaAchShiftly;
import com.calnovik.digitalpump.model.ClsP2HPompaShiftly;
import com.calnovik.digitalpump.model.ClsPompa;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.digitalpump.model.ClsWaterLevel;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;

import java.util.List;

import r.b0;

import v.b;
import v.e_2;
import v.o_2;
import v.q_2;
import v.s.f_2;
import v.s.i_2;
import v.s.n_2;
import v.s.s_2;

/**
 * Builds a new client and interface instance on every call; nothing is cached, so callers that
 * need one client should hold on to the result.
 */
public class ServiceAPI {
    public static InterfaceAPI getClient(){
        o_2.b builder = new o_2.b();
        builder.a(ApiUrls.siteUrl);
        // The returned HTTP client builder is passed to the b0 constructor below, so any settings
        // on it must be applied before that line.
        b0.a okHttpClient = ApiContainer.createHttpClientBuilder(300);
        builder.a(new b0(okHttpClient));
        v.r.a.a converterFactory = v.r.a.a.a();
        // The converter factory goes straight into the builder's list and is null-checked first,
        // so it is registered before the final build call.
        List<e_2.a> converterFactories = builder.d;
        q_2.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        // Building must stay last: the base URL, HTTP client and converter factory are all set on
        // the builder before it produces the interface.
        return builder.a().a(InterfaceAPI.class);
    }

    /**
     * Every endpoint takes the token as its first argument and sends it as the "Authorization"
     * header. Parameters are matched by position, and several methods take two adjacent Strings in
     * different orders, so a swap still compiles but sends the wrong values.
     */
    public interface InterfaceAPI{
        @f_2("ServiceDigitalPump/GetDelayPompa")
        b<ClsDelay.Return> GetDelayPompa(@i_2("Authorization") String token);

        @f_2("ServiceDigitalPump/GetDelayRootcause")
        b<ClsRootcause.Return> GetDelayRootcause(@i_2("Authorization") String token, @s_2("kode") String kode);

        @f_2("ServiceDigitalPump/GetDistrict")
        b<ClsDistrict.Return> GetDistrict(@i_2("Authorization") String token);

        @f_2("ServiceDigitalPump/GetFlowMeter")
        b<ClsFlowMeter.ClsFlowMeterReturn> GetFlowMeter(@i_2("Authorization") String token, @s_2("district") String district, @s_2("tanggal") String tanggal, @s_2("shift") int shift);

        @f_2("ServiceDigitalPump/GetMappingUserAkses")
        b<ClsMappingUserAkses.Return> GetMappingUserAkses(@i_2("Authorization") String token);

        @f_2("ServiceDigitalPump/GetMappingUserAksesByMenu")
        b<ClsMappingUserAkses.Return> GetMappingUserAksesByMenu(@i_2("Authorization") String token, @s_2("district") String district);

        /**
         * Here district comes before tanggal. GetP2HPompaDaily below takes them the other way
         * round.
         */
        @f_2("ServiceDigitalPump/GetP2HPompaAchDaily")
        b<ClsP2HPompaAchDaily.Return> GetP2HPompaAchDaily(@i_2("Authorization") String token, @s_2("district") String district, @s_2("tanggal") String tanggal);

        @f_2("ServiceDigitalPump/GetP2HPompaAchMonthly")
        b<ClsP2HPompaAchMonthly.Return> GetP2HPompaAchMonthly(@i_2("Authorization") String token, @s_2("district") String district, @s_2("periode") String periode);

        @f_2("ServiceDigitalPump/GetP2HPompaAchShiftly")
        b<ClsP2HPompaAchShiftly.Return> GetP2HPompaAchShiftly(@i_2("Authorization") String token, @s_2("district") String district, @s_2("tanggal") String tanggal, @s_2("shift") int shift);

        /**
         * Same response type as GetP2HPompaAchDaily, but tanggal comes before district.
         */
        @f_2("ServiceDigitalPump/GetP2HPompaDaily")
        b<ClsP2HPompaAchDaily.Return> GetP2HPompaDaily(@i_2("Authorization") String token, @s_2("tanggal") String tanggal, @s_2("district") String district);

        /**
         * periode comes before district, the reverse of GetP2HPompaAchMonthly.
         */
        @f_2("ServiceDigitalPump/GetP2HPompaMonthly")
        b<ClsP2HPompaAchMonthly.Return> GetP2HPompaMonthly(@i_2("Authorization") String token,@s_2("periode") String periode, @s_2("district") String district);

        @f_2("ServiceDigitalPump/GetP2HPompaShiftly")
        b<ClsP2HPompaShiftly.Return> GetP2HPompaShiftly(@i_2("Authorization") String token,@s_2("tanggal") String tanggal, @s_2("shift") int shift, @s_2("district") String district);

        /**
         * The query key is "shiftGalrito". GetTimesheetPompaShiftlyGalrito uses "shift_galrito", so each
         * key must match its own endpoint.
         */
        @f_2("ServiceDigitalPump/GetP2HPompaShiftlyEwacs")
        b<ClsP2HPompaShiftly.Return> GetP2HPompaShiftlyGalrito(@i_2("Authorization") String token,@s_2("tanggal") String tanggal, @s_2("shift") int shift, @s_2("shiftGalrito") String shiftGalrito, @s_2("district") String district);

        @f_2("ServiceDigitalPump/GetPompa")
        b<ClsPompa.ClsPompaReturn> GetPompa(@i_2("Authorization") String token, @s_2("district") String district);

        @f_2("ServiceDigitalPump/GetShiftByDistrict")
        b<ClsGalritoShift.Return> GetShiftByDistrict(@i_2("Authorization") String token);

        /**
         * Calls the "GetTimesheetPompaDetailNew" path, not one matching the method name. Here
         * shift is a String, unlike the int used elsewhere.
         */
        @f_2("ServiceDigitalPump/GetTimesheetPompaDetailNew")
        b<ClsTimesheetPompaDetail.Return> GetTimesheetPompaDetail(@i_2("Authorization") String token,
                                                                  @s_2("cn_unit") String cn_unit,
                                                                  @s_2("tanggal") String tanggal,
                                                                  @s_2("shift") String shift,
                                                                  @s_2("shiftGalrito") String shiftGalrito);

        @f_2("ServiceDigitalPump/GetTimesheetPompaNeedValidate")
        b<ClsTimesheetPompa.Return> GetTimesheetPompaNeedValidate(@i_2("Authorization") String token, @s_2("district") String district);

        @f_2("ServiceDigitalPump/GetTimesheetPompaShiftly")
        b<ClsTimesheetPompa.Return> GetTimesheetPompaShiftly(@i_2("Authorization") String token,@s_2("tanggal") String tanggal, @s_2("shift") int shift, @s_2("district") String district);

        /**
         * The GALRITO shift is passed before the numeric shift, unlike GetP2HPompaShiftlyGalrito.
         */
        @f_2("ServiceDigitalPump/GetTimesheetPompaShiftlyGalrito")
        b<ClsTimesheetPompa.Return> GetTimesheetPompaShiftlyGalrito(@i_2("Authorization") String token,
                                                                  @s_2("tanggal") String tanggal,
                                                                  @s_2("shift_galrito") String shift_galrito,
                                                                  @s_2("shift") int shift,
                                                                  @s_2("district") String district);

        @f_2("ServiceDigitalPump/GetWaterLevel")
        b<ClsWaterLevel.ClsWaterLevelReturn> GetWaterLevel(@i_2("Authorization") String token, @s_2("district") String district);

        /**
         * The path uses a lowercase "h" ("CreateP2hPompa"), unlike the method name.
         */
        @n_2("ServiceDigitalPump/CreateP2hPompa")
        b<ClsP2HPompa.ClsP2HPompaReturn> CreateP2HPompa(@i_2("Authorization") String token, @v.s.a ClsP2HPompa model);

        @n_2("ServiceDigitalPump/CreateTimesheetPompa")
        b<ReturnValue> CreateTimesheetPompa(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompa model);

        @n_2("ServiceDigitalPump/CreateTimesheetPompaDetail")
        b<ReturnValue> CreateTimesheetPompaDetail(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompaDetail model);

        @n_2("ServiceDigitalPump/DeleteTimesheetPompa")
        b<ReturnValue> DeleteTimesheetPompa(@i_2("Authorization") String token, @s_2("pid") String pid);

        @f_2("ServiceDigitalPump/DeleteTimesheetPompaDetail")
        b<ReturnValue> DeleteTimesheetPompaDetail(@i_2("Authorization") String token, @s_2("pid") String pid);

        @n_2("ServiceDigitalPump/InsertFlowMeter")
        b<ReturnValue> InsertFlowMeter(@i_2("Authorization") String token, @v.s.a ClsFlowMeter model);

        @n_2("ServiceDigitalPump/SendGLTimesheetPompa")
        b<ReturnValue> SendGLTimesheetPompa(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompa model);

        @n_2("ServiceDigitalPump/UpdateTimesheetPompa")
        b<ReturnValue> UpdateTimesheetPompa(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompa model);

        @n_2("ServiceDigitalPump/UpdateTimesheetPompaDetail")
        b<ReturnValue> UpdateTimesheetPompaDetail(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompaDetail model);

        @n_2("ServiceDigitalPump/UpdateWaterLevel")
        b<ReturnValue> UpdateWaterLevel(@i_2("Authorization") String token, @v.s.a ClsWaterLevel model);

        @n_2("ServiceDigitalPump/ValidateTimesheetPompa")
        b<ReturnValue> ValidateTimesheetPompa(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompa model);

        /**
         * The method name does not follow the path. It posts a detail model and gets a detail list
         * back.
         */
        @n_2("ServiceDigitalPump/ResetInputTimesheetPompaByShiftGalrito")
        b<ClsTimesheetPompaDetail.Return> setReset(@i_2("Authorization") String token, @v.s.a ClsTimesheetPompaDetail model);

    }
}
