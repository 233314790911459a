/*
 * Reacts to a sanction choice in PengisianCAOActivity. Choosing "C&M" relabels the photo view,
 * hides the IR section and disables the IR NRP field. Any other choice shows the IR section, and
 * mode together with the "gp" preference decides whether that field is editable.
 */
package app.cysavia.callback;

import android.view.View;
import android.widget.AdapterView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;

public class PengisianCaoItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final PengisianCAOActivity activity;

    public PengisianCaoItemSelectedListener(PengisianCAOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The item's toString is compared exactly, so only the text "C&M" in that case takes the
        // first branch.
        String item = adapterView.getItemAtPosition(position).toString();
        if (item.equals("C&M")) {
            ViewUtils.setConcatTextView("Foto Bukti ", item, this.activity.fotoBuktiView);
            this.activity.layoutIR.setVisibility(View.GONE);
            this.activity.edtSendIR.setEnabled(false);

        } else {
            this.activity.fotoBuktiView.setText("Foto Surat Tilang");
            this.activity.layoutIR.setVisibility(View.VISIBLE);
            // In add mode the IR field is always editable; in any other mode it is locked only
            // when the "gp" preference equals "1".
            if (this.activity.mode.equals("add")) {
                this.activity.edtSendIR.setEnabled(true);
            } else {
                if (this.activity.prefs.getString("gp").equals("1")) {
                    this.activity.edtSendIR.setEnabled(false);
                } else {
                    this.activity.edtSendIR.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
