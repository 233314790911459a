/*
 * Handles the reply to submitting a Perbaikan from SAPDetailPerbaikan. On success it sets the
 * shared FeatureFlags.dataChanged flag, shows a message whose confirm button finishes the screen,
 * and deletes the stored tbl_sap_image rows for the ticket. When the source is not MH02 and the
 * server flags a change of approval, the dialog also offers a button that opens ChangeApproval,
 * filled in with the server's default approver. On failure the screen stays open and an error
 * dialog ends with a code: 522 for a transport failure, 500 for a false status, or the HTTP status
 * when the body is missing.
 */
package app.sap.callback;

import android.content.Intent;

import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.ChangeApproval;
import com.calnovik.sap.activity.SAPDetailPerbaikan;
import com.calnovik.sap.models.ClsGeneralSAP;
import com.calnovik.sap.models.ResponseSAP;

import com.orm.SugarRecord;
import app.ui.util.FeatureFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerbaikanSubmitCallback implements Callback<ResponseSAP>
{

    private final SAPDetailPerbaikan activity;

    public PerbaikanSubmitCallback(final SAPDetailPerbaikan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<ResponseSAP> c, final Throwable t)
    {
        // Closed before the error dialog appears, so the user can act on the message.
        this.activity.loadingDialog.dismiss();

        ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
    }

    @Override
    public void onResponse(final Call<ResponseSAP> c, final Response<ResponseSAP> response)
    {
        this.activity.loadingDialog.dismiss();

        if (response.body() != null)
        {
            if (response.body().isStatus())
            {
                // Set as soon as the server accepts the submission, before any dialog button is
                // tapped.
                FeatureFlags.dataChanged = true;
                // The comparison ignores case, so "mh02" also takes this branch. source must be
                // non-null here, otherwise the call throws.
                if (this.activity.source.equalsIgnoreCase("MH02"))
                {
                    ApiContainer.showMessageWithCallback(this.activity, "Info", "Perbaikan berhasil disubmit !", new SweetAlertDialog.OnSweetClickListener()
                    {
                        @Override
                        public void onClick(final SweetAlertDialog dialog)
                        {
                            PerbaikanSubmitCallback.this.activity.finish();
                        }
                    });
                }
                else
                {
                    if (response.body().isChangeApproval())
                    {
                        // The confirm button ("LANJUT") only finishes the screen; the cancel
                        // button ("GANTI ATASAN") hands over to ChangeApproval. The message text
                        // is the server's remarks.
                        ApiContainer.showConfirmWithCancel(this.activity, "Info", response.body().getRemarks(), "LANJUT", "GANTI ATASAN", new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(final SweetAlertDialog dialog)
                            {
                                PerbaikanSubmitCallback.this.activity.finish();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(final SweetAlertDialog dialog)
                            {
                                // The approver is read from the captured response only when this
                                // button is tapped. Its NRP, name and position title become the
                                // defaults that ChangeApproval receives, along with the ticket id.
                                final ClsGeneralSAP.ClsInfoAtasan atasan = response.body().getApproval();

                                final Intent intent = new Intent(PerbaikanSubmitCallback.this.activity, ChangeApproval.class);
                                intent.putExtra("header", "Ganti Approval Atasan");
                                intent.putExtra("id_ticket", PerbaikanSubmitCallback.this.activity.ticketId);
                                intent.putExtra("nrp_default", atasan.getAPPROVAL_NRP());
                                intent.putExtra("nama_default", atasan.getAPPROVAL_NAME());
                                intent.putExtra("posisi_default", atasan.getAPPROVAL_POS_TITLE());
                                PerbaikanSubmitCallback.this.activity.startActivity(intent);
                                // Finishing after startActivity takes this screen off the back
                                // stack, so leaving ChangeApproval does not return to the already
                                // submitted form.
                                PerbaikanSubmitCallback.this.activity.finish();
                            }
                        });
                    }
                    else
                    {
                        // When no approval change is flagged, the server's remarks are shown and
                        // confirming finishes the screen.
                        ApiContainer.showMessageWithCallback(this.activity, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(final SweetAlertDialog dialog)
                            {
                                PerbaikanSubmitCallback.this.activity.finish();
                            }
                        });
                    }
                }

                // Runs straight after a dialog is shown, without waiting for a tap, so the
                // ticket's stored images are removed even if the user never presses a button. It
                // deletes the rows whose IDTICKET equals ticketId.
                SugarRecord.deleteAll(tbl_sap_image.class, "IDTICKET = ?", this.activity.ticketId);
            }
            else
            {
                // A false status keeps the form and its stored images, so the user can submit
                // again.
                ApiContainer.showTitledDialog(this.activity, "Info", response.body().getRemarks() + "\nError Code : 500");
            }
        }
        else
        {
            // For example, a 404 reply with no parsed body ends the message with "Error Code
            // :404".
            ApiContainer.showTitledDialog(this.activity, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code :")
                                                                          .append(response.raw().code())
                                                                          .toString()
            );
        }
    }

}
