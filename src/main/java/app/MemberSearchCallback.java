package app;

import android.view.View;

import com.calnovik.general.AddMember;
import com.calnovik.general.model.ClsMembers;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AddMember's employee search (ServicePica/GetEmployee): the found employees in the search list (MemberSearchAdapter,
 * whose tap adds one to the selection), or the search bar's "not found" / failure text, as ListMember's
 * MemberListCallback does for its list.
 */
public class MemberSearchCallback implements Callback<List<ClsMembers>> {
    private final AddMember screen;

    public MemberSearchCallback(AddMember screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<List<ClsMembers>> call, Response<List<ClsMembers>> response) {
        screen.searchProgress.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            failed();
            return;
        }
        screen.members.clear();
        screen.members.addAll(response.body());
        screen.memberAdapter.notifyDataSetChanged();
        if (screen.members.size() > 0) {
            screen.searchLayout.setVisibility(View.GONE);
            screen.searchView.setVisibility(View.GONE);
            screen.memberListView.setVisibility(View.VISIBLE);
        } else {
            screen.searchingText.setText("Data tidak ditemukan");
        }
    }

    @Override
    public void onFailure(Call<List<ClsMembers>> call, Throwable t) {
        screen.searchProgress.setVisibility(View.GONE);
        failed();
    }

    private void failed() {
        screen.searchIcon.setImageResource(R.drawable.ic_refresh_member);
        screen.searchingText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
