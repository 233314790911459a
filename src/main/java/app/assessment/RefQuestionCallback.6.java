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
 * Builds one TextView and one fresh questionLayout for each reference question, and starts an
 * answer request for each of them.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback9 masterCallback;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback9 masterCallback, List masterQuestions) {
        this.masterCallback = masterCallback;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> callq, Response<List<ClsGetRefQuestion>> responseq) {
        if (responseq.isSuccessful()) {
            List<ClsGetRefQuestion> qs = responseq.body();
            // An empty question list wipes all three question levels, just as an empty master list
            // does.
            if (qs.isEmpty()) {
                masterCallback.activity.questionContainer.removeAllViews();
                masterCallback.activity.subQuestionContainer.removeAllViews();
                masterCallback.activity.subSubQuestionContainer.removeAllViews();
            } else {
                String question = qs.get(0).getQuestion();
                qs.get(0).getId_question();
                Log.e("level1question", question);
                for (int i=0; i < qs.size(); i++){
                    TextView menuQuestion = new TextView(masterCallback.activity);
                    // The activity's questionLayout is replaced on every pass. Only the last one
                    // created is attached below, so answers from earlier passes are added to a
                    // layout that never gets shown.
                    masterCallback.activity.questionLayout = new LinearLayout(masterCallback.activity);
                    masterCallback.activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(qs.get(i), menuQuestion, qs, i), "menu question", qs, i), "menu idquestion", menuQuestion) != null) {
                        ((ViewGroup) menuQuestion.getParent()).removeView(menuQuestion);
                    }
                    // The answer request uses the level1 of the first master question, not the id
                    // of question i. Every pass therefore asks for the same answers.
                    Call<List<ClsGetRefAnswer>> call = ServiceTangrat.getRetrofit().getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) masterQuestions.get(0)).getLevel1());
                    call.enqueue(new RefAnswerCallback(this, menuQuestion));
                }
                // Any previous content is cleared before the new layout is added. Both branches
                // end up adding questionLayout exactly once.
                if (masterCallback.activity.questionContainer.getChildCount() > 0) {
                    masterCallback.activity.questionContainer.removeAllViews();
                    masterCallback.activity.questionContainer.addView(masterCallback.activity.questionLayout);
                } else {
                    masterCallback.activity.questionContainer.addView(masterCallback.activity.questionLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
    }
}
