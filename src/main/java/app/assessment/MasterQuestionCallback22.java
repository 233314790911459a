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
 * Retrofit callback for the master question list; it chains the first follow-up request and
 * renders into the activity's level layouts.
 */
public class MasterQuestionCallback22 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public MasterQuestionCallback22(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if(response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);

            // Success with no questions clears all three level layouts, so stale questions from an
            // earlier submenu do not stay visible.
            if (masterQuestions.isEmpty()) {
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            } else {
                // Only the first master question is used; a level1 value of 0 means no follow-up
                // request is made.
                int level1question = masterQuestions.get(0).getLevel1();
                String kSubmenu = masterQuestions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(masterQuestions.get(0).getLevel1()));

                if (level1question != 0) {
                    // The request is sent only when the first entry's submenu matches this
                    // callback's submenu, ignoring case.
                    if (kSubmenu.equalsIgnoreCase(submenu.toString()))
                        ServiceTangrat.getRetrofit()
                                .getQuestionbyIdQuestion(
                                        activity.securePrefs.getString("token"),
                                        masterQuestions.get(0).getLevel1()
                                )
                                .enqueue(new RefQuestionCallback(this, masterQuestions));
                }
            }
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {

    }
}
