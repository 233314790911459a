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
 * Retrofit callback for the master question list; it starts a chain: master list, then the
 * questions of one menu (RefQuestionCallback), then the answers of each question
 * (RefAnswerCallback).
 */
public class MasterQuestionCallback17 implements Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;

    public MasterQuestionCallback17(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A failed HTTP status only logs; the layouts stay as they are.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> listData = response.body();
            try {
                // A null body throws here and lands in the catch, which hides cardRadio14.
                if (!listData.isEmpty()) {
                    activity.questionLayout.setVisibility(View.VISIBLE);
                    activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    listData.get(0).getK_menu();
                                // A fresh answerLayout is made on each successful response, and
                                // every later callback in the chain adds its views to it.
                                activity.answerLayout = new LinearLayout(activity);                          activity.answerLayout.setOrientation(LinearLayout.VERTICAL);
                        // The menu is read from index 6, so a list shorter than seven items throws
                        // and ends up in the catch.
                        ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), listData.get(6).getMenu()).enqueue(new RefQuestionCallback(this));                                activity.questionLayout.addView(activity.answerLayout);
                }
            } catch (Exception e) {
                                // Any exception in the block above, including a null or short
                                // list, only hides this card.
                                activity.cardRadio14.setVisibility(View.GONE);

                        }
            }
                    else {
                    Log.i("error ", "not sucsses");
                    }

                    }
                    }
