package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListCAOActivity;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.onepama.general.R;

/**
 * Asks for confirmation before deleting one CAO entry.
 */
public class CaoDeleteConfirmListener implements View.OnClickListener {

    public final CaoListAdapter adapter;
    public final ClsCAO cao;

    public CaoDeleteConfirmListener(CaoListAdapter adapter, ClsCAO cao) {
        this.adapter = adapter;
        this.cao = cao;
    }

    @Override
    public void onClick(View v) {
        // Horizontal button layout; d is the title view and e the message view of this dialog.
        com.yarolegovich.lovelydialog.LovelyStandardDialog bld = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        bld.e(R.color.colorPrimary);
        bld.f(R.color.colorPrimary);
        bld.b(com.calnovik.onepama.R.drawable.ic_problem);
        bld.d.setVisibility(View.VISIBLE);
        bld.d.setText("Konfirmasi");
        bld.e.setVisibility(View.VISIBLE);
        bld.e.setText("Apakah anda yakin ingin menghapus data?");
        // Only "Ya" deletes; the cast needs the adapter context to be a ListCAOActivity, or the
        // tap throws ClassCastException.
        bld.c("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListCAOActivity) adapter.context).deleteCao(cao.getPID());
            }
        });
        // A null listener makes "Tidak" close the dialog without doing anything else.
        bld.a("Tidak", null);
        bld.a();
    }
}
