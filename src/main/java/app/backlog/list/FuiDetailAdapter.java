package app.backlog.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omp.activity.FUIAction;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

import java.util.List;

import app.text.ViewUtils;

/**
 * The FUI details of one parameter (inside a FuiParameterAdapter row): the action to take, and
 * who did it once its execution code is past '0'; a tap opens FUIAction for the detail.
 */
public class FuiDetailAdapter extends RecyclerView.Adapter<FuiDetailAdapter.FuiDetailViewHolder> {

    public final Context context;
    public final List<tbl_t_plant_fui_dta> items;

    public FuiDetailAdapter(Context context, List<tbl_t_plant_fui_dta> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FuiDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FuiDetailViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_backlogfui, parent, false));
    }

    @Override
    public void onBindViewHolder(FuiDetailViewHolder holder, int position) {
        tbl_t_plant_fui_dta item = items.get(position);
        holder.headerText.setText(item.getAction());
        holder.bodyText.setText(item.getCondition());
        if (TextUtils.isEmpty(item.getExecution_code()) || "0".equals(item.getExecution_code())) {
            holder.indicator.setImageResource(R.drawable.ic_warning2);
            holder.statusText.setText("");
        } else {
            holder.indicator.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
            holder.statusText.setText(item.getExecuted_by());
            ViewUtils.setTextViewColor(context, R.color.color_hijau, holder.statusText);
        }
        holder.header.setOnClickListener(v -> {
            tbl_t_plant_fui_dta fui = items.get(holder.getAdapterPosition());
            Intent intent = new Intent(context, FUIAction.class);
            intent.putExtra("pid", fui.getDoc_id_fui_master());
            intent.putExtra("header", fui.getParameter_fui());
            intent.putExtra("fui", fui.getParameter_fui());
            intent.putExtra("fui_desc", fui.getAction());
            intent.putExtra("photo1", fui.getLink_photo1());
            intent.putExtra("photo2", fui.getLink_photo2());
            intent.putExtra("actiontaken", fui.getExecution_code());
            intent.putExtra("remarksgl", fui.getResult());
            intent.putExtra("modifiedby", fui.getExecuted_by());
            intent.putExtra("cancel", fui.getCancellation_remark());
            context.startActivity(intent);
        });
    }

    public static class FuiDetailViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout header;
        public final TextView headerText, bodyText, statusText;
        public final ImageView indicator;

        public FuiDetailViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.lnr_header);
            headerText = itemView.findViewById(R.id.tv_header);
            bodyText = itemView.findViewById(R.id.tv_body);
            statusText = itemView.findViewById(R.id.tv_status);
            indicator = itemView.findViewById(R.id.img_indicator);
        }
    }
}
