/*
 * Click listener that passes its LemonBatalCutiActivity to the static
 * LemonBatalCutiActivity.loadLemonDetail, so everything the click does lives in that method.
 */
package app.lemon.history;

import android.view.View;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;

public class BatalCutiSubmitListener implements View.OnClickListener {
    public final LemonBatalCutiActivity activity;

    public BatalCutiSubmitListener(LemonBatalCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LemonBatalCutiActivity.loadLemonDetail(activity);
    }
}
