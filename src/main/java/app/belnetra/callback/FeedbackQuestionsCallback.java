package app.belnetra.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;
import com.calnovik.belnetra.model.ClsListQuestionCnm;

import java.util.List;

import app.belnetra.adapter.QuestionCnmAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackQuestionsCallback implements Callback<List<ClsListQuestionCnm>> {
    public final BelneTraFeedbackCnm activity ;
    public FeedbackQuestionsCallback(BelneTraFeedbackCnm f) {
        activity = f;
    }

    @Override
    public void onFailure(Call<List<ClsListQuestionCnm>> call, Throwable t) {
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.prgsMaster.setVisibility(View.GONE);
        activity.rltMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsListQuestionCnm>> call, Response<List<ClsListQuestionCnm>> response) {
        if (response.isSuccessful()) {
            activity.txtFlag.setText(activity.pid) ;
            activity.txtNrp.setText(activity.nrpOperator);
            activity.txtNama.setText(activity.namaOperator);
            activity.txtNamaGl.setText(activity.namaGl);
            activity.txtNrpGl.setText(activity.nrpGl);
            activity.txtDistrik.setText(activity.district);

            List<ClsListQuestionCnm> dataVal = response.body();

            if (dataVal.size() > 0) {
                LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(activity.rvItem, true, LinearLayoutManager.VERTICAL, false);
                activity.rvItem.setLayoutManager(lm);

                QuestionCnmAdapter lmc = new QuestionCnmAdapter(activity, dataVal);

                activity.rvItem.setAdapter(lmc);

                lmc.notifyDataSetChanged();

                activity.prgsMaster.setVisibility(View.GONE);
                activity.rvItem.setVisibility(View.GONE);
                activity.prgsMaster.setVisibility(View.GONE);
                activity.rltMaster.setVisibility(View.VISIBLE);
                activity.rvItem.setVisibility(View.GONE);
            } else {
                activity.lnrNoData.setVisibility(View.VISIBLE) ;
                activity.prgsMaster.setVisibility(View.GONE) ;
                activity.rvItem.setVisibility(View.GONE) ;
            }

            activity.rltMaster.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
        } else {
            activity.failedConnect.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
            activity.rltMaster.setVisibility(View.GONE);
        }
    }
}
