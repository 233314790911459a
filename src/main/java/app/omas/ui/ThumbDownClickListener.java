package app.omas.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * Asks before rejecting an approval row (the counterpart of ConfirmClickListener); the remark is read when the
 * button is clicked, and a reject needs one.
 */
public class ThumbDownClickListener implements View.OnClickListener {
    public final ImpageApprovalAdapter host;
    public final ImpageApprovalAdapter.ApprovalViewHolder holder;

    public ThumbDownClickListener(ImpageApprovalAdapter host, ImpageApprovalAdapter.ApprovalViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        host.choose(holder);
        host.remark = holder.remarkInput.getText().toString();
        host.extraText = "False";
        new AlertDialog.Builder(host.recyclerContext)
                .setTitle("Konfirm !")
                .setMessage("Teruskan untuk reject pengajuan?")
                .setNegativeButton("Tidak", null)
                .setPositiveButton("Iya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(host.remark)) {
                            host.showDialogIfo("Silakan isi Keterangan!");
                        } else {
                            host.submitApproval(false);
                        }
                    }
                })
                .show();
    }
}
