package app.assessment;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chains from the master-question callback: for each question returned, it sends one answer
 * request and passes along a new TextView for the question label.
 */
public class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    public final MasterQuestionCallback13 callback;
    public RefQuestionCallback(MasterQuestionCallback13 callback){
        this.callback= callback;
    }
    @Override
    public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
        if(response.isSuccessful()){
            List<ClsGetRefQuestion> responses = response.body();
            // A null body throws NullPointerException here, because nothing catches it in this
            // method.
            if(!responses.isEmpty()){
                //create dynamic Question
                for (int i = 0; i < responses.size(); i++) {
                    final TextView textView = new TextView(callback.activity);
                    textView.setText(responses.get(i).getQuestion());

                    // A newly created TextView never has a parent, so this branch does not run.
                    if(textView.getParent() != null) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }

                    // Answer requests finish in any order, so questions may show up in a different
                    // order than this list.
                    Call<List<ClsGetRefAnswer>> getReferenceAnswer = ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestionType(callback.activity.securePrefs.getString("token"),
                                    responses.get(i).getId_question(),
                                    responses.get(i).getType());
                    getReferenceAnswer
                            .enqueue(new RefAnswerCallback(this, textView));

                }

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

}
