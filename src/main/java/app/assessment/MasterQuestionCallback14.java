package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Retrofit callback for the master-question list; a level-2 request is made only when the first
 * entry has a nonzero level1 and its submenu matches this one.
 */
public class MasterQuestionCallback14 implements Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;
    public final String submenu;

    public MasterQuestionCallback14(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            activity.questionContainer.setVisibility(View.VISIBLE);
            activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears all three question containers.
            if (masterQuestions.isEmpty()) {
                activity.questionContainer.removeAllViews();
                activity.level2Container.removeAllViews();
                activity.level3Container.removeAllViews();
            } else {
                int level1question = masterQuestions.get(0).getLevel1();
                String submenu_question = masterQuestions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(masterQuestions.get(0).getLevel1()));
                // Zero level1 means no linked question, so nothing further is requested.
                if (level1question != 0) {
                    // Submenu match ignores case; a mismatch leaves the containers as they were.
                    if (submenu_question.equalsIgnoreCase(submenu.toString())) {
                        // Only the first entry's level1 is used as the question id.
                        ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterQuestions.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, masterQuestions));
                    }

                }

            }
        }
    }

    /**
     * Failures are ignored; containers keep their previous content.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {

    }
}
