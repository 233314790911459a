/*
 * Asks for confirmation before resetting a user. The click reads the NRP of the item at the stored
 * position in adapter.visibleItems and shows a non-cancelable two-button dialog on the static
 * ResetUserOPA.x activity. Only the positive button acts, by running ResetOpaClickListener with
 * that host and NRP.
 */
package app.ui.list;

import android.view.View;

import app.fleet.ResetOpaClickListener;

import com.calnovik.general.mtbu.fpt.activity.ResetUserOPA;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class ResetUserClickListener implements View.OnClickListener {
    public final ResetOpaAdapter adapter;
    public final int position;

    public ResetUserClickListener(ResetOpaAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ResetUserOPA host = ResetUserOPA.x;
        // The NRP is read at click time and held final so the positive-button listener gets this
        // exact value.
        final String nrp = adapter.visibleItems.get(position).getNRP();

        LovelyStandardDialog dialog = new LovelyStandardDialog(host, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        // With cancel turned off, the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setTitle("Reset User OPA");
        dialog.setMessage("Apakah anda yakin akan mereset user ini ?");
        dialog.setPositiveButton("Ya", new ResetOpaClickListener(host, nrp));
        dialog.setNegativeButton("Tidak", null);
        dialog.show();
    }
}
