/*
 * Retries through the static DetailMappingGlLoader.reload with the stored activity.
 * DetailLoaderCallback attaches it as the Try Again button of its connection error dialog.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;

public class RetryClickListener implements View.OnClickListener {
    public final DetailMappingGlLoader loader;

    public RetryClickListener(DetailMappingGlLoader loader){
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        DetailMappingGlLoader.reload(loader);
    }
}
