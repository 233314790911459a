/*
 * Lists per-area meal counts, one row per SyvoroAreaDetail with its date, area, location and
 * breakfast, lunch and dinner values, inflated from the kantin layout. onBindViewHolder turns each
 * value into text. The holder keeps the six TextViews it finds once per row.
 */
package app.syvoro.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.syvoro.R;
import com.calnovik.syvoro.model.ClsSyvoroByArea;

import app.text.ViewUtils;

import java.util.List;

public class SyvoroAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSyvoroByArea.SyvoroAreaDetail> areaDetails;

    public SyvoroAreaAdapter(List<ClsSyvoroByArea.SyvoroAreaDetail> areaDetails) {
        this.areaDetails = areaDetails;
    }

    @Override
    public int getItemCount() {
        return areaDetails.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.kantin, viewGroup, false);
        return new AreaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder holderA = (AreaViewHolder) holder;
        // substring(0, 10) needs a non-null date of at least 10 characters; a shorter one throws
        // StringIndexOutOfBoundsException while binding.
        holderA.tanggal.setText(areaDetails.get(position).getTanggal().substring(0, 10));
        // Only area gets a default, and it is an empty string rather than "-", so a null area
        // leaves the cell blank.
        holderA.area.setText(TextUtils.isEmpty(areaDetails.get(position).getArea()) ? "" : areaDetails.get(position).getArea());
        // Appending "" turns each count into its String form before it reaches setText.
        holderA.breakfast.setText(areaDetails.get(position).getBreakfast() + "");
        holderA.lunch.setText(areaDetails.get(position).getLunch() + "");
        holderA.dinner.setText(areaDetails.get(position).getDinner() + "");
        // Location is passed as it is, with no default.
        holderA.lokasi.setText(areaDetails.get(position).getLokasi());

    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal, lokasi, breakfast, lunch, dinner, area;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            tanggal = itemView.findViewById(R.id.txv_tanggal);
            area = itemView.findViewById(R.id.txv_area);
            breakfast = itemView.findViewById(R.id.txv_breakfast);
            lunch = itemView.findViewById(R.id.txv_lunch);
            dinner = itemView.findViewById(R.id.txv_dinner);
            lokasi = itemView.findViewById(R.id.txv_lokasi);
        }
    }
}
