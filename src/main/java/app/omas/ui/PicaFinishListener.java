/*
 * Click handler that closes the PayloadInputPica screen it was built with by calling finish on it.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPica;

public class PicaFinishListener implements View.OnClickListener {
    public final PayloadInputPica activity;

    public PicaFinishListener(PayloadInputPica activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
