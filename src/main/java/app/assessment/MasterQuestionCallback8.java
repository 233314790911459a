package app.assessment;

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
 * Loads one menu's master questions. When the first entry has a non-zero submenu and its k_menu
 * matches menuName, it fetches that submenu's questions.
 */
public class MasterQuestionCallback8 implements Callback<List<ClsGetMasterQuestion>>{

    public final String menuName;
    public final TangratAssesmentHarian assessment;

    public MasterQuestionCallback8(TangratAssesmentHarian assessment, String menuName){
        this.assessment = assessment;
        this.menuName = menuName;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A null body or a failed response leaves every layout untouched. Failures in onFailure
        // are ignored too.
        if(response.body()!=null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> result = response.body();
            assessment.menuLayout1.setVisibility(View.VISIBLE);
            assessment.menuLayout1.setOrientation(LinearLayout.VERTICAL);

            // An empty list clears all four menu layouts, so nothing from the previous menu stays
            // on screen.
            if (result.isEmpty()) {
                assessment.menuLayout1.removeAllViews();
                assessment.menuLayout2.removeAllViews();
                assessment.menuLayout3.removeAllViews();
                assessment.menuLayout4.removeAllViews();
            } else {

                int submenu = result.get(0).getSubmenu();
                String k_menu = result.get(0).getK_menu();

                // Only the first entry is checked. A submenu of 0 or a different k_menu ends the
                // chain with no request.
                if (submenu != 0 && k_menu.equalsIgnoreCase(menuName)) {
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(assessment.securePrefs
                            .getString("token"), result.get(0).getSubmenu()).enqueue(new RefQuestionCallback(this, result));

                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
    }
}
