/*
 * Two GET endpoints of MobileAppsServices, both taking the Authorization value plus user and
 * kategori query parameters and parsing a JSON array into a list of ClsDetailTask.
 */
package app.util;

import com.calnovik.general.model.ClsDetailTask;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Header;

public interface TaskListApi {
    @GET("MobileAppsServices/getTaskListUserDetail")
    Call<List<ClsDetailTask>> getTaskListDetail(@Header(value = "Authorization") String auth, @Query("user") String nrp, @Query("kategori") String kategori);

    @GET("MobileAppsServices/GetNeedActionStory")
    Call<List<ClsDetailTask>> getNeedActionStory(@Header(value = "Authorization") String auth, @Query("user") String nrp, @Query("kategori") String kategori);

}
