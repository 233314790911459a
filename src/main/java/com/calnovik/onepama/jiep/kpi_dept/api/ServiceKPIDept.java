package com.calnovik.onepama.jiep.kpi_dept.api;

import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;

import java.util.List;

import r.b0;

import v.b;
import v.e_2;
import v.o_2;
import v.s.f_2;
import v.s.i_2;
import v.s.n_2;
import v.s.s_2;

/**
 * Retrofit client for the department KPI endpoints on the server named by ServerConfig.appAzUrl.
 */
public class ServiceKPIDept {
    /**
     * Every call sends the token in the Authorization header and gets back the shared
     * ClsResponseKPI envelope.
     */
    public interface InterfaceKPiDept {

        @f_2("ServiceKPIDept/GetPlanKPIListApproval")
        b<ClsKPIDept.ClsResponseKPI> GetPlanKPIListApproval(
                @i_2("Authorization") String token,
                @s_2("nrp") String nrp,
                @s_2("flag") String flag
        );

        @f_2("ServiceKPIDept/GetPlanKPIPreview")
        b<ClsKPIDept.ClsResponseKPI> GetPlanKPIPreview(
                @i_2("Authorization") String token,
                @s_2("no_kpi") String no_kpi,
                @s_2("jenis") String jenis
        );

        /**
         * proces_code is an integer process step; the signing screen sends 3.
         */
        @n_2("ServiceKPIDept/SubmitKPIPlan")
        b<ClsKPIDept.ClsResponseKPI> SubmitKPIPlan(
                @i_2("Authorization") String token,
                @s_2("no_kpi") String no_kpi,
                @s_2("proces_code") int pesan
        );

        @n_2("ServiceKPIDept/SubmitKPISigning")
        b<ClsKPIDept.ClsResponseKPI> SubmitKPISigning(
                @i_2("Authorization") String token,
                @s_2("no_kpi") String no_kpi
        );

        @f_2("ServiceKPIDept/GetActualKPIPreview")
        b<ClsKPIDept.ClsResponseKPI> GetActualKPIPreview(
                @i_2("Authorization") String token,
                @s_2("no_kpi") String no_kpi,
                @s_2("jenis") String jenis,
                @s_2("bulan") String bulan
        );

        /**
         * The Java parameter named nrp actually carries no_kpi; the query key decides what the
         * server receives.
         */
        @n_2("ServiceKPIDept/SubmitKPIActual")
        b<ClsKPIDept.ClsResponseKPI> SubmitKPIActual(
                @i_2("Authorization") String token,
                @s_2("no_kpi") String nrp,
                @s_2("proces_code") int proses_code
        );
    }

    /**
     * Builds a fresh Retrofit instance on each call, with a client built with the value 300 and a
     * converter factory added to the builder's list. Callers should not expect a shared instance.
     */
    public static InterfaceKPiDept getClientKPIDept() {
        o_2.b retrofitBuilder = new o_2.b();

        String url = ServerConfig.appAzUrl;
        retrofitBuilder.a(url);

        b0.a clientBuilder = ApiContainer.createClientBuilder(300);

        retrofitBuilder.a(new b0(clientBuilder));

        v.r.a.a converterFactory = v.r.a.a.a();
        List<e_2.a> converterFactories = retrofitBuilder.d;
        // Throws if the factory is null, which matches the check Retrofit's own
        // addConverterFactory does before adding to the list.
        v.q_2.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);

        o_2 retrofit = retrofitBuilder.a();

        return retrofit.a(InterfaceKPiDept.class);
    }
}
