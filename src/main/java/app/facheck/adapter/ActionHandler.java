package app.facheck.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.facheck.activity.FacheckListEq;
import com.calnovik.facheck.model.ClsFacheckEx;
import com.calnovik.onepama.facheck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaders of the synced settings (FacheckListEx): fleet, location, date and shift, planned and
 * actual units and the percentage; searchable by fleet or location. A tap opens the loader's units
 * (FacheckListEq) with the row's values as extras.
 */
public class ActionHandler extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsFacheckEx> items;
    public List<ClsFacheckEx> allItems;

    public ActionHandler(Context context, List<ClsFacheckEx> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        final ClsFacheckEx item = items.get(position);
        ((TextView) view.findViewById(R.id.txt_loader)).setText(item.getFLEET_NO());
        ((TextView) view.findViewById(R.id.txt_lokasi)).setText(item.getLOCATION_DESC());
        ((TextView) view.findViewById(R.id.txt_tglshift)).setText("Tanggal : " + item.getTANGGAL() + "  Shift : " + item.getSHIFT());
        ((TextView) view.findViewById(R.id.tv_plan)).setText(item.getPLANNING());
        ((TextView) view.findViewById(R.id.tv_aktual)).setText(item.getAKTUAL());
        ((TextView) view.findViewById(R.id.tv_percen)).setText(item.getPERCENTAGE() + "%");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FacheckListEq.class);
                intent.putExtra("loader", item.getFLEET_NO());
                intent.putExtra("lokasi", item.getLOCATION_DESC());
                intent.putExtra("planning", item.getPLANNING());
                intent.putExtra("aktual", item.getAKTUAL());
                intent.putExtra("percentage", item.getPERCENTAGE());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.facheck_rv_loader, parent, false)) {
        };
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String wanted = constraint.toString().toLowerCase();
                List<ClsFacheckEx> found = new ArrayList<>();
                for (ClsFacheckEx item : allItems) {
                    if (String.valueOf(item.getFLEET_NO()).toLowerCase().contains(wanted)
                            || String.valueOf(item.getLOCATION_DESC()).toLowerCase().contains(wanted)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsFacheckEx>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
