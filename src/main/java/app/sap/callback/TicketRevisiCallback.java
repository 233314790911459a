/*
 * Lets the SAPSetting user pick a ticket to revise from the server's list, closing progressDialog
 * first in every path. On a true status with a non-empty list, each ClsRevisiTicket becomes a
 * ClsItemGeneral. Its text is the ticket id, and its value joins the approver's NRP, name and
 * position with semicolons. A ListDialog shows these items, and the chosen one is unpacked into
 * the approval fields while revisiLayout is revealed. An empty list, a false status, a null body
 * and a network failure each show an info dialog instead.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.sap.activity.SAPSetting;
import com.calnovik.sap.models.ClsGeneralSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketRevisiCallback implements Callback<ResponseSAP> {

    public final SAPSetting activity;

    public TicketRevisiCallback(SAPSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.progressDialog.close();
        ApiContainer.showMessageDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        activity.progressDialog.close();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                List<ClsGeneralSAP.ClsRevisiTicket> list = response.body().getListTicketRevisi();
                // An empty list shows the no-approver message instead of opening a dialog with
                // nothing to pick.
                if (list.size() > 0) {
                    ArrayList<ClsItemGeneral> listData = new ArrayList<>();
                    for (ClsGeneralSAP.ClsRevisiTicket listItem : list) {
                        ClsItemGeneral item = new ClsItemGeneral();
                        item.setText(listItem.getID_TICKET());
                        // The three fields are packed into one string because ClsItemGeneral
                        // carries only a text and a value; for example, NRP A1, name X and
                        // position Y become A1;X;Y.
                        item.setValue(listItem.getAPPROVAL_NRP() +";"+ listItem.getAPPROVAL_NAMA() +";" + listItem.getAPPROVAL_POS_DESC());
                        listData.add(item);
                    }
                    ListDialog dataDialog = new ListDialog(activity, listData);
                    dataDialog.selectListener = (ListDialog dialog, ClsItemGeneral items) -> {
                        activity.revisiTicketInput.setText(items.getText());
                        // value holds "nrp;nama;posisi" of the approver
                        String [] atasan = items.getValue().split(";", -1);
                        activity.revisiLayout.setVisibility(View.VISIBLE);
                        activity.approvalNrpText.setText(atasan[0]);
                        activity.approvalNamaText.setText(atasan[1]);
                        activity.approvalPosisiText.setText(atasan[2]);
                        // The popup closes only after the input and all three approval fields are
                        // filled.
                        dialog.popupWindow.dismiss();
                    };
                    // The select listener is assigned before show(), so the first tap in the list
                    // is already handled.
                    dataDialog.show("Pilih Ticket", null);
                } else {
                    ApiContainer.showMessageDialog(activity,"Info","Data atasan tidak tersedia");
                }
            } else {
                ApiContainer.showMessageDialog(activity,"Info",response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            ApiContainer.showMessageDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : "+response.code());
        }
    }

}
