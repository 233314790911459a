/*
 * Finishes the asset-taking activity on click. The location listener's mock-location dialog uses
 * it as its Ok button.
 */
package app.calvoto.listener;

import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;

public class AssetTakingFinishClickListener implements View.OnClickListener {

    private final CalvotoAssetTakingActivity activity;

    public AssetTakingFinishClickListener(final CalvotoAssetTakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
