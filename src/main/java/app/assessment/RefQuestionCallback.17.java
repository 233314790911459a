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
 * Callback for the reference questions; it builds one question view per entry and queues an answer
 * request for each.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback22 callback;
    public final List<ClsGetMasterQuestion> masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback22 callback, List masterQuestions) {
        this.callback = callback;
        this.masterQuestions = masterQuestions;
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     */
    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if(response.isSuccessful()) {
            List<ClsGetRefQuestion> refQues = response.body();

            // An empty list clears all three level layouts, in the same way as the master
            // callback.
            if (refQues.isEmpty()) {
                callback.activity.level1Layout.removeAllViews();
                callback.activity.level2Layout.removeAllViews();
                callback.activity.level3Layout.removeAllViews();
            } else {
                String menuQues = refQues.get(0).getQuestion();
                refQues.get(0).getId_question();
                Log.e("level1question", menuQues);

                // Each pass replaces the activity's questionContainer, so only the container from
                // the last pass is later added to level1Layout.
                for (int i = 0; i < refQues.size(); i++) {
                    TextView questionView = new TextView(callback.activity);
                    callback.activity.questionContainer = new LinearLayout(callback.activity);
                    callback.activity.questionContainer.setOrientation(LinearLayout.VERTICAL);

                    ClsGetRefQuestion loggedQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(refQues.get(i), questionView, refQues, i);
                    ClsGetRefQuestion idQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(loggedQuestion, "menu question", refQues, i);
                    Object questionParent = ViewUtils.logQuestionParent(idQuestion, "menu idquestion", questionView);

                    // A view can have only one parent, so it is detached before it is added again.
                    if (questionParent != null) {
                        ((ViewGroup) questionView.getParent()).removeView(questionView);
                    }

                    // Every pass sends the same id, the first master question's level1, so N
                    // questions produce N identical answer requests.
                    ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestion(
                                    callback.activity.securePrefs.getString("token"),
                                    masterQuestions.get(0).getLevel1()
                            )
                            .enqueue(new RefAnswerCallback(this, questionView));
                }

                // Both branches add the container; the first branch removes the old children
                // beforehand.
                if (callback.activity.level1Layout.getChildCount() > 0) {
                    callback.activity.level1Layout.removeAllViews();
                    callback.activity.level1Layout.addView(callback.activity.questionContainer);
                } else {
                    callback.activity.level1Layout.addView(callback.activity.questionContainer);
                }
            }
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
