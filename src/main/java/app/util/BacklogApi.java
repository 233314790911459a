/*
 * Retrofit declarations for the backlog service: a paged unit list, a part check for a unit and
 * part number, and backlog creation from a ReportEntry sent as the JSON body. Each call takes the
 * Authorization header value first.
 */
package app.util;

import app.model.ApiResponse;
import app.model.ListItem;
import app.model.ReportEntry;
import app.model.SectionItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BacklogApi {
    /**
     * page is a boxed Integer, and Retrofit leaves out a query parameter whose value is null.
     */
    @GET("ServiceBacklogMobile/BacklogListUnit")
    Call<ApiResponse<ListItem>> getBacklogListUnit(@Header(value = "Authorization") String auth, @Query("section") String sSection, @Query("site") String sSite, @Query("page") Integer page);

    @GET("ServiceBacklogMobile/CheckBacklogPart")
    Call<SectionItem> checkBacklogPart(@Header(value = "Authorization") String auth, @Query("unit") String sUnit, @Query("partnumber") String sPartNo);

    @POST("ServiceBacklogMobile/CreateBacklog")
    Call<SectionItem> createBacklog(@Header(value = "Authorization") String auth, @Body ReportEntry post);
}
