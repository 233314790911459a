package app.assessment;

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
 * Builds one question view for each returned question and asks for its answers. masterQuestions is
 * the list from MasterQuestionCallback8, and its first entry gives the submenu id.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>>{

    public final MasterQuestionCallback8 masterCallback;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback8 masterCallback, List masterQuestions){
        this.masterCallback = masterCallback;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            TextView questionTextField;
            List<ClsGetRefQuestion> result = response.body();

            // The body is used without a null check, so a successful response with no body throws
            // here.
            if (result.isEmpty()) {
                masterCallback.assessment.menuLayout1.removeAllViews();
                masterCallback.assessment.menuLayout2.removeAllViews();
                masterCallback.assessment.menuLayout3.removeAllViews();
                masterCallback.assessment.menuLayout4.removeAllViews();
            } else {
                result.get(0).getQuestion();
                result.get(0).getId_question();

                for (int i = 0; i < result.size(); i++) {

                    questionTextField = new TextView(masterCallback.assessment);
                    // A new questionLayout replaces the old one on every pass. Only the layout
                    // made last is attached below, but answer callbacks add into whatever
                    // questionLayout holds when they run.
                    masterCallback.assessment.questionLayout = new LinearLayout(masterCallback.assessment);
                    masterCallback.assessment.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion question1 = result.get(i);

                    question1 = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(question1, questionTextField, result, i);
                    question1 = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(question1, "menu question", result, i);
                    // Detaches the text view if something already parented it, because addView
                    // throws for a view that already has a parent.
                    if (ViewUtils.logQuestionParent(question1, "menu idquestion", questionTextField) != null) {
                        ((ViewGroup) questionTextField.getParent()).removeView(questionTextField);
                    }

                    // Every question asks for answers by the same submenu id from
                    // masterQuestions.get(0), not by its own id. Responses can arrive in any
                    // order.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(masterCallback.assessment.securePrefs
                            .getString("token"), ((ClsGetMasterQuestion)masterQuestions.get(0))
                            .getSubmenu()).enqueue(new RefAnswerCallback(this, questionTextField));
                }
                // Both branches end by adding questionLayout. A non-empty menuLayout1 is cleared
                // first, so it holds only the newest layout.
                if (masterCallback.assessment.menuLayout1.getChildCount() > 0) {
                    masterCallback.assessment.menuLayout1.removeAllViews();
                    masterCallback.assessment.menuLayout1.addView(masterCallback.assessment.questionLayout);
                } else {
                    masterCallback.assessment.menuLayout1.addView(masterCallback.assessment.questionLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
    }
}
