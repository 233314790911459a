/*
 * Receives the question list for a submenu and starts one answer request per question. For each
 * question it creates a TextView and a new vertical LinearLayout, stores that layout on the
 * activity as questionLayout, and fills the TextView through ViewUtils.setQuestionAndGet. It then
 * enqueues an answer request whose RefAnswerCallback captures that layout and TextView. After the
 * loop, the activity's questionLayout, made for the last question, replaces whatever
 * questionContainer held. An empty list clears all four containers; a failure clears them and
 * shows a toast.
 */
package app.assessment;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.text.ViewUtils;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Menampilkan pertanyaan submenu, lalu mengambil jawaban untuk setiap pertanyaan
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    /**
     * The link back to the activity, through which every later step reaches the screen.
     */
    public final Menu13SubmenuCallback masterCallback;
    public final List masterQuestions;

    public RefQuestionCallback(Menu13SubmenuCallback masterCallback,
                        List masterQuestions) {
        this.masterCallback = masterCallback;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call,
                           Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> question = response.body();
            // A successful response without a body changes nothing on screen.
            if (question == null) return;

            // An empty question list clears every container, removing questions left from an
            // earlier submenu.
            if (question.isEmpty()) {

                masterCallback.assessmentActivity.questionContainer.removeAllViews();
                masterCallback.assessmentActivity.secondQuestionContainer.removeAllViews();
                masterCallback.assessmentActivity.thirdQuestionContainer.removeAllViews();
                masterCallback.assessmentActivity.fourthQuestionContainer.removeAllViews();

            } else {

                String level = question.get(0).getQuestion();
                int id = question.get(0).getId_question();

                for (int i = 0; i < question.size(); i++) {

                    TextView questionView = new TextView(masterCallback.assessmentActivity);
                    // This must be set before RefAnswerCallback is constructed below, since its
                    // constructor copies this field; reordering would attach answers to the
                    // previous question's layout.
                    masterCallback.assessmentActivity.questionLayout = new LinearLayout(masterCallback.assessmentActivity);

                    masterCallback.assessmentActivity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion chooseQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(question.get(i), questionView, question, i);
                    ClsGetRefQuestion chooseQs = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(chooseQuestion, "menu question", question, i);

                    // A TextView that already has a parent is detached here, because
                    // RefAnswerCallback adds it to questionLayout later and a view can have only
                    // one parent.
                    if (ViewUtils.logQuestionParent(chooseQs, "menu idquestion", questionView) != null) {
                        ((ViewGroup) questionView.getParent()).removeView(questionView);

                    }

                    // Requests answers by this question's id.
                    Call<List<ClsGetRefAnswer>> tes = ServiceTangrat.getRetrofit().
                            getAnswerbyQuestion(masterCallback.assessmentActivity.securePrefs.getString("token"),
                                    question.get(i).getId_question());
                    // Responses can return in any order; each one adds to the layout made for
                    // its own question.
                    tes.enqueue(new RefAnswerCallback(this, questionView));
                }

                // Both branches end with the same layout in questionContainer; the first also
                // drops the views added for a previous submenu.
                if (masterCallback.assessmentActivity.questionContainer.getChildCount() > 0) {

                    masterCallback.assessmentActivity.questionContainer.removeAllViews();
                    masterCallback.assessmentActivity.questionContainer.addView(masterCallback.assessmentActivity.questionLayout);

                } else {

                    masterCallback.assessmentActivity.questionContainer.addView(masterCallback.assessmentActivity.questionLayout);

                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        masterCallback.assessmentActivity.questionContainer.removeAllViews();
        masterCallback.assessmentActivity.secondQuestionContainer.removeAllViews();
        masterCallback.assessmentActivity.thirdQuestionContainer.removeAllViews();
        masterCallback.assessmentActivity.fourthQuestionContainer.removeAllViews();
        Toast.makeText(masterCallback.assessmentActivity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
