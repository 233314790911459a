/*
 * Handles the question response for FormSafetyLeadershipGLReview. On success it shows the guidance
 * text and stores the header pid on the screen. On an unsuccessful response or a failure it shows
 * the connection-failure layout instead. Progress is hidden in all three cases.
 */
package app.review.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGLReview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewQuestionCallback implements Callback<ClsDocsQuestion> {

    // Reference
    public final FormSafetyLeadershipGLReview review;

    public ReviewQuestionCallback(FormSafetyLeadershipGLReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(@NonNull Call<ClsDocsQuestion> call,
                           @NonNull Response<ClsDocsQuestion> response) {
        if (response.isSuccessful()) {
            ClsDocsQuestion docsQuestion = response.body();

            // getPanduan() is turned into text with toString, so a null value throws here.
            review.panduanText.setText(docsQuestion.getPanduan().toString());
            // Set only on success. Otherwise pidHeader keeps its previous value.
            review.pidHeader = docsQuestion.getPid_header();

            review.progressLayout.setVisibility(View.GONE);
        } else {
            // On an unsuccessful status the guidance text is left unchanged.
            review.failedConnectLayout.setVisibility(View.VISIBLE);
            review.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ClsDocsQuestion> call, @NonNull Throwable t) {
        // A network failure is shown the same way as an unsuccessful status.
        review.failedConnectLayout.setVisibility(View.VISIBLE);
        review.progressLayout.setVisibility(View.GONE);
    }
}
