/*
 * Click handler that finishes the PayloadInputPicaSticky activity it was created with, closing
 * that screen without submitting anything.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPicaSticky;

public class PicaStickyCloseClickListener implements View.OnClickListener {
    public final PayloadInputPicaSticky activity;

    public PicaStickyCloseClickListener(PayloadInputPicaSticky payloadInputPicaSticky) {
        this.activity = payloadInputPicaSticky;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
