/*
 * Retrofit declarations for the vaccine service: an approval submitted as a JSON body and a GET
 * lookup of absence approvals by pid. Both take the Authorization value first.
 */
package app.util;

import com.calnovik.general.brcb.quanenia.model.ClsAproveDetailAbsen;
import com.calnovik.general.brcb.quanenia.model.ClsAproveVaksin;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VaksinApi {
    /**
     * The approval object is serialized as the JSON body, with the Content-Type header declared
     * explicitly.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceVaksin/ApproveVaksin")
    Call<ReturnValue> approveVaksin(@Header(value = "Authorization") String auth, @Body ClsAproveVaksin clsAproveVaksin);

    /**
     * Returns ClsAproveDetailAbsen from the quanenia model package, shared with QuaneniaApi.
     */
    @GET("ServiceVaksin/getListAbsenBypid")
    Call<ClsAproveDetailAbsen> getAbsenByPid(@Header(value = "Authorization") String auth, @Query("pid") String pid);

}
