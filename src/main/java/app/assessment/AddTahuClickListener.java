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
 * Retrofit callback for the master question list of one submenu; starts the chain that fetches
 * questions and then answers for the first entry's level1.
 */
public class AddTahuClickListener implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity; public final String submenu;

    /**
     * The submenu value is compared case-insensitively with k_submenu of the first master question
     * before anything is loaded.
     */
    public AddTahuClickListener(TangratAssesmentHarian a, String s) { activity = a; submenu = s;}
    
// butuh id submenu untuk run get question    
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestionList = response.body();
            // The layout is made visible and vertical even when the list turns out to be empty.
            activity.questionLayout01.setVisibility(View.VISIBLE);
            activity.questionLayout01.setOrientation(LinearLayout.VERTICAL);

            // An empty list clears all three question layouts, so a stale question from an earlier
            // submenu does not stay on screen.
            if (clsGetMasterQuestionList.isEmpty()) {
                activity.questionLayout01.removeAllViews();
                activity.questionLayout02.removeAllViews();
                activity.questionLayout03.removeAllViews();

            } else {
                // Only the first entry is used; level1 and k_submenu of later entries are never
                // read.
                int level1 = clsGetMasterQuestionList.get(0).getLevel1();
                String k_submenu = clsGetMasterQuestionList.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(clsGetMasterQuestionList.get(0).getLevel1()));
                
                // only load the questions when the response belongs to this submenu
                if (level1 != 0) {
                    if (k_submenu.equalsIgnoreCase(submenu.toString())) {
                        Call<List<ClsGetRefQuestion>> call2 = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(
                                activity.securePrefs.getString("token"),
                                clsGetMasterQuestionList.get(0).getLevel1()
                        );
                        // The master list is passed along so the answer request can reuse the
                        // first entry's level1.
                        call2.enqueue(new RefQuestionCallback(this,clsGetMasterQuestionList));
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, so the layouts keep whatever they showed before.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {}
}
