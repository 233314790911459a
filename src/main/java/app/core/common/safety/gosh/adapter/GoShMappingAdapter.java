package app.core.common.safety.gosh.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.activity.GoShMappingDetail;
import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The group leaders mapped to one GoSH coach (NRP and name, position, department). With the GoSH edit
 * right a row can be taken off: one the server keeps (it has a pid) is deleted there after a
 * confirmation, one only picked on this screen is dropped from the list.
 */
public class GoShMappingAdapter extends RecyclerView.Adapter<GoShMappingAdapter.MappingViewHolder> {
    public GoShMappingDetail activity;
    public List<ClsGoSHGL> items;

    public GoShMappingAdapter(GoShMappingDetail activity, List<ClsGoSHGL> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public MappingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MappingViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_gosh_mapping, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MappingViewHolder holder, int position) {
        final ClsGoSHGL row = items.get(position);
        holder.tvHeader.setText(row.gl_nrp + " - " + row.gl_name);
        holder.tvSubHeader.setText(row.gl_pos_title);
        holder.tvCount.setText(TextUtils.isEmpty(row.pid) ? "New" : "");
        holder.imgDelete.setVisibility(activity.empData.getIs_edit_gosh() == 1 ? View.VISIBLE : View.GONE);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(row.pid)) {
                    items.remove(row);
                    notifyDataSetChanged();
                    activity.toggleListState();
                } else {
                    ApiContainer.showConfirmDialog(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.deleteMapping(row);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MappingViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader;
        public TextView tvSubHeader;
        public TextView tvCount;
        public ImageView imgDelete;

        public MappingViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
            tvCount = itemView.findViewById(R.id.tv_count);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
