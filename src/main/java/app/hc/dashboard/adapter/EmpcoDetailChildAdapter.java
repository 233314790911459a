/*
 * Shows the detail lines of one item group. Each line has a name, the EOM and YTD achievement
 * percentages, the EOM and YTD actual and plan figures, and two indicator views coloured from the
 * record's colour strings. EmpcoDetailParentAdapter builds one instance of this adapter for each
 * group row and passes it that group's detail list. The Activity is used only to look up colour
 * resources.
 */
package app.hc.dashboard.adapter;

import android.app.Activity;
import android.icu.text.NumberFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsItemGroupDetail;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class EmpcoDetailChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<ClsItemGroupDetail.itemDetail> details;

    public EmpcoDetailChildAdapter(Activity activity, List<ClsItemGroupDetail.itemDetail> details){
        this.activity = activity;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        EmpcoChildViewHolder viewHolder = (EmpcoChildViewHolder) holder;

        ClsItemGroupDetail.itemDetail group = details.get(position);

        // This is the root locale, whose grouping separator is a comma, so 12345 formats as
        // 12,345. The replace calls below then turn that into 12.345.
        NumberFormat f = NumberFormat.getInstance(new Locale("", ""));
        // The pattern shows at most one fractional digit and no grouping. With the default
        // half-even rounding, 87.46 gives 87.5 and 100.0 gives 100. The decimal symbol comes from
        // the device's default locale.
        DecimalFormat formatter = new DecimalFormat("#.#");

        String esomAct = f.format(group.actual_eom);
        String eytdAct = f.format(group.actual_ytd);
        String esomPlan = f.format(group.plan_eom);
        String eytdPlan = f.format(group.plan_ytd);

        viewHolder.subItemName.setText(group.item_name);
        viewHolder.tmVal.setText(formatter.format(group.ach_eom) + "%");
        viewHolder.ytdVal.setText(formatter.format(group.ach_ytd) + "%");
        // grouping separators are shown as dots
        viewHolder.tmAct.setText(esomAct.replace(",","."));
        viewHolder.ytdAct.setText(eytdAct.replace(",","."));
        viewHolder.tmPlan.setText(esomPlan.replace(",","."));
        viewHolder.ytdPlan.setText(eytdPlan.replace(",","."));

        // The match is exact and case-sensitive, so any other text, such as "red" or "", gets the
        // yellow colour. A null color_ytd throws a NullPointerException here.
        if(group.color_ytd.equals("Red")){
            viewHolder.ytdIndicator.setBackgroundColor(activity.getResources().getColor(R.color.color_merah));
        }
        else if(group.color_ytd.equals("Green")){
            viewHolder.ytdIndicator.setBackgroundColor(activity.getResources().getColor(R.color.hijau));
        }
        else{
            viewHolder.ytdIndicator.setBackgroundColor(activity.getResources().getColor(R.color.color_kuning));
        }

        // The same three-way choice is made for the EOM indicator. A null color_eom throws in the
        // same way.
        if(group.color_eom.equals("Red")){
            viewHolder.tmIndicator.setBackgroundColor(activity.getResources().getColor(R.color.color_merah));
        }
        else if(group.color_eom.equals("Green")){
            viewHolder.tmIndicator.setBackgroundColor(activity.getResources().getColor(R.color.hijau));
        }
        else{
            viewHolder.tmIndicator.setBackgroundColor(activity.getResources().getColor(R.color.color_kuning));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout must contain every id that EmpcoChildViewHolder looks up.
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_empco_detail_child, parent, false);

        return new EmpcoChildViewHolder(v);
    }

    /**
     * Finds all nine views once, so that binding only sets text and colours.
     */
    public class EmpcoChildViewHolder extends RecyclerView.ViewHolder {

        public TextView subItemName, tmAct, ytdAct, tmPlan, ytdPlan, tmVal, ytdVal;
        public View tmIndicator, ytdIndicator;

        public EmpcoChildViewHolder(@NonNull View itemView) {
            super(itemView);

            subItemName = itemView.findViewById(R.id.txv_sub_item_name);
            tmVal = itemView.findViewById(R.id.txv_tm_val);
            ytdVal = itemView.findViewById(R.id.txv_ytd_val);
            tmPlan = itemView.findViewById(R.id.txv_tm_plan);
            ytdPlan = itemView.findViewById(R.id.txv_ytd_plan);
            tmAct = itemView.findViewById(R.id.txv_tm_act);
            ytdAct = itemView.findViewById(R.id.txv_ytd_act);
            tmIndicator = itemView.findViewById(R.id.vw_indicator_tm);
            ytdIndicator = itemView.findViewById(R.id.vw_indicator_ytd);
        }
    }
}
