/*
 * Loads a QR detail into ApproveAtasanDetailActivity. A network failure or a missing body hides
 * the loading layout and shows the error layout. When a body is present, its status flag picks the
 * outcome. True appends the four lists behind the activity's adapters, fills the header texts and
 * the note field, and shows the content layout; false shows the empty layout. In both status cases
 * the loading layout is hidden at the end.
 */
package ui.qr.callbacks;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.qr.QrDetail;
import com.calnovik.cdo.views.menu.qr.ApproveAtasanDetailActivity;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveAtasanDetailCallback implements Callback<QrDetail> {

    public final ApproveAtasanDetailActivity activity;

    public ApproveAtasanDetailCallback(final ApproveAtasanDetailActivity approveAtasanDetailActivity) {
        this.activity = approveAtasanDetailActivity;
    }

    @Override
    public void onFailure(Call<QrDetail> call, Throwable t) {
        Log.d("Failed", t.toString());
        activity.loadingLayout.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<QrDetail> call, Response<QrDetail> response) {
        // Retrofit leaves the body null for non-2xx responses, so this single check covers both
        // HTTP errors and empty replies.
        if (response.body() == null) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (response.body().isStatus()) {
            // The four lists are appended to, so the adapters show any rows already present plus
            // the new ones.
            activity.insidenList.addAll(response.body().getPerilaku_penyebab_insiden());
            activity.intervensiList.addAll(response.body().getDeviasi_intervensi());
            activity.prioritasList.addAll(response.body().getObjek_perubahan());
            activity.evaluasiList.addAll(response.body().getEvaluasi());
            activity.descText.setText(response.body().getHeader().getPROBLEM_INSIDEN());
            activity.nomorText.setText(response.body().getHeader().getKODE_DOKUMEN_QUICK_RESPONSE());
            // Only the first ten characters, the yyyy-MM-dd part, are reformatted. A date string
            // shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
            activity.awalText.setText(ApiContainer.reformatDate2("yyyy-MM-dd",
                    "dd-MMM-yyyy", response.body().getHeader().getTANGGAL_AWAL_PROGRAM().substring(0, 10)));
            activity.kategoriText.setText(response.body().getHeader().getNAMA_CATEGORY_QR_INSIDEN());
            activity.objectText.setText(response.body().getHeader().getKODE_POSISI_OBJEK_PERUBAHAN());
            // The adapters are notified only after all four lists are filled, so each redraws once
            // with complete data.
            activity.intervensiAdapter.notifyDataSetChanged();
            activity.evaluasiAdapter.notifyDataSetChanged();
            activity.insidenAdapter.notifyDataSetChanged();
            activity.prioritasAdapter.notifyDataSetChanged();
            activity.validasiEdit.setText(response.body().getHeader().getVALIDASE_SHE());
            // A null approval note is shown as "Tidak Ada Catatan", so the field still shows text
            // in that case.
            if (response.body().getHeader().getNOTE_APPROVAL() != null) {
                activity.atasanNoteEdit.setText(response.body().getHeader().getNOTE_APPROVAL());
            } else {
                activity.atasanNoteEdit.setText("Tidak Ada Catatan");
            }
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        // Runs after both status branches. With status false only emptyLayout becomes visible, and
        // the content layout keeps its earlier visibility.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
