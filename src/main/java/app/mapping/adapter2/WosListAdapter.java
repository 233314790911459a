/*
 * Shows work orders in a RecyclerView with search. Like ExpiredWosAdapter, it keeps items for the
 * rows shown and allItems for the full set, and WosListFilter filters allItems into items. Each
 * row gets a status label from the same fields in the same order, but without the Expired prefix.
 * Tapping a row opens a delete confirmation through WosDeleteClickListener instead of the detail
 * screen.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import java.util.List;

public class WosListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Holds the rows on screen. WosListFilter.publishResults replaces it, and
     * WosDeleteClickListener reads it when a row is tapped.
     */
    public List<ClsWosListProgg> items;
    /**
     * Holds the full list that searches run over and that an empty query restores.
     */
    public List<ClsWosListProgg> allItems;

    public WosListAdapter(Context context, List<ClsWosListProgg> items, String statusFilter) {
        // Both fields start as the same List object until the first filter result is published.
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new WosListFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WosViewHolder extends RecyclerView.ViewHolder {

        public TextView unitCode,dataView,descView, dateView, notifView, prmStatusView, statusView;
        public LinearLayout masterLayout, statusLayout;
        public View indicator;

        public WosViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            unitCode = itemView.findViewById(R.id.kode_unit);
            dataView = itemView.findViewById(R.id.data_);
            descView = itemView.findViewById(R.id.data_desc);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            indicator = itemView.findViewById(R.id.v_indicator);
            statusView = itemView.findViewById(R.id.tv_status);
            dateView = itemView.findViewById(R.id.tv_tanggal);
            notifView = itemView.findViewById(R.id.tv_status_notif);
            prmStatusView = itemView.findViewById(R.id.tv_status_prm);




        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WosViewHolder vh = (WosViewHolder) holder;
        // An order number longer than 7 characters is cut down, so ABCDEFGHIJ shows as ABCDEFG
        // Prior: followed by the sub value.
        vh.unitCode.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getNowo().substring(0, Math.min(7, items.get(position).getNowo().length())))
                .append(" Prior: ")
                .append(items.get(position).getSub())
                .toString());
        // The three values are joined with no separator, so EX01, 120 and 8 show as EX011208.
        vh.dataView.setText(items.get(position).getEquipno() + "" +  items.get(position).getEstvolume() + "" + items.get(position).getEstwh());
        vh.descView.setText(items.get(position).getActivitydesc() + " ...");
        vh.dateView.setText(items.get(position).getTanggal() + " - " +  items.get(position).getShift());

        vh.notifView.setText(items.get(position).getStatus());
        vh.prmStatusView.setText(items.get(position).getSub() + ""+items.get(position).getNrpgl() + " - " +  items.get(position).getNamagl());

        // The first match wins. A validator other than "-" gives Completed, then a stop time gives
        // Closed, then a RESUME- remark gives Pending, then a start time gives In Progress, and
        // otherwise the row waits to start. Each branch resets the indicator and text, so recycled
        // rows do not keep stale labels.
        if(!items.get(position).getValidasi_by().toString().equals("-")){
            vh.indicator.setBackgroundResource(R.drawable.background16);
            vh.dataView.setVisibility(View.VISIBLE);
            vh.statusLayout.setVisibility(View.VISIBLE);
            vh.statusView.setText("Completed");

        }else{
            if(!items.get(position).getStopat().toString().equals("-")){
                vh.indicator.setBackgroundResource(R.drawable.background16);
                vh.dataView.setVisibility(View.VISIBLE);
                vh.statusLayout.setVisibility(View.VISIBLE);
                vh.statusView.setText("Closed");

            }else{
                // This comes ahead of the start check, so a started row with a RESUME- remark
                // reads Pending.
                if(items.get(position).getPendingremark().contains("RESUME-")){
                    vh.indicator.setBackgroundResource(R.drawable.temp_background166);
                    vh.dataView.setVisibility(View.VISIBLE);
                    vh.statusLayout.setVisibility(View.VISIBLE);
                    vh.statusView.setText("Pending");

                }else{
                    if(!items.get(position).getStartat().toString().equals("-")){
                        vh.indicator.setBackgroundResource(R.drawable.background168);
                        vh.dataView.setVisibility(View.VISIBLE);
                        vh.statusLayout.setVisibility(View.VISIBLE);
                        vh.statusView.setText("In Progress");

                    }else{
                        if(items.get(position).getStartat().equals("-")){
                            vh.indicator.setBackgroundResource(R.drawable.background17);
                            vh.dataView.setVisibility(View.VISIBLE);
                            vh.statusLayout.setVisibility(View.VISIBLE);
                            vh.statusView.setText("Waiting to start");

                        }
                    }
                }
            }
        }

        // The listener keeps the position and reads items on click. The position stays valid after
        // filtering because publishResults rebinds all rows.
        vh.masterLayout.setOnClickListener(new WosDeleteClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Uses the same row layout as ExpiredWosAdapter, so both holders look up the same view
        // ids.
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_wos_act_koord, parent, false);
        RecyclerView.ViewHolder vHolder = new WosViewHolder(rowView);
        return vHolder;
    }
}
