package app.galrania.list;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galrania.form.UnitActionDialog;
import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProbPart;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProbPart;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The parts of one backlog problem; items is the visible list and allItems the full list. A long
 * press opens the part's update/delete sheet.
 */
public class BacklogPartAdapter extends RecyclerView.Adapter {

    public Galrania2BcklogProbPart context;
    public List<ClsGalraniaBacklogProbPart> items;
    public List<ClsGalraniaBacklogProbPart> allItems;
    public UnitActionDialog bottomSheet;

    public BacklogPartAdapter(@NonNull Galrania2BcklogProbPart context, List<ClsGalraniaBacklogProbPart> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PartViewHolder vh = (PartViewHolder) holder;
        final ClsGalraniaBacklogProbPart item = items.get(position);
        vh.nameText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Part Number : </b>").append(item.getName()).toString()));
        vh.deskripsiText.setText(ViewUtils.newBuilder("Deskripsi : ").append(item.getDeskripsi()).toString());
        vh.figureText.setText(ViewUtils.newBuilder("No.Figure : ").append(item.getNo_figure()).append(" / No.Index : ").append(item.getNo_index()).toString());
        vh.qtyText.setText(ViewUtils.newBuilder("Jumlah : ").append(item.getQty()).toString());
        vh.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bottomSheet = new UnitActionDialog();
                Bundle bundle = new Bundle();
                bundle.putString("action", "part");
                bundle.putString("pid", item.getPid());
                bundle.putString("pid_trans", item.getPid_trans());
                bundle.putString("pid_trans_prob", item.getPid_trans_prob());
                bundle.putString("name", item.getName());
                bundle.putString("deskripsi", item.getDeskripsi());
                bundle.putString("no_figure", item.getNo_figure());
                bundle.putString("no_index", item.getNo_index());
                bundle.putString("qty", item.getQty());
                bundle.putString("trouble", context.trouble);
                bottomSheet.setArguments(bundle);
                bottomSheet.show(context.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                return true;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_galrania_list_backlog_part, parent, false));
    }

    public class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView deskripsiText;
        public TextView figureText;
        public TextView qtyText;
        public LinearLayout layout;

        public PartViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.data_part);
            deskripsiText = itemView.findViewById(R.id.data_deskripsi);
            figureText = itemView.findViewById(R.id.data_figure);
            qtyText = itemView.findViewById(R.id.data_qty);
            layout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
