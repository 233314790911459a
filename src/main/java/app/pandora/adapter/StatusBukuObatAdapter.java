/*
 * Presents ClsStatusBukuObat records in a RecyclerView, one rv_item_statusbukuobat row per record.
 * onBindViewHolder reads every field of the record at the given position. It cuts the date into
 * day and year-month pieces and upper-cases the category. It parses the nominal string into a
 * number for Rupiah formatting and joins patient and relationship into one line.
 */
package app.pandora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.pandora.model.ClsStatusBukuObat;
import com.calnovik.onepama.general.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class StatusBukuObatAdapter extends RecyclerView.Adapter {
    public List<ClsStatusBukuObat> statuses;

    public StatusBukuObatAdapter(Context context, List<ClsStatusBukuObat> statuses){
        this.statuses = statuses;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusBukuObatHolder h = (StatusBukuObatHolder)holder;
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        // The fixed character positions assume a yyyy-MM-dd prefix: 8 to 10 gives dd and 0 to 7
        // gives yyyy-MM. A date shorter than 10 characters throws StringIndexOutOfBoundsException.
        h.dateView.setText(statuses.get(position).getTanggal().substring(8,10));
        h.monthView.setText(statuses.get(position).getTanggal().substring(0,7));
        // toUpperCase without a Locale follows the device's default locale casing rules.
        h.categoryView.setText(statuses.get(position).getKategori().toUpperCase());
        h.statusView.setText(statuses.get(position).getStatus());
        // getNominal is a String, so it is parsed first. A non-numeric value throws
        // NumberFormatException and a null one throws NullPointerException, both during binding.
        double total = Double.parseDouble(statuses.get(position).getNominal());

        h.totalView.setText(formatRupiah.format(total));
        h.remarkView.setText(statuses.get(position).getRemark());
        // Joins the patient and the relationship in that order, separated by a spaced dash.
        h.patientView.setText(String.format("%s - %s", statuses.get(position).getPasien(), statuses.get(position).getHubungan()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_item_statusbukuobat, parent, false);
        return new StatusBukuObatHolder(v);
    }

    public class StatusBukuObatHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView monthView;
        public TextView categoryView;
        public TextView statusView;
        public TextView patientView;
        public TextView totalView;
        public TextView remarkView;

        public StatusBukuObatHolder(View v) {
            super(v);

            dateView = v.findViewById(R.id.tanggal);
            monthView = v.findViewById(R.id.tahun);
            categoryView = v.findViewById(R.id.kategori);
            statusView = v.findViewById(R.id.status);
            totalView = v.findViewById(R.id.total);
            remarkView = v.findViewById(R.id.remark);
            patientView = v.findViewById(R.id.pasien);
        }
    }

}
