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
 * Retrofit callback for the master-question list; it builds a fresh question layout on the
 * activity and chains a request for the questions of one menu entry.
 */
public class MasterQuestionCallback15 implements Callback<List<ClsGetMasterQuestion>>{
    public final TangratAssesmentHarian activity;

    public MasterQuestionCallback15(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ",t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestions = response.body();
            try {
                // A null body throws here and is handled by the catch, same as an empty list is
                // skipped.
                if (!clsGetMasterQuestions.isEmpty()) {
                    activity.questionContainer.setVisibility(View.VISIBLE);
                    activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
                    clsGetMasterQuestions.get(0).getK_menu();

                    // A new layout replaces any earlier one on each successful response; later
                    // callbacks add their views to whichever layout is current when they arrive.
                    activity.questionLayout = new LinearLayout(activity);
                    activity.questionLayout.setOrientation(LinearLayout.VERTICAL);

                    int identity = 5;

                    // Reads element 5, so a list of five or fewer entries throws
                    // IndexOutOfBoundsException and lands in the catch below, hiding cardRadio13.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), clsGetMasterQuestions.get(identity).getMenu()).enqueue(new RefQuestionCallback(this));

                    // Added before the chained request returns, so questions and answers appear
                    // inside it afterwards.
                    activity.questionContainer.addView(activity.questionLayout);
                }
            } catch (Exception e) {
                activity.cardRadio13.setVisibility(View.GONE);
            }
        } else {
            Log.i("error ", "not sucsses");
        }
    }
}
