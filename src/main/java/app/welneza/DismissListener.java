/*
 * Dismisses the dialog whose button was pressed, whatever button index it reports.
 */
package app.welneza;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(WelnezaPersonalFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
