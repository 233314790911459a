/*
 * Handles the question-list request for the new SC form. On success it first copies header values
 * already held by the activity into their labels. When the list is non-empty, it then attaches a
 * vertical linear layout manager and a QuestionCnmAdapter to the recycler. In either case the main
 * layout ends up shown and the progress layout hidden, while a network failure or error status
 * shows the failed layout instead.
 */
package app.belnetra.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.belnetra.activity.BelneTraScNew;
import com.calnovik.belnetra.model.ClsListQuestionCnm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.text.ViewUtils;
import app.belnetra.adapter.QuestionCnmAdapter;

import java.util.List;

public class ScNewQuestionCallback implements Callback<List<ClsListQuestionCnm>> {

    public final BelneTraScNew activity;

    public ScNewQuestionCallback(BelneTraScNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsListQuestionCnm>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsListQuestionCnm>> call, Response<List<ClsListQuestionCnm>> response) {
        if (response.isSuccessful()) {

            // These labels come from activity fields rather than the response, so they are filled
            // even when no questions arrive.
            activity.pidText.setText(activity.pid);
            activity.nameText.setText(activity.glName);
            activity.nrpText.setText(activity.glNrp);
            activity.operatorNrpText.setText(activity.operatorNrp);
            activity.operatorNameText.setText(activity.operatorName);
            activity.districtText.setText(activity.district);


            List<ClsListQuestionCnm> questions = response.body();

            // An empty list skips both the layout manager and the adapter setup.
            if (questions.size() > 0) {
                LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(activity.itemRecycler, true, RecyclerView.VERTICAL, false);
                activity.itemRecycler.setLayoutManager(layoutManager);

                QuestionCnmAdapter questionCnmAdapter = new QuestionCnmAdapter(activity, questions);
                activity.itemRecycler.setAdapter(questionCnmAdapter);
                // notifyDataSetChanged asks the recycler to bind rows from the list just attached.
                questionCnmAdapter.notifyDataSetChanged();

                activity.progressLayout.setVisibility(View.GONE);
                activity.itemRecycler.setVisibility(View.GONE);

                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.VISIBLE);
                activity.itemRecycler.setVisibility(View.GONE);
            } else {
                activity.progressLayout.setVisibility(View.GONE);
                activity.itemRecycler.setVisibility(View.GONE);
            }

            // This runs after both branches, so the main layout is visible whether or not
            // questions came back.
            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
