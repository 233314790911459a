/*
 * Asks for confirmation before deleting the work order at a WosListAdapter position. A tap packs
 * the row's nrpgl into pid and its order number into produksiKode on a ClsTimesTProduksiDetail.
 * Only the Yes button passes that object to DeleteWoClickListener.
 */
package app.mapping.adapter2;

import android.view.View;

import app.wos.callback.DeleteWoClickListener;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;

public class WosDeleteClickListener implements View.OnClickListener {
    public final WosListAdapter adapter;
    public final int position;

    public WosDeleteClickListener(WosListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        ClsTimesTProduksiDetail produksiDetail = new ClsTimesTProduksiDetail();
        produksiDetail.setPid(this.adapter.items.get(this.position).getNrpgl());
        produksiDetail.setProduksiKode(this.adapter.items.get(this.position).getNowo());

        // The dialog is built on the static WosListWOToHapusActivity.instance rather than on the
        // tapped view's context. That field must point to a live activity whenever a row is
        // tapped.
        WosListWOToHapusActivity activity = WosListWOToHapusActivity.instance;

        final LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");

        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");

        dialog.setPositiveButton("Yes", new DeleteWoClickListener(activity,produksiDetail));

        dialog.setNegativeButton("", null);

        dialog.show();
    }
}
