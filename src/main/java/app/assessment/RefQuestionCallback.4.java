package app.assessment;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.ViewUtils;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one question view per returned question and requests the answers for each. The answers
 * are added later, when the answer callbacks arrive.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback7 masterCallback;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback7 masterCallback, List masterQuestions) {
        this.masterCallback = masterCallback;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        // Only the success code is checked, so a successful response with a null body fails at
        // isEmpty.
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questions = response.body();
            if (questions.isEmpty()) {
                masterCallback.harian.submenuLayout1.removeAllViews();
                masterCallback.harian.submenuLayout2.removeAllViews();
                masterCallback.harian.submenuLayout3.removeAllViews();
                masterCallback.harian.submenuLayout4.removeAllViews();
            } else {
                questions.get(0).getQuestion();
                questions.get(0).getId_question();

                for (int i = 0; i < questions.size(); i++) {
                    TextView questionView = new TextView(masterCallback.harian);
                    // questionLayout is replaced on each pass, so after the loop the field holds
                    // only the last question's layout. Answer callbacks read the field when they
                    // arrive, not the layout that was current when they were queued.
                    masterCallback.harian.questionLayout = new LinearLayout(masterCallback.harian);
                    masterCallback.harian.questionLayout.setOrientation(LinearLayout.VERTICAL);

                    ClsGetRefQuestion selectedQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), questionView, questions, i);
                    ClsGetRefQuestion loggedQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(selectedQuestion, "menu question", questions, i);
                    // Detach the question view if it already has a parent
                    Object parent = ViewUtils.logQuestionParent(loggedQuestion, "menu idquestion", questionView);
                    if (parent != null) {
                        ((ViewGroup) questionView.getParent()).removeView(questionView);
                    }

                    // Every question asks for answers by the master submenu id rather than its own
                    // id, so all passes send the same request.
                    ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestion(
                                    masterCallback.harian.securePrefs.getString("token"),
                                    ((ClsGetMasterQuestion) masterQuestions.get(0)).getSubmenu()
                            )
                            .enqueue(new RefAnswerCallback(this, questionView));
                }

                // Both branches add the same layout; the first one only clears earlier content
                // first.
                if (masterCallback.harian.submenuLayout1.getChildCount() > 0) {
                    masterCallback.harian.submenuLayout1.removeAllViews();
                    masterCallback.harian.submenuLayout1.addView(masterCallback.harian.questionLayout);
                } else {
                    masterCallback.harian.submenuLayout1.addView(masterCallback.harian.questionLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
    }
}
