/*
 * Shows a list of BestToBest records in a RecyclerView, one row each. onCreateViewHolder inflates
 * item_best_to_best and wraps it in BestToBestViewHolder, which finds the five TextViews once.
 * onBindViewHolder casts the holder back, fills those views from the record at the bound position,
 * and attaches a BestToBestItemClickListener given this adapter and that position. The items list
 * is kept by reference and read at each bind, so changes to it show only after the adapter is
 * notified.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.BestToBest;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class BestToBestAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BestToBest> items;

    public BestToBestAdapter(Context context, List<BestToBest> items) {
        this.context = context;
        this.items = items;
    }

    public class BestToBestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descText, namaSelText, deptText, districtText;

        public BestToBestViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tvJudul);
            descText = itemView.findViewById(R.id.tvDesc);
            namaSelText = itemView.findViewById(R.id.tvNamaSel);
            deptText = itemView.findViewById(R.id.tvDept);
            districtText = itemView.findViewById(R.id.tvDistrict);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BestToBestViewHolder.
        final BestToBestViewHolder vh = (BestToBestViewHolder) holder;

        vh.namaSelText.setText(items.get(position).getNAMA_SEL());
        vh.titleText.setText(items.get(position).getJUDUL());
        vh.descText.setText(items.get(position).getKATEGORI_NI_DESC());
        vh.deptText.setText(items.get(position).getDEPT_CODE());
        vh.districtText.setText(items.get(position).getDSTRCT_CODE());

        // A new listener is made on every bind and carries the position as it was at that bind.
        vh.itemView.setOnClickListener(new BestToBestItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_best_to_best, parent, false);
        return new BestToBestViewHolder(rootView);
    }
}
