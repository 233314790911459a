/*
 * Fills the SHE validation detail screen from an ICELL detail response. A body with a true status
 * puts the header fields into text views, appends the object, action and result rows to the
 * activity's lists and refreshes their adapters, then shows the content panel. The progress panel
 * is hidden in all cases, and a transport failure shows the connection failure panel.
 */
package cdo.home.callbacks.icell;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.icell.ResponseDetailICELL;
import com.calnovik.cdo.views.menu.icell.ValidasiSHEDetailICELLActivity;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SheValidationDetailCallback implements Callback<ResponseDetailICELL> {
    public final ValidasiSHEDetailICELLActivity activity;

    public SheValidationDetailCallback(ValidasiSHEDetailICELLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseDetailICELL> call, Response<ResponseDetailICELL> response) {
        // A missing body is treated like an unsuccessful status and shows the no-data view.
        if (response.body() != null && response.body().isStatus()) {
            activity.descText.setText(response.body().getHeader().getPOTENSI_INSIDEN());
            activity.nomorText.setText(response.body().getHeader().getKODE_DOKUMEN_ICELL());
            activity.kategoriText.setText(response.body().getHeader().getNAMA_CATEGORY_QR_INSIDEN());
            activity.nrpText.setText(response.body().getHeader().getNRP_AGEN());
            activity.potensiText.setText(response.body().getHeader().getNAMA_CATEGORY());
            activity.namaText.setText(response.body().getHeader().getNAMA_AGEN());
            // CREATED_DATE must have at least 10 characters; its leading yyyy-MM-dd part is
            // rewritten as dd-MMM-yyyy by reformatDate2.
            activity.tanggalText.setText(ApiContainer.reformatDate2("yyyy-MM-dd", "dd-MMM-yyyy", response.body().getHeader().getCREATED_DATE().substring(0, 10)));
            // Here the agent position code goes to objekLabel, and unlike the supervisor screen no
            // validation text is pre-filled.
            activity.objekLabel.setText(response.body().getHeader().getKODE_POSISI_AGEN());
            // addAll appends, so the lists keep any rows already present and a repeated response
            // adds its rows again.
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

        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseDetailICELL> call, Throwable t) {
        Log.d("Failed", t.toString());
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
