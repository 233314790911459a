package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The GL-PSV progress rows (ClsWosListProgg) of WosListApprActivity's "glpsv" list (and the field type of the ftw
 * part's FTWStatusBelum and ReviewAbsensiGeofence), written from its callers: each row (rv_wos_act_koord) shows the
 * WO, its GL and its stage (Completed once validated, Closed once stopped, Pending on a RESUME- remark, In Progress
 * once started, else Waiting to start), as the expired list's ExpiredWosAdapter does for the expired WOs; the search
 * filters by area, activity, date, unit, WO, priority and GL. {@link #items} are the rows shown; a row's tap
 * (WosReadOnlyDetailClickListener) opens the WO's read-only detail WosDetailGLReadOnlyActivity.
 */
public class ProggListAdapter extends RecyclerView.Adapter<ProggListAdapter.ProggViewHolder> implements Filterable {
    public Context context;
    public String statusAps;
    public List<ClsWosListProgg> items;
    public List<ClsWosListProgg> allItems;

    public ProggListAdapter(Context context, List<ClsWosListProgg> items, String statusAps) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.statusAps = statusAps;
    }

    public class ProggViewHolder extends RecyclerView.ViewHolder {
        public TextView unitCode, dataView, descView, dateView, notifView, prmStatusView, statusView;
        public LinearLayout masterLayout, statusLayout;
        public View indicator;

        public ProggViewHolder(View itemView) {
            super(itemView);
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
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ProggViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProggViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_wos_act_koord, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProggViewHolder vh, int position) {
        ClsWosListProgg item = items.get(position);
        String nowo = text(item.getNowo());
        vh.unitCode.setText(ViewUtils.newBuilder("").append(nowo.length() > 7 ? nowo.substring(0, 7) : nowo)
                .append(" Prior: ").append(item.getSub()).toString());
        vh.dataView.setText(item.getEquipno() + "" + item.getEstvolume() + "" + item.getEstwh());
        vh.descView.setText(item.getActivitydesc() + " ...");
        vh.dateView.setText(item.getTanggal() + " - " + item.getShift());
        vh.notifView.setText(item.getStatus());
        vh.prmStatusView.setText(item.getSub() + "" + item.getNrpgl() + " - " + item.getNamagl());
        vh.dataView.setVisibility(View.VISIBLE);
        vh.statusLayout.setVisibility(View.VISIBLE);
        if (!text(item.getValidasi_by()).equals("-")) {
            vh.indicator.setBackgroundResource(R.drawable.background16);
            vh.statusView.setText("Completed");
        } else if (!text(item.getStopat()).equals("-")) {
            vh.indicator.setBackgroundResource(R.drawable.background16);
            vh.statusView.setText("Closed");
        } else if (text(item.getPendingremark()).contains("RESUME-")) {
            vh.indicator.setBackgroundResource(R.drawable.temp_background166);
            vh.statusView.setText("Pending");
        } else if (!text(item.getStartat()).equals("-")) {
            vh.indicator.setBackgroundResource(R.drawable.background168);
            vh.statusView.setText("In Progress");
        } else {
            vh.indicator.setBackgroundResource(R.drawable.background17);
            vh.statusView.setText("Waiting to start");
        }
        vh.masterLayout.setOnClickListener(new WosReadOnlyDetailClickListener(this, position));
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
                List<ClsWosListProgg> shown;
                if (query.isEmpty()) {
                    shown = allItems;
                } else {
                    shown = new ArrayList<>();
                    for (ClsWosListProgg item : allItems) {
                        String[] fields = {item.getArea(), item.getActivitydesc(), item.getActivity(), item.getTanggal(),
                                item.getEquipno(), item.getNowo(), item.getPriority(), item.getNamagl(), item.getNrpgl()};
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
                items = (List<ClsWosListProgg>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
