package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPicaSticky;

/**
 * Ok of the info shown after the sticky PICA was stored: the form closes, back to the hourly list.
 */
public class PayloadInputOkListener implements View.OnClickListener {
    public final PayloadInputPicaSticky activity;

    public PayloadInputOkListener(PayloadInputPicaSticky activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
