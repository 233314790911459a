package app.zalvevia.listener;

import android.view.View;
import android.widget.AdapterView;

import app.dialog.MessageDialog;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Item selected behavior listener for {@link Deklarasi} activity.
 */
public class DeklarasiSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final Deklarasi deklarasi;

    /**
     * The keys and values lists are parallel: the same index must describe the same spinner entry
     * in both.
     */
    private final List keys;

    private final List values;

    public DeklarasiSpinnerListener(final Deklarasi activity, final List keys, final List values){
        this.deklarasi = activity;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Both the key and the value are stored on the activity before the dialog shows, so they
        // change even if the user then answers No.
        deklarasi.selectedKey = (String) keys.get(position);
        deklarasi.selectedValue = (String) values.get(position);

        //Ask for confirmation before hiding the layout.
        if(deklarasi.selectedKey.equals("2")){
            final MessageDialog dialog = new MessageDialog(deklarasi, MessageDialog.DialogOrientation.HORIZONTAL);
            dialog.setHeaderColor(R.color.colorPrimary);
            dialog.setButtonColor(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.messageView.setVisibility(View.VISIBLE);
            dialog.messageView.setText("Konfirmasi");
            dialog.bodyView.setVisibility(View.VISIBLE);
            dialog.bodyView.setText("Semua data Pengeluaran, ULAP/UPD, dan Evidence akan dihapus, Apakah anda yakin ?");
            dialog.setPositiveButton("Yes", new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    deklarasi.warningLayout.setVisibility(View.GONE);
                }
            });
            // No only closes the dialog, so the warning layout keeps its current visibility.
            dialog.setNegativeButton("No", null);
            dialog.show();
        }else{
            // Any other key shows the warning layout again at once.
            deklarasi.warningLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }
}
