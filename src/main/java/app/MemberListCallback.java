/*
 * Handles the Retrofit reply for the member list shown by ListMember. A successful, non-null body
 * replaces member.members. When that body is non-empty, it also gets a new MemberListAdapter on
 * membersList. The search layout and search view are hidden whether the list is empty or not. An
 * unsuccessful reply or a network failure swaps the search icon for a refresh icon, hides the
 * loading indicator and shows an error text.
 */
package app;

import android.view.View;

import com.calnovik.general.ListMember;
import com.calnovik.general.model.ClsMembers;
import com.calnovik.onepama.R;

import app.ui.list.MemberListAdapter;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberListCallback implements Callback<List<ClsMembers>> {
    private final ListMember member;

    public MemberListCallback(ListMember member) {
        this.member = member;
    }


    @Override
    public void onResponse(Call<List<ClsMembers>> call, Response<List<ClsMembers>> response) {
        if (response.isSuccessful() && response.body() != null) {

            // clear empties the old list before the field is pointed at the new body, so any other
            // holder of that old list sees it emptied.
            member.members.clear();
            member.members = response.body();
            if (member.members.size() > 0) {
                member.searchLayout.setVisibility(View.GONE);
                member.searchView.setVisibility(View.GONE);
                // The new adapter receives member.action along with the fresh list.
                member.adapter = new MemberListAdapter(member, member.members, member.action);
                member.membersList.setAdapter(member.adapter);
                member.adapter.notifyDataSetChanged();
                // updateEmptyState runs after both successful branches and after an unsuccessful
                // reply.
                member.updateEmptyState();
            } else {
                member.searchLayout.setVisibility(View.GONE);
                member.searchView.setVisibility(View.GONE);
                // In the successful branches, only the empty one hides loadingIndicator here.
                member.loadingIndicator.setVisibility(View.GONE);

                member.updateEmptyState();
            }


        } else {
            member.searchIcon.setImageResource(R.drawable.ic_refresh_member);
            member.loadingIndicator.setVisibility(View.GONE);
            member.searchingText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

            member.updateEmptyState();
        }

    }

    @Override
    public void onFailure(Call<List<ClsMembers>> call, Throwable t) {
        // Mirrors the unsuccessful-reply branch, except that updateEmptyState is not called.
        member.searchIcon.setImageResource(R.drawable.ic_refresh_member);
        member.loadingIndicator.setVisibility(View.GONE);
        member.searchingText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

    }
}
