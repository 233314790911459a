/*
 * Click listener that forwards each tap to the static HrgaUploadTiketGS.submitTiket, passing the
 * stored activity.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.HrgaUploadTiketGS;

public class HrgaUploadClickListener implements View.OnClickListener {
    public final HrgaUploadTiketGS activity;

    public HrgaUploadClickListener(HrgaUploadTiketGS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HrgaUploadTiketGS.submitTiket(activity);
    }
}
