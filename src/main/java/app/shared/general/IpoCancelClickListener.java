package app.shared.general;

import android.content.DialogInterface;

/** The IPO slip dialog's "Batal": it closes the dialog, nothing is asked. */
public class IpoCancelClickListener implements DialogInterface.OnClickListener {
    public final FtwMenuClickListener delegate;

    public IpoCancelClickListener(FtwMenuClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
