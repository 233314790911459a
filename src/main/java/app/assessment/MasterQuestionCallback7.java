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
 * Fetches the master questions for one menu key, then chains a request for that submenu's
 * questions. The activity's submenu layouts are read and cleared from here.
 */
public class MasterQuestionCallback7 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian harian;
    public final String menuKey;

    public MasterQuestionCallback7(TangratAssesmentHarian harian, String menuKey) {
        this.harian = harian;
        this.menuKey = menuKey;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Both a non-null body and a success code are needed; anything else leaves the layouts
        // untouched.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            harian.submenuLayout1.setVisibility(View.VISIBLE);
            harian.submenuLayout1.setOrientation(LinearLayout.VERTICAL);

            // An empty list clears all four submenu layouts, so the screen shows no stale
            // questions.
            if (questions.isEmpty()) {
                harian.submenuLayout1.removeAllViews();
                harian.submenuLayout2.removeAllViews();
                harian.submenuLayout3.removeAllViews();
                harian.submenuLayout4.removeAllViews();
            } else {
                int submenuID = questions.get(0).getSubmenu();
                String menuKey1 = questions.get(0).getK_menu();
                // Only the first entry is checked: a zero submenu or a different menu key drops
                // the whole response without clearing the layouts.
                if (submenuID == 0 || !menuKey1.equalsIgnoreCase(this.menuKey)) {
                    return;
                }
                ServiceTangrat.getRetrofit()
                        .getQuestionbyIdQuestion(
                                harian.securePrefs.getString("token"), questions.get(0).getSubmenu()
                        )
                        .enqueue(new RefQuestionCallback(this, questions));
            }
        }
    }

    /**
     * Failures are ignored, so the layouts keep whatever they showed before.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
    }
}
