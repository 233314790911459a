/*
 * On tap, shows a horizontal Yes/No dialog for one CAO entry. The positive button hands that
 * entry's PID to ListCAOActivity.deleteCao. The adapter's context serves as both the dialog's host
 * and the activity that receives the call.
 */
package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListCAOActivity;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.onepama.general.R;

public class CaoDeleteDialogListener implements View.OnClickListener {

    public final CaoListAdapter adapter;
    public final ClsCAO cao;

    public CaoDeleteDialogListener(CaoListAdapter adapter, ClsCAO cao) {
        this.adapter = adapter;
        this.cao = cao;
    }

    @Override
    public void onClick(View v) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog bld = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        bld.setTopColorRes(R.color.colorPrimary);
        bld.setButtonsColorRes(R.color.colorPrimary);
        bld.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        bld.setTitle("Konfirmasi");
        bld.setMessage("Apakah anda yakin ingin menghapus data?");
        // The PID is read from the CAO captured at bind time, so the entry deleted is the row that
        // was tapped, even if the list has changed since then.
        bld.setPositiveButton("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListCAOActivity) adapter.context).deleteCao(cao.getPID());
            }
        });
        // The negative button has no listener, so it never reaches deleteCao.
        bld.setNegativeButton("Tidak", null);
        bld.show();
    }
}
