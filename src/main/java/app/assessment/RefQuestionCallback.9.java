package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one question view per returned question and requests the answers for each one.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

    public final MasterQuestionCallback12 outer;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback12 outer, List masterQuestions) {
        this.outer = outer;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questionArrayList = response.body();
            // An empty question list clears every level, the same as an empty master list.
            if (questionArrayList.isEmpty()) {
                this.outer.activity.menuLayout.removeAllViews();
                this.outer.activity.level2Layout.removeAllViews();
                this.outer.activity.level3Layout.removeAllViews();
            } else {
                //List question
                String questiontText1 = questionArrayList.get(0).getQuestion();
                int idquestion1 = questionArrayList.get(0).getId_question();
                Log.e("level1question", questiontText1);
                for (int i = 0; i < questionArrayList.size(); i++) {

                    TextView menuQuestion = new TextView(this.outer.activity);
                    // The activity's questionContainer is replaced on every pass, so after the
                    // loop it holds only the last container created, and every AnswerCallback adds
                    // its views to whichever container is current when its response arrives.
                    this.outer.activity.questionContainer = new LinearLayout(this.outer.activity);
                    this.outer.activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion activeRefQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questionArrayList.get(i), menuQuestion, questionArrayList, i);

                    activeRefQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(activeRefQuestion, "menu question", questionArrayList, i);
                    // detach the question view if it already has a parent
                    if (ViewUtils.logQuestionParent(activeRefQuestion, "menu idquestion", menuQuestion) != null) {
                        ((ViewGroup) menuQuestion.getParent()).removeView(menuQuestion);
                    }

                    // The answer request uses level1 of the first master question, not this
                    // question's id, so every pass asks for the same answers.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(this.outer.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) this.masterQuestions.get(0)).getLevel1()).enqueue(new AnswerCallback(this, menuQuestion));
                }
                // Both branches end with the container as the only child of menuLayout; the
                // removal only matters when earlier children exist.
                if (this.outer.activity.menuLayout.getChildCount() > 0) {
                    this.outer.activity.menuLayout.removeAllViews();
                    this.outer.activity.menuLayout.addView(this.outer.activity.questionContainer);
                } else {
                    this.outer.activity.menuLayout.addView(this.outer.activity.questionContainer);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
