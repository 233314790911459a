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
 * Handles the master question list for one menu: clears the four question layouts on an empty
 * list, otherwise requests the referenced questions for the first entry's submenu.
 */
public class MasterQuestionCallback6 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String menuName;

    public MasterQuestionCallback6(final TangratAssesmentHarian activity, final String menuName) {
        this.activity = activity;
        this.menuName = menuName;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Only the body is null-checked here; a successful response with a null body does nothing.
        if (response.body() != null && response.isSuccessful()) {
            final List<ClsGetMasterQuestion> clsGetMasterQuestionList = response.body();
            activity.questionLayout.setVisibility(View.VISIBLE);
            activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
            if (clsGetMasterQuestionList.isEmpty()) {
                activity.questionLayout.removeAllViews();
                activity.questionLayout2.removeAllViews();
                activity.questionLayout3.removeAllViews();
                activity.questionLayout4.removeAllViews();
            } else {
                // Only the first entry is read; the submenu and menu name of later entries are
                // ignored.
                final int submenu = clsGetMasterQuestionList.get(0).getSubmenu();
                final String kMenu = clsGetMasterQuestionList.get(0).getK_menu();
                // A submenu of 0 or a menu name other than this callback's sends no request and
                // leaves the layouts as they were.
                if (submenu != 0 && kMenu.equalsIgnoreCase(this.menuName)) {
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), clsGetMasterQuestionList.get(0).getSubmenu())
                            .enqueue(new RefQuestionCallback(this, clsGetMasterQuestionList));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
    }
}
