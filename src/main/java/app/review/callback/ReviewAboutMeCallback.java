/*
 * Handles the profile response for FormSafetyLeadershipGLReview. On success it fills the
 * reviewer's number, name, position and district, hides progress, and chains a transaction-header
 * request that ReviewTransHeaderCallback applies. An unsuccessful response or a network failure
 * instead shows the connection-failure layout and hides progress. No header request is made in
 * those cases.
 */
package app.review.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGLReview;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class ReviewAboutMeCallback implements Callback<List<ClsAboutMe>>{
    // Reference

    public final FormSafetyLeadershipGLReview review;

    public ReviewAboutMeCallback(FormSafetyLeadershipGLReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(@NonNull Call<List<ClsAboutMe>> call,
                           @NonNull Response<List<ClsAboutMe>> response) {
        if (response.isSuccessful()) {
            // The body is read as a list of entries by position, with each entry's field value
            // taken.
            List<ClsAboutMe> aboutMeList = response.body();

            // Uses indexes 0, 1, 2 and 4 and skips 3. The list needs at least five entries, or
            // get(4) throws.
            String nrp = aboutMeList.get(0).getField_value();
            String name = aboutMeList.get(1).getField_value();
            String pos = aboutMeList.get(2).getField_value();
            String district = aboutMeList.get(4).getField_value();

            // nrpText must be set before the chained request, because that request reads the
            // number back from this view.
            review.nrpText.setText(nrp);
            review.namaText.setText(name);
            review.posisiText.setText(pos);
            review.districtText.setText(district);

            // Progress is hidden before the header request starts, so no spinner shows while it
            // runs.
            review.progressLayout.setVisibility(View.GONE);

            // Load the transaction header for the logged-in user
            ApiContainer.getApi().GetPidTransHeader(review.prefs.getString("token", ""),
                    review.nrpText.getText().toString(), review.observedPid, review.tanggal)
                    .enqueue(new ReviewTransHeaderCallback(review));
        } else {
            // On an unsuccessful status the reviewer fields are left as they were.
            review.failedConnectLayout.setVisibility(View.VISIBLE);
            review.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<ClsAboutMe>> call, @NonNull Throwable t) {
        // Network errors get the same failure display as an unsuccessful response.
        review.failedConnectLayout.setVisibility(View.VISIBLE);
        review.progressLayout.setVisibility(View.GONE);
    }
}
