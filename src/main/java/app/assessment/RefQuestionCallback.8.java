package app.assessment;

import retrofit2.Callback;
import retrofit2.Call;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;
import app.text.ViewUtils;

/**
 * Renders the level 1 questions and requests the answer options for each one, passing the
 * question's TextView along.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final AssessmentQuestionCallback assessment;
    public final List masterQuestions;

    public RefQuestionCallback(AssessmentQuestionCallback assessment, List masterQuestions) {
        this.assessment = assessment;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, v.n_2<List<ClsGetRefQuestion>> response) {
        if (response.b()) {
            List<ClsGetRefQuestion> questions = response.b;
            if (questions.isEmpty()) {
                assessment.activity.level1Layout.removeAllViews();
                assessment.activity.level2Layout.removeAllViews();
                assessment.activity.level3Layout.removeAllViews();
            } else {
                // Only logged; a null question text here would make the log call throw.
                String question = questions.get(0).getQuestion();
                questions.get(0).getId_question();
                Log.e("level1question", question);
                int length = questions.size();
                for (int i = 0; i < length; i++) {
                    TextView view = new TextView(assessment.activity);
                    // Replaced on every pass, so after the loop the activity holds only the last
                    // question's layout; answer callbacks arriving later add into whichever layout
                    // is current then.
                    assessment.activity.questionLayout = new LinearLayout(assessment.activity);
                    assessment.activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion questionAtIndex = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), view, questions, i);
                    ClsGetRefQuestion logQuestionAtIndex = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(questionAtIndex, "menu question", questions, i);
                    Object logQuestionParent = ViewUtils.logQuestionParent(logQuestionAtIndex, "menu idquestion", view);
                    // A view that already has a parent must be detached before another container
                    // can add it.
                    if (logQuestionParent != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // Every iteration asks for answers by the first master question's level1, not
                    // by the current question, so all requests are identical.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(assessment.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) masterQuestions.get(0)).getLevel1()).enqueue(new RefAnswerCallback(this, view));
                }
                // Both branches end by adding questionLayout; the first also drops whatever level
                // 1 held before.
                if (assessment.activity.level1Layout.getChildCount() > 0) {
                    assessment.activity.level1Layout.removeAllViews();
                    assessment.activity.level1Layout.addView(assessment.activity.questionLayout);
                } else {
                    assessment.activity.level1Layout.addView(assessment.activity.questionLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
