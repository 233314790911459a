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
 * Receives the questions for one submenu and starts one answer request per question, each bound to
 * its own label.
 */
public class QuestionListCallback implements Callback<List<ClsGetRefQuestion>> {

    public final MasterQuestionCallback28 callback;
    public final List masterQuestions;

    public QuestionListCallback(MasterQuestionCallback28 callback, List masterQuestions) {
        this.callback = callback;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        // The body is not checked for null, so a successful response with no body throws here.
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> data =  response.body();
            if (data.isEmpty()) {
                callback.activity.questionContainer.removeAllViews();
                callback.activity.secondContainer.removeAllViews();
                callback.activity.thirdContainer.removeAllViews();
                callback.activity.fourthContainer.removeAllViews();
            } else {
                data.get(0).getQuestion();
                data.get(0).getId_question();
                // Every pass replaces the activity's shared questionItemLayout, so only the layout
                // from the last pass is ever attached below.
                for (int a = 0; a < data.size(); a++) {
                    TextView view = new TextView(callback.activity);
                    callback.activity.questionItemLayout = new LinearLayout(callback.activity);
                    callback.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion data2 = data.get(a);
                    data2 = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(data2, view, data, a);
                    data2 = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(data2, "menu question", data, a);
                    // Detaches the label if a parent was returned, so AnswerCallback can add it to
                    // a layout without a second-parent error.
                    if (ViewUtils.logQuestionParent(data2, "menu idquestion", view) != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }

                    // Every question asks for answers using the first master entry's submenu id,
                    // not its own question id; answers arrive in any order.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(
                                    callback.activity.securePrefs.getString("token"),
                                    ((ClsGetMasterQuestion) masterQuestions.get(0)).getSubmenu()
                            )
                            .enqueue(new AnswerCallback(this, view));
                }

                // Both branches add the same layout; the first one clears older children before
                // adding it.
                if (callback.activity.questionContainer.getChildCount() > 0) {
                    callback.activity.questionContainer.removeAllViews();
                    callback.activity.questionContainer.addView(callback.activity.questionItemLayout);
                } else {
                    callback.activity.questionContainer.addView(callback.activity.questionItemLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
    }
}
