/*
 * Fills the supervisor validation detail screen from an ICELL detail response. When the body has a
 * true status, the header fields go into the text views, the object, action and result rows are
 * appended to the activity's lists and their adapters refreshed, and the content panel is shown.
 * The loading panel is hidden after any response, and a transport failure shows the failure panel
 * instead.
 */
package cdo.home.callbacks.icell;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.icell.ResponseDetailICELL;
import com.calnovik.cdo.views.menu.icell.ValidasiAtasanDetailActivity;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AtasanValidationDetailCallback implements Callback<ResponseDetailICELL> {
    public final ValidasiAtasanDetailActivity activity;

    public AtasanValidationDetailCallback(ValidasiAtasanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseDetailICELL> call, Response<ResponseDetailICELL> response) {
        // A response without a body, such as a non-2xx one, is shown as the no-data view.
        if (response.body() != null && response.body().isStatus()) {
            activity.descText.setText(response.body().getHeader().getPOTENSI_INSIDEN());
            activity.nomorText.setText(response.body().getHeader().getKODE_DOKUMEN_ICELL());
            activity.kategoriText.setText(response.body().getHeader().getNAMA_CATEGORY_QR_INSIDEN());
            activity.nrpText.setText(response.body().getHeader().getNRP_AGEN());
            activity.potensiText.setText(response.body().getHeader().getNAMA_CATEGORY());
            activity.namaText.setText(response.body().getHeader().getNAMA_AGEN());
            // CREATED_DATE must have at least 10 characters; only its leading yyyy-MM-dd part is
            // passed to reformatDate2 to be rewritten as dd-MMM-yyyy.
            activity.tanggalText.setText(ApiContainer.reformatDate2("yyyy-MM-dd", "dd-MMM-yyyy", response.body().getHeader().getCREATED_DATE().substring(0, 10)));
            activity.objekText.setText(response.body().getHeader().getKODE_POSISI_AGEN());
            // Unlike the SHE detail callback, this screen pre-fills the editable validation field
            // with the SHE validation text from the header.
            activity.validasiEdit.setText(response.body().getHeader().getVALIDASI_SHE());
            // addAll appends to the activity's existing lists, so a repeated response adds its
            // rows a second time.
            activity.anggotaList.addAll(response.body().getObjek());
            activity.anggotaAdapter.notifyDataSetChanged();
            activity.actionList.addAll(response.body().getAction_icell());
            activity.resultList.addAll(response.body().getResult_icell());
            activity.actionAdapter.notifyDataSetChanged();
            activity.resultAdapter.notifyDataSetChanged();
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }

        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseDetailICELL> call, Throwable t) {
        Log.d("Failed", t.toString());
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
