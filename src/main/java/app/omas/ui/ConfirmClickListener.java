/*
 * Handles the approve button on one approval row: it records the row's choice, remark and a "True"
 * marker on the shared adapter, then asks for confirmation before submitting. The remark is read
 * when the button is pressed, before the dialog appears. The positive button only checks that this
 * remark is non-empty. If it is empty, an info dialog is shown and nothing is submitted; otherwise
 * host.submitApproval(true) runs.
 */
package app.omas.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ConfirmClickListener implements View.OnClickListener {
    /*=====================================  FIELD  ======================================================*/

    public final ImpageApprovalAdapter host;
    public final ImpageApprovalAdapter.ApprovalViewHolder holder;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public ConfirmClickListener(ImpageApprovalAdapter host, ImpageApprovalAdapter.ApprovalViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onClick(View view) {
        host.choose(holder);
        // TextUtils.isEmpty later tests this snapshot, so an empty remark blocks submission while
        // a remark of a single space passes, since its length is 1.
        host.remark = holder.remarkInput.getText().toString();
        host.extraText = "True";
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                host.recyclerContext);

        // set title dialog
        alertDialogBuilder.setTitle("Konfirm !");

        // set pesan dari dialog
        alertDialogBuilder
                .setMessage("Teruskan untuk diapprove?")
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    // The negative button has no action; the dialog closes by itself, and the
                    // values already written to host stay in place.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("Iya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean isValid = true;
                        if (TextUtils.isEmpty(host.remark)){
                            host.showDialogIfo("Silakan isi Keterangan!");
                            isValid = false;
                        }

                        if(isValid){
                            host.submitApproval(true);
                        }
                    }
                });

        // membuat alert dialog dari builder
        AlertDialog alertDialog = alertDialogBuilder.create();

        // menampilkan alert dialog
        alertDialog.show();
    }

    /*===================================  END CLASS  ====================================================*/
}
