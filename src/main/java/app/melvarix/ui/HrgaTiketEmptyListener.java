/*
 * Click listener that does nothing; the activity passed to its constructor is not kept.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.HrgaUploadTiketGS;

public class HrgaTiketEmptyListener implements View.OnClickListener {
    public HrgaTiketEmptyListener(HrgaUploadTiketGS activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
