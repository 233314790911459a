/*
 * Handles the profile-list response for FormNewsSerikatKerja by toggling the activity's progress,
 * no-data and failed-connection layouts. A transport failure, a non-successful status or an
 * exception while reading the body shows the failed-connection layout. A successful empty list
 * shows the no-data layout. Every path hides the progress layout.
 */
package app.news.serikat;

import android.view.View;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.mtbu.newssp.activity.FormNewsSerikatKerja;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutMeCallback implements Callback<List<ClsAboutMe>>{

    public final FormNewsSerikatKerja activity;

    public AboutMeCallback(final FormNewsSerikatKerja activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility( View.VISIBLE );
        activity.progressLayout.setVisibility( View.GONE );
    }

    @Override
    public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {

        if (response.isSuccessful()) {

            try {
                // Any exception in this block, such as a null body, shows the failed-connection
                // layout and hides the progress layout.
                final List<ClsAboutMe> datas = response.body();
                if( datas.size() > 0 ){

                    // values are read but not used
                    final String nama_completed = datas.get(0).getField_value();
                    // The second value is read only when the list has at least two entries, so a
                    // one-entry list does not throw here.
                    final String no_anggota = datas.size() > 1 ? datas.get(1).getField_value() : null;
                    datas.size();
                }else{
                    // An empty list shows the no-data layout.
                    activity.noDataLayout.setVisibility( View.VISIBLE );
                }
                // Runs after both the empty and non-empty branches, so progress stops in either
                // case.
                activity.progressLayout.setVisibility( View.GONE );
            } catch (Exception ignored) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        }else{
            // An error status such as 404 or 500 ends here and is shown the same way as a network
            // failure.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
