package app.galrania.list;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galrania.form.UnitActionDialog;
import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProb;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The problems of one backlog; items is the visible list and allItems the full list. A row opens
 * the problem's parts, a long press on an open problem its update/delete sheet.
 */
public class BacklogProbAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGalraniaBacklogProb> items;
    public List<ClsGalraniaBacklogProb> allItems;
    public UnitActionDialog bottomSheet;

    public BacklogProbAdapter(@NonNull Context context, List<ClsGalraniaBacklogProb> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder vh = (ProblemViewHolder) holder;
        ClsGalraniaBacklogProb item = items.get(position);
        vh.troubleText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Trouble : </b>").append(item.getTrouble()).toString()));
        vh.compCodeText.setText(ViewUtils.newBuilder("Comp Code : ").append(item.getComp_code()).toString());
        vh.planRepairText.setText(ViewUtils.newBuilder("Plan Repair : ").append(item.getPlan_repair()).toString());
        vh.durasiText.setText(ViewUtils.newBuilder("Estimasi Durasi : ").append(item.getDurasi()).append(" jam").toString());
        vh.statusText.setText(item.getStatus().contains("1") ? "Approved" : item.getStatus().contains("0") ? "Waiting Approval" : "Not Approve");
        vh.layout.setOnClickListener(new ProblemPartClickListener(this, position));
        vh.layout.setOnLongClickListener(new BacklogProbLongClickListener(this, position));
        vh.layout.setOnTouchListener(new ProblemTouchListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProblemViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_galrania_list_backlog_prob, parent, false));
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder {
        public TextView troubleText;
        public TextView compCodeText;
        public TextView planRepairText;
        public TextView durasiText;
        public TextView statusText;
        public LinearLayout layout;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            troubleText = itemView.findViewById(R.id.data_trouble);
            compCodeText = itemView.findViewById(R.id.data_comp_code);
            planRepairText = itemView.findViewById(R.id.data_plan_repair);
            durasiText = itemView.findViewById(R.id.data_durasi);
            statusText = itemView.findViewById(R.id.data_status);
            layout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
