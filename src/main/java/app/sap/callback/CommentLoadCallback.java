/*
 * Loads the comments for SAPDetailReview into the activity's listKomentar, which komentarAdapter
 * displays. Every response clears the comment input and hides the progress bar. A true status
 * replaces the list contents and shows either the RecyclerView or a "no comments yet" label. A
 * false status, a null body and a network failure all hide the list and show a load-failure label;
 * onFailure keeps the typed text in et_komentar.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPDetailReview;
import com.calnovik.sap.models.ResponseSAPDetail;

import app.ui.util.FeatureFlags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentLoadCallback implements Callback<ResponseSAPDetail> {

    public final SAPDetailReview review;

    public CommentLoadCallback(SAPDetailReview review) {
        this.review = review;
    }

    @Override
    public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
        review.prgsBarKomentar.setVisibility(View.GONE);
        review.recyclerView.setVisibility(View.GONE);
        review.noKomentarLayout.setVisibility(View.VISIBLE);
        review.komentarLabel.setText("Gagal memuat komentar");
    }

    @Override
    public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
        // The input is cleared on every response, including error ones, but not in onFailure, so
        // typed text survives only a failed connection.
        review.et_komentar.setText("");
        review.prgsBarKomentar.setVisibility(View.GONE);

        if (response.body() != null) {
            if (response.body().isStatus()) {
                // featureOne is set only on a true status, so an empty comment list still sets it.
                FeatureFlags.featureOne = true;

                // The list is cleared and refilled in place rather than replaced, which keeps the
                // same list object for whatever already references it before notifyDataSetChanged
                // is called.
                review.listKomentar.clear();
                review.listKomentar.addAll(response.body().getListComment());

                if (review.listKomentar.size() == 0) {
                    // An empty list from a successful call is not treated as an error; it shows
                    // the "no comments yet" text instead of the failure text.
                    review.komentarLabel.setText("Belum ada komentar");
                    review.noKomentarLayout.setVisibility(View.VISIBLE);
                    review.recyclerView.setVisibility(View.GONE);
                }
                else {
                    review.recyclerView.setVisibility(View.VISIBLE);
                    review.komentarAdapter.notifyDataSetChanged();
                    review.noKomentarLayout.setVisibility(View.GONE);
                }
            } else {
                review.recyclerView.setVisibility(View.GONE);
                review.noKomentarLayout.setVisibility(View.VISIBLE);
                review.komentarLabel.setText("Gagal memuat komentar");
            }
        } else {
            review.recyclerView.setVisibility(View.GONE);
            review.noKomentarLayout.setVisibility(View.VISIBLE);
            review.komentarLabel.setText("Gagal memuat komentar");
        }
    }
}
