package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsDetaiRoutingAsesi;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a candidate's routing track: code, process and the date it was reached.
 */
public class RoutingTrackAdapter extends RecyclerView.Adapter<RoutingTrackAdapter.TrackViewHolder> {

    public Context context;
    public List<ClsDetaiRoutingAsesi.TrackList> trackList = new ArrayList<>();

    public RoutingTrackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return trackList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
        holder.kodeText.setText(trackList.get(position).getStatus_code());
        holder.prosesText.setText(trackList.get(position).getProcess());
        holder.dateText.setText(trackList.get(position).getStatus_date());
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_routing_track, parent, false);
        return new TrackViewHolder(view);
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        public TextView kodeText, prosesText, dateText;

        public TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            kodeText = itemView.findViewById(R.id.tv_kode);
            prosesText = itemView.findViewById(R.id.tv_proses);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
