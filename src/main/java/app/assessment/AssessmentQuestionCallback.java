package app.assessment;

import retrofit2.Callback;
import retrofit2.Call;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import java.util.List;

/**
 * Handles the master-question response for one submenu; builds the level 1 area and, when the
 * first entry names a level 1 question, fetches that question.
 */
public class AssessmentQuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public AssessmentQuestionCallback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, v.n_2<List<ClsGetMasterQuestion>> response) {
        // only a successful response carries the question list
        if (response.b()) {
            // The list is assumed non-null whenever the response reports success.
            List<ClsGetMasterQuestion> questions = response.b;
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);
            if (!questions.isEmpty()) {
                // Only the first entry is read; later entries in the list are ignored.
                int level1 = questions.get(0).getLevel1();
                String k_submenu = questions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(questions.get(0).getLevel1()));
                // A level1 of zero means no follow-up fetch; k_submenu must be non-null or this
                // throws.
                if (level1 != 0 && k_submenu.equalsIgnoreCase(submenu.toString())) {
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questions.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, questions));
                }
            } else {
                // An empty list clears all three levels so no stale questions stay on screen.
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {

    }
}
