package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListCAOActivity;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.onepama.general.R;

/**
 * Confirmation dialog before a CAO delete, with the same flow as CaoDeleteConfirmListener.
 */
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
        bld.e(R.color.colorPrimary);
        bld.f(R.color.colorPrimary);
        bld.b(com.calnovik.onepama.R.drawable.ic_problem);
        bld.d.setVisibility(View.VISIBLE);
        bld.d.setText("Konfirmasi");
        bld.e.setVisibility(View.VISIBLE);
        bld.e.setText("Apakah anda yakin ingin menghapus data?");
        // The cast requires the adapter context to be a ListCAOActivity; the activity does the
        // delete.
        bld.c("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListCAOActivity) adapter.context).deleteCao(cao.getPID());
            }
        });
        // "Tidak" only closes the dialog.
        bld.a("Tidak", null);
        bld.a();
    }
}
