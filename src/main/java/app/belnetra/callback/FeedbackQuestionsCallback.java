/*
 * Loads the question list for the feedback form and binds it to the activity's RecyclerView
 * through QuestionCnmAdapter. On a 2xx reply the header texts are copied from the activity's own
 * fields (pid, nrp, names, district), not from the response. An empty list shows the no-data panel
 * instead of binding. A network error or non-2xx status shows the failed_connect panel and hides
 * the spinner and master layout.
 */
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
        activity.failled_connect.setVisibility(View.VISIBLE);
        activity.prgs_master.setVisibility(View.GONE);
        activity.rlt_master.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsListQuestionCnm>> call, Response<List<ClsListQuestionCnm>> response) {
        if (response.isSuccessful()) {
            // Header values come from fields the activity already holds, so they are shown even
            // when the question list is empty.
            activity.txt_flag.setText(activity.pid) ;
            activity.txt_nrp.setText(activity.nrp);
            activity.txt_nama.setText(activity.nama_atasan);
            activity.txt_nama_gl.setText(activity.nama_gl);
            activity.txt_nrp_gl.setText(activity.nrp_gl);
            activity.txt_distrik.setText(activity.distrik);

            List<ClsListQuestionCnm> dataVal = response.body();

            // The body must be non-null, because size() is called on it directly.
            if (dataVal.size() > 0) {
                // The layout manager comes from ViewUtils and is installed before the adapter.
                LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(activity.rvItem, true, LinearLayoutManager.VERTICAL, false);
                activity.rvItem.setLayoutManager(lm);

                QuestionCnmAdapter lmc = new QuestionCnmAdapter(activity, dataVal);

                activity.rvItem.setAdapter(lmc);

                // Requests a full rebind right after the adapter is attached.
                lmc.notifyDataSetChanged();

                activity.prgs_master.setVisibility(View.GONE);
                activity.rvItem.setVisibility(View.GONE);
                activity.prgs_master.setVisibility(View.GONE);
                activity.rlt_master.setVisibility(View.VISIBLE);
                activity.rvItem.setVisibility(View.GONE);
            } else {
                // Empty list: the no-data panel is shown and no adapter is attached.
                activity.lnr_no_data.setVisibility(View.VISIBLE) ;
                activity.prgs_master.setVisibility(View.GONE) ;
                activity.rvItem.setVisibility(View.GONE) ;
            }

            // Both branches end here with the master layout visible and the spinner hidden,
            // whichever of the list or the no-data panel was chosen.
            activity.rlt_master.setVisibility(View.VISIBLE);
            activity.prgs_master.setVisibility(View.GONE);
        } else {
            // A non-2xx status is handled like a network failure.
            activity.failled_connect.setVisibility(View.VISIBLE);
            activity.prgs_master.setVisibility(View.GONE);
            activity.rlt_master.setVisibility(View.GONE);
        }
    }
}
