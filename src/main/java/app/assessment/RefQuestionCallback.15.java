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
 * Builds one question text per referenced question and starts one answer request for each of them.
 * All of them share the activity's single answerLayout.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback18 masterCallback;
    public final List questions;
    public RefQuestionCallback(MasterQuestionCallback18 masterCallback, List questions) {
        this.masterCallback = masterCallback;
        this.questions = questions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> qListens = response.body();
            // An empty result clears the same three layouts as an empty master list does.
            if (qListens.isEmpty()) {
                masterCallback.activity.questionLayout01.removeAllViews();
                masterCallback.activity.questionLayout02.removeAllViews();
                masterCallback.activity.questionLayout04.removeAllViews();
            } else {
                String question = qListens.get(0).getQuestion();
                qListens.get(0).getId_question();
                Log.e("level1question", question);
                for (int i = 0; i< qListens.size(); i++) {
                    TextView qText = new TextView(masterCallback.activity);
                    // answerLayout is replaced on every pass of the loop. Only the layout from the
                    // last pass is attached below, while every answer callback later adds its
                    // views to whichever answerLayout is current when it completes.
                    masterCallback.activity.answerLayout = new LinearLayout(masterCallback.activity);
                    masterCallback.activity.answerLayout.setOrientation(LinearLayout.VERTICAL);

                    // fills the question text, logs it and its id, then yields the text view's parent
                    if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(qListens.get(i), qText, qListens, i), "menu question", qListens, i), "menu idquestion", qText) != null) {
                        ((ViewGroup) qText.getParent()).removeView(qText);
                    }

                    // Every request uses the level1 id of the first master question rather than an
                    // id from this row. So with three rows, three identical requests are sent,
                    // each tied to its own qText.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) questions.get(0)).getLevel1()).enqueue(new RefAnswerCallback(this, qText));
                }
                // Both branches end with answerLayout as the only child of questionLayout01; the
                // nonempty case just drops the old content first.
                if (masterCallback.activity.questionLayout01.getChildCount() > 0) {
                    masterCallback.activity.questionLayout01.removeAllViews();
                    masterCallback.activity.questionLayout01.addView(masterCallback.activity.answerLayout);
                } else {
                    masterCallback.activity.questionLayout01.addView(masterCallback.activity.answerLayout);
                }

                }


        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
