/*
 * Displays tbl_times_t_losttime entries as RecyclerView rows, with filtering delegated to
 * LostTimeFilter, which reads allItems and replaces displayedItems. Each bind shows a drafted or
 * sent-to-server badge from the sync flag, the remark, the code after a "KODE : " prefix, the
 * start and stop values and the raw durasi. It then attaches a LostTimeClickListener that passes
 * the row's item to the LostTimeListener. Both lists start as the constructor's list instance.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import java.util.List;

public class LostTimeAdapter extends RecyclerView.Adapter
        implements Filterable {
    /**
     * Rows shown, reassigned by LostTimeFilter.publishResults. A null value makes getItemCount
     * return 0.
     */
    public List<tbl_times_t_losttime> displayedItems;
    /**
     * Scanned by every LostTimeFilter pass, and returned as is for an empty query.
     */
    public List<tbl_times_t_losttime> allItems;
    /**
     * Invoked through LostTimeClickListener on a row tap. It must be non-null by then, since that
     * listener calls it without a check.
     */
    public LostTimeListener listener;
    public View rootView; //untuk menyimpan referensi View

    public LostTimeAdapter(Context context, List<tbl_times_t_losttime> list, LostTimeListener listener) {
        this.displayedItems = list;
        this.allItems = list;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // A new LostTimeFilter is created on each call, and each one reads and writes this
        // adapter's public lists directly.
        return new LostTimeFilter(this);
    }

    @Override
    public int getItemCount() {
        if(displayedItems != null){
            return displayedItems.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns a LostTimeHolder.
        LostTimeHolder convertView = (LostTimeHolder) holder;

        // An exception in the status block is swallowed, so the text fields below still bind.
        try{
            // A sync_flag of 1 shows sent-to-server and any other value, including null, shows drafted.
            if(displayedItems.get(position).getSync_flag() != null
                    && displayedItems.get(position).getSync_flag().intValue() == 1){
                convertView.draftedLayout.setVisibility(View.GONE);
                convertView.sentToServerLayout.setVisibility(View.VISIBLE);
                convertView.submittedLayout.setVisibility(View.GONE);
            } else {
                convertView.draftedLayout.setVisibility(View.VISIBLE);
                convertView.sentToServerLayout.setVisibility(View.GONE);
                convertView.submittedLayout.setVisibility(View.GONE);
            }
        } catch (Exception e){}


        convertView.remarkText.setText(displayedItems.get(position).getRemark());
        convertView.unitText.setText(new StringBuilder("KODE : ").append(displayedItems.get(position).getProduksiKode()).toString());

        convertView.startText.setText(displayedItems.get(position).getAwal());
        convertView.stopText.setText(displayedItems.get(position).getAkhir());
        try{
            // Shows the raw durasi value with no hour conversion. A null value shows empty text.
            Object durasi = displayedItems.get(position).getDurasi();
            convertView.durationText.setText(durasi != null ? durasi.toString() : "");
        } catch(Exception e){}

        // The click listener holds the item object rather than a position, so a tap reports the
        // item shown at this bind.
        convertView.itemView.setOnClickListener(new LostTimeClickListener(this, listener, displayedItems.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates rv_list_breakdown_local. rootView holds only the most recently created row.
        rootView  = ViewUtils.inflateLayout(parent, R.layout.rv_list_breakdown_local, parent, false);
        return new LostTimeHolder(rootView);
    }

    /**
     * Has no volume, hm or delete views, so binding sets only the status layouts and five text
     * fields.
     */
    public class LostTimeHolder extends RecyclerView.ViewHolder {
        public LinearLayout draftedLayout,sentToServerLayout,submittedLayout;
        public TextView unitText,remarkText,startText,stopText,durationText;

        public LostTimeHolder(View itemView){
            super(itemView);
            Context context = itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            remarkText = itemView.findViewById(R.id.txt_remark);
            startText = itemView.findViewById(R.id.txt_start);
            stopText = itemView.findViewById(R.id.txt_stop);
            durationText = itemView.findViewById(R.id.txt_durasi);
            LinearLayout masterLayout = itemView.findViewById(R.id.rv_master);
            itemView.findViewById(R.id.v_indicatorhijau);
            itemView.findViewById(R.id.v_indicatormerah);
        }
    }

    /**
     * Receives the tapped row's item from LostTimeClickListener.onClick.
     */
    public interface LostTimeListener {
        void onLostTimeSelected(tbl_times_t_losttime lostTime);
    }
}
