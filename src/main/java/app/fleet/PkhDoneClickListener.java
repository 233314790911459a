package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormCreatePKH;

/**
 * The "Ok" of the PKH saved dialog (PkhCreateCallback): closes the form, back to the PKH list.
 */
public class PkhDoneClickListener implements View.OnClickListener {
    public final FormCreatePKH pkh;

    public PkhDoneClickListener(FormCreatePKH pkh) {
        this.pkh = pkh;
    }

    @Override
    public void onClick(View view) {
        pkh.finish();
    }
}
