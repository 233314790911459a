/*
 * Populates TasklistApprovalRisalahViewActivity from a PustakaDetailResponse. It sets the header
 * fields, the plan date ranges of all four steps, and the step 1 problem and target texts. The
 * step 2 and step 3 descriptions become multi-line text, and it also fills the step 4 before,
 * target and after texts and the member list. An unsuccessful reply, a null body or a network
 * failure each hide the progress layout and show the failed layout. On success the main layout is
 * revealed, and then RISALAH_PATH is stored in activity.documentPath.
 */
package app.tasklist.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.pustakaRisalah.PustakaDetailResponse;
import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.cdo.model.registrasi.LangkahTiga;
import com.calnovik.cdo.views.menu.taskList.TasklistApprovalRisalahViewActivity;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RisalahDetailCallback implements Callback<PustakaDetailResponse> {
    public final TasklistApprovalRisalahViewActivity activity;
    public RisalahDetailCallback(TasklistApprovalRisalahViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<PustakaDetailResponse> call, Response<PustakaDetailResponse> response) {
        // A non-2xx status and a missing body both stop here, before any data field is read.
        if (!response.isSuccessful() || response.body() == null) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Only a value whose text form is empty shows risalahLayout; a null reference becomes
        // "null" through String.valueOf and so hides the layout.
        if (String.valueOf(response.body().getData().getLANGKAH_1().getDURATION_OR_FREQ()).isEmpty()){
            activity.risalahLayout.setVisibility(View.VISIBLE);
        }
        else{
            activity.risalahLayout.setVisibility(View.GONE);
        }
        activity.employeeIdText.setText(response.body().getData().getNILAI_INTI_ID());
        activity.selNameText.setText(response.body().getData().getNAMA_SEL());
        activity.subjectText.setText(response.body().getData().getJUDUL());
        activity.registrationDateText.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getREGISTERATION_DATE()));
        activity.categoryText.setText(response.body().getData().getKATEGORI_NI_DESC());
        activity.bestToBestText.setText(response.body().getData().getBEST_TO_BEST());
        // People are shown as their id and name joined by " | ", in the order coach, leader,
        // notary.
        activity.coachText.setText(response.body().getData().getPU_SEL_ID() + " | " + response.body().getData().getPU_SEL_NAME());
        activity.leaderText.setText(response.body().getData().getKETUA_SEL_ID() + " | " + response.body().getData().getKETUA_SEL_NAME());
        activity.notaryText.setText(response.body().getData().getNOTULEN_SEL_ID() + " | " + response.body().getData().getNOTULEN_SEL_NAME());

        //planing
        activity.startEndLevel1Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH1_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH1_PLAN_ENDDATE()));
        // Like step 1 above, each range is the formatted plan start date and plan end date joined
        // by " | ".
        activity.startEndLevel2Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH2_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH2_PLAN_ENDDATE()));
        activity.startEndLevel3Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH3_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH3_PLAN_ENDDATE()));
        activity.startEndLevel4Text.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH4_PLAN_STARTDATE()) + " | " + ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", response.body().getData().getLANGKAH4_PLAN_ENDDATE()));


        // Step 1 fields come from the single LANGKAH_1 object; the change object combines its
        // count and position with a space.
        activity.performanceProblemText.setText(response.body().getData().getLANGKAH_1().getPROBLEM_PERFORMANCE());
        activity.behaviorProblemText.setText(response.body().getData().getLANGKAH_1().getPROBLEM_PERILAKU());
        activity.changeObjectText.setText(response.body().getData().getLANGKAH_1().getJUMLAH_OBJECT_PERUBAHAN()+" "+response.body().getData().getLANGKAH_1().getPOSISI_OBJECT_PERUBAHAN());
        // The three step 1 target lines are each prefixed with "After : ".
        activity.behaviorTargetL1Text.setText("After : "+response.body().getData().getLANGKAH_1().getTARGET_PERILAKU_DESC());
        activity.changeMgtL1Text.setText("After : "+response.body().getData().getLANGKAH_1().getCHANGE_MGT_DESC_FULL());
        activity.performanceL1Text.setText("After : "+response.body().getData().getLANGKAH_1().getPERFORMANCE_DESC_FULL());

        // Both accumulators start empty, so an empty step list leaves its text view blank.
        String stringL2 = "";
        String stringL3 = "";

        // Each step 2 description is followed by a space and a newline; for entries A and B the
        // text becomes "A \nB \n", ending with a line break.
        for (LangkahDua langkahDua : response.body().getData().getLANGKAH_2()){
            stringL2 += langkahDua.getLANGKAH_DESC()+" \n";
        }

        activity.step2Text.setText(stringL2);


        // Step 3 is built the same way as step 2 and shown in its own text view.
        for (LangkahTiga langkahTiga : response.body().getData().getLANGKAH_3()){
            stringL3 += langkahTiga.getLANGKAH_DESC()+" \n";
        }

        activity.step3Text.setText(stringL3);
        // Step 4 comes from the single LANGKAH_4 object and covers behaviour, change management
        // and performance, each with a before, target and after text.
        activity.behaviorBeforeText.setText(response.body().getData().getLANGKAH_4().getPERILAKU_BEFORE_DESC());
        activity.behaviorTargetText.setText(response.body().getData().getLANGKAH_4().getPERILAKU_TARGET_DESC());
        activity.behaviorAfterText.setText(response.body().getData().getLANGKAH_4().getPERILAKU_AFTER_DESC());
        activity.changeMgmtAfterText.setText(response.body().getData().getLANGKAH_4().getCHANGE_MGT_AFTER());
        activity.changeMgmtTargetText.setText(response.body().getData().getLANGKAH_4().getCHANGE_MGT_TARGET());
        activity.changeMgmtBeforeText.setText(response.body().getData().getLANGKAH_4().getCHANGE_MGT_BEFORE());
        activity.performanceAfterText.setText(response.body().getData().getLANGKAH_4().getPERFORMANCE_AFTER_DESC());
        activity.performanceBeforeText.setText(response.body().getData().getLANGKAH_4().getPERFORMANCE_BEFORE_DESC());
        activity.performanceTargetText.setText(response.body().getData().getLANGKAH_4().getPERFORMANCE_TARGET_DESC());

        // Members are appended rather than replaced, then notifyDataSetChanged redraws the adapter
        // showing them.
        activity.members.addAll(response.body().getData().getANGGOTA_SEL());
        activity.memberAdapter.notifyDataSetChanged();

        // The main layout is revealed only after all fields are filled.
        activity.progressLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
        // documentPath is assigned only on this success path, so a failed load leaves its earlier
        // value in place.
        activity.documentPath = response.body().getData().getRISALAH_PATH();
        Log.d("RISALAH PATH",String.valueOf(activity.documentPath));
    }

    @Override
    public void onFailure(Call<PustakaDetailResponse> call, Throwable t) {
        // Failures are logged with their message and shown with the same failed layout as an
        // unsuccessful reply.
        Log.d("Error", "what is = " + t.getMessage());
        activity.progressLayout.setVisibility( View.GONE );
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
