/*
 * Backs the list inside a ListDialog with live text search. userList keeps every item and
 * userListFilter holds what is currently shown; getFilter rebuilds userListFilter from a
 * case-insensitive substring match, and a tap passes the dialog and the tapped item to the
 * ItemClickListener so the caller can act on the choice and close the dialog.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterDialogList extends RecyclerView.Adapter<AdapterDialogList.ViewHolder> implements Filterable {

    public ListDialog dialog;
    public List<ClsItemGeneral> userList;
    public List<ClsItemGeneral> userListFilter;
    public Context context;
    public ItemClickListener listener;
    /**
     * Optional row icon resource; null selects the default check icon.
     */
    public Integer icon;

    public AdapterDialogList(ListDialog dialog, Context context, List<ClsItemGeneral> userList, ItemClickListener listener, Integer icon) {
        this.userList = userList;
        // Both fields start as the same list reference, so nothing is filtered until the filter
        // runs.
        this.userListFilter = userList;
        this.context = context;
        this.listener = listener;
        this.icon = icon;
        this.dialog = dialog;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list rather than matching everything.
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    userListFilter = userList;
                } else {
                    ArrayList<ClsItemGeneral> filteredList = new ArrayList<>();
                    for (ClsItemGeneral row : userList) {

                        // Both sides are lowercased, so the query "abc" matches an item whose text
                        // is "xABCy".
                        if (row.getText().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    userListFilter = filteredList;
                }

                // The Filter contract runs performFiltering off the UI thread and passes its
                // result to publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = userListFilter;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and assigns the result again before refreshing the whole
                // list.
                userListFilter = (ArrayList<ClsItemGeneral>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered items, not the full list.
        return userListFilter.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Taken from the filtered list, so a tap reports the item actually shown in that row even
        // while a search is active.
        final ClsItemGeneral user = userListFilter.get(position);
        holder.text.setText(user.getText());

        if (icon != null) {
            holder.img_header.setImageResource(icon);
        } else {
            holder.img_header.setImageResource(R.drawable.ic_check_line);
        }

        holder.lnr_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog itself is passed along so the listener can dismiss it after handling
                // the selection.
                listener.onItemClick(dialog, user);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public View lnr_header;
        public ImageView img_header;

        public ViewHolder(View view) {
            super(view);
            text = 	view.findViewById(R.id.text);
            lnr_header = 	view.findViewById(R.id.lnr_header);
            img_header = 	view.findViewById(R.id.img_header);
        }
    }
}
