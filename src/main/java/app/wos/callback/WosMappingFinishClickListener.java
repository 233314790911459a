/*
 * Closes the GL-to-WO mapping screen by calling finish on it. WosMappingToWoCallback attaches it
 * to the button of its success dialog.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;

public class WosMappingFinishClickListener implements View.OnClickListener {
    private final WosMappingGLToWo wo;

    public WosMappingFinishClickListener(WosMappingGLToWo activity) {
        this.wo = activity;
    }

    @Override
    public void onClick(View view) {
        wo.finish();
    }
}
