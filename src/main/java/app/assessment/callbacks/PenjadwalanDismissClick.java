package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.Penjadwalan;

/**
 * Click listener that closes the dialog held by the Penjadwalan screen it was built with.
 */
public class PenjadwalanDismissClick implements View.OnClickListener {

    public final Penjadwalan penjadwalan;

    public PenjadwalanDismissClick(Penjadwalan penjadwalan) {
        this.penjadwalan = penjadwalan;
    }

    @Override
    public void onClick(View view) {
        penjadwalan.dialog.dismiss();
    }
}
