/*
 * Click handler that submits the payload form by passing its PayloadInputPicaSticky activity to
 * the static submitPayload method, so the submission itself happens in the activity.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPicaSticky;

public class PicaStickyPrimaryClickListener implements View.OnClickListener {
    public final PayloadInputPicaSticky sticky;

    public PicaStickyPrimaryClickListener(PayloadInputPicaSticky payloadInputPicaSticky) {
        this.sticky = payloadInputPicaSticky;
    }

    public void onClick(View v) {
        PayloadInputPicaSticky.submitPayload(this.sticky);
    }
}
