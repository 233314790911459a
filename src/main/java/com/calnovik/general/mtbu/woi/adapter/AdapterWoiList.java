package com.calnovik.general.mtbu.woi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.woi.activity.WoiActionDataActivity;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The work orders of one WOI list (MISH approval, follow-up, validation, review ...). "list" is
 * what is shown, "source" what the search filters. In the MISH approval list each row carries a
 * tick that marks it for the mass approval (approvalstat 1); a tap on a row opens its work order
 * in WoiActionDataActivity for the step the menu stands for.
 */
public class AdapterWoiList extends RecyclerView.Adapter<AdapterWoiList.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsWoi> list;
    public List<ClsWoi> source;
    public String menu;
    public String site;

    public AdapterWoiList(Context context, List<ClsWoi> list, String menu, String site) {
        this.context = context;
        this.list = list;
        this.source = list;
        this.menu = menu;
        this.site = site;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_woi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ClsWoi item = list.get(position);
        holder.txt_title.setText(item.getTitle());
        holder.txt_docid.setText(item.getDocid());
        holder.txt_woclass.setText(item.getWoclassdesc() + (item.getEgi() == null ? "" : " | " + item.getEgi()));
        holder.tv_status.setText(item.getDocstatusdesc());
        holder.txt_due.setText(item.getDuedate() == null ? ""
                : "Due : " + new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(item.getDuedate()));

        holder.chk_approve.setOnCheckedChangeListener(null);
        holder.chk_approve.setVisibility("mish".equals(menu) ? View.VISIBLE : View.GONE);
        holder.chk_approve.setChecked(item.getApprovalstat() != null && item.getApprovalstat() == 1);
        holder.chk_approve.setOnCheckedChangeListener((button, checked) -> item.setApprovalstat(checked ? 1 : 0));

        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WoiActionDataActivity.class);
                intent.putExtra("header", item.getDocid());
                intent.putExtra("menu", menu);
                intent.putExtra("site", site);
                intent.putExtra("docid", item.getDocid());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("woclass", item.getWoclass());
                intent.putExtra("woclassdesc", item.getWoclassdesc());
                intent.putExtra("description", item.getDescription());
                intent.putExtra("docstatusdesc", item.getDocstatusdesc());
                intent.putExtra("egi", item.getEgi());
                intent.putExtra("unit", item.getUnit());
                intent.putExtra("sourcedata", item.getSourcedata());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String key = constraint.toString().toLowerCase();
                List<ClsWoi> filtered = new ArrayList<>();
                if (key.isEmpty()) {
                    filtered = source;
                } else {
                    for (ClsWoi row : source) {
                        if ((row.getDocid() != null && row.getDocid().toLowerCase().contains(key))
                                || (row.getTitle() != null && row.getTitle().toLowerCase().contains(key))) {
                            filtered.add(row);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                list = (List<ClsWoi>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_master;
        public TextView txt_title, txt_docid, txt_woclass, tv_status, txt_due;
        public CheckBox chk_approve;

        public ViewHolder(View view) {
            super(view);
            lnr_master = view.findViewById(R.id.lnr_master);
            txt_title = view.findViewById(R.id.txt_title);
            txt_docid = view.findViewById(R.id.txt_docid);
            txt_woclass = view.findViewById(R.id.txt_woclass);
            tv_status = view.findViewById(R.id.tv_status);
            txt_due = view.findViewById(R.id.txt_due);
            chk_approve = view.findViewById(R.id.chk_approve);
        }
    }
}
