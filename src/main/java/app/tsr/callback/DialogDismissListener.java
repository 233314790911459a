/*
 * Click handler that dismisses the dialog given at construction whenever the view it is attached
 * to is clicked.
 */
package app.tsr.callback;

import android.app.Dialog;
import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

public class DialogDismissListener implements View.OnClickListener
{
    private final Dialog dialog;

    public DialogDismissListener(TsrCreateActivity activity, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
