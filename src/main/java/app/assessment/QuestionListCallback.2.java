package app.assessment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

/**
 * Callback class for handling responses from the API endpoint for fetching a list of questions.
 */
public class QuestionListCallback implements retrofit2.Callback<List<ClsGetRefQuestion>> {

    /**
     * A reference to the TangratAssesmentHarian activity.
     */
    public final TangratAssesmentHarian activity;

    /**
     * Constructs a QuestionListCallback with the provided TangratAssesmentHarian activity.
     *
     * @param activity The TangratAssesmentHarian activity.
     */
    public QuestionListCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsGetRefQuestion>> call, retrofit2.Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questionList = response.body();
            if (questionList.isEmpty()) {
                // Clear containers if there are no questions in the list
                activity.menuContainerOne.removeAllViews();
                activity.menuContainerTwo.removeAllViews();
                activity.menuContainerThree.removeAllViews();
                activity.menuContainerFour.removeAllViews();
            } else {
                activity.questionContainer.setVisibility(View.VISIBLE);
                activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
                questionList.get(0).getQuestion();
                questionList.get(0).getId_question();

                for (int i = 0; i < questionList.size(); i++) {
                    TextView textViewQuestion = new TextView(activity);

                    // Initialize a new LinearLayout for each question and answer
                    activity.currentLayout = new LinearLayout(activity);
                    activity.currentLayout.setOrientation(LinearLayout.VERTICAL);

                    if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
                            (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questionList.get(i), textViewQuestion,
                                    questionList, i), "menu question", questionList, i),
                            "menu idquestion", textViewQuestion) != null) {
                        ViewGroup parentViewGroup = (ViewGroup) textViewQuestion.getParent();
                        parentViewGroup.removeView(textViewQuestion);
                    }

                    ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestionType(activity.securePrefs.getString("token"),
                                    questionList.get(0).getId_question(), questionList.get(0).getType())
                            .enqueue(new AnswerListCallback(this, textViewQuestion));

                }

                // Handling the questionContainer
                if (activity.questionContainer.getChildCount() > 0) {
                    activity.questionContainer.removeAllViews(); // Delete all existing views
                    activity.questionContainer.addView(activity.currentLayout); // Add the new LinearLayout
                } else {
                    activity.questionContainer.addView(activity.currentLayout); // Add the new LinearLayout
                }
            }
        }
    }


    @Override
    public void onFailure(retrofit2.Call<List<ClsGetRefQuestion>> call, Throwable t) {

    }
}
