/*
 * Builds the Retrofit client for the HCIS site izin endpoints and declares those endpoints as a
 * Retrofit interface. getClientHcisSite assembles a Retrofit instance on ApiUrls.appAzUrl with an
 * OkHttp client from ApiContainer and a Gson converter, then returns a proxy for
 * InterfaceHcisSite. Callers take a method's Call and enqueue it. Every method sends the session
 * token as the Authorization header.
 */
package com.calnovik.onepama.jiep.hcis_site.api;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin.ClsClsResponseHistory;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin.ClsResponseValroLin;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin.ClsResponseListIzin;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin.ClsResponsekategori;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.HashMap;

public class ServiceHcisSite {
	
	/**
	 * Nothing is cached: each call builds a fresh Retrofit instance and OkHttp client, so every
	 * caller gets its own.
	 */
	public static InterfaceHcisSite getClientHcisSite() {
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl(ApiUrls.appAzUrl);
		
		OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
		builder.client(httpClient.build());
		// Gson maps the JSON responses onto the ClsValroLin model classes declared in each Call
		// type.
		builder.addConverterFactory(GsonConverterFactory.create());

		return builder.build().create(InterfaceHcisSite.class);
	}

	public interface InterfaceHcisSite {
		
		/**
		 * The document id goes as the id_dokumen query value and no body is sent.
		 */
		@POST("ServiceHCISSite/SubmitIzin")
		Call<ClsResponseValroLin> SubmitIzin(
				@Header("Authorization") String token,
				@Query("id_dokumen") String id_dokumen);
		
		@GET("ServiceHCISSite/GetIjinByNrp")
		Call<ClsClsResponseHistory> GetIjinByNrp(
				@Header("Authorization") String pref
		);
		
		@GET("ServiceHCISSite/GetKategoriIzin")
		Call<ClsResponsekategori> GetKategoriIzin(
				@Header("Authorization") String pref
		);
		
		

		@POST("ServiceHCISSite/ValidateInputIzin")
		Call<ClsResponseValroLin> ValidateInputIzin(
				@Header("Authorization") String pref,
				@Body HashMap<String, Object> postData
		);

		@POST("ServiceHCISSite/CreateIzin")
		Call<ClsResponseValroLin> CreateIzin(
				@Header("Authorization") String pref,
				@Body HashMap<String, Object> postData
		);

		@POST("ServiceHCISSite/InsertIjinDetail")
		Call<ClsResponseValroLin> InsertIjinDetail(
				@Header("Authorization") String pref,
				@Body HashMap<String, Object> postData
		);

		@GET("ServiceHCISSite/GetIjinByPid")
		Call<ClsResponseValroLin> GetIjinByPid(
				@Header("Authorization") String pref,
				@Query("pid") String pid
		);

		/**
		 * The Java parameter is named pid, but it is sent under the pid_ijin query key.
		 */
		@GET("ServiceHCISSite/GetIjinDetailByPidIjin")
		Call<ClsResponseListIzin> GetIjinDetailByPidIjin(
				@Header("Authorization") String pref,
				@Query("pid_ijin") String pid
		);

		/**
		 * The record to delete is identified only by the pid query value; no body is sent.
		 */
		@POST("ServiceHCISSite/DeleteIzin")
		Call<ClsResponseValroLin> DeleteIzin(
				@Header("Authorization") String pref,
				@Query("pid") String id
		);

		/**
		 * The cancellation data goes as a JSON object built from the HashMap keys and values.
		 */
		@POST("ServiceHCISSite/SubmitBatalIzin")
		Call<ClsResponseValroLin> SubmitBatalIzin(
				@Header("Authorization") String pref,
				@Body HashMap<String, Object> body
		);

		@POST("ServiceHCISSite/DeleteIjinDetail")
		Call<ClsResponseValroLin> DeleteIjinDetail(
				@Header("Authorization") String pref,
				@Query("pid") String id
		);

		@GET("ServiceHCISSite/GetEmployeePamaForIzinMobile")
		Call<ClsResponseValroLin> GetEmployeePamaForIzinMobile(
				@Header("Authorization") String pref
		);
	}
}
