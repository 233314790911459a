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
 * Retrofit callback that builds one assessment question block: it creates a fresh question layout,
 * adds it to the container, and starts the reference-question request that fills it.
 */
public class MasterQuestionCallback13 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;

    public MasterQuestionCallback13(TangratAssesmentHarian activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if(response.isSuccessful()){
            List<ClsGetMasterQuestion> responses = response.body();
            try {
                // A null body throws NullPointerException here, which is also handled by the catch
                // below.
                if(!responses.isEmpty()) {
                    activity.containerView.setVisibility(View.VISIBLE);

                    activity.containerView.setOrientation(LinearLayout.VERTICAL);
                    responses.get(0).getK_menu();
                    activity.questionLayout= new LinearLayout(activity);
                    activity.questionLayout.setOrientation(LinearLayout.VERTICAL);

                    // Needs at least five entries, since it reads index 4; a shorter list throws
                    // IndexOutOfBoundsException and the catch below hides the card.
                    Call<List<ClsGetRefQuestion>> getReferenceQuestion = ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(activity.securePrefs.getString("token"),
                                    responses.get(4).getMenu());
                    getReferenceQuestion
                            .enqueue(new RefQuestionCallback(this));

                    // The layout is added empty; answer callbacks add their views into it later,
                    // after their own requests finish.
                    activity.containerView.addView(activity.questionLayout);
                }
            } catch (Exception e){
                // Hide the card when the question data cannot be loaded
                activity.cardRadio12.setVisibility(View.GONE);
            }

        } else{
            Log.i("error ", "not sucsses");
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

}
