package app.data.remote.api;

import app.net.insecure.ApiUrls;
import app.util.BacklogApi;
import app.util.DayworkApi;
import app.util.FlusApi;
import app.util.GalraniaApi;
import app.util.MesioApi;
import app.util.QuaneniaApi;
import app.util.RenvaliaApi;
import app.util.UploadApi;
import app.util.VaksinApi;
import app.util.ZentaNorApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the module services: {@link ApiService} and {@link MesioApi} on the
 * app address, {@link UploadApi} (multipart file uploads) on the file address. The callers know the
 * getters under several names; each call builds a fresh client from the current ApiUrls values.
 */
public class ApiClient {

    private static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public static ApiService getService() {
        return retrofit(ApiUrls.appUrl).create(ApiService.class);
    }

    public static ApiService getInstance() {
        return getService();
    }

    public static ApiService getApi() {
        return getService();
    }

    public static ApiService getApiService() {
        return getService();
    }

    public static ApiService getMomService() {
        return getService();
    }

    public static ApiService getMainService() {
        return getService();
    }

    public static UploadApi getUploadService() {
        return retrofit(ApiUrls.fileUrl).create(UploadApi.class);
    }

    public static UploadApi getImageService() {
        return getUploadService();
    }

    /**
     * The mobile backlog services ({@link BacklogApi}, ServiceBacklogMobile/...) on the app address.
     */
    public static BacklogApi getBacklogApi() {
        return retrofit(ApiUrls.appUrl).create(BacklogApi.class);
    }

    /**
     * The FLUS follow-up services ({@link FlusApi}, ServiceFlus/...) on the app address.
     */
    public static FlusApi getFlusApi() {
        return retrofit(ApiUrls.appUrl).create(FlusApi.class);
    }

    /**
     * The mess, site-food and unit-location services ({@link MesioApi}) on the app address.
     */
    public static MesioApi getMesioApi() {
        return retrofit(ApiUrls.appUrl).create(MesioApi.class);
    }

    /**
     * The Renvalia service ({@link RenvaliaApi}): agreement picture, statements list and submit, on the app address.
     */
    public static RenvaliaApi getRenvaLiaService() {
        return retrofit(ApiUrls.appUrl).create(RenvaliaApi.class);
    }

    /**
     * The vaccine attendance approval service ({@link VaksinApi}): the record of a task and its approve/reject, on the app address.
     */
    public static VaksinApi getVaksinService() {
        return retrofit(ApiUrls.appUrl).create(VaksinApi.class);
    }

    /**
     * The APD service ({@link QuaneniaApi}, ServiceQuanenia/...): lookups, entries and the safety leader's approval, on the app address.
     */
    public static QuaneniaApi getQuaneniaService() {
        return retrofit(ApiUrls.appUrl).create(QuaneniaApi.class);
    }

    /**
     * The Galrania checksheet, backlog and PM services ({@link GalraniaApi}, servicedocek/...) on the app address.
     */
    public static GalraniaApi getGalraniaService() {
        return retrofit(ApiUrls.appUrl).create(GalraniaApi.class);
    }

    /**
     * The MDS OCR services ({@link ZentaNorApi}, ServiceZentaNor/...) on the app address.
     */
    public static ZentaNorApi getMdsApi() {
        return retrofit(ApiUrls.appUrl).create(ZentaNorApi.class);
    }

    /**
     * The daywork and PHD services ({@link DayworkApi}: DayworkService/..., ServicePHD/...) on the app address.
     */
    public static DayworkApi getPhdService() {
        return retrofit(ApiUrls.appUrl).create(DayworkApi.class);
    }
}
