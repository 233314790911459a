package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The WO rows of the approval lists (WosListApprActivity, WosListNeedValidateWOActivity), written from those screens
 * and ApprovalCheckListener: each row (rv_wos_act_koord) shows the WO as WosApprovalAdapter does, with a check box
 * for the rows still open to the caller's decision; ticking it marks the WO's approval1stat "1" (untick "0"), which
 * the screen's submit sends. {@link #items} are the rows shown (the search's result), {@link #allItems} all rows.
 */
public class WosApprovalAdapter2 extends RecyclerView.Adapter<WosApprovalAdapter2.WosApprovalViewHolder> implements Filterable {
    public Context context;
    public String statusAps;
    public List<ClsWosListApprv> items;
    public List<ClsWosListApprv> allItems;

    public WosApprovalAdapter2(Context context, List<ClsWosListApprv> items, String statusAps) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.statusAps = statusAps;
    }

    public class WosApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView unitCodeView;
        public TextView dataView;
        public TextView descView;
        public LinearLayout masterLayout;
        public LinearLayout statusLayout;
        public View indicatorView;
        public TextView statusView;
        public TextView dateView;
        public TextView notifView;
        public TextView prmView;
        public CheckBox checkBox;

        public WosApprovalViewHolder(View view) {
            super(view);
            unitCodeView = view.findViewById(R.id.kode_unit);
            dataView = view.findViewById(R.id.data_);
            descView = view.findViewById(R.id.data_desc);
            masterLayout = view.findViewById(R.id.lnr_master);
            statusLayout = view.findViewById(R.id.lnr_status);
            indicatorView = view.findViewById(R.id.v_indicator);
            statusView = view.findViewById(R.id.tv_status);
            dateView = view.findViewById(R.id.tv_tanggal);
            notifView = view.findViewById(R.id.tv_status_notif);
            prmView = view.findViewById(R.id.tv_status_prm);
            checkBox = view.findViewById(R.id.rdCheck);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public WosApprovalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WosApprovalViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_wos_act_koord, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WosApprovalViewHolder holder, int position) {
        ClsWosListApprv item = items.get(position);
        String nowo = text(item.getNowo());
        holder.unitCodeView.setText(ViewUtils.newBuilder("").append(item.getPriority()).append(" - ")
                .append(item.getArea()).append(" - ").append(nowo.length() > 7 ? nowo.substring(0, 7) : nowo).toString());
        holder.dataView.setText(item.getEquipno() + "" + item.getEstvolume() + "" + item.getEstwh());
        holder.descView.setText(item.getActivitydesc() + " ...");
        holder.dateView.setText(item.getTanggal() + " - " + item.getShift());
        holder.notifView.setText(item.getStatus());
        holder.prmView.setText(item.getSub());

        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked("1".equals(item.getApproval1stat()));
        holder.statusLayout.setVisibility(View.GONE);
        holder.indicatorView.setBackgroundResource(R.drawable.background168);

        if (Boolean.TRUE.equals(item.getIsstandby())) {
            show(holder, R.drawable.background17, "Standby", true);
        }
        // the same stages as WosApprovalAdapter's rows
        if (text(item.getApproval1by()).equals("-") && statusAps.equals("")) {
            show(holder, R.drawable.background17, "Waiting Approval", true);
        } else if (text(item.getApproval1stat()).equals("1") && statusAps.equals("")) {
            show(holder, R.drawable.background16, "Approved", false);
        } else if (text(item.getApproval2by()).equals("-") && statusAps.equals("")) {
            show(holder, R.drawable.background17, "Waiting Assignment", true);
        } else if (text(item.getApproval2stat()).equals("1") && statusAps.equals("")) {
            show(holder, R.drawable.background16, "Assigned", false);
        } else if (text(item.getApproval1stat()).equals("0") || text(item.getApproval2stat()).equals("0")) {
            show(holder, R.drawable.background17, "Rejected", true);
        }
        holder.checkBox.setOnCheckedChangeListener(new ApprovalCheckListener(this, holder, position));
    }

    private static void show(WosApprovalViewHolder holder, int indicator, String status, boolean statusShown) {
        holder.indicatorView.setBackgroundResource(indicator);
        holder.dataView.setVisibility(View.VISIBLE);
        holder.statusLayout.setVisibility(statusShown ? View.VISIBLE : View.GONE);
        holder.statusView.setText(status);
        holder.checkBox.setVisibility(View.GONE);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<ClsWosListApprv> shown;
                if (query.isEmpty()) {
                    shown = allItems;
                } else {
                    shown = new ArrayList<>();
                    for (ClsWosListApprv item : allItems) {
                        String[] fields = {item.getArea(), item.getActivitydesc(), item.getActivity(), item.getTanggal(),
                                item.getEquipno(), item.getNowo(), item.getPriority()};
                        for (String field : fields) {
                            if (text(field).toLowerCase().contains(query)) {
                                shown.add(item);
                                break;
                            }
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = shown;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsWosListApprv>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
