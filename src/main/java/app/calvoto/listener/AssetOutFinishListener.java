package app.calvoto.listener;

import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

/**
 * Button handler that closes the asset-out approval screen; the mock location dialog uses it.
 */
public class AssetOutFinishListener implements View.OnClickListener {
    private final CalvotoApvAssetOutActivity activity;

    public AssetOutFinishListener(final CalvotoApvAssetOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
