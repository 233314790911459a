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
 * Receives the questions for one menu and starts one answer request per question, passing that
 * question's title view along.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>>  {
    public final MasterQuestionCallback25 callback;

    public RefQuestionCallback(MasterQuestionCallback25 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (!response.isSuccessful()) {
            return;
        }

        List<ClsGetRefQuestion> listRefQuestion = response.body();
        // An empty list clears the whole question container, including the layout the master
        // callback just attached.
        if (listRefQuestion.isEmpty()) {
            callback.assessment.questionContainer.removeAllViews();
            return;
        }

        // One answer request per question; replies can arrive in any order, so questions may be
        // displayed in a different order from this list.
        for (int i = 0; i < listRefQuestion.size(); i++) {
            TextView question = new TextView(callback.assessment);
            question.setText(listRefQuestion.get(i).getQuestion());
            // A TextView created on the line above has no parent, so this branch does not run for
            // it.
            if (question.getParent() != null) {
                ((ViewGroup) question.getParent()).removeView(question);
            }
            final ClsGetRefQuestion clsGetRefQuestion = listRefQuestion.get(i);
            ServiceTangrat.getRetrofit()
                    .getAnswerbyQuestionType(callback.assessment.securePrefs.getString("token"),
                            clsGetRefQuestion.getId_question(),
                            clsGetRefQuestion.getType())
                    .enqueue(new RefAnswerCallback(this, question));
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }
}
