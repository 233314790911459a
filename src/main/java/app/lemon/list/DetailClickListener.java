/*
 * Handles a click on a detail row's delete area. It shows a spinner dialog that cannot be
 * cancelled, then sends a delete request for that detail's id with the stored token.
 * LemonDetailCloseCallback receives the reply together with the dialog.
 */
package app.lemon.list;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;

import app.lemon.history.LemonDetailCloseCallback;
import app.data.remote.api.ApiClient;

public class DetailClickListener implements View.OnClickListener {

    public final WaktuCutiAdapter.ViewHolder holder;
    public final ClsCutiDetail detail;

    public DetailClickListener(WaktuCutiAdapter.ViewHolder holder, ClsCutiDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a LemonDetailActivity, because both its sharedPreferences
        // and the callback depend on it.
        LemonDetailActivity cutiActivity = (LemonDetailActivity) holder.adapter.context;
        int id = detail.getId();
        ProgressDialog dialog = new ProgressDialog(cutiActivity);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so the screen stays blocked until the callback handles
        // the reply.
        dialog.setCancelable(false);
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The request body is a new object with only the id set, rather than the bound item.
        ClsCutiDetail cutiDetail = new ClsCutiDetail();
        cutiDetail.setId(id);
        // The token comes from the activity's shared preferences and is an empty string when none
        // is stored.
        ApiClient.getService().DeleteDetailCuti(cutiActivity.sharedPreferences.getString("token", ""), cutiDetail)
                .enqueue(new LemonDetailCloseCallback(cutiActivity, dialog));
    }
}
