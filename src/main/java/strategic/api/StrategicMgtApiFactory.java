/*
 * Builds the Retrofit client for the strategic management service, whose three GET endpoints (PM
 * letters, division policies, KPI division master) all return the same response type and take the
 * token as the Authorization header. createService builds a new OkHttp client and Retrofit
 * instance on every call.
 */
package strategic.api;

import app.net.insecure.ApiUrls;

import com.calnovik.onepama.jiep.strategic_management_new.model.ClsResponseStrategicMgt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class StrategicMgtApiFactory {

    /**
     * Strategic Mgt Service.
     */
    public interface StrategicMgtService {

        @GET("ServiceStrategicManagementNew/GetPMLetter")
        Call<ClsResponseStrategicMgt> getPMLetter(@Header("Authorization") String token);

        @GET("ServiceStrategicManagementNew/GetDivisionPolicy")
        Call<ClsResponseStrategicMgt> getDivisionPolicy(@Header("Authorization") String token);

        @GET("ServiceStrategicManagementNew/GetMasterKPIDivisi")
        Call<ClsResponseStrategicMgt> getMasterKpiDivisi(@Header("Authorization") String token);

    }

    /**
     * Factory method to create the service.
     * <p>
     * The service (Retrofit API) creation using the service class (interface above).
     *
     * @return StrategicMgtService instance.
     */
    public static StrategicMgtService createService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Connect and read timeouts are 300 seconds each, far longer than OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        // Retrofit needs the base URL to end in a slash; endpoint paths resolve relative to it, so
        // GetPMLetter is requested under bu_str_mgt/.
        builder.baseUrl(ApiUrls.appUrl + "bu_str_mgt" + "/");
        builder.client(client);
        // Gson parses the JSON responses into ClsResponseStrategicMgt.
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(StrategicMgtService.class);
    }
}
