/*
 * Shows ClsWoi rows with their unit number and the plan WH value, written under three labels. The
 * list is held by reference. setGlOpr changes the unit number of one row in place and redraws
 * every row. The static instance field is set to this adapter each time a ViewHolder is built, so
 * it points to the adapter that last created a row and stays null until one has.
 */
package com.calnovik.general.mtbu.woi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.util.List;

public class AdapterWoiDataFleet extends RecyclerView.Adapter<AdapterWoiDataFleet.ViewHolder>
{

    public Context context;
    /**
     * Set from ViewHolder construction, not from the constructor, so it is null until RecyclerView
     * has created at least one row.
     */
    public static AdapterWoiDataFleet instance;
    public List<ClsWoi> list;
    public AdapterWoiDataFleet(Context context, List<ClsWoi> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies only the unit number from clsWoi into the row at position, which must be within the
     * list's range. notifyDataSetChanged then redraws all rows, not just that one.
     */
    public void setGlOpr(ClsWoi clsWoi, int position){
        list.get(position).setUnitEqNum(clsWoi.getUnitEqNum());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AdapterWoiDataFleet.ViewHolder holder, final int position)
    {
        holder.tv_jam.setText(String.valueOf(list.get(position).getUnitEqNum()));

        // getPlanwh may be null; in that case the three texts are reset to their bare labels.
        try{
            // All three labels show the same getPlanwh value.
            holder.tv_wh_ibs.setText("Plah IBS :"+list.get(position).getPlanwh().toString());
            holder.tv_monthly_ibs.setText("Plah Monthly IBS :"+list.get(position).getPlanwh().toString());
            holder.tv_budget_ibs.setText("Budget IBS :"+list.get(position).getPlanwh().toString());
        }catch (Exception e){
            holder.tv_wh_ibs.setText("Plah IBS :");
            holder.tv_monthly_ibs.setText("Plah Monthly IBS :");
            holder.tv_budget_ibs.setText("Budget IBS :");
        }

        holder.rlt_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public AdapterWoiDataFleet.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ibs_woi, parent, false);
        return new AdapterWoiDataFleet.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView tv_wh_ibs, tv_monthly_ibs, tv_budget_ibs, tv_egi, tv_jam, tv_tgl, tv_plan, tv_prodty;
        public View v_indicator;
        public ImageView img_read;
        public RelativeLayout rlt_master;
        /**
         * Field initialisers run right after super(view), so itemView is already set when this
         * context is read.
         */
        public Context mcontext = itemView.getContext();
        public ViewHolder(View view)
        {
            super(view);
            // Each new holder overwrites the shared static field with the adapter that created it.
            instance = AdapterWoiDataFleet.this;
            tv_plan = view.findViewById(R.id.tv_plan);
            tv_wh_ibs = view.findViewById(R.id.tv_wh_mtd_ibs);
            tv_monthly_ibs = view.findViewById(R.id.tv_wh_montly_ibs);
            tv_budget_ibs = view.findViewById(R.id.tv_budget_wh_ibs);
            tv_jam = view.findViewById(R.id.tv_jam);
            rlt_master = view.findViewById(R.id.rlt_master);
            v_indicator = view.findViewById(R.id.v_indicator);
            img_read = view.findViewById(R.id.img_read);
            tv_tgl = view.findViewById(R.id.tv_tgl);
        }
    }

}
