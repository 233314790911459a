/*
 * Shows one row per meal order, with the order date, the shift, and an area and a location for
 * each of breakfast, lunch, dinner and supper. onBindViewHolder reads each field from the
 * tbl_t_syvoro record and replaces a null or empty value with "-". For lunch, dinner and supper it
 * picks the location source by area. The holder caches the ten TextViews once per inflated row, so
 * binding only sets text.
 */
package app.syvoro.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.syvoro.R;
import com.calnovik.syvoro.model.tbl_t_syvoro;

import app.text.ViewUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read on every bind; it must be non-null.
     */
    public List<tbl_t_syvoro> orders;

    public OrderAdapter(List<tbl_t_syvoro> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_your_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder holderO = (OrderViewHolder) holder;

        // TextUtils.isEmpty is true for both null and a zero-length string, so either becomes "-".
        // The same default applies to every field below, which keeps the LOC1 checks from ever
        // meeting a null.
        String tanggal = TextUtils.isEmpty(orders.get(position).TGL_PEMESANAN_MEALS) ? "-" : orders.get(position).TGL_PEMESANAN_MEALS;
        String areaBreakfast = TextUtils.isEmpty(orders.get(position).AREA_BREAKFAST) ? "-" : orders.get(position).AREA_BREAKFAST;
        String lokasiBreakfast = TextUtils.isEmpty(orders.get(position).NAMA_KANTIN_BREAKFAST) ? "-" : orders.get(position).NAMA_KANTIN_BREAKFAST;
        String areaLunch = TextUtils.isEmpty(orders.get(position).AREA_LUNCH) ? "-" : orders.get(position).AREA_LUNCH;
        // Breakfast has no LOC1 branch and always shows the canteen name. The area match is
        // case-insensitive, so "loc1" also selects the work location. For example, AREA_LUNCH
        // "Loc1" with an empty WORK_LOCATION_LUNCH gives "-", even if NAMA_KANTIN_LUNCH is set.
        String lokasiLunch;

        // In area LOC1 the work location is shown instead of the canteen name
        if (areaLunch.equalsIgnoreCase("LOC1")) {
            lokasiLunch = TextUtils.isEmpty(orders.get(position).WORK_LOCATION_LUNCH) ? "-" : orders.get(position).WORK_LOCATION_LUNCH;
        } else {
            lokasiLunch = TextUtils.isEmpty(orders.get(position).NAMA_KANTIN_LUNCH) ? "-" : orders.get(position).NAMA_KANTIN_LUNCH;
        }

        String areaDinner = TextUtils.isEmpty(orders.get(position).AREA_DINNER) ? "-" : orders.get(position).AREA_DINNER;
        String lokasiDinner;

        // This follows the same rule as lunch. An empty area has already become "-", which is not
        // LOC1, so it falls through to the canteen name.
        if (areaDinner.equalsIgnoreCase("LOC1")) {
            lokasiDinner = TextUtils.isEmpty(orders.get(position).WORK_LOCATION_DINNER) ? "-" : orders.get(position).WORK_LOCATION_DINNER;
        } else {
            lokasiDinner = TextUtils.isEmpty(orders.get(position).NAMA_KANTIN_DINNER) ? "-" : orders.get(position).NAMA_KANTIN_DINNER;
        }

        String areaSupper = TextUtils.isEmpty(orders.get(position).AREA_SUPPER) ? "-" : orders.get(position).AREA_SUPPER;
        String lokasiSupper;

        if (areaSupper.equalsIgnoreCase("LOC1")) {
            lokasiSupper = TextUtils.isEmpty(orders.get(position).WORK_LOCATION_SUPPER) ? "-" : orders.get(position).WORK_LOCATION_SUPPER;
        } else {
            lokasiSupper = TextUtils.isEmpty(orders.get(position).NAMA_KANTIN_SUPPER) ? "-" : orders.get(position).NAMA_KANTIN_SUPPER;
        }

        String shift = TextUtils.isEmpty(orders.get(position).KODE_SHIFT) ? "-" : orders.get(position).KODE_SHIFT;

        // Only the first 10 characters are kept, so a longer timestamp shows just its date part.
        // Shorter values, including the "-" default, are shown whole and never reach substring.
        holderO.tanggal.setText(tanggal.length() >= 10 ? tanggal.substring(0, 10) : tanggal);
        holderO.areaBreakfast.setText(areaBreakfast);
        holderO.lokasiBreakfast.setText(lokasiBreakfast);
        holderO.areaLunch.setText(areaLunch);
        holderO.lokasiLunch.setText(lokasiLunch);
        holderO.areaDinner.setText(areaDinner);
        holderO.lokasiDinner.setText(lokasiDinner);
        holderO.areaSupper.setText(areaSupper);
        holderO.lokasiSupper.setText(lokasiSupper);
        holderO.shift.setText(shift);
    }

    /**
     * Each id must exist in rv_your_order, because a missing one leaves its field null and setText
     * on it throws during binding.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView lokasiBreakfast, lokasiLunch, lokasiDinner, lokasiSupper, areaBreakfast, areaLunch, areaDinner, areaSupper, shift, tanggal;

        public OrderViewHolder(View itemView) {
            super(itemView);

            lokasiBreakfast = itemView.findViewById(R.id.txv_lokasi_breakfast);
            lokasiLunch = itemView.findViewById(R.id.txv_lokasi_lunch);
            lokasiDinner = itemView.findViewById(R.id.txv_lokasi_dinner);
            lokasiSupper = itemView.findViewById(R.id.txv_lokasi_supper);
            areaBreakfast = itemView.findViewById(R.id.txv_area_breakfast);
            areaLunch = itemView.findViewById(R.id.txv_area_lunch);
            areaDinner = itemView.findViewById(R.id.txv_area_dinner);
            areaSupper = itemView.findViewById(R.id.txv_area_supper);
            shift = itemView.findViewById(R.id.txv_shift);
            tanggal = itemView.findViewById(R.id.txv_tanggal);
        }
    }
}
