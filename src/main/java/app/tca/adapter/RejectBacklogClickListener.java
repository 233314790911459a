/*
 * Opens a reject dialog for a backlog row, where the user types notes before confirming. Cancel
 * closes the dialog. OK passes the notes field, the item and the position to
 * SubmitRejectClickListener, which reads the text at the moment it is clicked.
 */
package app.tca.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.calnovik.onepama.tca.R;
import com.calnovik.tca.model.ClsTireBacklog;

public class RejectBacklogClickListener implements View.OnClickListener {
    public final BacklogAdapter owner;
    public final ClsTireBacklog backlog;
    public final int position;

    public RejectBacklogClickListener(BacklogAdapter owner, ClsTireBacklog backlog, int position) {
        this.owner = owner;
        this.backlog = backlog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // custom dialog
        final Dialog dialog = new Dialog(owner.context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tca_reject_backlog);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Full width and content height are written into the window's attributes object before
        // show().
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final Button dialogOk = dialog.findViewById(R.id.btn_ok);
        Button dialogCancel = dialog.findViewById(R.id.btn_cancel);
        final EditText edtNotes = dialog.findViewById(R.id.edt_notes);
        dialogCancel.setOnClickListener(new DismissDialogClickListener(owner, dialog));
        dialogOk.setOnClickListener(new SubmitRejectClickListener(owner, edtNotes, backlog, position, dialog));
        dialog.setOnDismissListener(new DialogDismissListener(owner));
        dialog.show();
    }
}
