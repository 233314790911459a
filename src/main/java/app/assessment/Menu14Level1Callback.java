package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.text.ViewUtils;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menu 14's level-1 step (populateMenu14Level1): handles the level-1 master question list for one submenu answer
 * and, when it matches, chains the request for that question's text. The areas the file names menuLayout,
 * level2Layout and level3Layout are card 14's level-1 area and the level areas below it; its RefQuestionCallback
 * (the piece RefQuestionCallback.9) is nested, and builds each question in level1Question14 (the file's
 * questionContainer, card 20's question area) with AnswerCallback.
 */
public class Menu14Level1Callback implements Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;
    public final String submenu;

    public Menu14Level1Callback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> modelmasterQuestion = response.body();
            if (modelmasterQuestion == null) return;
            this.activity.level1Layout14.setVisibility(View.VISIBLE);
            this.activity.level1Layout14.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears all three levels so no stale questions remain from a previous
            // submenu.
            if (modelmasterQuestion.isEmpty()) {
                this.activity.level1Layout14.removeAllViews();
                this.activity.level2Layout14.removeAllViews();
                this.activity.level3Layout14.removeAllViews();
            } else {
                // Only the first entry is read; its level1 value is the question id used for the
                // follow-up request.
                int idvale = modelmasterQuestion.get(0).getLevel1();
                String k_submenu = modelmasterQuestion.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(modelmasterQuestion.get(0).getLevel1()));
                // A level1 of zero, or a first entry from a different submenu, means no request is
                // made and the layout is left as it is.
                if (idvale != 0 && k_submenu.equalsIgnoreCase(this.submenu.toString())) {
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(this.activity.securePrefs.getString("token"), idvale)
                            .enqueue(new RefQuestionCallback(this, modelmasterQuestion));
                }
            }

        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.e("level1question", "master question request failed", t);
        Toast.makeText(this.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one question view per returned question and requests the answers for each one.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

        public final Menu14Level1Callback outer;
        public final List masterQuestions;

        public RefQuestionCallback(Menu14Level1Callback outer, List masterQuestions) {
            this.outer = outer;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> questionArrayList = response.body();
                if (questionArrayList == null) return;
                // An empty question list clears every level, the same as an empty master list.
                if (questionArrayList.isEmpty()) {
                    this.outer.activity.level1Layout14.removeAllViews();
                    this.outer.activity.level2Layout14.removeAllViews();
                    this.outer.activity.level3Layout14.removeAllViews();
                } else {
                    //List question
                    String questiontText1 = questionArrayList.get(0).getQuestion();
                    int idquestion1 = questionArrayList.get(0).getId_question();
                    Log.e("level1question", questiontText1);
                    for (int i = 0; i < questionArrayList.size(); i++) {

                        TextView menuQuestion = new TextView(this.outer.activity);
                        // The block level1Question14 is replaced on every pass, so after the
                        // loop it holds only the last container created, and every AnswerCallback adds
                        // its views to whichever container is current when its response arrives.
                        this.outer.activity.level1Question14 = new LinearLayout(this.outer.activity);
                        this.outer.activity.level1Question14.setOrientation(LinearLayout.VERTICAL);
                        ClsGetRefQuestion activeRefQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questionArrayList.get(i), menuQuestion, questionArrayList, i);

                        activeRefQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(activeRefQuestion, "menu question", questionArrayList, i);
                        // detach the question view if it already has a parent
                        if (ViewUtils.logQuestionParent(activeRefQuestion, "menu idquestion", menuQuestion) != null) {
                            ((ViewGroup) menuQuestion.getParent()).removeView(menuQuestion);
                        }

                        // The answer request uses this question's id.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(this.outer.activity.securePrefs.getString("token"), questionArrayList.get(i).getId_question()).enqueue(new AnswerCallback(this, menuQuestion));
                    }
                    // Both branches end with the block as the only child of the level-1 area; the
                    // removal only matters when earlier children exist.
                    if (this.outer.activity.level1Layout14.getChildCount() > 0) {
                        this.outer.activity.level1Layout14.removeAllViews();
                        this.outer.activity.level1Layout14.addView(this.outer.activity.level1Question14);
                    } else {
                        this.outer.activity.level1Layout14.addView(this.outer.activity.level1Question14);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.e("level1question", "question request failed", t);
            Toast.makeText(this.outer.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }
}
