package app.core.common.jiep.listener.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_ThreeCi;

import java.util.List;

/**
 * The 3CI menu that the master sync stores (tbl_ThreeCi): each row shows its icon and name; a tapped
 * row opens the screen its field_value names (the class name, as the home menu opens modules), with
 * the row's name as the screen's header.
 */
public class ThreeCiAdapter extends RecyclerView.Adapter<ThreeCiAdapter.Holder> {

    public final Context context;
    public final List<tbl_ThreeCi> items;

    public ThreeCiAdapter(Context context, List<tbl_ThreeCi> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_three_ci, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final tbl_ThreeCi item = items.get(position);
        holder.name.setText(item.getField_name());
        Glide.with(context).load(item.getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClassName(context, item.getField_value());
            intent.putExtra("header", item.getField_name());
            // the forms of the rows read their mode: a row opens a new record ("update" comes from a history)
            intent.putExtra("mode", "insert");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_three_ci_icon);
            name = itemView.findViewById(R.id.tv_three_ci_name);
        }
    }
}
