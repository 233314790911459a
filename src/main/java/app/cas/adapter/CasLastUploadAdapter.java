package app.cas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.model.ClsCasListUpload;

import app.text.ViewUtils;

import java.util.List;

/** CasLastUpload's units: unit and group, the last upload and the days since (green when none, else red). */
public class CasLastUploadAdapter extends RecyclerView.Adapter<CasLastUploadAdapter.UploadViewHolder> {

    public final Context context;
    public final List<ClsCasListUpload> uploads;

    public CasLastUploadAdapter(Context context, List<ClsCasListUpload> uploads) {
        this.context = context;
        this.uploads = uploads;
    }

    @Override
    public int getItemCount() {
        return uploads == null ? 0 : uploads.size();
    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UploadViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cas_last_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(UploadViewHolder holder, int position) {
        ClsCasListUpload item = uploads.get(position);
        holder.unit.setText(item.getEQUIP_NO() + " - " + item.getEGI());
        holder.lastUpload.setText(item.getLAST_UPLOAD());
        holder.gap.setText(item.getSELISIH() + " hari");
        holder.gap.setTextColor(Color.parseColor(Integer.valueOf(0).equals(item.getSELISIH()) ? "#2E7D32" : "#E30425"));
    }

    public static class UploadViewHolder extends RecyclerView.ViewHolder {
        public final TextView unit, lastUpload, gap;

        public UploadViewHolder(View itemView) {
            super(itemView);
            unit = itemView.findViewById(R.id.tv_unit);
            lastUpload = itemView.findViewById(R.id.tv_last_upload);
            gap = itemView.findViewById(R.id.tv_selisih);
        }
    }
}
