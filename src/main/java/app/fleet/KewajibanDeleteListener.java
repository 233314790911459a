package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.HapusKewajibanPHD;

import app.util.ApiContainer;

/**
 * The "Ya" of DeleteKewajibanClickListener's dialog: removes the worker's PHD obligation before FTW
 * (FPT/HapusKewajibanPHDBeforeFTW); DeleteKewajibanCallback reports it and reads the list again.
 */
public class KewajibanDeleteListener implements View.OnClickListener {
    public final HapusKewajibanPHD phd;
    public final String nrp;

    public KewajibanDeleteListener(HapusKewajibanPHD phd, String nrp) {
        this.phd = phd;
        this.nrp = nrp;
    }

    @Override
    public void onClick(View view) {
        ApiContainer.createAuthService().hapusKewajibanPHDBeforeFTW(phd.prefs.getString("token", ""), nrp)
                .enqueue(new DeleteKewajibanCallback(phd));
    }
}
