/*
 * Retrofit callback for submitting a leave request from ImPageCreateCutiNew. A reply whose hasil
 * equals "OK", ignoring case, counts as success. What follows depends on the screen's pendingCount
 * and landTravel fields: close at once, close after a dialog, or offer a ticket request. An HTTP
 * error or a transport failure shows a retry prompt that resubmits through
 * ImPageCreateCutiNew.submitLeave.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCutiNew;
import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
import com.calnovik.onepama.aria.hrga.model.ClsReturnValueHrga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCutiResponseCallback implements Callback<ClsReturnValueHrga> {

    private final ImPageCreateCutiNew cuti;

    public CreateCutiResponseCallback(ImPageCreateCutiNew cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsReturnValueHrga> call, Response<ClsReturnValueHrga> response) {
        Log.d("hrga-err : CreateCuti", String.valueOf(response.body()));
        try {
            if (response.isSuccessful()) {
                ClsReturnValueHrga dataValue = response.body();
                // The comparison ignores case, so "ok" and "Ok" also count as success; any other
                // text is treated as an error message.
                if (dataValue.getHasil().equalsIgnoreCase("OK")) {
                    // A non-zero pendingCount closes the screen at once, with no success dialog.
                    if (cuti.pendingCount != 0) {
                        cuti.finish();
                    } else {
                        // A non-zero landTravel means no ticket is needed, so confirming the
                        // dialog just closes the screen.
                        if (cuti.landTravel != 0) {
                            ApiContainer.showSuccessWithCallback(cuti, "Pengajuan Cuti Berhasil.", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    cuti.finish();
                                }
                            });
                        } else {
                            ApiContainer.showSuccessWithCallback(cuti, "Pengajuan Cuti Berhasil. Lanjutkan untuk request tiket", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // With landTravel at zero, confirming opens the ticket request
                                    // screen, passing its title as the "header" extra. The leave
                                    // screen is not finished here, so it stays on the back stack.
                                    Intent intent = new Intent(cuti, PengajuanTiket.class);
                                    intent.putExtra("header", "Pengajuan Tiket");
                                    cuti.startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    // A non-OK reply shows the hasil text itself as the error message.
                    ApiContainer.showErrorDialog(cuti, dataValue.getHasil());
                }
            } else {
                // A non-successful HTTP status offers a retry; the retry resubmits the whole leave
                // through the static submitLeave.
                ApiContainer.showRetryPrompt(cuti, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImPageCreateCutiNew.submitLeave(cuti);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions, such as a null body or a null hasil, are only logged, and no dialog is
            // shown.
            Log.d("hrga-err", e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValueHrga> call, Throwable t) {
        Log.d("hrga-err : CreateCuti", String.valueOf(t.getMessage()));
        ApiContainer.showRetryPrompt(cuti, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImPageCreateCutiNew.submitLeave(cuti);
            }
        });
        try {
            // The shared progress dialog on DateFormatter is dismissed after the retry prompt; any
            // exception from that dismissal is ignored.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
