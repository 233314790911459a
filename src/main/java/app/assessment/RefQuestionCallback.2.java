package app.assessment;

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
 * Draws each returned question and asks for its answers with one request per question.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback masterCallback;
    public final List<ClsGetMasterQuestion> masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback masterCallback, List<ClsGetMasterQuestion> masterQuestions) {
        this.masterCallback = masterCallback;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        // A successful response with a null body makes isEmpty throw.
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questions = response.body();
            // An empty list clears all four layouts, the same as an empty master list.
            if (questions.isEmpty()) {
                masterCallback.activity.questionLayout.removeAllViews();
                masterCallback.activity.secondLayout.removeAllViews();
                masterCallback.activity.thirdLayout.removeAllViews();
                masterCallback.activity.fourthLayout.removeAllViews();
            } else {
                questions.get(0).getQuestion();
                questions.get(0).getId_question();

                for (int i = 0; i < questions.size(); i++) {
                    TextView textView = new TextView(masterCallback.activity);

                    // A fresh layout replaces the activity field for each question, so after the
                    // loop only the last question's layout is attached below.
                    masterCallback.activity.questionItemLayout = new LinearLayout(masterCallback.activity);
                    masterCallback.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion questionn = (ClsGetRefQuestion) ViewUtils.bindQuestion(questions.get(i), textView, questions, i);

                    questionn = (ClsGetRefQuestion) ViewUtils.logQuestion(questionn, "menu question", questions, i);

                    //set parrent null
                    if (ViewUtils.logQuestionId(questionn, "menu idquestion", textView) != null) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }
                    //enqueue 3 answer callback

                    ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), masterQuestions.get(0).getSubmenu())
                            .enqueue(new RefAnswerCallback(this, textView));

                }
                // Both branches end in one addView; the child check only decides whether old
                // content is cleared first.
                if (masterCallback.activity.questionLayout.getChildCount() > 0) {
                    masterCallback.activity.questionLayout.removeAllViews();
                    masterCallback.activity.questionLayout.addView(masterCallback.activity.questionItemLayout);
                } else {
                    masterCallback.activity.questionLayout.addView(masterCallback.activity.questionItemLayout);
                }
            }
        }
    }

    // On failure method
    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        // no-op
    }
}
