package app.core.common.safety.gosh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.model.ClsGoShRaportGLDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/** The aspects of a group leader's GoSH report, each with its competence score. */
public class MbaListAdapter extends RecyclerView.Adapter<MbaListAdapter.AspekViewHolder> {
    public Context context;
    public List<ClsGoShRaportGLDetail> items;

    public MbaListAdapter(Context context, List<ClsGoShRaportGLDetail> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public AspekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AspekViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AspekViewHolder holder, int position) {
        ClsGoShRaportGLDetail row = items.get(position);
        holder.tvHeader.setText(row.aspek_pid + ". " + row.getAspek_desc());
        holder.tvSubHeader.setText("Nilai: " + row.nilai_akhir_kompetensi);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AspekViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader;
        public TextView tvSubHeader;

        public AspekViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
        }
    }
}
