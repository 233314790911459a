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
 * Handles the master question list for the daily assessment screen and starts loading the
 * questions for one menu, building answers into a fresh answer container.
 * <p>
 * In the daily assessment this is the question card of menu 17 (cardRadio17): the question of the whole master's
 * 10th entry (getMasterQuestion), in the card's own container and answer container (questionContainer17,
 * answerContainer17; the files give every card the same field names). QuestionLoadCallback and AnswerLoadCallback
 * build its answers; the answer is the day's condition (TangratAssesmentHarian.populateMenu17Submenu).
 */
public class Menu17QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;

    public Menu17QuestionCallback(TangratAssesmentHarian tangratAssesmentHarian) {
        this.activity = tangratAssesmentHarian;
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {


        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> test = response.body();
            try {
                if (!test.isEmpty()) {
                    this.activity.questionContainer17.setVisibility(View.VISIBLE);
                    this.activity.questionContainer17.setOrientation(LinearLayout.VERTICAL);
                    test.get(0).getK_menu();

                    activity.answerContainer17 = new LinearLayout(activity);
                    activity.answerContainer17.setOrientation(LinearLayout.VERTICAL);
                    // Needs at least ten entries: index 9 is read, so a shorter non-empty list
                    // throws here and the catch hides cardRadio17 instead of loading questions.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), test.get(9).getMenu())
                            .enqueue(new QuestionLoadCallback(this));
                    // The answer container is attached now while still empty; answer callbacks
                    // fill it later as their responses arrive.
                    activity.questionContainer17.addView(activity.answerContainer17);
                }

            } catch (Exception e) {
                // Any exception in the block above, including a null body, ends up here.
                activity.cardRadio17.setVisibility(View.GONE);
            }

        } else {
            Log.i("error ", "not sucsses");
        }
    }
}
