/*
 * Lists KPI documents, showing each item's number, district, division, department and group
 * description. A tap on a row opens a detail screen. The item's flag chooses both the target
 * activity and the header title passed to it. The same five extras (number, flag, district, year
 * and month) are added in every case, so the signing and monthly screens both receive the same
 * keys.
 */
package app.kpi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIMonthly;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPISigning;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.text.ViewUtils;

import java.util.List;

public class KpiListAdapter extends RecyclerView.Adapter {
    /**
     * Used both to build each Intent and to start the activity it names.
     */
    public Context context;
    public List<ClsKPIDept.ClsListKPI> items;

    public KpiListAdapter(Context context, List<ClsKPIDept.ClsListKPI> items){
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates KpiListViewHolder.
        KpiListViewHolder holder1    = (KpiListViewHolder) holder;
        holder1.titleText.setText(items.get(position).getNo_kpi());
        holder1.distrikText.setText(items.get(position).getDstrct_code());
        holder1.divText.setText(items.get(position).getDiv_code());
        holder1.deptText.setText(items.get(position).getDept_code());
        holder1.posisiText.setText(items.get(position).getGroup_desc());

        // A new click listener replaces the old one on every bind, so a recycled row opens the
        // item at the position it was last bound to.
        holder1.masterLayout.setOnClickListener(v -> {

            Intent i;

            // flag 1 and 2 open the signing screen, anything else the monthly approval
            if (items.get(position).getFlag() == 1) {
                i = new Intent(context, KPISigning.class);
                i.putExtra("header", "KPI Department Approval");
            } else if (items.get(position).getFlag() == 2) {
                i = new Intent(context, KPISigning.class);
                i.putExtra("header", "KPI Department Signing Ceremony");
            } else {
                i = new Intent(context, KPIMonthly.class);
                i.putExtra("header", "Approval Ach KPI Monthly");
            }

            // These extras are added after the branch, so they do not depend on which screen was
            // chosen. The flag is passed too, so the opened screen gets the same value that
            // selected it.
            i.putExtra("no", items.get(position).getNo_kpi());
            i.putExtra("flag", items.get(position).getFlag());
            i.putExtra("distrik", items.get(position).getDstrct_code());
            i.putExtra("tahun", items.get(position).getTahun());
            i.putExtra("bulan", items.get(position).getBulan());

            context.startActivity(i);

        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout is used for every row, so viewType is ignored.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_kpi_list, parent, false);
        return new KpiListViewHolder(view);
    }

    public class KpiListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView distrikText;
        public TextView divText;
        public TextView deptText;
        public TextView posisiText;
        public RelativeLayout masterLayout;

        public KpiListViewHolder(View view) {
            super(view);

            titleText   = view.findViewById(R.id.tv_title);
            distrikText = view.findViewById(R.id.tv_distrik);
            divText     = view.findViewById(R.id.tv_div);
            deptText    = view.findViewById(R.id.tv_dept);
            posisiText  = view.findViewById(R.id.tv_posisi);
            masterLayout = view.findViewById(R.id.rlt_master);
        }
    }
}
