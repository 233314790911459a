package com.calnovik.operation.api;

import com.calnovik.operation.model.ClsOperationLevel1;
import com.calnovik.operation.model.ClsOperationLevel2;

import app.net.insecure.ApiUrls;
import v.b;
import v.o_2;
import v.r.a.a;
import v.s.f_2;
import v.s.i_2;
import v.s.s_2;

public class ServiceOperation {

    /**
     * Each call sends the caller's token in the Authorization header, and kategori and tipe as
     * query parameters.
     */
    public interface InterfaceOperation {
        @f_2("ServiceOperation/GetOperationLevel1")
        b<ClsOperationLevel1> GetOperationLevel1(@i_2("Authorization") String token);

        @f_2("ServiceOperation/GetOperationLevel2")
        b<ClsOperationLevel2> GetOperationLevel2(
                @i_2("Authorization") String token
                ,@s_2("kategori") String kategori
                ,@s_2("tipe") String tipe
        );

        @f_2("ServiceOperation/GetOperationLevel3")
        b<ClsOperationLevel2> GetOperationLevel3(
                @i_2("Authorization") String token
                ,@s_2("kategori") String kategori
                ,@s_2("tipe") String tipe
                ,@s_2("dstrct_code") String dstrct_code
        );
    }

    /**
     * Builds a new client on every call, with the base URL from ApiUrls.appUrl and 300 as the
     * timeout-style setting.
     */
    public static InterfaceOperation getClientOperation() {
        o_2.b builder = new o_2.b();

        a converterFactory = h.b.a.a.a.a(h.b.a.a.a.a("bu_operation", ApiUrls.appUrl, builder, 300), builder);

        return (InterfaceOperation)
                h.b.a.a.a.a(converterFactory, "factory == null", builder.d, converterFactory, builder, InterfaceOperation.class);
    }
}
