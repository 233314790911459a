package app.ui.list;

import android.view.View;

import com.calnovik.general.ListMember;

/**
 * A member row of ListMember: the member tapped is sent as the screen's request (added to the event in
 * mode 2, removed from it in mode 3).
 */
public class MemberRemoveClickListener implements View.OnClickListener {
    public final MemberListAdapter adapter;
    public final int position;

    public MemberRemoveClickListener(MemberListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((ListMember) adapter.context).selectMember(adapter.members.get(position));
    }
}
