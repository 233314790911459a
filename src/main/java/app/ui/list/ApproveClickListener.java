package app.ui.list;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for confirmation before approving an image approval. The remark is read when the button is
 * clicked, not when the dialog is accepted.
 */
public class ApproveClickListener implements View.OnClickListener {
    public final ImageApprovalAdapter adapter;
    public final ImageApprovalAdapter.ApprovalViewHolder holder;

    public ApproveClickListener(ImageApprovalAdapter adapter, ImageApprovalAdapter.ApprovalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.remark = holder.remarkInput.getText().toString();
        adapter.approvalFlag = "True";
        AlertDialog.Builder diag = new AlertDialog.Builder(adapter.context);
        diag.setTitle("Konfirm !");
        diag.setMessage("Teruskan untuk diapprove?");
        diag.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        diag.setPositiveButton("Iya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Approval needs a remark too; an empty one shows a message and nothing is sent.
                if (TextUtils.isEmpty(adapter.remark)) {
                    adapter.showDialogIfo("Silakan isi Keterangan!");
                } else {
                    ImageApprovalAdapter.submitApproval(adapter, true);
                }
            }
        });
        diag.show();
    }
}
