/*
 * Fills rows of the torritia layout from the same SyvoroAreaDetail records that SyvoroAreaAdapter
 * uses. Instead of meal counts it binds the five shift-period values: change shift, siang awal and
 * tengah, and malam awal and tengah. Each bind reads the record at the row position and only sets
 * text, with no value defaulted. The holder finds the eight views by their _pm ids once per
 * inflated row.
 */
package app.syvoro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.syvoro.R;
import com.calnovik.syvoro.model.ClsSyvoroByArea;

import app.text.ViewUtils;

import java.util.List;

/**
 * Shows torritia counts per area, grouped by shift period, along with the date, area and location.
 */
public class TorritiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; it must be non-null, since getItemCount and every bind read it.
     */
    public List<ClsSyvoroByArea.SyvoroAreaDetail> areas;

    public TorritiaAdapter(List<ClsSyvoroByArea.SyvoroAreaDetail> areas) {
        this.areas = areas;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.torritia, viewGroup, false);
        return new TorritiaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TorritiaViewHolder holderP = (TorritiaViewHolder) holder;

        // Needs a non-null date of at least 10 characters, or substring throws during binding.
        holderP.tanggal.setText(areas.get(position).getTanggal().substring(0, 10));
        // Area and location go in unchanged; unlike SyvoroAreaAdapter, there is no empty-string
        // default here.
        holderP.area.setText(areas.get(position).getArea());
        holderP.lokasi.setText(areas.get(position).getLokasi());
        // Each count is appended to "" to give setText its String form.
        holderP.changeShift.setText(areas.get(position).getChange_shift() + "");
        holderP.siangAwal.setText(areas.get(position).getSiang_awal() + "");
        holderP.siangTengah.setText(areas.get(position).getSiang_tengah() + "");
        holderP.malamAwal.setText(areas.get(position).getMalam_awal() + "");
        holderP.malamTengah.setText(areas.get(position).getMalam_tengah() + "");
    }

    public class TorritiaViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal, area, lokasi, siangAwal, siangTengah, changeShift, malamAwal, malamTengah;

        public TorritiaViewHolder(@NonNull View itemView) {
            super(itemView);

            tanggal = itemView.findViewById(R.id.txv_tanggal_pm);
            area = itemView.findViewById(R.id.txv_area_pm);
            lokasi = itemView.findViewById(R.id.txv_lokasi_pm);
            siangAwal = itemView.findViewById(R.id.txv_pm_siang_awal);
            siangTengah = itemView.findViewById(R.id.txv_pm_siang_tengah);
            changeShift = itemView.findViewById(R.id.txv_pm_change_shift);
            malamAwal = itemView.findViewById(R.id.txv_pm_malam_awal);
            malamTengah = itemView.findViewById(R.id.txv_pm_malam_tengah);

        }
    }
}
