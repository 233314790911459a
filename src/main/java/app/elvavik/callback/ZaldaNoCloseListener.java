package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.ZaldaNo;

/**
 * Ok on the "no access" notice of ZaldaNo: the fuel request form closes.
 */
public class ZaldaNoCloseListener implements View.OnClickListener {
    public final ZaldaNo activity;

    public ZaldaNoCloseListener(ZaldaNo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
