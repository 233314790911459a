package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the master-question list. On success it builds a fresh vertical answerContainer,
 * requests the reference questions and then attaches the container to questionContainer.
 */
public class AssessmentQuestionCallback2 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian assessment;

    public AssessmentQuestionCallback2(TangratAssesmentHarian assessment) {
        this.assessment = assessment;
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestions = response.body();
            try {
                // An empty list leaves questionContainer untouched. Nothing is shown and no
                // further request is made.
                if (!clsGetMasterQuestions.isEmpty()) {
                    assessment.questionContainer.setVisibility(View.VISIBLE);
                    assessment.questionContainer.setOrientation(LinearLayout.VERTICAL);
                    clsGetMasterQuestions.get(0).getK_menu();
                    assessment.answerContainer = new LinearLayout(assessment);
                    assessment.answerContainer.setOrientation(LinearLayout.VERTICAL);
                    // Reads index 10, so the list must hold at least 11 entries. A shorter list
                    // throws before addView, and the catch hides cardRadio18 instead.
                    ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(assessment.securePrefs.getString("token"), clsGetMasterQuestions.get(10).getMenu())
                            .enqueue(new RefQuestionCallback(this));

                    // The container is added before any answer views arrive, because the nested
                    // callbacks append into it later.
                    assessment.questionContainer.addView(assessment.answerContainer);
                }
            } catch (Exception e) {
                // Any exception in the block above lands here, including a too-short list or a
                // null body.
                assessment.cardRadio18.setVisibility(View.GONE);
            }


        } else {
            Log.i("error ", "not sucsses");
        }

    }
}
