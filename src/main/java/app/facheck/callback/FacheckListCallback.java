/*
 * Retrofit callback that fills the transaction list screen. It writes the response items into the
 * activity and switches between the list, the empty view and the failure view.
 */
package app.facheck.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.facheck.activity.FacheckListTrans;
import com.calnovik.facheck.model.ClsFacheckList;

import app.facheck.adapter.FacheckListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacheckListCallback implements Callback<List<ClsFacheckList>> {

    public final FacheckListTrans activity;

    public FacheckListCallback(FacheckListTrans ctx) {
        this.activity = ctx;
    }

    @Override
    public void onFailure(Call<List<ClsFacheckList>> call, Throwable t) {
        // The failure toast shows the throwable's text, and the failure layout takes the place of
        // the progress layout.
        Toast.makeText(this.activity.getApplicationContext(), t.toString(), Toast.LENGTH_LONG).show();
        this.activity.failedLayout.setVisibility(View.VISIBLE);
        this.activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsFacheckList>> call, Response<List<ClsFacheckList>> response) {

        // A non-success response leaves the items null, which is shown as the empty view.
        this.activity.items = response.body();

        // A null body and an empty list both lead to the empty view.
        if (this.activity.items != null && this.activity.items.size() > 0) {
            this.activity.listAdapter = new FacheckListAdapter(this.activity.getApplicationContext(),
                    this.activity.items);
            this.activity.listView.setAdapter(this.activity.listAdapter);
            this.activity.listAdapter.notifyDataSetChanged();

            // Inside this branch the list is already known to be non-empty, so the list is shown
            // and the empty view is hidden.
            if (this.activity.items.size() > 0) {
                this.activity.noDataLayout.setVisibility(View.GONE);
                this.activity.listView.setVisibility(View.VISIBLE);
            } else {
                this.activity.noDataLayout.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.GONE);
            }

            this.activity.progressLayout.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
        } else {
            this.activity.progressLayout.setVisibility(View.GONE);
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
        }


    }

}
