/*
 * Builds and shows a title-less, cancelable reject dialog over the approval screen. The OK button
 * gets a RejectSubmitClickListener holding the notes field and the dialog. The cancel button gets
 * a RejectCancelClickListener. A dismiss listener is attached before show, and each click creates
 * a fresh Dialog.
 */
package app.ixvobex.listener;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;

public class RejectDialogClickListener implements View.OnClickListener {
    private final IxvoBexOpenBacklogApproval approval;

    public RejectDialogClickListener(IxvoBexOpenBacklogApproval approval) {
        this.approval = approval;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(approval);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tca_reject_backlog);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // These lookups must come after setContentView, because findViewById searches the dialog's
        // inflated layout and returns null before it exists.
        Button yesButton = dialog.findViewById(R.id.btn_ok);
        Button noButton = dialog.findViewById(R.id.btn_cancel);
        EditText notesField = dialog.findViewById(R.id.edt_notes);

        noButton.setOnClickListener(new RejectCancelClickListener(approval, dialog));
        yesButton.setOnClickListener(new RejectSubmitClickListener(approval,
                notesField, dialog));
        dialog.setOnDismissListener(new RejectDialogDismissListener(approval));
        dialog.show();
    }
}
