package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Builds one question view per returned reference question and requests its answers.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

    public final MasterQuestionCallback14 outer;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback14 outer, List masterQuestions) {
        this.outer = outer;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> refQuestions = response.body();
            // An empty list clears all three containers, as for empty master questions.
            if (refQuestions.isEmpty()) {
                outer.activity.questionContainer.removeAllViews();
                outer.activity.level2Container.removeAllViews();
                outer.activity.level3Container.removeAllViews();
            } else {
                String ref_question = refQuestions.get(0).getQuestion();
                refQuestions.get(0).getId_question();
                Log.e("level1question", ref_question);
                for (int i = 0; i < refQuestions.size(); i++) {
                    TextView tvQuestion = new TextView(outer.activity);
                    // answerLayout is replaced on every pass, so only the last question's layout
                    // is left on the activity when the loop ends.
                    outer.activity.answerLayout = new LinearLayout(outer.activity);

                    outer.activity.answerLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion refQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(refQuestions.get(i), tvQuestion, refQuestions, i);
                    ClsGetRefQuestion clsSetDropQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(refQuestion, "menu question", refQuestions, i);

                    // A question view that already has a parent is detached first, since a view
                    // can belong to only one parent.
                    if (ViewUtils.logQuestionParent(clsSetDropQuestion, "menu idquestion", tvQuestion) != null) {
                        ((ViewGroup) tvQuestion.getParent()).removeView(tvQuestion);
                    }

                    TextView finalTvQuestion = tvQuestion;
                    // Every answer request uses the first master question's level1, not the
                    // current question's id, so each pass asks for the same answers.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(outer.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) masterQuestions.get(0)).getLevel1()).enqueue(new RefAnswerCallback(this, finalTvQuestion));

                }
                // Both branches add answerLayout; the first also drops earlier children so just
                // one layout is shown.
                if (outer.activity.questionContainer.getChildCount() > 0) {
                    outer.activity.questionContainer.removeAllViews();
                    outer.activity.questionContainer.addView(outer.activity.answerLayout);
                } else {
                    outer.activity.questionContainer.addView(outer.activity.answerLayout);
                }


            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
