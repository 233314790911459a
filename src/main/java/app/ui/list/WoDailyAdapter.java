/*
 * Shows ClsWoDaily rows with location, fleet list, a status display, and the stored tanggal parsed
 * with pattern yyyyMMdd and formatted three times as dd, MMM and yyyy. The status decides which
 * indicator and which status layout are visible. Every bind sets all four visibilities, so a
 * recycled row never keeps an earlier row's state. Clicks go through a WoDailyItemClickListener
 * built from this adapter, the OnWoClickListener and the bound item.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsWoDaily;
import com.calnovik.onepama.general.R;

import java.util.List;

public class WoDailyAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports 0 rows, so nothing is bound.
     */
    public List<ClsWoDaily> woDailyList;
    public View rootView;
    public OnWoClickListener listener;


    public WoDailyAdapter(List<ClsWoDaily> woDailyList, OnWoClickListener listener) {
        this.woDailyList = woDailyList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_all_wo, parent, false);
        // rootView holds only the most recently inflated row. The click listener is attached to the
        // holder being bound, not to it.
        rootView = rowView;
        return new WoDailyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((WoDailyViewHolder)holder).pit.setText(woDailyList.get(position).getLokasi());
        ((WoDailyViewHolder)holder).day.setText(DateFormatter.convertDateFormat("yyyyMMdd", "dd", woDailyList.get(position).getTanggal()));
        ((WoDailyViewHolder)holder).month.setText(DateFormatter.convertDateFormat("yyyyMMdd", "MMM", woDailyList.get(position).getTanggal()));
        ((WoDailyViewHolder)holder).year.setText(DateFormatter.convertDateFormat("yyyyMMdd", "yyyy", woDailyList.get(position).getTanggal()));
        ((WoDailyViewHolder)holder).fleet.setText(woDailyList.get(position).getListfleet());

        // Only "Approved" shows the green indicator and the approved layout. "Open", and any other
        // value including other letter case, shows red and the open layout. getStatus must be
        // non-null.
        if (woDailyList.get(position).getStatus().equals("Approved")){
            ((WoDailyViewHolder)holder).indicatorGreen.setVisibility(View.VISIBLE);
            ((WoDailyViewHolder)holder).indicatorRed.setVisibility(View.GONE);
            ((WoDailyViewHolder)holder).statusApprovedLayout.setVisibility(View.VISIBLE);
            ((WoDailyViewHolder)holder).statusOpenLayout.setVisibility(View.GONE);
        }else if (woDailyList.get(position).getStatus().equals("Open")){
            ((WoDailyViewHolder)holder).indicatorGreen.setVisibility(View.GONE);
            ((WoDailyViewHolder)holder).indicatorRed.setVisibility(View.VISIBLE);
            ((WoDailyViewHolder)holder).statusApprovedLayout.setVisibility(View.GONE);
            ((WoDailyViewHolder)holder).statusOpenLayout.setVisibility(View.VISIBLE);
        }else {
            ((WoDailyViewHolder)holder).indicatorGreen.setVisibility(View.GONE);
            ((WoDailyViewHolder)holder).indicatorRed.setVisibility(View.VISIBLE);
            ((WoDailyViewHolder)holder).statusApprovedLayout.setVisibility(View.GONE);
            ((WoDailyViewHolder)holder).statusOpenLayout.setVisibility(View.VISIBLE);
        }

        // The item is read from the list at bind time, so a click delivers the object bound to
        // this row.
        ClsWoDaily wo_daily = woDailyList.get(position);
        holder.itemView.setOnClickListener(new WoDailyItemClickListener(this, listener, wo_daily));

    }


    @Override
    public int getItemCount() {
        if (woDailyList != null){
            return woDailyList.size();
        }else {
            return 0;
        }
    }


    public class WoDailyViewHolder extends RecyclerView.ViewHolder{
        public TextView fleet;
        public TextView pit;
        public TextView day;
        public TextView month, year;
        /**
         * Plain views toggled only by visibility; after a bind exactly one of the two is visible.
         */
        public View indicatorGreen, indicatorRed;
        public RelativeLayout statusApprovedLayout;
        public RelativeLayout statusOpenLayout;

        public WoDailyViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            fleet =itemView.findViewById(R.id.txt_listfleet);
            pit = itemView.findViewById(R.id.txt_pit);
            TextView status = itemView.findViewById(R.id.txt_status);
            day = itemView.findViewById(R.id.tv_tgl);
            month = itemView.findViewById(R.id.tv_bln);
            year = itemView.findViewById(R.id.tv_thn);
            indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            statusApprovedLayout = itemView.findViewById(R.id.lnr_status);
            statusOpenLayout = itemView.findViewById(R.id.lnr_status2);

        }
    }

    /**
     * Given to the adapter at construction and passed on to WoDailyItemClickListener; the adapter
     * itself never calls onWoClick.
     */
    public interface OnWoClickListener{
        void onWoClick(ClsWoDaily wo);
    }
}
