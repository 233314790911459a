package app.main.lsp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.RoutingListAsesiActivity;
import com.calnovik.ocel_lsp.model.ClsRoutingAsesi;
import com.calnovik.onepama.ocel_lsp.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate's routing rows (one per batch): the batch and its status, the last reached step and
 * its date. A tap opens the row's track (RoutingListAsesiActivity), the row handed over as JSON under
 * "data".
 */
public class RoutingListAssesiAdapter extends RecyclerView.Adapter<RoutingListAssesiAdapter.RoutingAsesiViewHolder> {

    public Context context;
    public List<ClsRoutingAsesi.Datum> datumList = new ArrayList<>();

    public RoutingListAssesiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoutingAsesiViewHolder holder, int position) {
        ClsRoutingAsesi.Datum datum = datumList.get(position);
        holder.batchText.setText(datum.getBatch_id() + " : " + datum.getStatus());
        holder.prosesText.setText(datum.getLastStatus());
        holder.dateText.setText(datum.getStatus_date());
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, RoutingListAsesiActivity.class);
            intent.putExtra("data", new Gson().toJson(datumList.get(holder.getAdapterPosition())));
            ((Activity) context).startActivity(intent);
        });
    }

    @NonNull
    @Override
    public RoutingAsesiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_routing_asesi, parent, false);
        return new RoutingAsesiViewHolder(view);
    }

    public class RoutingAsesiViewHolder extends RecyclerView.ViewHolder {
        public TextView batchText, prosesText, dateText;

        public RoutingAsesiViewHolder(@NonNull View itemView) {
            super(itemView);
            batchText = itemView.findViewById(R.id.tv_batch);
            prosesText = itemView.findViewById(R.id.tv_proses);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
