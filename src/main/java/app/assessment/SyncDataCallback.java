/*
 * Stores a downloaded data bundle locally. On a successful response with a body, each of three
 * tables is emptied and refilled from the bundle, and the same lists are kept on the activity.
 * Otherwise the connection-failed panel shows, the progress view and main container hide, and the
 * pull-to-refresh spinner stops. refreshQuestionMenu runs after every onResponse but not after
 * onFailure.
 */
package app.assessment;

import android.view.View;

import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_master_question;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_answer;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_question;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetDataTangrat;

import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncDataCallback implements Callback<ClsGetDataTangrat> {

    public final TangratAssesmentHarian assessment;

    public SyncDataCallback(TangratAssesmentHarian assessment) {
        this.assessment = assessment;
    }

    @Override
    public void onResponse(Call<ClsGetDataTangrat> call, Response<ClsGetDataTangrat> response) {

        if (response.isSuccessful() && response.body() != null) {
            // A null body takes the failure branch below, like an unsuccessful response, before
            // any table is cleared.
            ClsGetDataTangrat result = response.body();

            // Each table is deleted before its rows are saved, so the stored rows come only from
            // this response; saveInTx writes each list in one transaction.
            SugarRecord.deleteAll(tangrat_tbl_get_ref_question.class);
            assessment.refQuestions = result.getQuestion_r();
            SugarRecord.saveInTx(assessment.refQuestions);

            SugarRecord.deleteAll(tangrat_tbl_get_master_question.class);
            assessment.masterQuestions = result.getQuestion_m();
            SugarRecord.saveInTx(assessment.masterQuestions);

            SugarRecord.deleteAll(tangrat_tbl_get_ref_answer.class);
            assessment.refAnswers = result.getAnswer_r();
            SugarRecord.saveInTx(assessment.refAnswers);

        } else {
            assessment.connectFailedPanel.setVisibility(View.VISIBLE);
            assessment.masterProgress.setVisibility(View.GONE);
            assessment.masterContainer.setVisibility(View.GONE);
            assessment.refreshLayout.setRefreshing(false);
        }
        TangratAssesmentHarian.refreshQuestionMenu(assessment);
    }

    @Override
    public void onFailure(Call<ClsGetDataTangrat> call, Throwable t) {

        // A network or conversion failure gets the same screen state as a bad response, but
        // without the menu refresh.
        assessment.connectFailedPanel.setVisibility(View.VISIBLE);
        assessment.masterProgress.setVisibility(View.GONE);
        assessment.masterContainer.setVisibility(View.GONE);
        assessment.refreshLayout.setRefreshing(false);
    }
}
