/*
 * Starts PenjadwalanPilihAsesor from a Penjadwalan screen when the bound view is clicked, passing
 * the stored skema as the "skema" extra.
 */
package app.assessment.callbacks;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.Penjadwalan;
import com.calnovik.ocel_lsp.activity.PenjadwalanPilihAsesor;

public class PilihAsesorClickListener implements View.OnClickListener {
    public final Penjadwalan penjadwalan;
    public final String skema;

    public PilihAsesorClickListener(Penjadwalan penjadwalan, String skema) {
        this.penjadwalan = penjadwalan;
        this.skema = skema;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(penjadwalan, PenjadwalanPilihAsesor.class)
                .putExtra("skema", skema);
        // The result returns to Penjadwalan's onActivityResult with request code 1, so that code
        // must match there.
        penjadwalan.startActivityForResult(intent, 1);
    }
}
