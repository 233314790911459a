package app.assessment;

import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Retrofit callback for the master question list; it starts the chain that ends in
 * RefQuestionCallback and RefAnswerCallback, all of which reach the activity through this object.
 */
public class MasterQuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;

    public MasterQuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Body is checked before isSuccessful, so an error response with a null body is ignored; a
        // failed call does nothing at all.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            activity.questionLayout.setVisibility(View.VISIBLE);
            activity.questionLayout.setOrientation(LinearLayout.VERTICAL);

            // An empty master list clears all four layouts, removing any questions drawn by an
            // earlier response.
            if (masterQuestions.isEmpty()) {
                activity.questionLayout.removeAllViews();
                activity.secondLayout.removeAllViews();
                activity.thirdLayout.removeAllViews();
                activity.fourthLayout.removeAllViews();
            } else {
                int submenu = masterQuestions.get(0).getSubmenu();
                String k_menu = masterQuestions.get(0).getK_menu();
                // Only the first master entry is read. A submenu of 0, or any k_menu other than
                // "Tidak ada" (case ignored), loads no questions; a null k_menu throws here.
                if (submenu != 0 && k_menu.equalsIgnoreCase("Tidak ada")) {
                    ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterQuestions.get(0).getSubmenu())
                            .enqueue(new RefQuestionCallback(this, masterQuestions));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // no-op
    }

}
