/*
 * Fills the my-task list of an LSPActivity from a menu request. On a 2xx reply whose body has
 * status true and a non-empty task list, it stores the list in the activity's myTasks field,
 * builds a new MyTaskAdapter over it, attaches the adapter to rvMyTask and shows the list. Every
 * other outcome shows the noDataMyTask view, reports a message through SnackbarHelper, or does
 * both. The callback writes straight into the activity's public fields, so those views must
 * already exist when the reply arrives.
 */
package app.assessment.callbacks;

import android.view.View;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.MyTaskAdapter;

import com.calnovik.ocel_lsp.activity.LSPActivity;
import com.calnovik.ocel_lsp.model.ClsMenuLSPReturn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LspMenuCallback implements Callback<ClsMenuLSPReturn> {
    public final LSPActivity activity;

    public LspMenuCallback(LSPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsMenuLSPReturn> call, Throwable t) {
        // On a network failure the empty-state view is hidden, whereas the error replies below
        // show it.
        activity.noDataMyTask.setVisibility(View.GONE);
        new SnackbarHelper(activity, "Gagal Get Data Menu", "merah");
    }


    @Override
    public void onResponse(Call<ClsMenuLSPReturn> call, Response<ClsMenuLSPReturn> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // size() is called on getMytask() directly, so the list must be non-null; an
                    // empty list takes the else branch.
                    if (response.body().getMytask().size() > 0) {
                        activity.myTasks = response.body().getMytask();
                        // A fresh adapter is built for each reply, so earlier results are replaced
                        // as a whole rather than merged.
                        activity.myTaskAdapter = new MyTaskAdapter(activity, activity.myTasks);
                        activity.rvMyTask.setAdapter(activity.myTaskAdapter);
                        activity.myTaskAdapter.notifyDataSetChanged();
                        activity.noDataMyTask.setVisibility(View.GONE);
                        activity.rvMyTask.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataMyTask.setVisibility(View.VISIBLE);
                        // Only the empty-list case hides rvMyTask; the error branches below leave
                        // its visibility as it was.
                        activity.rvMyTask.setVisibility(View.GONE);
                    }
                } else {
                    activity.noDataMyTask.setVisibility(View.VISIBLE);
                    new SnackbarHelper(activity, response.body().getRemarks(), "merah");
                }
            } else {
                activity.noDataMyTask.setVisibility(View.VISIBLE);
                new SnackbarHelper(activity, "Gagal Get Data Menu", "merah");
            }
        } else {
            activity.noDataMyTask.setVisibility(View.VISIBLE);
            new SnackbarHelper(activity, "Gagal Get Data Menu", "merah");
        }
    }
}
