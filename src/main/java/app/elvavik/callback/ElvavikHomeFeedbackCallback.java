/*
 * Handles the reply to the home screen's feedback request lookup. When a successful reply carries
 * a record, it opens the feedback request screen with that record's details and closes home. In
 * every outcome, including HTTP errors and network failures, it hides the loading layout and shows
 * the content layout.
 */
package app.elvavik.callback;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.FeedbackRequest;
import com.calnovik.general.adro.elvavik.activity.ElvavikHome;
import com.calnovik.general.adro.elvavik.model.ClsFeedbackReqSarana;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElvavikHomeFeedbackCallback implements Callback<ClsFeedbackReqSarana> {

    public final ElvavikHome home;
    public ElvavikHomeFeedbackCallback(ElvavikHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<ClsFeedbackReqSarana> call, Response<ClsFeedbackReqSarana> response) {
        if (response.isSuccessful()) {

            // if data not null
            ClsFeedbackReqSarana previousFto = response.body();
            // A successful reply with a null body skips navigation, so home simply reveals its
            // content.
            if (previousFto != null) {
                Intent intent = new Intent(home, FeedbackRequest.class);
                intent.putExtra("header", "Feedback Request");
                intent.putExtra("pid", previousFto.getPid());
                intent.putExtra("driver", previousFto.getDriver());
                intent.putExtra("nolambung", previousFto.getNo_lambung());
                // The extras are read by key name, so the receiving screen must use the same
                // strings; finishing home right after the launch takes it off the back stack.
                home.startActivity(intent);
                home.finish();
            }
            home.loadingLayout.setVisibility(View.GONE);
            home.contentLayout.setVisibility(View.VISIBLE);

        } else {
            home.loadingLayout.setVisibility(View.GONE);
            home.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsFeedbackReqSarana> call, Throwable t) {
        home.loadingLayout.setVisibility(View.GONE);
        home.contentLayout.setVisibility(View.VISIBLE);
    }
}
