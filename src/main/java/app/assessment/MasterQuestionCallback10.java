package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the first-level question for one submenu and, when it matches, chains into the
 * reference-question request; the three level layouts are shared with the activity.
 */
public class MasterQuestionCallback10 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public MasterQuestionCallback10(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Unsuccessful responses and failures leave the layouts untouched.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears all three levels so no stale questions from an earlier submenu
            // remain.
            if (questions.isEmpty()) {
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            } else {
                int level1 = questions.get(0).getLevel1();
                String kSubmenu = questions.get(0).getK_submenu();

                Log.e("level1question", String.valueOf(questions.get(0).getLevel1()));

                // Only the first master question is used; a level1 of 0 or a different submenu
                // stops the chain without clearing anything.
                if (level1 != 0 && kSubmenu.equalsIgnoreCase(submenu.toString())) {
                    Call<List<ClsGetRefQuestion>> getQuestionbyIdQuestion = 
                            ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questions.get(0).getLevel1());
                    // The whole master list is passed on because the answer request later reads
                    // level1 from its first entry.
                    getQuestionbyIdQuestion.enqueue(new RefQuestionCallback(this, questions));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
    }
}
