package app.assessment;

import android.util.Log;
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
 * Handles the master question list for one submenu. Only the first entry is read: its level1 id
 * picks the referenced question to load, and only when that id is nonzero and its submenu matches
 * this callback's submenu.
 */
public class MasterQuestionCallback18 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;
    public MasterQuestionCallback18(TangratAssesmentHarian activity, String submenu) {

        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Unsuccessful responses and failures change nothing, so the layouts keep whatever they
        // showed before.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            activity.questionLayout01.setVisibility(View.VISIBLE);
            activity.questionLayout01.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears the three question layouts. questionLayout01 has already been
            // made visible above, so it stays visible but empty.
            if (questions.isEmpty()) {
                activity.questionLayout01.removeAllViews();
                activity.questionLayout02.removeAllViews();
                activity.questionLayout04.removeAllViews();

            } else {
                int levelQuestion = questions.get(0).getLevel1();
                String ksubmenu = questions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(questions.get(0).getLevel1()));
                // A level1 of 0 or a different submenu leaves the layouts untouched rather than
                // clearing them.
                if (levelQuestion != 0 && ksubmenu.equalsIgnoreCase(submenu.toString())) {
                    // The master list is passed on so the answer request can reuse the same level1
                    // id.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questions.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, questions));

                }


            }
        }

    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {

    }
}
