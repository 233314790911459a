/*
 * Loads the leave-approval list into the HrgaApprovalCuti activity and switches between its
 * progress, failed-connection, no-data and list views. A true body status stores the list in the
 * activity's suratList field, wraps it in a SutuApprovalAdapter and shows the filter and list.
 * Every branch that sets views stops the swipe-refresh spinner. The adapter reports edits through
 * a RecyclerSutuLister that writes nama, nrp and nomorst values back into that same shared list by
 * position.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.HrgaApprovalCuti;
import com.calnovik.onepama.aria.hrga.model.ClsListSutu;
import com.calnovik.onepama.aria.hrga.model.Interface.RecyclerSutuLister;

import app.talrevio.adapter.SutuApprovalAdapter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApprovalListCallback implements Callback<ClsListSutu> {

    public final HrgaApprovalCuti cutiActivity;

    public LeaveApprovalListCallback(HrgaApprovalCuti activity){
        cutiActivity = activity;
    }
    @Override
    public void onResponse(Call<ClsListSutu> call, Response<ClsListSutu> response) {

        // Any exception while handling the reply, such as a null body, is caught and shown in an
        // error dialog with the exception message appended.
        try {
            if (response.body().isStatus()){

                // The list is stored on the activity before any check, so the listener below and
                // other activity code read this same list.
                cutiActivity.suratList = response.body().getListApprovalCuti();

                if (cutiActivity.suratList != null){

                    if (cutiActivity.suratList.size() > 0){

                        // The listener reads cutiActivity.suratList at call time rather than
                        // holding its own copy, so it edits whatever list that field holds then.
                        // The position must be a valid index into that list.
                        RecyclerSutuLister listener = new RecyclerSutuLister() {
                            @Override
                            public void onNama(int position, String value) {
                                cutiActivity.suratList.get(position).setNama(value);
                            }

                            @Override
                            public void onNrp(int position, String value) {
                                cutiActivity.suratList.get(position).setNrp(value);
                            }

                            @Override
                            public void onNomorst(int position, String value) {
                                cutiActivity.suratList.get(position).setNomorst(value);
                            }
                        };

                        cutiActivity.adapter = new SutuApprovalAdapter(cutiActivity, cutiActivity.suratList, listener);
                        cutiActivity.listRecycler.setAdapter(cutiActivity.adapter);
                        cutiActivity.adapter.notifyDataSetChanged();

                        cutiActivity.lnrProgress.setVisibility(View.GONE);
                        cutiActivity.lnrFailedConnect.setVisibility(View.GONE);
                        cutiActivity.lnrNoData.setVisibility(View.GONE);

                        cutiActivity.nsvMaster.setVisibility(View.VISIBLE);
                        cutiActivity.rlFilter.setVisibility(View.VISIBLE);
                        cutiActivity.listRecycler.setVisibility(View.VISIBLE);
                        cutiActivity.swipeRefresh.setRefreshing(false);

                    } else {

                        // An empty list shows the no-data layout and hides the filter. A null
                        // list, in the else branch below, does the same.
                        cutiActivity.lnrProgress.setVisibility(View.GONE);
                        cutiActivity.lnrFailedConnect.setVisibility(View.GONE);
                        cutiActivity.lnrNoData.setVisibility(View.VISIBLE);

                        cutiActivity.nsvMaster.setVisibility(View.GONE);
                        cutiActivity.swipeRefresh.setRefreshing(false);
                        cutiActivity.rlFilter.setVisibility(View.GONE);

                    }
                } else {

                    cutiActivity.lnrProgress.setVisibility(View.GONE);
                    cutiActivity.lnrFailedConnect.setVisibility(View.GONE);
                    cutiActivity.lnrNoData.setVisibility(View.VISIBLE);

                    cutiActivity.nsvMaster.setVisibility(View.GONE);
                    cutiActivity.swipeRefresh.setRefreshing(false);
                    cutiActivity.rlFilter.setVisibility(View.GONE);

                }
            } else {

                // A false server status is shown as a connection failure, not as no data, and
                // lnrNoData keeps whatever visibility it had.
                cutiActivity.lnrProgress.setVisibility(View.GONE);
                cutiActivity.lnrFailedConnect.setVisibility(View.VISIBLE);

                cutiActivity.nsvMaster.setVisibility(View.GONE);
                cutiActivity.swipeRefresh.setRefreshing(false);
                cutiActivity.rlFilter.setVisibility(View.GONE);

            }
        }catch (Exception e){
            ApiContainer.showErrorDialog(cutiActivity, "Mohon maaf terjadi kesalahan, silahkan hubungi tim IT "+e.getMessage().toString());

        }
    }

    /**
     * A failed call shows the failed-connection layout.
     */
    @Override
        public void onFailure(Call<ClsListSutu> call, Throwable t) {
        cutiActivity.lnrProgress.setVisibility(View.GONE);
        cutiActivity.lnrFailedConnect.setVisibility(View.VISIBLE);

        // Stopping the refresh here ends a pull-to-refresh spinner that started the failed call.
        cutiActivity.nsvMaster.setVisibility(View.GONE);
        cutiActivity.swipeRefresh.setRefreshing(false);
        cutiActivity.rlFilter.setVisibility(View.GONE);
    }
}
