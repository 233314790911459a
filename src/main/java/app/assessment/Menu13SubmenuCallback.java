/*
 * Starts the question chain for one menu. When the first master entry has a non-zero submenu id
 * and a menu key equal to menuKey ignoring case, it calls getQuestionbyIdQuestion with the token
 * from securePrefs and that submenu id, and hands the result to a RefQuestionCallback. An empty
 * list clears all four question containers instead. Its activity field is the shared screen that
 * every later callback reaches through masterCallback.
 */
package app.assessment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback master question: apabila submenu pertama cocok dengan menuKey,
 * pertanyaan submenu diambil dan diteruskan ke RefQuestionCallback.
 */
public class Menu13SubmenuCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian assessmentActivity;
    public final String menuKey;

    public Menu13SubmenuCallback(TangratAssesmentHarian assessmentActivity, String menuKey) {
        this.assessmentActivity = assessmentActivity;
        this.menuKey = menuKey;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A null body ends handling silently, so neither the containers nor the screen change.
        if (response.body() != null) {
            if (response.isSuccessful()) {

                final List<ClsGetMasterQuestion> modelclass = response.body();

                // The container is shown and set vertical before the list is checked, so even an
                // empty response leaves it visible.
                assessmentActivity.questionContainer.setVisibility(View.VISIBLE);
                assessmentActivity.questionContainer.setOrientation(LinearLayout.VERTICAL);

                if (!modelclass.isEmpty()) {

                    // Only the first entry is read. For example, submenu 5 with a matching key
                    // loads submenu 5, while submenu 0 or another key leaves the containers as
                    // they are.
                    int idmenu = modelclass.get(0).getSubmenu();
                    String kmenu = modelclass.get(0).getK_menu();

                    if (idmenu != 0 && kmenu.equalsIgnoreCase(this.menuKey)) {
                        Call<List<ClsGetRefQuestion>> tes = ServiceTangrat.getRetrofit().
                                getQuestionbyIdQuestion(assessmentActivity.securePrefs.getString("token"), modelclass.get(0).getSubmenu());
                        tes.enqueue(new RefQuestionCallback(this, modelclass));
                    }
                } else {
                    assessmentActivity.questionContainer.removeAllViews();
                    assessmentActivity.secondQuestionContainer.removeAllViews();
                    assessmentActivity.thirdQuestionContainer.removeAllViews();
                    assessmentActivity.fourthQuestionContainer.removeAllViews();
                }

            }
        }
    }

    /**
     * Failures clear all four containers and show a short notice to the user.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        assessmentActivity.questionContainer.removeAllViews();
        assessmentActivity.secondQuestionContainer.removeAllViews();
        assessmentActivity.thirdQuestionContainer.removeAllViews();
        assessmentActivity.fourthQuestionContainer.removeAllViews();
        Toast.makeText(assessmentActivity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
