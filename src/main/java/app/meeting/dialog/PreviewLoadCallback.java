/*
 * Loads one page of attendance rows for the preview screen through a Retrofit callback and updates
 * its paging state. Each reply first clears the activity's loading flag. A true status stores the
 * last-page flag, sets the adapter footer from it, and either appends the rows or shows the
 * no-data layout. A false status, an empty body or a network failure puts the adapter in retry
 * mode with a message.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsPreviewMeeting;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewLoadCallback implements Callback<ClsPreviewMeeting> {
    public final PreviewMeetingOnline previewActivity;

    @Override
    public void onFailure(Call<ClsPreviewMeeting> call, Throwable t) {
        // The loading flag is cleared on failure as well as on success, so a retry can start a new
        // load.
        previewActivity.loading = false;
        previewActivity.absenAdapter.showRetry(true, previewActivity.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsPreviewMeeting> call, Response<ClsPreviewMeeting> response) {
        previewActivity.loading = false;
        ClsPreviewMeeting returnValue = response.body();
        if (returnValue != null) {
            if (returnValue.isStatus()) {
                previewActivity.lastPage = returnValue.isLastPage();
                // The footer shows only while more pages remain; for example, lastPage true hides
                // it.
                previewActivity.absenAdapter.showFooter = !previewActivity.lastPage;
                previewActivity.absenAdapter.notifyDataSetChanged();
                // Rows are appended to both the activity list and the adapter list so the two stay
                // in sync for position-based deletes. An empty page shows the no-data layout
                // instead, unless earlier pages already filled the list.
                if (returnValue.getAbsen().size() > 0) {
                    previewActivity.absenList.setVisibility(View.VISIBLE);
                    previewActivity.absenItems.addAll(returnValue.getAbsen());
                    previewActivity.absenAdapter.absenList.addAll(returnValue.getAbsen());
                    previewActivity.absenAdapter.notifyDataSetChanged();
                } else if (previewActivity.absenItems.isEmpty()) {
                    previewActivity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A false status shows the server's remarks as the retry message.
                previewActivity.absenAdapter.showRetry(true, returnValue.getRemarks());
            }
        } else {
            // Retrofit gives a null body for non-2xx replies, so HTTP errors end here with the
            // bad-gateway text.
            previewActivity.absenAdapter.showRetry(true, previewActivity.getResources().getString(R.string.bad_gateway));
        }
    }

    public PreviewLoadCallback(PreviewMeetingOnline previewActivity) {
        this.previewActivity = previewActivity;
    }
}
