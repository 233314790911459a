/*
 * Shows a unit's component records in a RecyclerView, one row per ClsListComponent with seven text
 * fields. onCreateViewHolder builds the same row type for every view type, and onBindViewHolder
 * copies the record at the bound position into that row's views.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListComponent;
import com.calnovik.onepama.general.R;

import java.util.List;

public class UnitComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount and onBindViewHolder read it live, so the adapter must be
     * notified after the list changes.
     */
    public List<ClsListComponent> Components;

    public UnitComponentAdapter(Context context, List<ClsListComponent> Components){
        this.Components = Components;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType ){
        // Every viewType gets this one layout and holder, which is what lets onBindViewHolder cast
        // without checking.
        View view = ViewUtils.inflateLayout(parent, R.layout.activity_mon_unit_standby_rv_components, parent, false);
        RecyclerView.ViewHolder holder = new ComponentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position ){
        // The cast cannot fail because onCreateViewHolder only ever makes ComponentViewHolder.
        ComponentViewHolder componenViewHolder = (ComponentViewHolder) holder;
        // All seven views are overwritten on each bind, so a recycled row keeps no text from the
        // record it showed before.
        componenViewHolder.component.setText(Components.get(position).getComponent());
        componenViewHolder.remainLife.setText(Components.get(position).getRemain_life());
        componenViewHolder.ovhDate.setText(Components.get(position).getOvh_date());
        componenViewHolder.ovhHm.setText(Components.get(position).getOvh_hm());
        componenViewHolder.cost.setText(Components.get(position).getCost());
        componenViewHolder.depreAmount.setText(Components.get(position).getDepre_amount());
        componenViewHolder.depreMonth.setText(Components.get(position).getDepre_month());

    }

    @Override
    public int getItemCount() {
        return Components.size();
    }



    /**
     * Looks up the seven text views once per created row, so binding does no view searches.
     */
    public class ComponentViewHolder extends RecyclerView.ViewHolder{

        public TextView component;
        public TextView remainLife;
        public TextView ovhDate;
        public TextView ovhHm;
        public TextView cost;
        public TextView depreAmount;
        public TextView depreMonth;


        public ComponentViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            LinearLayout lnrMaster = itemView.findViewById(R.id.lnr_master);

            component = itemView.findViewById(R.id.tv_component);
            remainLife = itemView.findViewById(R.id.tv_remain_life);
            ovhDate = itemView.findViewById(R.id.tv_ovh_date);
            ovhHm = itemView.findViewById(R.id.tv_ovh_hm);
            cost = itemView.findViewById(R.id.tv_cost);
            depreAmount = itemView.findViewById(R.id.tv_depre_amount);
            depreMonth = itemView.findViewById(R.id.tv_depre_month);
        }

    }



}
