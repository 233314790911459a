/*
 * Sends the rows the user has approved in the activity's list as one batch update. A spinner
 * ProgressDialog opens first. It is handed to MessExListMultiApprovalCallback, which dismisses it
 * when the reply or failure arrives. Only rows whose approval1stat is "1" are sent, together with
 * the token from prefs and activity.status.
 */
package app.mess.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.mtbu.mess.activity.MessExListMultiApprovalCheckIn;
import com.calnovik.general.mtbu.mess.model.ClsIzin;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;

public class MessExListMultiApprovalClickListener implements View.OnClickListener {

    private final MessExListMultiApprovalCheckIn activity;

    public MessExListMultiApprovalClickListener(MessExListMultiApprovalCheckIn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This dialog is owned by the callback from this point on; nothing here dismisses it.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The progress view is looked up after show(), once the dialog's content exists. This
        // tints its spinner drawable.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        List<ClsIzin> items = new ArrayList<>();
        // Rows with approval1stat "1" are sent; null or any other value is skipped. For rows "1",
        // "0" and null, only the first is sent. If no rows qualify, an empty list is still sent.
        for (ClsIzin item : activity.adapter.izinList) {
            if (item.approval1stat != null && item.approval1stat.equals("1")) {
                items.add(item);
            }
        }
        // activity.status is sent unchanged alongside the filtered rows; its meaning is decided by
        // the server.
        ApiContainer
                .createAuthService()
                .updateMessListApproval(activity.prefs.getString("token", ""), items, activity.status)
                .enqueue(new MessExListMultiApprovalCallback(activity, dialog));
    }
}
