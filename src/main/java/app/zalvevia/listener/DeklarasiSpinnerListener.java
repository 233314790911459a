/*
 * Reacts to spinner selections in the Deklarasi activity by copying the chosen key and value into
 * the activity and showing or hiding its declaration group. keys and values are parallel lists
 * indexed by spinner position. Choosing key "2" opens a confirmation dialog and hides the group
 * only when Yes is tapped; any other key shows the group at once.
 */
package app.zalvevia.listener;

import android.view.View;
import android.widget.AdapterView;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Item selected behavior listener for {@link Deklarasi} activity.
 */
public class DeklarasiSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final Deklarasi deklarasi;

    private final List keys;

    private final List values;

    public DeklarasiSpinnerListener(final Deklarasi activity, final List keys, final List values){
        this.deklarasi = activity;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Both lists need at least as many entries as the spinner, in the same order. The fields
        // are set before any dialog appears, so they already hold the new choice even if No is
        // pressed.
        deklarasi.statusSt = (String) keys.get(position);
        deklarasi.extraValue = (String) values.get(position);

        //Ask for confirmation before hiding the layout.
        if(deklarasi.statusSt.equals("2")){
            final LovelyStandardDialog dialog = new LovelyStandardDialog(deklarasi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setButtonsColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Konfirmasi");
            dialog.setMessage("Semua data Pengeluaran, ULAP/UPD, dan Evidence akan dihapus, Apakah anda yakin ?");
            dialog.setPositiveButton("Yes", new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    deklarasi.lnrGroupDeklarasi.setVisibility(View.GONE);
                }
            });
            // A null listener means No only closes the dialog, so the group keeps its current
            // visibility.
            dialog.setNegativeButton("No", null);
            dialog.show();
        }else{
            deklarasi.lnrGroupDeklarasi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }
}
