/*
 * Click listener that closes the given LKM input screen by calling its finish method when the
 * attached view is tapped.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;

public class LkmFinishListener implements View.OnClickListener {

    public final QuarotixInputLKM lkm;

    public LkmFinishListener(QuarotixInputLKM lkm) {
        this.lkm = lkm;
    }

    @Override
    public void onClick(View view) {
        lkm.finish();
    }
}
