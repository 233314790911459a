package app.feature.general.module.pending.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_header;

import h.x.i.imagepager.listeners.DismissPendingListener;
import h.x.i.imagepager.listeners.PendingActionClickListener;
import h.x.i.imagepager.listeners.PendingItemClickListener;

import java.util.List;

/**
 * The TSMI headers still waiting for upload: area, location, location detail and how far the
 * upload got. A tapped row offers to continue the entry, to delete it, or to close the choice.
 */
public class TsmiPendingAdapter extends RecyclerView.Adapter<TsmiPendingAdapter.PendingViewHolder> {
    public final PendingUploadActivity activity;
    public final List<tbl_t_header> headers;

    public TsmiPendingAdapter(PendingUploadActivity activity, List<tbl_t_header> headers) {
        this.activity = activity;
        this.headers = headers;
    }

    @NonNull
    @Override
    public PendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tsmi_pending, parent, false);
        return new PendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingViewHolder holder, int position) {
        final tbl_t_header header = headers.get(position);
        holder.areaText.setText(header.id_area);
        holder.lokasiText.setText(header.id_lokasi);
        holder.detailText.setText(header.detail_lokasi);
        holder.statusText.setText(header.submit_status);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActions(header);
            }
        });
    }

    public final void showActions(tbl_t_header header) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_tsmi_pending);
        ((Button) dialog.findViewById(R.id.btn_lanjutkan)).setOnClickListener(new PendingItemClickListener(activity, header, dialog));
        ((Button) dialog.findViewById(R.id.btn_hapus)).setOnClickListener(new PendingActionClickListener(activity, header, dialog));
        ((Button) dialog.findViewById(R.id.btn_batal)).setOnClickListener(new DismissPendingListener(activity, dialog));
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    public static class PendingViewHolder extends RecyclerView.ViewHolder {
        public final TextView areaText, lokasiText, detailText, statusText;

        public PendingViewHolder(@NonNull View itemView) {
            super(itemView);
            areaText = itemView.findViewById(R.id.tv_area);
            lokasiText = itemView.findViewById(R.id.tv_lokasi);
            detailText = itemView.findViewById(R.id.tv_detail_lokasi);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
