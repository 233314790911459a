/*
 * Shows work-order rows of ClsVwQuarotixWODetail in a RecyclerView, with a red or green indicator
 * and status text chosen by which of three fields are set. allItems holds the full list and
 * displayedItems the rows now shown; OrderFilter replaces displayedItems and refreshes the
 * adapter. Each bound row gets two listeners. An OrderClickListener on its item view hands the
 * order to the OrderListener. An OrderOpenListener on its master layout opens a detail screen
 * using the adapter's context and intent. Both lists start as the same list object passed to the
 * constructor.
 */
package app.dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;

import java.util.List;

@SuppressLint("SetTextI18n")
public class OrderAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Full list searched by OrderFilter; it is the same object as displayedItems until a non-empty
     * query replaces displayedItems.
     */
    public List<ClsVwQuarotixWODetail> allItems;
    /**
     * Rows currently shown; OrderFilter.publishResults replaces this list, and OrderOpenListener
     * reads it again at click time.
     */
    public List<ClsVwQuarotixWODetail> displayedItems;

    public View rootView;
    public OrderListener listener;
    /**
     * OrderOpenListener reads its 'kirimkkeadapter' extra to choose which screen a row opens.
     */
    public Intent intent;


    public OrderAdapter(Intent intent, Context context, List<ClsVwQuarotixWODetail> orders, OrderListener listener){
        this.context = context;
        this.displayedItems = orders;
        this.allItems = orders;
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public Filter getFilter() {
        return new OrderFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks to bind one and
        // onBindViewHolder needs no null check.
        if (displayedItems != null){
            return displayedItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder)holder;

        // Status comes from three fields. Danger tag set with neither progress nor RFU set means
        // waiting to progress. Tag and progress set without RFU means waiting to RFU. All three
        // set means finished. Example: tag set, progress set and RFU null takes the second branch,
        // showing the red indicator and 'Waiting To RFU'.
        if (displayedItems.get(position).getSftydtag() != null && displayedItems.get(position).getRfuat() == null && displayedItems.get(position).getProgresswoat() == null){
            viewHolder.statusText.setText("Waiting To Progress");
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
        } else if (displayedItems.get(position).getSftydtag() != null && displayedItems.get(position).getProgresswoat() != null && displayedItems.get(position).getRfuat() ==  null){
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
            viewHolder.statusText.setText("Waiting To RFU");
            viewHolder.statusText.setVisibility(View.VISIBLE);
        } else if (displayedItems.get(position).getSftydtag() != null && displayedItems.get(position).getProgresswoat() != null && displayedItems.get(position).getRfuat() !=  null){
            // The finished state hides statusText; the waiting states make it visible again.
            // Rows that match no branch keep the previous holder's indicators.
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.GONE);
            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
        }
        // These five texts are set on every bind, so a recycled holder shows nothing from its
        // previous row here.
        viewHolder.unitText.setText(displayedItems.get(position).getEquipno());
        viewHolder.descText.setText(displayedItems.get(position).getWodesc());
        viewHolder.dateText.setText(displayedItems.get(position).getTanggal());
        viewHolder.woNumberText.setText(displayedItems.get(position).getWonumber());
        viewHolder.glText.setText(displayedItems.get(position).getNrpgl());


        ClsVwQuarotixWODetail order = displayedItems.get(position);
        // Replaced two lines below; only the second listener remains, on this holder's own view.
        holder.itemView.setOnClickListener(new OrderClickListener(this, listener, order));

        // The day, month and year views are hidden on every bind; only dateText shows the date.
        viewHolder.dayText.setVisibility(View.GONE);
        viewHolder.monthText.setVisibility(View.GONE);
        viewHolder.yearText.setVisibility(View.GONE);

        ClsVwQuarotixWODetail order2 = displayedItems.get(position);
        holder.itemView.setOnClickListener(new OrderClickListener(this, listener, order2));
        // The master layout gets its own position-based listener. Taps landing on this child go to
        // it, while the item view's listener only gets taps outside it.
        viewHolder.masterLayout.setOnClickListener(new OrderOpenListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced on each inflation.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_quarotix_mechanic_order_list, parent, false);
        return new OrderViewHolder(rootView);
    }

    /**
     * Looks up the row's views once per inflation; the name view and the context are fetched but
     * not kept.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        private TextView unitText;
        private TextView descText;
        private TextView statusText;
        private TextView dateText;
        private TextView dayText;
        private TextView monthText;
        private TextView yearText;
        private TextView woNumberText;
        private TextView glText;
        public  View greenIndicator;
        public  View redIndicator;

        public OrderViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            TextView nameText = itemView.findViewById(R.id.txt_nama);
            unitText = itemView.findViewById(R.id.txt_unit);
            glText = itemView.findViewById(R.id.txt_gl);
            descText = itemView.findViewById(R.id.txt_keterangan);
            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);
            woNumberText = itemView.findViewById(R.id.txt_no_wo);
            statusText = itemView.findViewById(R.id.tv_status);


        }
    }

    /**
     * Receives the order of a row whose item view was tapped, through OrderClickListener.
     */
    public interface OrderListener {
        public void onOrderSelected(ClsVwQuarotixWODetail order);
    }

}
