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
 * Retrofit callback for the master question list of one submenu. It clears the three question
 * containers when the list is empty, and otherwise loads the level-1 question named by the first
 * entry.
 */
public class MasterQuestionCallback9 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public MasterQuestionCallback9(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // An unsuccessful response and onFailure both leave the containers exactly as they were.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> qmas = response.body();
            activity.questionContainer.setVisibility(View.VISIBLE);
            activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
            // Only an empty list clears all three levels. A list whose first entry fails the check
            // below leaves the old views in place.
            if (qmas.isEmpty()) {
                activity.questionContainer.removeAllViews();
                activity.subQuestionContainer.removeAllViews();
                activity.subSubQuestionContainer.removeAllViews();
            } else {
                int level1 = qmas.get(0).getLevel1();
                String k_submenu = qmas.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(qmas.get(0).getLevel1()));
                // Only the first entry decides anything. A level1 of 0 means nothing is fetched,
                // and the request goes out only when that entry's submenu matches this callback's
                // submenu, ignoring case.
                if (level1 != 0 && k_submenu.equalsIgnoreCase(submenu.toString())) {
                    // The same first-entry level1 is passed on with the master list, so that
                    // RefQuestionCallback can use it later to fetch answers.
                    Call<List<ClsGetRefQuestion>> callq = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), qmas.get(0).getLevel1());
                    callq.enqueue(new RefQuestionCallback(this, qmas));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
    }
}
