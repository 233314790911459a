/*
 * Receives the result of a Retrofit request for the airline list and drives the airline-picking
 * screen by writing straight to that screen's public fields. Every outcome hides progressLayout
 * and leaves one of three states. The list shows inside swipeRefresh on a true status.
 * noDataLayout shows inside swipeRefresh on a false status. failedConnectLayout shows alone for a
 * network failure, an HTTP error or a missing body.
 */
package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaPilihMaskapai;
import com.calnovik.general.jiep.surat_tugas.model.ClsReturnGetAirlines;

import app.zalvevia.adapter.AirlineAdapter;

public class AirlinesCallback implements retrofit2.Callback<ClsReturnGetAirlines> {

    /**
     * Screen whose views and list fields each callback method rewrites.
     */
    private final ZalveViaPilihMaskapai maskapaiScreen;

    public AirlinesCallback(ZalveViaPilihMaskapai screen){
        this.maskapaiScreen = screen;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsReturnGetAirlines> call, Throwable t) {
        // The exception is only printed, and the screen gets the same failed state as an HTTP
        // error.
        t.printStackTrace();
        maskapaiScreen.recyclerView.setVisibility(View.GONE);
        maskapaiScreen.swipeRefresh.setVisibility(View.GONE);
        maskapaiScreen.failedConnectLayout.setVisibility(View.VISIBLE);
        maskapaiScreen.progressLayout.setVisibility(View.GONE);
        maskapaiScreen.noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(retrofit2.Call<ClsReturnGetAirlines> call, retrofit2.Response<ClsReturnGetAirlines> response) {
        if(response.isSuccessful()){
            ClsReturnGetAirlines item = response.body();
            // A null body under a successful HTTP status is shown as a connection failure, not as
            // empty data.
            if(item != null){
                if(response.body().isStatus()){
                    // The list and a freshly built adapter are stored back on the screen so its
                    // other code sees the current data, and departureFlag is passed through to the
                    // adapter unchanged.
                    maskapaiScreen.maskapaiItems = response.body().getAirlines_pama();
                    maskapaiScreen.maskapaiAdapter = new AirlineAdapter(maskapaiScreen, maskapaiScreen.maskapaiItems, maskapaiScreen.departureFlag);

                    maskapaiScreen.recyclerView.setAdapter(maskapaiScreen.maskapaiAdapter);
                    maskapaiScreen.maskapaiAdapter.notifyDataSetChanged();

                    maskapaiScreen.recyclerView.setVisibility(View.VISIBLE);
                    maskapaiScreen.swipeRefresh.setVisibility(View.VISIBLE);
                    maskapaiScreen.failedConnectLayout.setVisibility(View.GONE);
                    maskapaiScreen.progressLayout.setVisibility(View.GONE);
                    maskapaiScreen.noDataLayout.setVisibility(View.GONE);
                }else{
                    // A false status from the server means no data, not a failure.
                    maskapaiScreen.recyclerView.setVisibility(View.GONE);
                    // swipeRefresh stays visible alongside noDataLayout here, unlike the failure
                    // branches, where it is hidden together with the list.
                    maskapaiScreen.swipeRefresh.setVisibility(View.VISIBLE);
                    maskapaiScreen.failedConnectLayout.setVisibility(View.GONE);
                    maskapaiScreen.progressLayout.setVisibility(View.GONE);
                    maskapaiScreen.noDataLayout.setVisibility(View.VISIBLE);
                }
            }else{
                maskapaiScreen.recyclerView.setVisibility(View.GONE);
                maskapaiScreen.swipeRefresh.setVisibility(View.GONE);
                maskapaiScreen.failedConnectLayout.setVisibility(View.VISIBLE);
                maskapaiScreen.progressLayout.setVisibility(View.GONE);
                maskapaiScreen.noDataLayout.setVisibility(View.GONE);
            }
        }else{
            maskapaiScreen.recyclerView.setVisibility(View.GONE);
            maskapaiScreen.swipeRefresh.setVisibility(View.GONE);
            maskapaiScreen.failedConnectLayout.setVisibility(View.VISIBLE);
            maskapaiScreen.progressLayout.setVisibility(View.GONE);
            maskapaiScreen.noDataLayout.setVisibility(View.GONE);
        }
    }
}
