/*
 * Shows ClsMembers rows with the name on one line and getNrp, getPos_title and getDstrct_code
 * joined by " - " on the other. Each row also gets a delete icon resource. The context passed in
 * is dropped, and the list is kept by reference and read directly for the count and binding. A
 * MemberDeleteClickListener built with the row position is attached to the master layout, not to
 * the delete layout.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsMembers;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {

    public List<ClsMembers> members;

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView infoText;
        public RelativeLayout deleteLayout;
        public RelativeLayout masterLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            deleteLayout = itemView.findViewById(R.id.rlt_del);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    public MemberAdapter(android.content.Context context, List<ClsMembers> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(app.text.ViewUtils.inflateLayout(parent, R.layout.rv_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        memberViewHolder.nameText.setText(members.get(position).getName());
        // The icon is set as the background on every bind, so a recycled row always shows it.
        memberViewHolder.deleteLayout.setBackgroundResource(R.drawable.temp_ic_remove_list);
        // String concatenation prints any null part as "null".
        memberViewHolder.infoText.setText(members.get(position).getNrp() + " - " + members.get(position).getPos_title() + " - " + members.get(position).getDstrct_code());
        // The position is captured at bind time; after a removal, the remaining rows need a
        // rebind, or their listeners point at shifted indices (removing index 1 of 3 leaves the
        // old third row holding index 2).
        memberViewHolder.masterLayout.setOnClickListener(new MemberDeleteClickListener(this, position));
    }

}
