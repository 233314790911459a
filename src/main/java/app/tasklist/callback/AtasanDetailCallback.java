/*
 * Fills the TasklistAtasanView detail screen from a PustakaDetailResponse: header text fields, the
 * plan date ranges of all four steps, and the member list. On an unsuccessful reply or a network
 * failure it hides the loading layout and shows the failed layout. On success it swaps the loading
 * layout for the content layout only after every field has been set.
 */
package app.tasklist.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.pustakaRisalah.PustakaDetailResponse;
import com.calnovik.cdo.views.menu.taskList.TasklistAtasanView;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AtasanDetailCallback implements Callback<PustakaDetailResponse> {
    public final TasklistAtasanView view;
    public AtasanDetailCallback(TasklistAtasanView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<PustakaDetailResponse> call, Response<PustakaDetailResponse> response) {
        // Non-2xx replies take the same path as onFailure, so the user sees the failed layout
        // rather than a half-filled screen.
        if (!response.isSuccessful()) {
            view.loadingLayout.setVisibility(View.GONE);
            view.failedLayout.setVisibility(View.VISIBLE);
            return;
        }

        view.nilaiIntiIdText.setText(response.body().getData().getNILAI_INTI_ID());
        view.selNameText.setText(response.body().getData().getNAMA_SEL());
        view.subjectText.setText(response.body().getData().getJUDUL());
        // Dates go through ApiContainer.formatDate with the numeric-month and abbreviated-month
        // patterns before display.
        view.registrationDateText.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getREGISTERATION_DATE()));
        view.categoryText.setText(response.body().getData().getKATEGORI_NI_DESC());
        view.bestToBestText.setText(response.body().getData().getBEST_TO_BEST());
        // Each person is shown as their id and name joined by " | ".
        view.notaryText.setText(response.body().getData().getNOTULEN_SEL_ID() + " | " + response.body().getData().getNOTULEN_SEL_NAME());
        view.coachText.setText(response.body().getData().getPU_SEL_ID() + " | " + response.body().getData().getPU_SEL_NAME());
        view.leaderText.setText(response.body().getData().getKETUA_SEL_ID() + " | " + response.body().getData().getKETUA_SEL_NAME());
        view.coachText.setText(response.body().getData().getPU_SEL_ID() + " | " + response.body().getData().getPU_SEL_NAME());

        // Each step's range is two formatted dates, the plan start and then the plan end, joined
        // by " | ", and steps 1 to 4 all follow this pattern.
        view.startEndLevel1Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH1_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH1_PLAN_ENDDATE()));
        view.startEndLevel2Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH2_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH2_PLAN_ENDDATE()));
        view.startEndLevel3Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH3_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH3_PLAN_ENDDATE()));
        view.startEndLevel4Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH4_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH4_PLAN_ENDDATE()));

        // addAll appends to memberList without clearing it first, so a second successful response
        // on the same view would list the members twice; notifyDataSetChanged then redraws the
        // adapter bound to that list.
        view.memberList.addAll(response.body().getData().getANGGOTA_SEL());
        view.memberAdapter.notifyDataSetChanged();

        // Visibility is switched last so that the content appears already filled.
        view.loadingLayout.setVisibility(View.GONE);
        view.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<PustakaDetailResponse> call, Throwable t) {
        // Network and conversion failures are logged with their message and shown with the same
        // failed layout as an unsuccessful reply.
        Log.d("Error", "what is = " + t.getMessage());
        view.loadingLayout.setVisibility(View.GONE);
        view.failedLayout.setVisibility(View.VISIBLE);
    }
}
