package app.assessment;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one text view per returned question and requests each question's answers; the raw list
 * holds ClsGetMasterQuestion items.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback31 parent;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback31 parent, List masterQuestions) {
        this.parent = parent;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        // The body is used without a null check, so a successful empty body throws here.
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questions = response.body();
            if (!questions.isEmpty()) {
                questions.get(0).getQuestion();
                questions.get(0).getId_question();

                for (int i = 0; i < questions.size(); i++) {
                    TextView textView = new TextView(parent.activity);
                    // A new layout replaces the activity's questionLayout on every pass; only the
                    // last one is added below, and the answer callbacks add into whichever layout
                    // is current when they run.
                    parent.activity.questionLayout = new LinearLayout(parent.activity);
                    parent.activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    ViewParent view = ViewUtils.logQuestionParent(
                            (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
                                    (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(
                                            questions.get(i),
                                            textView,
                                            questions,
                                            i
                                    ),
                                    "menu question",
                                    questions,
                                    i
                            ),
                            "menu idquestion",
                            textView
                    );
                    // The text view is detached if it already has a parent, because the answer
                    // callback adds it to a layout and a view can have only one parent.
                    if (view != null) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }

                    // get answer
                    Call<List<ClsGetRefAnswer>> callref = ServiceTangrat.getRetrofit().getAnswerbyQuestion(parent.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) masterQuestions.get(0)).getSubmenu());
                    // One answer request per question, all keyed by the first master entry's
                    // submenu, so every question asks for the same answer set.
                    callref.enqueue(new RefAnswerCallback(this, textView));
                }
                // Both branches add the layout; the first only clears older children before doing
                // so.
                if (parent.activity.questionContainer.getChildCount() > 0) {
                    parent.activity.questionContainer.removeAllViews();
                    parent.activity.questionContainer.addView(parent.activity.questionLayout);
                } else {
                    parent.activity.questionContainer.addView(parent.activity.questionLayout);
                }
            } else {
                // An empty question list clears all four containers.
                parent.activity.questionContainer.removeAllViews();
                parent.activity.secondContainer.removeAllViews();
                parent.activity.thirdContainer.removeAllViews();
                parent.activity.fourthContainer.removeAllViews();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
