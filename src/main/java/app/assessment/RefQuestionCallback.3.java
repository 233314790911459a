package app.assessment;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one text view per referenced question and requests its answers, all under the master
 * list's first submenu.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback6 master;
    public final List masterQuestions;

    public RefQuestionCallback(final MasterQuestionCallback6 master, final List masterQuestions) {
        this.master = master;
        this.masterQuestions = masterQuestions;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        // Unlike the master callback, the body is not null-checked before use.
        if (response.isSuccessful()) {
            final List<ClsGetRefQuestion> clsGetRefQuestionList = response.body();
            if (clsGetRefQuestionList.isEmpty()) {
                master.activity.questionLayout.removeAllViews();
                master.activity.questionLayout2.removeAllViews();
                master.activity.questionLayout3.removeAllViews();
                master.activity.questionLayout4.removeAllViews();
            } else {
                clsGetRefQuestionList.get(0).getQuestion();
                clsGetRefQuestionList.get(0).getId_question();
                // Each pass replaces the activity's questionItemLayout, so only the layout from
                // the last pass is added below; answer callbacks that arrive later add to
                // whichever layout the field holds at that time.
                for (int i = 0; i < clsGetRefQuestionList.size(); i++) {
                    final TextView temp = new TextView(master.activity);
                    master.activity.questionItemLayout = new LinearLayout(master.activity);
                    master.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                    {
                        // Fills the question text and logs it; detaches the text view if it already has a parent
                        final ClsGetRefQuestion s2 = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(clsGetRefQuestionList.get(i), temp, clsGetRefQuestionList, i);
                        final ClsGetRefQuestion log2 = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(s2, "menu question", clsGetRefQuestionList, i);
                        final Object view = ViewUtils.logQuestionParent(log2, "menu idquestion", temp);

                        // A text view must have no parent before it can be added to another
                        // layout, or addView throws.
                        if (null != view) {
                            final ViewGroup vg = (ViewGroup) temp.getParent();
                            vg.removeView(temp);
                        }
                    }
                    // Every question asks for answers with the same submenu, so each answer
                    // callback gets the same list and only the text view differs.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(master.activity.securePrefs.getString("token"), ((ClsGetMasterQuestion) masterQuestions.get(0)).getSubmenu())
                            .enqueue(new RefAnswerCallback(this, temp));
                }
                // Both branches end with the same single child; clearing first keeps earlier
                // question items from stacking up.
                if (master.activity.questionLayout.getChildCount() > 0) {
                    master.activity.questionLayout.removeAllViews();
                    master.activity.questionLayout.addView(master.activity.questionItemLayout);
                } else {
                    master.activity.questionLayout.addView(master.activity.questionItemLayout);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
    }
}
