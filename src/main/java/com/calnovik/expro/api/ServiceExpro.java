package com.calnovik.expro.api;

import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.expro.model.ClsVhmsDraratix;
import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.expro.model.ClsVhmsUser;

import app.base.api.helper.ClientHelper;
import app.callbacks.ServerConfig;

import java.util.List;

import v.b;
import v.o_2;
import v.r.a.a;
import v.s.f_2;
import v.s.i_2;
import v.s.s_2;

public class ServiceExpro {
    /**
     * Builds the client for the bu_expro endpoint with the shared helper, passing 300 as the last
     * addQueryParam argument; every method below shares it.
     */
    public static InterfaceExpro getClientExpro() {
        // Retrofit client for the bu_expro endpoint
        o_2.b builder = new o_2.b();
        a converterFactory = ClientHelper.createConverterFactory(ClientHelper.addQueryParam("bu_expro", ServerConfig.ApiUrls.siteUrl, builder, 300), builder);
        return (InterfaceExpro) ClientHelper.executeRequest(converterFactory, "factory == null", builder.d, converterFactory, builder, InterfaceExpro.class);
    }

    /**
     * Each method sends the caller's token in the Authorization header, and every other argument
     * goes out as a query parameter under the name shown.
     */
    public interface InterfaceExpro {
        /**
         * The three filter lookups return the same ClsVhmsFilter shape, so callers read whichever
         * of its lists that endpoint fills.
         */
        @f_2("ServiceCAS/GetVhmsCluster")
        b<ClsVhmsFilter> GetVhmsCluster(@i_2("Authorization") String token);

        @f_2("ServiceCAS/GetVhmsPeriode")
        b<ClsVhmsFilter> GetVhmsPeriode(@i_2("Authorization") String token);

        @f_2("ServiceCAS/GetVhmsClusterTgl")
        b<ClsVhmsFilter> GetVhmsClusterTgl(@i_2("Authorization") String token, @s_2("tanggal") String tanggal);

        @f_2("ServiceCAS/GetVhmsLoader")
        b<ClsVhmsFilter> GetVhmsLoader(@i_2("Authorization") String token, @s_2("chname") String chname);

        @f_2("ServiceCAS/GetVhmsLoaderTgl")
        b<ClsVhmsFilter> GetVhmsLoaderTgl(@i_2("Authorization") String token, @s_2("chname") String chname, @s_2("tanggal") String tanggal);

        /**
         * The summary, monthly cluster and monthly loader calls all deserialize into
         * ClsVhmsDraratixSum lists.
         */
        @f_2("ServiceCAS/GetDraratixSummary")
        b<List<ClsVhmsDraratixSum>> GetDraratixSummary(@i_2("Authorization") String token, @s_2("tanggal") String tanggal, @s_2("cluster") String cluster);

        @f_2("ServiceCAS/GetPayloadClusterMonthly")
        b<List<ClsVhmsDraratixSum>> GetPayloadClusterMonthly(@i_2("Authorization") String token, @s_2("cluster") String cluster, @s_2("periode") String periode);

        @f_2("ServiceCAS/GetPayloadLoaderMonthly")
        b<List<ClsVhmsDraratixSum>> GetPayloadLoaderMonthly(@i_2("Authorization") String token, @s_2("loader") String loader, @s_2("periode") String periode);

        /**
         * This path starts with a lowercase letter, unlike the others, and must match the server's
         * route exactly.
         */
        @f_2("ServiceCAS/getDataDraratix")
        b<List<ClsVhmsDraratix>> getDataDraratix(@i_2("Authorization") String token, @s_2("tanggal") String tanggal, @s_2("loader") String loader);

        @f_2("ServiceCAS/GetPengguna")
        b<List<ClsVhmsUser>> GetPengguna(@i_2("Authorization") String token, @s_2("tanggal") String tanggal);

    }

}
