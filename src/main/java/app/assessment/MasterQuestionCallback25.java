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
 * Retrofit callback for the master question list; fills the activity's question area and starts
 * loading the questions for one menu entry.
 */
public class MasterQuestionCallback25 implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian assessment;

    public MasterQuestionCallback25(TangratAssesmentHarian assessment) {
        this.assessment = assessment;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (!response.isSuccessful()) {
            Log.i("error ", "not sucsses");
            return;
        }

        List<ClsGetMasterQuestion> listdatamaster = response.body();
        try {
            // A null body reaches this line as a NullPointerException, which the catch below turns
            // into a hidden question panel.
            if (!listdatamaster.isEmpty()) {
                assessment.questionContainer.setVisibility(View.VISIBLE);
                assessment.questionContainer.setOrientation(LinearLayout.VERTICAL);

                // The returned value is discarded, so this call only throws when the list is
                // empty, which the check above already rules out.
                listdatamaster.get(0).getK_menu();

                // A fresh layout per response; the answer callbacks below add their views into
                // whatever layout this field holds when they run.
                assessment.questionLayout = new LinearLayout(assessment);
                assessment.questionLayout.setOrientation(LinearLayout.VERTICAL);

                RefQuestionCallback refQuestionCallback = new RefQuestionCallback(this);
                // Reads element 11, so a list of fewer than 12 entries throws here and ends up in
                // the catch, hiding the question panel.
                ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(assessment.securePrefs.getString("token"), listdatamaster.get(11).getMenu()).enqueue(refQuestionCallback);

                // Added after the request is enqueued; the request is asynchronous, so the layout
                // is attached before any question can be added to it.
                assessment.questionContainer.addView(assessment.questionLayout);
            }
        } catch (Exception e) {
            assessment.questionPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }
}
