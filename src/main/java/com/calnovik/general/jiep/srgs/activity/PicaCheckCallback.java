/*
 * Handles the server's reply to the PICA check started by checkPicaAndSave. When the check
 * succeeds with flag "0", an info dialog shows the remark, and its InfoDialogClickListener opens
 * the status form. Any other flag applies the answer at once to the activity's payload and shown
 * list. Errors show a dialog whose retry listener runs checkPicaAndSave again with the values held
 * here.
 */
package com.calnovik.general.jiep.srgs.activity;

import com.calnovik.general.jiep.srgs.model.ClsResultCekPica;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicaCheckCallback implements Callback<ClsResultCekPica> {

    /**
     * Values of the checked item are kept per callback, so the info and retry listeners read them
     * from here rather than from the activity's fields, which a later check overwrites.
     */
    public final FormPengisianIndexActivity activity;
    public final String pidItem;
    public final String jawaban;
    public final String pidIndexDetail;
    public final String kategori;

    public PicaCheckCallback(FormPengisianIndexActivity activity, String pidItem, String jawaban, String pidIndexDetail, String kategori) {
        this.activity = activity;
        this.pidItem = pidItem;
        this.jawaban = jawaban;
        this.pidIndexDetail = pidIndexDetail;
        this.kategori = kategori;
    }

    @Override
    public void onResponse(Call<ClsResultCekPica> call, Response<ClsResultCekPica> response) {
        // The loading dialog created by checkPicaAndSave is dismissed first on every reply path.
        activity.messageDialog.dismiss();
        if (response.isSuccessful()) {
            ClsResultCekPica hasil = response.body();
            if (hasil.isStatus()) {
                if (hasil.getFlag().equalsIgnoreCase("0")) {
                    ApiContainer.showTitledDialogWithCallback(
                            activity,
                            "Info",
                            hasil.getRemark(),
                            new InfoDialogClickListener(this)
                    );
                } else {
                    // Same update as the activity's request 200 OK result. Status 0 also stores
                    // the detail pid; status 2 updates headerKategoriList by kategori and getPid;
                    // other statuses update subheaders by kategori and pid_item.
                    if (activity.status == 0) {
                        activity.setJawabanAndDetail(pidItem, jawaban, pidIndexDetail);
                    } else {
                        activity.setJawabanByPid(pidItem, jawaban);
                    }
                    if (activity.status == 2) {
                        for (int i = 0; i < activity.headerKategoriList.size(); i++) {
                            if (activity.headerKategoriList.get(i).getKatagori().equalsIgnoreCase(kategori)) {
                                for (int j = 0; j < activity.headerKategoriList.get(i).getSubKatagori().size(); j++) {
                                    if (activity.headerKategoriList.get(i).getSubKatagori().get(j).getPid().equalsIgnoreCase(pidItem)) {
                                        activity.headerKategoriList.get(i).getSubKatagori().get(j).setJawaban(jawaban);
                                        break;
                                    }
                                }
                            }
                        }
                        activity.kategoriAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < activity.subheaders.size(); i++) {
                            if (activity.subheaders.get(i).getKatagori().equalsIgnoreCase(kategori)) {
                                for (int j = 0; j < activity.subheaders.get(i).getSubKatagori().size(); j++) {
                                    if (activity.subheaders.get(i).getSubKatagori().get(j).getpid_item().equalsIgnoreCase(pidItem)) {
                                        activity.subheaders.get(i).getSubKatagori().get(j).setJawaban(jawaban);
                                        break;
                                    }
                                }
                            }
                        }
                        activity.subKategoriAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A false status shows the remark with no retry.
                ApiContainer.showErrorDialog(activity, hasil.getRemark());
            }
        } else {
            // Non-2xx replies and transport failures both offer a retry that calls
            // checkPicaAndSave again.
            ApiContainer.showOopsDialog(
                    activity,
                    response.raw().message(),
                    new RetryAfterErrorListener(this)
            );
        }
    }

    @Override
    public void onFailure(Call<ClsResultCekPica> call, Throwable t) {
        activity.messageDialog.dismiss();
        ApiContainer.showOopsDialog(
                activity,
                t.getMessage(),
                new RetryAfterFailureListener(this)
        );
    }
}
