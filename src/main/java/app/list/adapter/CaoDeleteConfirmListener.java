/*
 * Builds a Yes/No confirmation dialog when a CAO row's control is tapped. Only the positive answer
 * asks the hosting list activity to delete that CAO, passing its PID. The adapter's context is
 * used both to build the dialog and as the activity that performs the deletion.
 */
package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListCAOActivity;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.onepama.general.R;

public class CaoDeleteConfirmListener implements View.OnClickListener {

    public final CaoListAdapter adapter;
    public final ClsCAO cao;

    public CaoDeleteConfirmListener(CaoListAdapter adapter, ClsCAO cao) {
        this.adapter = adapter;
        this.cao = cao;
    }

    @Override
    public void onClick(View v) {
        // Horizontal button layout.
        com.yarolegovich.lovelydialog.LovelyStandardDialog bld = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        bld.setTopColorRes(R.color.colorPrimary);
        bld.setButtonsColorRes(R.color.colorPrimary);
        bld.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        bld.setTitle("Konfirmasi");
        bld.setMessage("Apakah anda yakin ingin menghapus data?");
        // Deletion happens only here, and the adapter's context must be a ListCAOActivity,
        // otherwise the cast throws ClassCastException when this button is tapped.
        bld.setPositiveButton("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListCAOActivity) adapter.context).deleteCao(cao.getPID());
            }
        });
        // No listener is attached to the negative answer, so choosing it deletes nothing.
        bld.setNegativeButton("Tidak", null);
        bld.show();
    }
}
