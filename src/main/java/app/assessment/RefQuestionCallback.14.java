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
 * Takes the questions of one menu and requests the answers of each question. Views are only added
 * once the answer arrives.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback17 masterCallback;


    public RefQuestionCallback(MasterQuestionCallback17 masterCallback) {
        this.masterCallback = masterCallback;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> listData = response.body();
            // A null body throws here.
            if (!listData.isEmpty()) {
                for (int i = 0; i < listData.size(); i++) {
                    // Each question gets its own TextView, which is handed to its answer callback.
                    TextView questionText = new TextView(masterCallback.activity);
                    questionText.setText(listData.get(i).getQuestion());
                    // A TextView made a moment ago has no parent, so this never removes anything.
                    if (questionText.getParent() != null)
                        ((ViewGroup) questionText.getParent()).removeView(questionText);
                    // The requests run side by side, so questions can appear in answerLayout in
                    // the order their responses arrive, not in list order.
                    ServiceTangrat.getRetrofit().getAnswerbyQuestionType(
                            masterCallback.activity.securePrefs.getString("token"),
                            listData.get(i).getId_question(),
                            listData.get(i).getType()
                    ).enqueue(new RefAnswerCallback(this, questionText));
                }
            }
        }
    }
}
