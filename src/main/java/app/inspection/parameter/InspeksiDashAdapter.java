/*
 * Shows dashboard entries as coloured, outlined rows and opens the ListInspeksi screen when a row
 * is tapped. Each row's colour text picks a background drawable and an indicator colour. The tap
 * sends the entry's description, pid and kategori as extras named header, pid and kategori.
 */
package app.inspection.parameter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.ins_obs.ListInspeksi;
import com.calnovik.sap.models.ClsInspeksi;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.text.ViewUtils;

public class InspeksiDashAdapter extends RecyclerView.Adapter<InspeksiDashAdapter.DashViewHolder> {


    /**
     * Starts ListInspeksi on row taps. The list is read by index on every bind and every click, so
     * it must not shrink without the adapter being notified.
     */
    public Context context;
    public List<ClsInspeksi.ClsInspeksiDash> items;

    public InspeksiDashAdapter(Context context, List<ClsInspeksi.ClsInspeksiDash> items) {
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public DashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_inspeksi_dashboard, parent, false);
        return new DashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashViewHolder holder, int position) {

        holder.description.setText(items.get(position).getDeskripsi());

        // getColor() must not be null, since equalsIgnoreCase is called on it. Matching ignores
        // case, so "MERAH" also gives the red outline. The second literal gives green, and any
        // other value, including unknown colour names, falls through to yellow.
        if (items.get(position).getColor().equalsIgnoreCase("Merah")) {
            holder.container.setBackgroundResource(R.drawable.bg_outline_red);
            holder.indicator.setImageResource(com.calnovik.onepama.R.color.colorIconRed);
        } else if (items.get(position).getColor().equalsIgnoreCase("")) {
            holder.container.setBackgroundResource(R.drawable.bg_outline_green);
            holder.indicator.setImageResource(com.calnovik.onepama.R.color.colorIconGreen);
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_outline_yellow);
            holder.indicator.setImageResource(com.calnovik.onepama.R.color.colorIconYellow);
        }

        // The lambda captures the bind-time position, so a tap reads whichever item sits at that
        // index in items when clicked. The three values are sent under the keys shown.
        holder.container.setOnClickListener(view -> {
            Intent i = new Intent(context, ListInspeksi.class);
            i.putExtra("header", items.get(position).getDeskripsi());
            i.putExtra("pid", items.get(position).getPid());
            i.putExtra("kategori", items.get(position).getKategori());
            context.startActivity(i);
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's container, indicator and description views. They are looked up once per
     * inflated row, so binding only sets values.
     */
    public class DashViewHolder extends RecyclerView.ViewHolder {


        public LinearLayout container;
        public CircleImageView indicator;
        public TextView description;

        public DashViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.content);
            indicator = itemView.findViewById(R.id.iv_indicator);
            description = itemView.findViewById(R.id.tv_deskripsi);
        }
    }
}
