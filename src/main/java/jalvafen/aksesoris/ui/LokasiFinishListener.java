/*
 * Click handler that closes the JalvafenValidasiLokasi activity when its view is tapped; it keeps
 * no other state.
 */
package jalvafen.aksesoris.ui;

import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenValidasiLokasi;

public class LokasiFinishListener implements View.OnClickListener {
    public final JalvafenValidasiLokasi activity;

    public LokasiFinishListener(JalvafenValidasiLokasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
