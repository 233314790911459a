/*
 * Receives one menu's questions and, for each, creates a text view and requests that question's
 * answers by id and type with the stored token, handing both to an AnswerLoadCallback. The answer
 * requests run independently, so question blocks land in answerContainer17 in the order their
 * answers arrive, which need not match the list order.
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

public class QuestionLoadCallback implements Callback<List<ClsGetRefQuestion>> {

public final Menu17QuestionCallback callback;

        public QuestionLoadCallback(Menu17QuestionCallback callback) {
            this.callback = callback;
        }

@Override
public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
        Toast.makeText(callback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }

@Override
public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        // An unsuccessful response or a null body leaves the screen unchanged.
        if (!response.isSuccessful()) return;
        final List<ClsGetRefQuestion> questionList = response.body();
        if (questionList == null) return;

        if (questionList.isEmpty()) {
        // An empty list clears questionContainer17 entirely, including the answer container that
        // Menu17QuestionCallback added to it.
        this.callback.activity.questionContainer17.removeAllViews();
        } else {

        for (int i = 0; i < questionList.size(); i++) {

        //buat question
        TextView questionView = new TextView(this.callback.activity);
        // The view is only created here; the answer-building code attaches it later, once that
        // question's answers load.
        questionView.setText(questionList.get(i).getQuestion());

        if (questionView.getParent() != null) {
        ((ViewGroup) questionView.getParent()).removeView(questionView);
        }
        //populate answer
        Call<List<ClsGetRefAnswer>> answercall = ServiceTangrat.getRetrofit().getAnswerbyQuestionType(this.callback.activity.securePrefs.getString("token"),
        questionList.get(i).getId_question(), questionList.get(i).getType());
        answercall.enqueue(new AnswerLoadCallback(this, questionView));

        }
        }


        }

        }
