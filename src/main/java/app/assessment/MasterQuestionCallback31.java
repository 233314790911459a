package app.assessment;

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
 * Retrofit callback for the master question list; it only starts the follow-up question request
 * when the first entry matches this callback's menu title.
 */
public class MasterQuestionCallback31 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String menuTitle;

    public MasterQuestionCallback31(TangratAssesmentHarian activity, String menuTitle) {
        this.activity = activity;
        this.menuTitle = menuTitle;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A null body is treated like a failed response, so nothing on screen changes.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            activity.questionContainer.setVisibility(View.VISIBLE);
            activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears all four containers so no answers from a previous menu stay
            // visible.
            if (masterQuestions.isEmpty()) {
                activity.questionContainer.removeAllViews();
                activity.secondContainer.removeAllViews();
                activity.thirdContainer.removeAllViews();
                activity.fourthContainer.removeAllViews();
            } else {
                // Only the first entry is read; its submenu and menu name decide the whole
                // response.
                int submenu = masterQuestions.get(0).getSubmenu();
                String kmenu = masterQuestions.get(0).getK_menu();
                // Submenu 0, or a menu name that differs ignoring case, stops here without
                // clearing anything already shown.
                if (submenu == 0 || !kmenu.equalsIgnoreCase(menuTitle.toString())) {
                    return;
                }
                // The same submenu value is sent as the question id, with the token read from
                // secure preferences.
                Call<List<ClsGetRefQuestion>> questionCall = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterQuestions.get(0).getSubmenu());
                questionCall.enqueue(new RefQuestionCallback(this, masterQuestions));
            }
        }
    }

    /**
     * Failures are ignored, so the containers keep their last state.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {

    }
}
