package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;

/**
 * The Ok of the stored order's dialog on the own order form (PerilakuAdapter): the dialog closes itself and the form
 * stays for another order, as the manual form's OrderTorriTiaNoopClickListener does.
 */
public class TorriTiaDialogOkListener implements View.OnClickListener {
    public TorriTiaDialogOkListener(MessExOrderTorriTia meal) {
    }

    @Override
    public void onClick(View view) {
    }
}
