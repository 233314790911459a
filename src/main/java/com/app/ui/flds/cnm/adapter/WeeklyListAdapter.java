package com.app.ui.flds.cnm.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.activity.CnmWeeklyCreate;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_weekly_cnm;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The weekly CnM rows of a period (group leader, unit, problem, done once a solution is kept, the
 * cloud icon for a row still to be sent); a row opens its CnM form. The search narrows filteredList on
 * the group leader's NRP and name and the unit.
 */
public class WeeklyListAdapter extends RecyclerView.Adapter<WeeklyListAdapter.WeeklyViewHolder> implements Filterable {
    public Context context;
    public List<tbl_weekly_cnm> items;
    public List<tbl_weekly_cnm> filteredList;

    public WeeklyListAdapter(Context context, List<tbl_weekly_cnm> items) {
        this.context = context;
        this.items = items;
        this.filteredList = items;
    }

    @NonNull
    @Override
    public WeeklyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeeklyViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_weekly_cnm_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyViewHolder holder, int position) {
        final tbl_weekly_cnm row = filteredList.get(position);
        holder.tvHeader.setText(row.gl_nrp + " - " + row.gl_name);
        holder.tvUnit.setText(row.equipno);
        holder.tvProblem.setText(row.problem_code + " - " + row.problem_desc);
        if (!TextUtils.isEmpty(row.solution)) {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_done);
            ViewUtils.setTextViewColor(context, R.color.approved, holder.tvStatus);
            holder.tvStatus.setText("Done");
        } else {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_not_yet);
            ViewUtils.setTextViewColor(context, R.color.merah, holder.tvStatus);
            holder.tvStatus.setText("Not Yet");
        }
        holder.imgSync.setImageResource(row.status == 2 ? com.calnovik.onepama.R.drawable.ic_cloud_upload2 : com.calnovik.onepama.R.drawable.ic_cloud_done2);
        holder.masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CnmWeeklyCreate.class);
                intent.putExtra("header", row.gl_nrp + " - " + row.gl_name);
                intent.putExtra("pid", row.pid);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String wanted = text.toString().toLowerCase();
                List<tbl_weekly_cnm> found = new ArrayList<>();
                for (tbl_weekly_cnm row : items) {
                    if (wanted.isEmpty() || String.valueOf(row.gl_nrp).toLowerCase().contains(wanted)
                            || String.valueOf(row.gl_name).toLowerCase().contains(wanted)
                            || String.valueOf(row.equipno).toLowerCase().contains(wanted)) {
                        found.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                filteredList = (List<tbl_weekly_cnm>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class WeeklyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvUnit;
        public TextView tvProblem;
        public TextView tvStatus;
        public ImageView imgSync;

        public WeeklyViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvProblem = itemView.findViewById(R.id.tv_problem);
            tvStatus = itemView.findViewById(R.id.tv_status);
            imgSync = itemView.findViewById(R.id.img_sync);
        }
    }
}
