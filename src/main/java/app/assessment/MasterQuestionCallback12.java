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
 * Handles the level-1 master question list for one submenu and, when it matches, chains the
 * request for that question's text.
 */
public class MasterQuestionCallback12 implements Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;
    public final String submenu;

    public MasterQuestionCallback12(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> modelmasterQuestion = response.body();
            this.activity.menuLayout.setVisibility(View.VISIBLE);
            this.activity.menuLayout.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears all three levels so no stale questions remain from a previous
            // submenu.
            if (modelmasterQuestion.isEmpty()) {
                this.activity.menuLayout.removeAllViews();
                this.activity.level2Layout.removeAllViews();
                this.activity.level3Layout.removeAllViews();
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

    }
}
