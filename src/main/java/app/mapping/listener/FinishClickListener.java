/*
 * Closes DetailMappingGlLoader when clicked; DetailLoaderCallback uses it as the Ok button after a
 * successful reply.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;

public class FinishClickListener implements View.OnClickListener {
    public final DetailMappingGlLoader loader;

    public FinishClickListener(DetailMappingGlLoader loader){
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        loader.finish();
    }
}
