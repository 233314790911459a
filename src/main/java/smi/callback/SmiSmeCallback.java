package smi.callback;

import android.view.View;

import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.smi_sme.SmiSme;
import com.calnovik.general.jiep.smi_sme.model.ClsSmiSme;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies the reply of the data request to the SmiSme screen's layouts. A failed call shows
 * failedLayout. An HTTP success with a true status shows the data through SmiSme.showSmiSme and
 * masterLayout, or noDataLayout when the data is null. A false status shows the server's remarks
 * in a snackbar plus failedLayout. Every path hides prgsLayout and stops the swipe refresh.
 */
public class SmiSmeCallback implements Callback<ClsSmiSme.ClsSmiSmeR> {

    public final SmiSme sme;

    public SmiSmeCallback(SmiSme sme) {
        this.sme = sme;
    }

    @Override
    public void onFailure(Call<ClsSmiSme.ClsSmiSmeR> call, Throwable t) {
        sme.failedLayout.setVisibility(View.VISIBLE);
        sme.prgsLayout.setVisibility(View.GONE);
        sme.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<ClsSmiSme.ClsSmiSmeR> call, Response<ClsSmiSme.ClsSmiSmeR> response) {
        // isSuccessful means an HTTP 2xx code; any other code goes to failedLayout without reading
        // the body.
        if (response.isSuccessful()) {
            ClsSmiSme.ClsSmiSmeR smiSmeResponse = response.body();

            if (smiSmeResponse.isStatus()) {
                if (smiSmeResponse.getData() != null) {
                    // The data is bound before masterLayout becomes visible, so the layout appears
                    // already filled.
                    SmiSme.showSmiSme(sme, smiSmeResponse.getData());
                    sme.masterLayout.setVisibility(View.VISIBLE);
                } else {
                    sme.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                new SnackbarHelper(sme, smiSmeResponse.getRemarks(), "merah");
                sme.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            sme.failedLayout.setVisibility(View.VISIBLE);
        }

        // Runs after every branch, so the progress view and refresh indicator stop whatever the
        // outcome.
        sme.prgsLayout.setVisibility(View.GONE);
        sme.swipeRefresh.setRefreshing(false);
    }
}
