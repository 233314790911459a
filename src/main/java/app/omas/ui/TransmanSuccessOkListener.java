package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputTransman;

/**
 * The Ok of the transman PICA's success dialog (TransmanSubmitCallback): closes the form.
 */
public class TransmanSuccessOkListener implements View.OnClickListener {
    public final PayloadInputTransman activity;

    public TransmanSuccessOkListener(PayloadInputTransman activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
