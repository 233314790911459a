package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import app.text.ViewUtils;

import java.util.List;

/**
 * Handles getQuestion response after master question resolved.
 */
public class RefQuestionCallback implements v.Callback<List<ClsGetRefQuestion>> {

    public final MasterQuestionCallback16 master;
    public final List masterQuestions;

    public RefQuestionCallback(MasterQuestionCallback16 master, List masterQuestions) {
        this.master = master;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(v.Call<List<ClsGetRefQuestion>> call,
                           v.Response<List<ClsGetRefQuestion>> response) {
        // Unsuccessful responses change nothing; the layouts keep their earlier content.
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> assesmentlistby = response.body;

            if (assesmentlistby.isEmpty()) {
                master.activity.level1Layout.removeAllViews();
                master.activity.level2Layout.removeAllViews();
                master.activity.level3Layout.removeAllViews();
            } else {
                String question = assesmentlistby.get(0).getQuestion();
                assesmentlistby.get(0).getId_question();
                Log.e("level1question", question);

                // Each question row gets a new questionItemLayout, so after the loop the activity
                // field holds only the layout made for the last row.
                for (int i = 0; i < assesmentlistby.size(); i++) {

                    final TextView questionField = new TextView(master.activity);

                    master.activity.questionItemLayout = new LinearLayout(master.activity);
                    master.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);

                    ClsGetRefQuestion getRefQuestion =
                            (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(assesmentlistby.get(i),
                                    questionField, assesmentlistby, i);

                    getRefQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(getRefQuestion,
                            "menu question", assesmentlistby, i);

                    Object questionParent = ViewUtils.logQuestionParent(getRefQuestion,
                            "menu idquestion", questionField);

                    // A TextView can have only one parent, so it is detached before
                    // RefAnswerCallback adds it to questionItemLayout.
                    if (questionParent != null) {
                        ((ViewGroup) questionField.getParent()).removeView(questionField);
                    }

                    // Every question row requests answers for the same id, the level1 of the first
                    // master row, not for its own question.
                    ServiceTangrat
                            .getRetrofit()
                            .getAnswerbyQuestion(
                                    master.activity.securePrefs.getString("token"),
                                    ((ClsGetMasterQuestion) masterQuestions.get(0)).getLevel1())
                            .enqueue(new RefAnswerCallback(RefQuestionCallback.this,
                                    questionField));

                }

                // Both branches add questionItemLayout; clearing first keeps level1Layout holding
                // at most one item layout.
                if (master.activity.level1Layout.getChildCount() > 0) {
                    master.activity.level1Layout.removeAllViews();
                    master.activity.level1Layout.addView(master.activity.questionItemLayout);
                } else {
                    master.activity.level1Layout.addView(master.activity.questionItemLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(v.Call<List<ClsGetRefQuestion>> call, Throwable t) {}
}
