/*
 * Binds QA units to list rows showing CN, PS type, planned breakdown hours and planned date. A
 * status label takes its text and colours from the unit's transaction id and four validation
 * flags. Tapping a row runs a QaUnitClickListener that holds this adapter, for its context, and
 * the unit object bound to that row.
 */
package app.galrania.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;
import com.calnovik.onepama.general.R;

import java.util.List;

public class QaUnitAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * A single list that is both shown and held; no separate full list is kept.
     */
    public List<ClsGalraniaQAUnit> items;

    public QaUnitAdapter(@NonNull Context context, List<ClsGalraniaQAUnit> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QaUnitViewHolder vh = (QaUnitViewHolder) holder;
        ClsGalraniaQAUnit item = items.get(position);
        vh.valueText.setText(ViewUtils.newBuilder("PS TYPE : ").append(item.getPs_type()).toString());
        // For example, plan_bd "4" gives "PLAN BREAKDOWN 4 JAM".
        vh.planJamText.setText(ViewUtils.newBuilder("PLAN BREAKDOWN ").append(item.getPlan_bd()).append(" JAM").toString());
        vh.itemText.setText(item.getCn());
        vh.dateText.setText(item.getDate_plan());
        vh.dtText.setText("DT");
        /* ===========================
                BUTTON STATUS
                ===========================*/
        if ("".equals(item.getId_trans()) || item.getId_trans() == null) {
            vh.statusText.setText("NOT YET");
            vh.statusText.setTextColor(Color.parseColor("#ffffff"));
            vh.statusText.setBackgroundColor(Color.parseColor("#ff0022"));
        } else {
            // VALIDATED in white on blue needs all four statuses (form a, b, c and QA) to read
            // exactly "1". Any other mix, such as three "1" and one "0", gives PROGRESS CHECKSHEET
            // in dark text on yellow-green. Each status getter must return non-null, since
            // toString() is called on it.
            if (item.getId_trans() != null && item.getValidate_forma_status().toString().equals("1") && item.getValidate_formb_status().toString().equals("1") && item.getValidate_formc_status().toString().equals("1") && item.getValidate_qa_status().toString().equals("1")) {

                vh.statusText.setText("VALIDATED");
                vh.statusText.setTextColor(Color.parseColor("#ffffff"));
                vh.statusText.setBackgroundColor(Color.parseColor("#0033ff"));
            } else {
                vh.statusText.setText("PROGRESS CHECKSHEET");
                vh.statusText.setTextColor(Color.parseColor("#190004"));
                vh.statusText.setBackgroundColor(Color.parseColor("#d0ff00"));
                item.getId_trans();
            }

        }

        // Each bind attaches a new listener holding the unit for this position, so the click uses
        // the unit object itself rather than an index.
        vh.itemLayout.setOnClickListener(new QaUnitClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_ps_galrania, parent, false);
        return new QaUnitViewHolder(view);
    }

    public class QaUnitViewHolder extends RecyclerView.ViewHolder {

        public TextView itemText;
        public TextView valueText;
        public TextView dateText;
        public TextView statusText;
        public RelativeLayout itemLayout;
        public TextView dtText;
        public TextView planJamText;

        public QaUnitViewHolder(View itemView) {
            super(itemView);
            planJamText = itemView.findViewById(R.id.txt_plan_jam_p);

            this.itemText = itemView.findViewById(R.id.txt_item);
            this.valueText = itemView.findViewById(R.id.txt_value);
            this.dateText = itemView.findViewById(R.id.txt_tanggal);
            this.dtText = itemView.findViewById(R.id.myImageViewText1);
            this.statusText = itemView.findViewById(R.id.txt_status);
            TextView detailButton = itemView.findViewById(R.id.btn_detail);
            this.itemLayout = itemView.findViewById(R.id.r_item);
        }
    }
}
