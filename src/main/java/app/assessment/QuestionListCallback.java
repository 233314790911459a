/*
 * Second step of the menu 16 chain: takes the questions returned for the request made by
 * Menu16QuestionCallback and, for each one, creates a label and requests that question's answers
 * by id and type. Each answer request gets its own AnswerListCallback holding the label, so a
 * label is placed only when its answers arrive, and questions can appear in the order their
 * responses return rather than list order.
 */
package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionListCallback implements Callback<List<ClsGetRefQuestion>> {
    public final Menu16QuestionCallback outer;

    public QuestionListCallback(Menu16QuestionCallback callback) {
        outer = callback;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questionList = response.body();
            if (questionList != null && !questionList.isEmpty()) {
                for (int i = 0; i < questionList.size(); i++) {
                    TextView q = new TextView(outer.activity);
                    q.setText(questionList.get(i).getQuestion());
                    if (q.getParent() != null) {
                        ((ViewGroup) q.getParent()).removeView(q);
                    }

                    ServiceTangrat.InterfaceBrcb apiService13 = ServiceTangrat.getRetrofit();
                    Call<List<ClsGetRefAnswer>> call13 = apiService13.getAnswerbyQuestionType(outer.activity.securePrefs.getString("token"), questionList.get(i).getId_question(), questionList.get(i).getType());
                    call13.enqueue(new AnswerListCallback(QuestionListCallback.this, q));
                }
            } else {
                // Removing all views also drops the questionLayout16 that Menu16QuestionCallback
                // added, leaving the container empty but still visible.
                outer.activity.questionContainer16.removeAllViews();
            }
        } else {
            Toast.makeText(outer.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
        Toast.makeText(outer.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
