/*
 * Shows LemonDetailActivity's attachment row for two specific category texts and hides it for any
 * other selection.
 */
package app.lemon.history;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;

public class KategoriSelectionListener implements AdapterView.OnItemSelectedListener {
    public final LemonDetailActivity activity;

    public KategoriSelectionListener(LemonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String item = adapterView.getItemAtPosition(i).toString();
        // Matching uses the exact item text: "Ijin - Sakit" and "Cuti - Haid" show rlt_attachment,
        // and anything else, even a label spelled slightly differently, sets it GONE so it takes
        // no layout space.
        if (item.equals("Ijin - Sakit")) {
            activity.rlt_attachment.setVisibility(View.VISIBLE);
        } else if (item.equals("Cuti - Haid")) {
            activity.rlt_attachment.setVisibility(View.VISIBLE);
        } else {
            activity.rlt_attachment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
