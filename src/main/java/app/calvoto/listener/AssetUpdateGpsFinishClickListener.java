/*
 * Finishes the GPS update activity when the clicked view is tapped. It keeps only a reference to
 * that activity.
 */
package app.calvoto.listener;

import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;

public class AssetUpdateGpsFinishClickListener implements View.OnClickListener {

    private final CalvotoAssetUpdateGPS gps;

    public AssetUpdateGpsFinishClickListener(final CalvotoAssetUpdateGPS gps) {
        this.gps = gps;
    }

    @Override
    public void onClick(View v) {
        this.gps.finish();
    }

}
