/*
 * Lists roster entries in a RecyclerView, with a filter that can only restore the full list.
 * allItems keeps the constructor's list. filteredItems is the displayed list: getItemCount and
 * onBindViewHolder read it and publishResults replaces it. Rows whose shift is "1" show the date,
 * shift, code and the ishadir and isaktif texts; any other shift blanks those texts. Each bind
 * attaches RosterRowClickListener objects to the row view and to its rv_master layout.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MekanikRosterAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Declares no methods; it is only stored and passed into RosterRowClickListener.
     */
    public interface ItemClickListener {
    }

    private Context context;
    /**
     * The displayed list. getItemCount tolerates null here and then reports 0.
     */
    private List<ClsListMekanikQuarotix> filteredItems;
    /**
     * Set only in the constructor; used to restore the list when the query is empty.
     */
    private List<ClsListMekanikQuarotix> allItems;

    View v;

    private ItemClickListener listener;
    public MekanikRosterAdapter(Context c, List<ClsListMekanikQuarotix> list, ItemClickListener listener) {
        this.context = c;
        this.filteredItems = list;
        this.allItems = list;
        this.listener = listener;
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // A non-empty query leaves the current displayed list unchanged, so typed text
                // never narrows the rows.
                List<ClsListMekanikQuarotix> result = filteredItems;
                // only an empty query is handled: it restores the full list
                if (charString.isEmpty()) {
                    result = allItems;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread and swaps the displayed list before notifyDataSetChanged
                // rebinds the rows.
                filteredItems = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding assumes every holder is a MekanikViewHolder, the only type onCreateViewHolder
        // creates.
        MekanikViewHolder storyViewHolder = (MekanikViewHolder) holder;

        // Only shift "1" rows get their text set; other rows have their texts cleared.
        // A null shift throws here.
        if (filteredItems.get(position).getShift().equals("1")) {
            ((MekanikViewHolder) holder).txt_tanggal.setText(filteredItems.get(position).getTanggal());
            ((MekanikViewHolder) holder).txt_shift.setText(filteredItems.get(position).getShift());
            ((MekanikViewHolder) holder).txt_code.setText(filteredItems.get(position).getCode());
            TextView ishairView = ((MekanikViewHolder) holder).txt_ishadir;
            // The ishadir and isaktif texts are set by ViewUtils from the whole item.
            ViewUtils.setIshadirText(filteredItems.get(position), ishairView);
            TextView isaktifView = ((MekanikViewHolder) holder).txt_isaktif;
            ViewUtils.setIsaktifText(filteredItems.get(position), isaktifView);
        } else {
            // Clearing every text matters because holders are recycled. Without it, a row could
            // keep the values of an earlier shift-"1" row.
            storyViewHolder.txt_tanggal.setText("");
            storyViewHolder.txt_shift.setText("");
            storyViewHolder.txt_code.setText("");
            storyViewHolder.txt_ishadir.setText("");
            storyViewHolder.txt_isaktif.setText("");
        }
        // The listener is set on this holder's own view.
        holder.itemView.setOnClickListener(new RosterRowClickListener(this, this.listener, filteredItems.get(position)));
        // A view keeps only one OnClickListener, so this call replaces the one set on the line
        // above.
        holder.itemView.setOnClickListener(new RosterRowClickListener(this, listener, filteredItems.get(position)));
        ((MekanikViewHolder) holder).rv_master.setOnClickListener(new RosterRowClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflateLayout(parent, R.layout.rv_listformrostermekanik, parent, false);
        // Holds a reference to the most recently inflated row only.
        v = rootView;
        return new MekanikViewHolder(rootView);
    }

    /**
     * Public holder that caches the row's views by id. rv_master is the LinearLayout that gets its
     * own click listener.
     */
    public class MekanikViewHolder extends RecyclerView.ViewHolder {

    TextView txt_shift, txt_code, txt_ishadir, txt_isaktif, txt_tanggal;
    LinearLayout rv_master;

    public MekanikViewHolder(View itemView) {
        super(itemView);

        Context context = itemView.getContext();
        txt_shift = itemView.findViewById(R.id.txt_shift);
        txt_code = itemView.findViewById(R.id.txt_code);
        txt_ishadir = itemView.findViewById(R.id.txt_ishadir);
        txt_tanggal = itemView.findViewById(R.id.txt_tanggal);
        txt_isaktif = itemView.findViewById(R.id.txt_isaktif);
        rv_master = itemView.findViewById(R.id.rv_master);

    }


}
}
