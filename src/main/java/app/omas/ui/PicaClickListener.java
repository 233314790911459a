/*
 * Click handler that forwards a press to PayloadInputPica.submitPayload, passing the activity it
 * was built with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPica;

public class PicaClickListener implements View.OnClickListener {

    public final PayloadInputPica activity;

    public PicaClickListener(PayloadInputPica activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        PayloadInputPica.submitPayload(this.activity);
    }
}
