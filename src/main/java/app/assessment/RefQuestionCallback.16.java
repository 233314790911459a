package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates one label and layout per question, then requests the answers for each.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    
    public final AddTahuClickListener clickListener;
    /**
     * Master list from AddTahuClickListener; only its first element's level1 is read.
     */
    public final List masterQuestions;

    public RefQuestionCallback(AddTahuClickListener q, List m) { 
        clickListener = q; masterQuestions = m; }

// get list of question based on unique id from master question
    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if(response.isSuccessful()) {
            List<ClsGetRefQuestion> refQuestionList = response.body();
            // An empty list clears all three layouts, same as an empty master list.
            if (refQuestionList.isEmpty()) {
                clickListener.activity.questionLayout01.removeAllViews();
                clickListener.activity.questionLayout02.removeAllViews();
                clickListener.activity.questionLayout03.removeAllViews();
            } else {
                String question = refQuestionList.get(0).getQuestion();
                refQuestionList.get(0).getId_question();
                Log.e("level1question", question);
                // Each pass makes a new currentQuestionLayout, so after the loop the field holds
                // the last one.
                for (int i = 0; i< refQuestionList.size(); i++) {
                    TextView questionView = new TextView(clickListener.activity);
// set current question layout, iteration
                    clickListener.activity.currentQuestionLayout = new LinearLayout(clickListener.activity);
                    clickListener.activity.currentQuestionLayout.setOrientation(LinearLayout.VERTICAL);
                    ClsGetRefQuestion logQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(refQuestionList.get(i),questionView,refQuestionList,i) , "menu question",refQuestionList,i);
                    // A non-null result means the label already has a parent and is detached
                    // before reuse.
                    Object logIndex = ViewUtils.logQuestionParent(logQuestion, "menu idquestion", questionView);
                    if (logIndex != null) {
                        ((ViewGroup) questionView.getParent()).removeView(questionView);
                    }

                    // Every question asks for answers with the same master level1, not its own id.
                    Call<List<ClsGetRefAnswer>> call3 = ServiceTangrat.getRetrofit().getAnswerbyQuestion(
                            clickListener.activity.securePrefs.getString("token"),
                            ((ClsGetMasterQuestion) masterQuestions.get(0)).getLevel1()
                    );
                    // The answer callback adds to whichever layout is in currentQuestionLayout
                    // when it runs, which may be a later one than this question's.
                    call3.enqueue(new RefAnswerCallback(this, questionView));
                }
                // Both branches end with only the last question layout inside questionLayout01;
                // the old content is cleared first.
                if (clickListener.activity.questionLayout01.getChildCount() > 0) {
                    clickListener.activity.questionLayout01.removeAllViews();
                    clickListener.activity.questionLayout01.addView(clickListener.activity.currentQuestionLayout);
                } else {
                    clickListener.activity.questionLayout01.addView(clickListener.activity.currentQuestionLayout);
                }
            }
        }
    }

    /**
     * Failures are ignored; the layouts keep their previous state.
     */
    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {}
}
