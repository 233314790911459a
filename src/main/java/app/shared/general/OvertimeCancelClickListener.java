package app.shared.general;

import android.content.DialogInterface;

/** The overtime slip dialog's "Batal": it closes the dialog, nothing is asked. */
public class OvertimeCancelClickListener implements DialogInterface.OnClickListener {
    public final FtwMenuClickListener delegate;

    public OvertimeCancelClickListener(FtwMenuClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
