/*
 * Handles a tap on a member search result and sends it to whichever screen opened the search. In
 * mode 1 it adds the member to the AddMember screen's selection unless an entry with the same NRP
 * is already there, then resets the search and shows the selected list. In any other mode it
 * passes the member to the CreatePica screen.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.AddMember;
import com.calnovik.general.CreatePica;
import com.calnovik.general.model.ClsMembers;

public class MemberPickClickListener implements View.OnClickListener {
    public final MemberSearchAdapter adapter;
    public final int position;

    public MemberPickClickListener(MemberSearchAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mode == 1) {
            AddMember args = AddMember.instance;
            ClsMembers newMember = adapter.members.get(position);
            boolean memberExist = false;
            if (args.selectedMembers.size() > 0) {
                // Duplicates are found by NRP only, with a linear scan over the current selection.
                for (int t = 0; t < args.selectedMembers.size(); t++) {
                    if (args.selectedMembers.get(t).getNrp().equals(newMember.getNrp())) {
                        memberExist = true;
                        break;
                    }
                }
            }

            if (!memberExist) {
                // A new object carrying the current event id is stored, rather than the search
                // result itself.
                ClsMembers member = new ClsMembers();
                member.setPid_event(args.eventId);
                member.setNrp(newMember.getNrp());
                member.setName(newMember.getName());
                member.setPos_title(newMember.getPos_title());
                member.setDstrct_code(newMember.getDstrct_code());
                args.selectedMembers.add(member);
            }

            // These steps run even for a duplicate, so the search always closes after a pick.
            args.searchInput.getText().clear();
            args.memberAdapter.notifyDataSetChanged();
            args.memberListView.setVisibility(View.GONE);
            args.selectedMemberView.setVisibility(View.VISIBLE);
            args.updateSelectedView();
        } else {
            CreatePica args = CreatePica.instance;
            args.fillMembers(adapter.members.get(position));
        }
    }
}
