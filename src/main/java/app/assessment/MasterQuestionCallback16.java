package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import java.util.List;

/**
 * Handles the master question response and requests the level1 question when the submenu matches.
 */
public class MasterQuestionCallback16 implements v.Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;
    public final String submenu;

    public MasterQuestionCallback16(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(v.Call<List<ClsGetMasterQuestion>> call,
                           v.Response<List<ClsGetMasterQuestion>> response) {
        // Only a successful HTTP response is handled; error responses and onFailure leave all
        // three level layouts as they were.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> assesmentquestionlistby = response.body;

            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);

            // An empty master list clears every level, so answers left from an earlier submenu are
            // not kept on screen.
            if (assesmentquestionlistby.isEmpty()) {
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            } else {

                int level1question = assesmentquestionlistby.get(0).getLevel1();
                String ksubmenu = assesmentquestionlistby.get(0).getK_submenu();

                Log.e("level1question", String.valueOf(assesmentquestionlistby.get(0).getLevel1()));

                // The level1 question is fetched only when it is nonzero and the first row's
                // submenu matches this callback's submenu, ignoring case.
                if (level1question != 0 && ksubmenu.equalsIgnoreCase(submenu.toString())) {

                    // The whole master list is handed on because the answer request later reads
                    // level1 from its first row.
                    ServiceTangrat
                            .getRetrofit()
                            .getQuestionbyIdQuestion(
                                    activity.securePrefs.getString("token"),
                                    assesmentquestionlistby.get(0).getLevel1())
                            .enqueue(new RefQuestionCallback(MasterQuestionCallback16.this,
                                    assesmentquestionlistby));
                }
            }
        }
    }

    @Override
    public void onFailure(v.Call<List<ClsGetMasterQuestion>> call, Throwable t) {}
}
