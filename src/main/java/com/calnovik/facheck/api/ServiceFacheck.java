package com.calnovik.facheck.api;

import android.util.Log;

import com.calnovik.facheck.model.ClsFacheckEq;
import com.calnovik.facheck.model.ClsFacheckEx;
import com.calnovik.facheck.model.ClsFacheckList;
import com.calnovik.facheck.model.ClsFacheckNeedCheck;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_v2;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.util.List;
import java.util.Map;

import r.b0;

import v.b;
import v.e_2;
import v.o_2;
import v.r.a.a;
import v.s.f_2;
import v.s.i_2;
import v.s.n_2;

/**
 * Builds clients for the facheck endpoints; each call makes a new client instead of reusing one.
 */
public class ServiceFacheck {

    /**
     * Used only by getClientLocalFacheck; getClientFacheck reads its base URL from ServerConfig.
     */
    private static final String BASE_URL_LOCAL = "https://192.168.43.223:6008/api/";
    public static InterfaceFacheck getClientFacheck() {
        o_2.b adapterBuilder = new o_2.b();
        // Logs the base URL for every client that is built.
        Log.d("bu_facheck", ServerConfig.ApiUrls.siteUrl);
        adapterBuilder.a(ServerConfig.ApiUrls.siteUrl);
        // Both clients use an HTTP client created with the value 300 by
        // ApiContainer.createHttpClientBuilder.
        adapterBuilder.a(new b0(ApiContainer.createHttpClientBuilder(300)));
        a adapterFactory = a.a();
        // register the converter factory
        v.q_2.a(adapterFactory, "factory == null");
        adapterBuilder.d.add(adapterFactory);
        return adapterBuilder.a().a(InterfaceFacheck.class);
    }

    public static InterfaceFacheck getClientLocalFacheck() {
        o_2.b adapterBuilder = new o_2.b();
        adapterBuilder.a(BASE_URL_LOCAL);
        b0.a builder = ApiContainer.createHttpClientBuilder(300);
        adapterBuilder.a(new b0(builder));
        a adapterFactory = a.a();
        List<e_2.a> converterFactories = adapterBuilder.d;
        // register the converter factory
        v.q_2.a(adapterFactory, "factory == null");
        converterFactories.add(adapterFactory);
        return adapterBuilder.a().a(InterfaceFacheck.class);
    }

    public interface InterfaceFacheck {
        @f_2("servicefacheck/getListEquipAll")
        b<List<ClsFacheckEq>> getListEquipAll(@i_2("Authorization") String token);

        @f_2("servicefacheck/getListNeedCheck")
        b<List<ClsFacheckNeedCheck>> getListNeedCheck(@i_2("Authorization") String token);

        @f_2("servicefacheck/getListLoader")
        b<List<ClsFacheckEx>> getListLoader(@i_2("Authorization") String token);

        /**
         * The list and save endpoints below send their body as POST, while the three above are GET
         * with only the token header.
         */
        @n_2("servicefacheck/getListTransaksi")
        b<List<ClsFacheckList>> getListTransaksi(@i_2("Authorization") String token,@v.s.a Map<String,String> params);

        @n_2("servicefacheck/getListTransaksibyID")
        b<List<ClsFacheckList>> getListTransaksibyID(@i_2("Authorization") String token,@v.s.a Map<String,String> params);


        @n_2("servicefacheck/facheck_save")
        b<ReturnValue> facheck_save(@i_2("Authorization") String token,@v.s.a List<tbl_t_facheck_v2> transactions);

        @n_2("servicefacheck/facheck_join_save")
        b<ReturnValue> facheck_join_save(@i_2("Authorization") String token,@v.s.a List<tbl_t_facheck_verftw_v2> transJoins);

        @n_2("servicefacheck/facheck_join_save_update1")
        b<ReturnValue> facheck_join_save_update1(@i_2("Authorization") String token,@v.s.a List<tbl_t_facheck_verftw_v2> ids);
    }
}
