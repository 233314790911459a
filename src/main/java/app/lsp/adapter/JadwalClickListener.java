/*
 * When a schedule row is clicked, builds a scheduling dialog on the Penjadwalan activity's static
 * instance and shows it. The dialog is filled from the clicked item: assessor name and NRP, actual
 * date, and a TUK spinner taken from the activity's tukList. The dialog, calendar and
 * selected-assessor fields are written onto that shared instance. The date picker, assessor
 * picker, submit and dismiss listeners work through that same instance. Penjadwalan.instance must
 * be set before any click.
 */
package app.lsp.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import app.assessment.callbacks.PenjadwalanDatePickerListener;
import app.assessment.callbacks.PilihAsesorClickListener;
import app.assessment.callbacks.PenjadwalanSubmitClick;
import app.assessment.callbacks.PenjadwalanDismissClick;
import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.Penjadwalan;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.Calendar;

public class JadwalClickListener implements View.OnClickListener {
    public final JadwalAdapter adapter;
    /**
     * The index is fixed when the listener is made; the item is read from adapter.items at that
     * index only when clicked.
     */
    public final int position;

    public JadwalClickListener(final JadwalAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String pid = this.adapter.items.get(this.position).getPid_usulan();
        String aktual = this.adapter.items.get(this.position).getAktual_welneza();
        String nrp_aspl_aktual = this.adapter.items.get(this.position).getNrp();
        String nama_asesor = this.adapter.items.get(this.position).getNama_asesor();
        String nrp_asesor = this.adapter.items.get(this.position).getNrp_asesor();
        String skema = this.adapter.items.get(this.position).getSkema_welneza();

        // Every click replaces instance.dialog with a new dialog on the shared activity.
        Penjadwalan instance = Penjadwalan.instance;

        instance.dialog = new Dialog(instance);
        instance.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance.dialog.setContentView(R.layout.dialog_lsp_jadwalkan_welneza);
        instance.dialog.setCancelable(true);

        WindowManager.LayoutParams params = ViewUtils.setDialogSize(instance.dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewUtils.copyWindowAttributes(instance.dialog, params);

        // The dialog is set to full width and to the height of its content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        EditText edt_tanggal_welneza = (instance.dialog.findViewById(R.id.edt_tanggal_welneza)
        );

        RelativeLayout pic_tanggal_welneza = (instance.dialog.findViewById(R.id.pic_tanggal_welneza)
        );

        AppCompatButton btn_pilih_sertifikator = (instance.dialog.findViewById(R.id.btn_pilih_sertifikator)
        );

        // Kept on the activity so the assessor picker can write the chosen name into this view.
        instance.selectedNameView = instance.dialog.findViewById(R.id.tv_sertifikator);

        Button btn_submit = instance.dialog.findViewById(R.id.btn_submit);
        Button btn_cancel = instance.dialog.findViewById(R.id.btn_cancel);

        Spinner spn_data_tuk = instance.dialog.findViewById(R.id.spn_data_tuk);

        // A fresh Calendar with the current time is made each time the dialog opens.
        instance.calendar = Calendar.getInstance();
        // The row's current assessor is preselected, so submitting without picking again keeps it.
        instance.selectedNrp = nrp_asesor;
        instance.selectedNama = nama_asesor;

        // Null values leave the field's layout default untouched.
        if (nama_asesor != null) {
            instance.selectedNameView.setText(nama_asesor);
        }

        if (aktual != null) {
            edt_tanggal_welneza.setText(aktual);
        }
        pic_tanggal_welneza.setOnClickListener(new PenjadwalanDatePickerListener(instance, edt_tanggal_welneza));

        btn_pilih_sertifikator.setOnClickListener(new PilihAsesorClickListener(instance, skema));

        // The TUK spinner is filled from the activity's shared tukList.
        ArrayAdapter adapter1 = new ArrayAdapter<>(instance, com.calnovik.onepama.R.layout.item_spinner3, instance.tukList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_data_tuk.setAdapter(adapter1);

        // Submit receives the date field, the TUK spinner, the item's nrp and its pid_usulan.
        btn_submit.setOnClickListener(new PenjadwalanSubmitClick(instance, edt_tanggal_welneza, spn_data_tuk, nrp_aspl_aktual, pid));

        btn_cancel.setOnClickListener(new PenjadwalanDismissClick(instance));

        instance.dialog.show();
    }
}
