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
 * Retrofit callback for the master question list of one menu; it chains the question request,
 * which in turn chains one answer request per question.
 */
public class MasterQuestionCallback28 implements Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;
    public final String menuName;

    public MasterQuestionCallback28(TangratAssesmentHarian activity, String menuName) {
        this.activity = activity;
        this.menuName = menuName;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A null body or an unsuccessful response is dropped without touching any container, so
        // the previous views stay on screen.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> data2 = response.body();
            activity.questionContainer.setVisibility(View.VISIBLE);
            activity.questionContainer.setOrientation(LinearLayout.VERTICAL);

            // An empty list clears all four containers so no questions from an earlier menu remain
            // visible.
            if (data2.isEmpty()) {
                // Handle the case where the list is empty
                activity.questionContainer.removeAllViews();
                activity.secondContainer.removeAllViews();
                activity.thirdContainer.removeAllViews();
                activity.fourthContainer.removeAllViews();
            } else {
                // Only the first entry is read; its submenu id drives the question request and the
                // rest of the list is passed along unread here.
                int idquest = data2.get(0).getSubmenu();
                String menu = data2.get(0).getK_menu();
                // A submenu id of zero or a menu name other than the one this callback was built
                // for (case ignored) sends no request.
                if (idquest != 0 && menu.equalsIgnoreCase(menuName)) {
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), idquest)
                            .enqueue(new QuestionListCallback(this, data2));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
    }
}
