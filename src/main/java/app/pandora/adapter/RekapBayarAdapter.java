/*
 * Displays ClsRekapBayar payment records in a RecyclerView, one rv_pandora_rekap row per record.
 * onBindViewHolder splits each record's date into a day part and a year-month part. It shows the
 * bank, time and payment type as given, and formats the total as Indonesian Rupiah currency.
 */
package app.pandora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.pandora.model.ClsRekapBayar;
import com.calnovik.onepama.general.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class RekapBayarAdapter extends RecyclerView.Adapter {
    public List<ClsRekapBayar> payments;

    public RekapBayarAdapter(Context context, List<ClsRekapBayar> payments){
        this.payments = payments;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RekapBayarHolder h = (RekapBayarHolder)holder;
        // The formatter is created on each bind with the Indonesian locale, so the total gets the
        // Rupiah symbol and that locale's separators whatever the device locale is.
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        // This takes the third dash-separated piece, which is dd for a yyyy-MM-dd date. Any text
        // after the day stays attached, and a date with fewer than two dashes throws
        // ArrayIndexOutOfBoundsException.
        h.dateView.setText(payments.get(position).getTanggal().split("-")[2]);
        // The first seven characters, which are yyyy-MM for a date in that form.
        h.yearView.setText(payments.get(position).getTanggal().substring(0,7));
        h.bankView.setText(payments.get(position).getBank());
        h.timeView.setText(payments.get(position).getJam());
        h.totalView.setText(formatRupiah.format(payments.get(position).getTotal_bayar()));
        h.typeView.setText(payments.get(position).getJenis_bayar());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pandora_rekap, parent, false);
        return new RekapBayarHolder(v);
    }

    public class RekapBayarHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView yearView;
        public TextView totalView;
        public TextView bankView;
        public TextView timeView;
        public TextView typeView;

        public RekapBayarHolder(View v) {
            super(v);

            dateView = v.findViewById(R.id.tanggal);
            yearView = v.findViewById(R.id.tahun);
            bankView = v.findViewById(R.id.bank);
            timeView = v.findViewById(R.id.jam);
            totalView = v.findViewById(R.id.total);
            typeView = v.findViewById(R.id.jenis);
        }
    }
}
