/*
 * RecyclerView adapter that lists work-order headers by WO number and GL NRP and delegates search
 * to WoHeaderFilter. The constructor points allHeaders and visibleHeaders at the same list. The
 * filter reads allHeaders through the adapter and writes visibleHeaders back before calling
 * notifyDataSetChanged. Each bound row gets a FormWOClickListener with the header and the action
 * listener, and its master layout gets a DetailWOClickListener with the position.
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

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.onepama.general.R;

import java.util.List;

public class WoHeaderAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Has no methods; it is only handed to FormWOClickListener.
     */
    public static interface HeaderActionListener {}

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView nrpGl;
        public TextView woNumber;

        public HeaderViewHolder(View view) {
            super(view);
            view.getContext();
            woNumber = view.findViewById(R.id.txt_no_wo);
            nrpGl = view.findViewById(R.id.txt_gl);
            TextView unitText = view.findViewById(R.id.txt_unit);
            masterLayout = view.findViewById(R.id.rv_master);
        }
    }

    public WoHeaderAdapter(
            Context context,
            List<ClsQuarotixWOHeader> vwQuarotixWoHeaders,
            HeaderActionListener headerActionListener) {
        this.context = context;
        visibleHeaders = vwQuarotixWoHeaders;
        allHeaders = vwQuarotixWoHeaders;
        listener = headerActionListener;
    }

    public Context context;
    public List<ClsQuarotixWOHeader> visibleHeaders;
    public List<ClsQuarotixWOHeader> allHeaders;
    public HeaderActionListener listener;
    public View rowView;

    public Filter getFilter() {
        // Each call builds a new WoHeaderFilter bound to this adapter, so the filtered state lives
        // in the adapter's fields, not in the filter.
        return new WoHeaderFilter(this);
    }

    public int getItemCount() {
        // A null header list counts as zero rows.
        return (visibleHeaders != null) ? visibleHeaders.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        // Only the WO number and GL NRP are bound; both views are overwritten on every bind, so
        // recycling leaves nothing from the previous row in them.
        viewHolder.woNumber.setText(visibleHeaders.get(position).getWonumber());
        viewHolder.nrpGl.setText(visibleHeaders.get(position).getNrpgl());
        ClsQuarotixWOHeader vwHeader = visibleHeaders.get(position);

        // This listener is attached to the holder being bound.
        holder.itemView.setOnClickListener(new FormWOClickListener(this, listener, vwHeader));
        vwHeader = visibleHeaders.get(position);
        holder.itemView.setOnClickListener(new FormWOClickListener(this, listener, vwHeader));
        viewHolder.masterLayout.setOnClickListener(new DetailWOClickListener(this, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_wo, parent, false);
        return new WoHeaderAdapter.HeaderViewHolder(rowView);
    }
}
