package app.ui.list;

import android.view.View;

import com.calnovik.general.AddMember;

/**
 * AddMember's chosen members (MemberAdapter): a row's tap takes the member off the selection.
 */
public class MemberDeleteClickListener implements View.OnClickListener {
    public final MemberAdapter adapter;
    public final int position;

    public MemberDeleteClickListener(MemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AddMember addMember = AddMember.instance;
        addMember.selectedMembers.remove(position);
        adapter.notifyDataSetChanged();
        addMember.updateSelectedView();
    }
}
