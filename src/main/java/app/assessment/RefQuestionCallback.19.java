package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the reference questions and, for each one, requests that question's answers. Each
 * answer callback then adds its label and options to answerContainer.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final AssessmentQuestionCallback2 parent;

    public RefQuestionCallback(AssessmentQuestionCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> clsGetRefQuestions = response.body();
            if (clsGetRefQuestions.isEmpty()) {
                // An empty response clears the whole question area, including the answerContainer
                // added earlier.
                parent.assessment.questionContainer.removeAllViews();
            } else {
                for (int i = 0; i < clsGetRefQuestions.size(); i++) {
                    TextView question = new TextView(parent.assessment);
                    question.setText(clsGetRefQuestions.get(i).getQuestion());
                    // A TextView created just above has no parent, so this check is never true.
                    if (question.getParent() != null) {
                        ((ViewGroup) question.getParent()).removeView(question);
                    }
                    // One request is sent per question and they complete in any order, so the
                    // on-screen order of the questions follows response arrival rather than list
                    // order.
                    ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestionType(parent.assessment.securePrefs.getString("token"), clsGetRefQuestions.get(i).getId_question(), clsGetRefQuestions.get(i).getType())
                            .enqueue(new RefAnswerCallback(this, question));
                }
            }
        }
    }


}
