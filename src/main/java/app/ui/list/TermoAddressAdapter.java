/*
 * Shows ClsTermoAddresses entries as an IP and a description, with text search. original_item
 * holds the full list and addresses holds the list shown; both start as the same object. Each
 * getFilter call builds an AddressFilter that searches original_item, then on publish points
 * addresses at the result and redraws.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsTermoAddresses;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TermoAddressAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The displayed list, read by getItemCount and onBindViewHolder and replaced in
     * publishResults.
     */
    public List<ClsTermoAddresses> addresses;
    /**
     * Full source searched by the filter; it is not reassigned after construction.
     */
    public List<ClsTermoAddresses> original_item;

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView ipText;
        public TextView descText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ipText = itemView.findViewById(R.id.tv_ip);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }

    public TermoAddressAdapter(List<ClsTermoAddresses> addresses, Context mContext) {
        this.addresses = addresses;
        // Refers to the same list as addresses until a filter result is published.
        this.original_item = addresses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_netaddresses, parent, false);
        return new AddressViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        ClsTermoAddresses address = addresses.get(position);

        // String.valueOf turns the IP into text and renders a null IP as "null" rather than
        // throwing.
        addressHolder.ipText.setText(String.valueOf(address.getIp()));

        // Only a null description gets the placeholder text; an empty description is shown as is.
        if (address.getDescription()!=null){
            addressHolder.descText.setText(address.getDescription());
        }else {
            addressHolder.descText.setText("No Desctiption Available");
        }
    }


    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter, and all of them share this adapter's lists.
        return new AddressFilter(this);
    }

    public static class AddressFilter extends Filter {
        public final TermoAddressAdapter adapter;

        public AddressFilter(TermoAddressAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String txt = constraint.toString();
            List<ClsTermoAddresses> result;
            // An empty query returns original_item itself, not a copy.
            if (txt.isEmpty()){
                result = adapter.original_item;
            }else {
                List<ClsTermoAddresses> fil = new ArrayList<>();
                for (ClsTermoAddresses item : adapter.original_item){
                    if (item.getIp().toLowerCase().contains(txt.toLowerCase()) ||
                            item.getClient().toLowerCase().contains(txt.toLowerCase()) ||
                            (item.getDescription() != null && item.getDescription().toLowerCase().contains(txt.toLowerCase()))){
                        fil.add(item);
                    }
                }
                // "addresses" is changed only in publishResults.
                result = fil;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.addresses = (ArrayList<ClsTermoAddresses>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
