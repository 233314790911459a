/*
 * Checks the reason typed in the comment dialog for rejecting a refueling transaction, then asks
 * for confirmation. Confirming calls RefuelingSaranaDetail.submitDecisionFor with decision value 3
 * and the note.
 */
package app.transport.callback;

import android.text.TextUtils;

import com.calnovik.general.jiep.transport.activity.RefuelingSaranaDetail;

import app.auth.account.InputCommentDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class RefuelingSaranaRejectListener implements InputCommentDialog.OnCommentSubmitListener
{
    private final RefuelingSaranaDetail detail;

    public RefuelingSaranaRejectListener(RefuelingSaranaDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public void onClick(String note)
    {
        // TextUtils.isEmpty treats null and "" alike, so both show the error instead of the
        // confirmation.
        if(TextUtils.isEmpty(note))
            ApiContainer.showErrorDialog(detail, "Alasan tidak boleh kosong");
        else
            ApiContainer.showProblemBanner(detail, "Konfirmasi", "Apakah anda yakin ingin menolak transaksi ini ?", "Ya", "Batal", (SweetAlertDialog.OnSweetClickListener) dialog -> RefuelingSaranaDetail.submitDecisionFor(detail, 3, note));
    }
}
