package app.review.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the guidance text and the header pid of the module for the safety leadership form.
 */
public class MbaListAdapter implements Callback<ClsDocsQuestion> {

    public final FormSafetyLeadershipGL form;

    public MbaListAdapter(FormSafetyLeadershipGL form) {
        this.form = form;
    }

    @Override
    public void onResponse(@NonNull Call<ClsDocsQuestion> call,
                           @NonNull Response<ClsDocsQuestion> response) {
        if (response.isSuccessful()) {
            ClsDocsQuestion docsQuestion = response.body();

            form.panduanText.setText(docsQuestion.getPanduan());
            // submitHeader sends this pid with the header.
            form.pidHeader = docsQuestion.getPid_header();

            form.progressLayout.setVisibility(View.GONE);
        } else {
            form.failedConnectLayout.setVisibility(View.VISIBLE);
            form.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ClsDocsQuestion> call, @NonNull Throwable t) {
        form.failedConnectLayout.setVisibility(View.VISIBLE);
        form.progressLayout.setVisibility(View.GONE);
    }
}
