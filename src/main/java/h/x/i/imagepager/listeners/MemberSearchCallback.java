/*
 * Retrofit callback for the employee search on AddMemberTSMIActivity, writing the result straight
 * into the activity's public views and fields. A transport failure and a non-2xx response are
 * handled the same way: refresh icon, hidden progress bar and an error message. A successful
 * non-empty list replaces the activity's members, hides the search panels and shows a new
 * MemberAdapter in the recycler view. A successful empty list hides the icon and progress bar and
 * shows "No Data". Retrofit runs these methods on the main thread on Android, so the view updates
 * here are done there.
 */
package h.x.i.imagepager.listeners;

import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.AddMemberTSMIActivity;
import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.onepama.R;

import app.module.general.tsmi.ui.adapter.MemberAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberSearchCallback implements Callback<List<ClsEmployee>> {
    final public AddMemberTSMIActivity activity;
    public MemberSearchCallback(AddMemberTSMIActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsEmployee>> call, Throwable t) {
        // The refresh icon on failure stands in for the searching image so the user sees a retry
        // state.
        activity.imgSearching.setImageResource(R.drawable.ic_refresh_member);
        activity.progressBar.setVisibility(View.GONE);
        activity.tvSearching.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<List<ClsEmployee>> call, Response<List<ClsEmployee>> response) {
        if (response.isSuccessful()) {
            // Replaces the activity's list with the body as returned; the adapter below is built
            // on this same list.
            activity.members = response.body();
            if (activity.members.size() > 0) {
                activity.lnrSearch.setVisibility(View.GONE);
                activity.vSearch.setVisibility(View.GONE);
                activity.rvMembers.setVisibility(View.VISIBLE);
                // A new adapter is created on every successful search and passed the activity's
                // pickCode.
                activity.adapter = new MemberAdapter(activity, activity.members, activity.pickCode);
                activity.rvMembers.setAdapter(activity.adapter);
                // The adapter is new and already attached, so this call only makes sure the list
                // is drawn.
                activity.adapter.notifyDataSetChanged();
            } else {
                // Empty result: the search panel stays visible, showing "No Data" in place of the
                // icon and spinner.
                activity.imgSearching.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.GONE);
                activity.tvSearching.setText("No Data");
            }
        } else {
            // Non-2xx HTTP status gets the same refresh-icon state as onFailure.
            activity.imgSearching.setImageResource(R.drawable.ic_refresh_member);
            activity.progressBar.setVisibility(View.GONE);
            activity.tvSearching.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }

}
