/*
 * Retrofit callback that loads the comment list of an outstanding SAP ticket into the
 * SAPDetailOutstanding screen. It hides the comment progress indicator in every outcome. On
 * success it refills the screen's shared comments list and switches between the list and the "no
 * comment" layout. Failures reuse that same layout with a failure label. The comment input is
 * cleared only when some HTTP response arrives, not on a network failure.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPDetailOutstanding;
import com.calnovik.sap.models.ResponseSAPDetail;

import app.ui.util.FeatureFlags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentCallback implements Callback<ResponseSAPDetail> {

    private final SAPDetailOutstanding outstanding;

    public CommentCallback(SAPDetailOutstanding outstanding){
        this.outstanding = outstanding;
    }

    @Override
    public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
        // With no response at all, the failure is shown in the no-comment layout. The typed
        // comment text is left untouched here.
        outstanding.commentProgress.setVisibility(View.GONE);
        outstanding.commentList.setVisibility(View.GONE);
        outstanding.noCommentLayout.setVisibility(View.VISIBLE);
        outstanding.commentLabel.setText("Gagal memuat komentar");
    }

    @Override
    public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
        // Cleared on any HTTP response, including a false status or an empty body, so the input is
        // emptied even when reloading the comments fails.
        outstanding.commentInput.setText("");
        outstanding.commentProgress.setVisibility(View.GONE);

        if (response.body() != null){
            if (response.body().isStatus()){
                FeatureFlags.featureOne = true;

                // The shared list is refilled in place rather than replaced. Calling clear() first
                // stops a reload from duplicating the earlier comments.
                outstanding.comments.clear();
                outstanding.comments.addAll(response.body().getListComment());

                // An empty list shows the "Belum ada komentar" label. The adapter is notified only
                // when the list has entries.
                if (outstanding.comments.size() == 0){
                    outstanding.commentLabel.setText("Belum ada komentar");

                    outstanding.noCommentLayout.setVisibility(View.VISIBLE);
                    outstanding.commentList.setVisibility(View.GONE);
                }
                else{
                    outstanding.commentList.setVisibility(View.VISIBLE);
                    outstanding.commentAdapter.notifyDataSetChanged();
                    outstanding.noCommentLayout.setVisibility(View.GONE);
                }
            }
            else{
                // A false status and a null body both end in the same failure label as onFailure.
                outstanding.commentList.setVisibility(View.GONE);
                outstanding.noCommentLayout.setVisibility(View.VISIBLE);
                outstanding.commentLabel.setText("Gagal memuat komentar");
            }
        }
        else{
            outstanding.commentList.setVisibility(View.GONE);
            outstanding.noCommentLayout.setVisibility(View.VISIBLE);
            outstanding.commentLabel.setText("Gagal memuat komentar");
        }
    }
}
