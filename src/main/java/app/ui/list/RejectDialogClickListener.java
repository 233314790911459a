/*
 * Handles the reject button on an image approval row. It copies the remark typed in the row into
 * adapter.remark and sets adapter.approvalFlag to "False" before asking for confirmation, so both
 * stay set even if the user answers "Tidak". On "Iya", an empty remark shows a prompt instead of
 * submitting; otherwise ImageApprovalAdapter.submitApproval runs with false.
 */
package app.ui.list;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class RejectDialogClickListener implements View.OnClickListener {

    public final ImageApprovalAdapter adapter;
    public final ImageApprovalAdapter.ApprovalViewHolder holder;

    public RejectDialogClickListener(ImageApprovalAdapter adapter,
                                     ImageApprovalAdapter.ApprovalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The remark is read at tap time, so text typed while the dialog is open is not seen by
        // the check below.
        adapter.remark = holder.remarkInput.getText().toString();

        adapter.approvalFlag = "False";
        AlertDialog.Builder diag = new AlertDialog.Builder(adapter.context);
        diag.setTitle("Konfirm !");
        diag.setMessage("Teruskan untuk reject pengajuan?");
        diag.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // the user clicked no
            }
        });
        diag.setPositiveButton("Iya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                boolean isValid = true;

                if (TextUtils.isEmpty(adapter.remark)) {
                    adapter.showDialogIfo("Silakan isi Keterangan!");
                    isValid = false;
                }

                if (isValid) {
                    ImageApprovalAdapter.submitApproval(adapter, false);
                }
            }
        });

        diag.show();
    }
}
