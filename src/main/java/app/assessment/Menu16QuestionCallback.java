package app.assessment;

import android.util.Log;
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
 * Handles the master-question list: builds a fresh question layout on the activity, then requests
 * the questions for one menu entry and chains into QuestionListCallback.
 * <p>
 * In the daily assessment this is the question card of menu 16 (cardRadio16): the question of the whole master's
 * 9th entry (getMasterQuestion), in the card's own container and question layout (questionContainer16,
 * questionLayout16; the files give every card the same field names). Its answers are built by AnswerListCallback,
 * and the answer is the day's condition (TangratAssesmentHarian.populateMenu16Submenu).
 */
public class Menu16QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;

    public Menu16QuestionCallback(TangratAssesmentHarian tangratassesmentharian) {
        activity = tangratassesmentharian;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions8 = response.body();
            try {
                // An empty body leaves the container untouched; a null body throws here and is
                // caught below, hiding cardRadio16.
                if (!masterQuestions8.isEmpty()) {
                    activity.questionContainer16.setVisibility(LinearLayout.VISIBLE);
                    activity.questionContainer16.setOrientation(LinearLayout.VERTICAL);
                    masterQuestions8.get(0).getK_menu();
                    // A new layout replaces any earlier one, so answer callbacks still in flight
                    // add their views to whichever layout is current when they arrive.
                    activity.questionLayout16 = new LinearLayout(activity);
                    activity.questionLayout16.setOrientation(LinearLayout.VERTICAL);
                    ServiceTangrat.InterfaceBrcb apiService12 = ServiceTangrat.getRetrofit();
                    String kodePartner = activity.securePrefs.getString("token");
                    // Reads index 8, so the body needs at least nine entries; a shorter list
                    // throws and falls into the catch.
                    int idQuestion = masterQuestions8.get(8).getMenu();
                    Call<List<ClsGetRefQuestion>> call8 = apiService12.getQuestionbyIdQuestion(kodePartner, idQuestion);
                    call8.enqueue(new QuestionListCallback(Menu16QuestionCallback.this));
                    // The layout is attached before its answer views arrive; later callbacks add
                    // children to it once it is already on screen.
                    activity.questionContainer16.addView(activity.questionLayout16);
                }
            } catch (Exception ex) {
                activity.cardRadio16.setVisibility(View.GONE);
            }
        } else {
            Log.i("error ", "not sucsses");
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }
}
