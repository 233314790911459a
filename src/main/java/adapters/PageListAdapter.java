/*
 * Binds leave requests to RecyclerView rows and supports text filtering through PageFilter. Each
 * row shows the employee, department, dates, total leave days and a colour-coded status. allItems
 * and displayedItems start as the same list; the filter replaces displayedItems and rows are
 * rebound from it. Each bind attaches LeaveItemClickListener to the master layout, which reads
 * this adapter's context, userStatus and displayedItems when tapped. It also attaches
 * PageItemClickListener to the row view, which forwards the tap to the callback.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.PageViewHolder> implements Filterable {

    /**
     * Used by LeaveItemClickListener to start the leave form.
     */
    public Context context;
    public List<ClsPage> allItems;
    public View currentView;
    /**
     * Receiver for taps on the row view, handed to each PageItemClickListener.
     */
    public PageCallback callback;
    /**
     * The user string from the constructor, forwarded as the "statuta" extra when a row is opened.
     */
    public String userStatus;
    /**
     * Rows currently shown; getItemCount, onBindViewHolder and LeaveItemClickListener all index
     * into this list, while PageFilter replaces it.
     */
    public List<ClsPage> displayedItems;


    public class PageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView deptText;
        public TextView awalText;
        public TextView akhirText;
        public TextView totalCutiText;
        public TextView redStatusText;
        public TextView yellowStatusText;
        public TextView greenStatusText;
        public LinearLayout redStatusLayout;
        public LinearLayout greenStatusLayout;
        public LinearLayout sentToServerLayout;
        public LinearLayout masterLayout;
        public View redIndicator;
        public View greenIndicator;
        public View yellowIndicator;

        /**
         * Finds every row view once; the status layouts, texts and three indicator views are
         * toggled later in onBindViewHolder.
         */
        public PageViewHolder(View itemView) {

            super(itemView);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            yellowIndicator = itemView.findViewById(R.id.v_indicatorkuning);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            greenStatusText = itemView.findViewById(R.id.txt_status_green);
            redStatusText = itemView.findViewById(R.id.txt_status_red);
            yellowStatusText = itemView.findViewById(R.id.txt_status_yellow);
            greenStatusLayout = itemView.findViewById(R.id.lnr_status_green);
            redStatusLayout = itemView.findViewById(R.id.lnr_status_red);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            nameText = itemView.findViewById(R.id.txt_nama);
            masterLayout = itemView.findViewById(R.id.rv_master);
            awalText = itemView.findViewById(R.id.txt_awal);
            akhirText = itemView.findViewById(R.id.txt_akhir);
            deptText = itemView.findViewById(R.id.txt_dept);
            totalCutiText = itemView.findViewById(R.id.txt_total_cuti);
        }
    }

    /**
     * Only references to the list are kept, so later changes the caller makes to that list appear
     * here once the adapter is notified.
     */
    public PageListAdapter(Context context, List<ClsPage> allItems, String user, PageCallback callback) {
        this.context = context;
        this.displayedItems = allItems;
        this.allItems = allItems;
        this.callback = callback;
        this.userStatus = user;
    }

    public interface PageCallback {
        /**
         * Receives the tapped row view; the row's data is not passed.
         */
        void openPageListClick(View view);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // The most recently inflated row view is kept here.
        this.currentView = ViewUtils.inflateLayout(view, R.layout.rv_page_list_cuti_mobile, view, false);
        return new PageViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder (PageViewHolder viewHolder, int position) {
        // Row heading joins nrp and name, e.g. nrp 1234 gives "1234 - <name>".
        viewHolder.nameText.setText(displayedItems.get(position).getNrp()+" - "+displayedItems.get(position).getNama());
        viewHolder.deptText.setText(displayedItems.get(position).getDepartemen());
        viewHolder.awalText.setText(displayedItems.get(position).getAwal());
        viewHolder.akhirText.setText(displayedItems.get(position).getAkhir());
        // Total days sum the four leave kinds, e.g. besar "2", tahunan "10", lapangan "0" and
        // perjalanan "1" give 13; if any of them is null or not an integer, parseInt throws and
        // the total shows "-".
        try{
            Integer cb = Integer.parseInt(displayedItems.get(position).getCuti_besar());
            Integer ct = Integer.parseInt(displayedItems.get(position).getCuti_tahunan());
            Integer cl = Integer.parseInt(displayedItems.get(position).getCuti_lapangan());
            Integer per = Integer.parseInt(displayedItems.get(position).getPerjalanan());
            viewHolder.totalCutiText.setText(Integer.valueOf(cb+ct+cl+per).toString());
        }catch(Exception e){
            viewHolder.totalCutiText.setText("-");
        }
        // Status codes map to badges: 0 shows red "Need Approval Atasan", 5 red "Manpower", 100
        // green "Approved", 101 red "Reject", and any other value the yellow "Need Approval HC"
        // with the sent-to-server layout.
        if(displayedItems.get(position).getStatus()==0){
            // Every branch sets visibility on all three badges and indicators because recycled
            // views keep the state of the previous row. Each branch also makes its own status text
            // visible again in case an earlier bind hid it.
            viewHolder.redStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.redStatusText.setText("Need Approval Atasan");
            viewHolder.redStatusText.setVisibility(View.VISIBLE);
            viewHolder.greenStatusLayout.setVisibility(View.GONE);
            viewHolder.greenStatusText.setVisibility(View.GONE);
            viewHolder.sentToServerLayout.setVisibility(View.GONE);
            viewHolder.yellowStatusText.setVisibility(View.GONE);
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.yellowIndicator.setVisibility(View.GONE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
        }else if(displayedItems.get(position).getStatus()==5){
            viewHolder.redStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.redStatusText.setText("Manpower");
            viewHolder.redStatusText.setVisibility(View.VISIBLE);
            viewHolder.greenStatusLayout.setVisibility(View.GONE);
            viewHolder.greenStatusText.setVisibility(View.GONE);
            viewHolder.sentToServerLayout.setVisibility(View.GONE);
            viewHolder.yellowStatusText.setVisibility(View.GONE);
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.yellowIndicator.setVisibility(View.GONE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
        }else if(displayedItems.get(position).getStatus()==100){//hijau
            viewHolder.redStatusLayout.setVisibility(View.GONE);
            viewHolder.redStatusText.setVisibility(View.GONE);
            viewHolder.greenStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.greenStatusText.setText("Approved");
            viewHolder.greenStatusText.setVisibility(View.VISIBLE);
            viewHolder.sentToServerLayout.setVisibility(View.GONE);
            viewHolder.yellowStatusText.setVisibility(View.GONE);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.yellowIndicator.setVisibility(View.GONE);
            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
        }else if(displayedItems.get(position).getStatus()==101){
            viewHolder.redStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.redStatusText.setText("Reject");
            viewHolder.redStatusText.setVisibility(View.VISIBLE);
            viewHolder.greenStatusLayout.setVisibility(View.GONE);
            viewHolder.greenStatusText.setVisibility(View.GONE);
            viewHolder.sentToServerLayout.setVisibility(View.GONE);
            viewHolder.yellowStatusText.setVisibility(View.GONE);
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.yellowIndicator.setVisibility(View.GONE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
        }else{
            viewHolder.redStatusLayout.setVisibility(View.GONE);
            viewHolder.redStatusText.setVisibility(View.GONE);
            viewHolder.greenStatusLayout.setVisibility(View.GONE);
            viewHolder.greenStatusText.setVisibility(View.GONE);
            viewHolder.sentToServerLayout.setVisibility(View.VISIBLE);
            viewHolder.yellowStatusText.setText("Need Approval HC");
            viewHolder.yellowStatusText.setVisibility(View.VISIBLE);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.yellowIndicator.setVisibility(View.VISIBLE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
        }
        // Passes the position, not the row; the listener looks the row up in displayedItems only
        // when tapped.
        viewHolder.masterLayout.setOnClickListener(new LeaveItemClickListener(this, position));
        final ClsPage pageItem = displayedItems.get(position);
        // The callback is attached to this row's own view, viewHolder.itemView.
        viewHolder.itemView.setOnClickListener(new PageItemClickListener(this, callback, pageItem));
    }

    @Override
    public int getItemCount() {
        // Returns 0 when displayedItems is null, e.g. when the adapter was built with a null list,
        // so an empty RecyclerView can still lay out.
        return displayedItems != null ? displayedItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new PageFilter is made on each call; it keeps no state besides this adapter, so every
        // instance filters the same way.
        return new PageFilter(this);
    }
}
