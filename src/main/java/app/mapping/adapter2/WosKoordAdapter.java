package app.mapping.adapter2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The rows of WosMappingGLToWo's "Pilih WO" popup: the WOs offered (number, unit, activity). A row tapped is
 * the WO to map the GL to: its number goes into the screen's front field (the nowo the mapping sends) and its
 * unit into the unit field, replacing an earlier pick, and the row is marked; the popup opens with the WO
 * already picked (the front field's text) marked. Filtered by number, unit or activity.
 */
public class WosKoordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final WosMappingGLToWo activity;
    public final List<ClsWosListApprv> wos;
    public List<ClsWosListApprv> filteredWos;
    public String picked;

    public WosKoordAdapter(WosMappingGLToWo activity, List<ClsWosListApprv> wos, String picked) {
        this.activity = activity;
        this.wos = wos;
        this.filteredWos = wos;
        this.picked = picked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WoViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_wos_pick_wo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WoViewHolder row = (WoViewHolder) holder;
        final ClsWosListApprv wo = filteredWos.get(position);
        row.nowoText.setText(wo.nowo);
        row.unitText.setText(wo.equipno);
        row.activityText.setText(wo.activitydesc);
        row.container.setBackgroundColor(wo.nowo != null && wo.nowo.equals(picked) ? Color.CYAN : Color.WHITE);
        row.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picked = wo.nowo;
                activity.selectedFronts.clear();
                activity.selectedFronts.add(wo.nowo);
                activity.selectedUnits.clear();
                activity.selectedUnits.add(wo.equipno);
                activity.frontEdit.setText(wo.nowo);
                activity.unitEdit.setText(wo.equipno);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredWos.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase();
                List<ClsWosListApprv> found = new ArrayList<>();
                for (ClsWosListApprv wo : wos) {
                    if (text.isEmpty() || contains(wo.nowo, text) || contains(wo.equipno, text) || contains(wo.activitydesc, text)) {
                        found.add(wo);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredWos = (List<ClsWosListApprv>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase().contains(text);
    }

    public class WoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nowoText, unitText, activityText;

        public WoViewHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.lnr_master);
            nowoText = view.findViewById(R.id.txt_nowo);
            unitText = view.findViewById(R.id.txt_unit);
            activityText = view.findViewById(R.id.txt_activity);
        }
    }
}
