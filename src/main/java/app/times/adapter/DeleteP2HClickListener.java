/*
 * Handles a tap on the delete control of a P2H list row by asking the user to confirm first. Only
 * the row's pid is copied into a fresh ClsTimesP2H. A two-button dialog is then built on the
 * activity held in TimesListP2HNewDay.instance. The removal itself is left to
 * DeleteP2HConfirmListener, which runs only when the positive button is pressed.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2HNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import app.times.listener.DeleteP2HConfirmListener;

public class DeleteP2HClickListener implements View.OnClickListener {

    public final P2hListAdapter adapter;
    public final int position;

    public DeleteP2HClickListener(P2hListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsTimesP2H p2h = new ClsTimesP2H();

        // The position is resolved at tap time, so it must still index adapter.items. The pid is
        // the only field of the row that the confirm step sees.
        p2h.setPid(adapter.items.get(position).getPid());

        TimesListP2HNewDay activity = TimesListP2HNewDay.instance;
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage("Apakah anda yakin ingin menghapus data ini?");
        messageDialog.setPositiveButton("Yes", new DeleteP2HConfirmListener(activity, p2h));
        messageDialog.setNegativeButton("", null);
        messageDialog.show();

    }
}
