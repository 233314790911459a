package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the questions for one menu and, for each, requests its answers; each answer request
 * carries its own question label.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback15 callback;

    public RefQuestionCallback(MasterQuestionCallback15 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ",t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> clsGetRefQuestions = response.body();
            // A null body would throw NullPointerException, which this method does not catch.
            if (!clsGetRefQuestions.isEmpty()) {
                for (int i = 0; i < clsGetRefQuestions.size(); i++) {
                    TextView textView = new TextView(callback.activity);
                    textView.setText(clsGetRefQuestions.get(i).getQuestion());
                    // A freshly made TextView has no parent, so this branch does not run here.
                    if (textView.getParent() != null) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }
                    // Answer requests run in parallel, so question blocks are added to the layout
                    // in response order, not list order.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestionType(callback.activity.securePrefs.getString("token"), clsGetRefQuestions.get(i).getId_question(), clsGetRefQuestions.get(i).getType()).enqueue(new RefAnswerCallback(this, textView));
                }
            }
        }
    }
}
