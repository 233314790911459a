/*
 * Lists members for picking and narrows them with a text search. members is what is shown and
 * allMembers is the source for every search; both start as the constructor's list. Each row shows
 * the name and an info line of NRP, position title and district code, and a click goes to
 * MemberPickClickListener with the bound position. getFilter builds a new anonymous Filter that
 * matches against allMembers, swaps the result into members, then refreshes the whole list.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsMembers;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsMembers> members, allMembers;
    public int mode;

    public MemberSearchAdapter(Context ctx, List<ClsMembers> memberList, int mode) {
        this.members = memberList;
        this.allMembers = memberList;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and view ids come from the general module's R, while the add icon set in
        // onBindViewHolder comes from this module's R.
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_member, parent, false);
        return new MemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;

        // The add-circle background is set on every bind, so each row shows an add icon in that
        // slot.
        viewHolder.deleteLayout.setBackgroundResource(R.drawable.ic_add_circle);

        viewHolder.nameText.setText(members.get(position).getName());
        viewHolder.infoText.setText(members.get(position).getNrp() + " - " +
                members .get(position).getPos_title() + " - " + members.get(position).getDstrct_code());
        // The position is an index into the current members list, which after a search is the
        // filtered list.
        viewHolder.masterLayout.setOnClickListener(new MemberPickClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, infoText;
        public RelativeLayout deleteLayout, masterLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_nama);
            infoText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_info);
            deleteLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.rlt_del);
            masterLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.rlt_master);

        }
    }





    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String queue = constraint.toString();
                List<ClsMembers> filtered;


                // if queue empty
                if (queue.isEmpty()) {
                    // An empty query returns allMembers itself, restoring every member.
                    filtered = allMembers;
                } else {
                    List<ClsMembers> filteredList = new ArrayList<>();
                    for (ClsMembers member : allMembers) {
                        // Matching is case-insensitive on name, NRP and position title only; the
                        // district code shown in the info line is not searched. Query "ana"
                        // matches the name "Dana".
                        if (member.getName().toLowerCase().contains(queue.toLowerCase()) ||
                                member.getNrp().toLowerCase().contains(queue.toLowerCase()) ||
                                member.getPos_title().toLowerCase().contains(queue.toLowerCase())
                                ) {
                            filteredList.add(member);
                        }
                    }
                    // The filtered list is assigned to members only in publishResults.
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after filtering; notifyDataSetChanged rebinds all rows, so
                // click positions follow the new list.
                members = (ArrayList) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
