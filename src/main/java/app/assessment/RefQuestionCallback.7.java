package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.ViewUtils;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one text view per reference question and requests its answers; the views are attached
 * later by the answer callbacks.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback10 parent;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback10 parent, List masterQuestions) {
        this.parent = parent;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questions = response.body();
            // An empty list clears all three level layouts, matching the empty case of the master
            // question request.
            if (questions.isEmpty()) {
                parent.activity.level1Layout.removeAllViews();
                parent.activity.level2Layout.removeAllViews();
                parent.activity.level3Layout.removeAllViews();
            } else {
                String questionText = questions.get(0).getQuestion();
                questions.get(0).getId_question();

                Log.e("level1question", questionText);

                for (int i = 0; i < questions.size(); i++) {
                    TextView questionTextView = new TextView(parent.activity);
                    // The activity's questionAnswerLayout is replaced on every pass, so only the
                    // layout from the last question is the one added to level1 below.
                    parent.activity.questionAnswerLayout = new LinearLayout(parent.activity);
                    parent.activity.questionAnswerLayout.setOrientation(LinearLayout.VERTICAL);

                    ClsGetRefQuestion question = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), questionTextView, questions, i);
                    question = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(question, "menu question", questions, i);
                    // Detach the question view if it already has a parent
                    if (ViewUtils.logQuestionParent(question, "menu idquestion", questionTextView) != null) {
                        ((ViewGroup) questionTextView.getParent()).removeView(questionTextView);
                    }

                    // Every answer request uses level1 of the first master question, not the id of
                    // question i, so all questions ask for the same answer set.
                    Call<List<ClsGetRefAnswer>> getAnswerbyQuestion = ServiceTangrat.getRetrofit()
                        .getAnswerbyQuestion(parent.activity.securePrefs.getString("token"), 
                            ((ClsGetMasterQuestion) masterQuestions.get(0)).getLevel1());
                    // Answers arrive asynchronously; the question view is only added to
                    // questionAnswerLayout once its answers are known.
                    getAnswerbyQuestion.enqueue(new RefAnswerCallback(this, questionTextView));
                }

                // Both branches end with the same single child in level1; existing children are
                // removed first.
                if (parent.activity.level1Layout.getChildCount() > 0) {
                    parent.activity.level1Layout.removeAllViews();
                    parent.activity.level1Layout.addView(parent.activity.questionAnswerLayout);
                } else {
                    parent.activity.level1Layout.addView(parent.activity.questionAnswerLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
    }
}
