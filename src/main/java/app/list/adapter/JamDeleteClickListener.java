/*
 * Confirms before deleting one ClsJamMengajar record. A LovelyStandardDialog asks the question,
 * and only its positive button acts: it casts the adapter's context to ListJamMengajarActivity and
 * calls deleteJamMengajar with the record's PID. The adapter must therefore be created with that
 * activity as its context.
 */
package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListJamMengajarActivity;
import com.calnovik.general.model.ClsJamMengajar;
import com.calnovik.onepama.general.R;

public class JamDeleteClickListener implements View.OnClickListener {
    public final TeachingHourAdapter adapter;
    public final ClsJamMengajar mengajar;

    public JamDeleteClickListener(TeachingHourAdapter adapter, ClsJamMengajar mengajar) {
        this.adapter = adapter;
        this.mengajar = mengajar;
    }

    @Override
    public void onClick(View view) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Konfirmasi");
        dialog.setMessage("Apakah anda yakin ingin menghapus data?");
        // The cast runs only when the user confirms, so a wrong context type fails at that tap,
        // not when the dialog opens.
        dialog.setPositiveButton("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListJamMengajarActivity) adapter.context).deleteJamMengajar(mengajar.getPID());
            }
        });
        // The negative button gets no listener, so declining leaves the activity and the record
        // untouched.
        dialog.setNegativeButton("Tidak", null);
        dialog.show();
    }
}
