/*
 * Shows a searchable list of HcNoi entries, each with a number, requestor, rupiah amount, amount
 * description, created date, remark and PID. Two lists hold the state: items is the full source
 * and filteredItems is what is displayed. Both start as the same list, and after each search
 * DeklarasiFilter replaces filteredItems with a subset, or with items again. Binding and counting
 * read only filteredItems.
 */
package app.zenvodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class DeklarasiAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full source that the filter searches; the filter reads this list and does not replace it.
     */
    public List<GetResponData.HcNoi> items;
    /**
     * What the list displays; getItemCount treats null as an empty list.
     */
    public List<GetResponData.HcNoi> filteredItems;

    public DeklarasiAdapter(Context context, List<GetResponData.HcNoi> items, ValidasiListener listener) {
        this.items = items;
        this.filteredItems = items;
        new SecurePreferences(context,"opage");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_deklarasi_fa, parent, false);
        return new DeklarasiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeklarasiViewHolder viewHolder = (DeklarasiViewHolder) holder;
        GetResponData.HcNoi item = filteredItems.get(position);

        // The amount string must parse as a double, and it is then formatted with the Indonesian
        // locale's currency format, which gives a rupiah amount with Indonesian digit grouping.
        double raw = Double.parseDouble(item.getAmount());
        Locale localeID = new Locale("in", "ID");
        NumberFormat rupiahFormat = NumberFormat.getCurrencyInstance(localeID);
        String pricerp = rupiahFormat.format(raw);

        // Fields do not map to views by name: nomorpp goes to the view named unit, and pid goes to
        // kode.
        viewHolder.unit.setText(item.getNomorpp());
        viewHolder.nrp.setText(item.getRequestor());
        viewHolder.amount.setText(String.format("%s",pricerp));
        viewHolder.amountDesc.setText(item.getAmount_desc());
        viewHolder.tanggal.setText(DateFormatter.format("yyyyMMdd", "yyyy-MM-dd", item.getCreated_date_str()));
        viewHolder.keterangan.setText(item.getKeterangan());
        viewHolder.kode.setText(item.getPid());
    }

    @Override
    public int getItemCount() {
        return (filteredItems != null) ? filteredItems.size() : 0;
    }

    public class DeklarasiViewHolder extends RecyclerView.ViewHolder {
        public TextView nrp, tanggal, keterangan, amount, amountDesc, unit, kode;

        public DeklarasiViewHolder(View view) {
            super(view);
            RelativeLayout lnrDeklarasi = view.findViewById(R.id.lnrbody);
            CheckBox chk = view.findViewById(R.id.chbApprove);
            nrp = view.findViewById(R.id.txt_nrp);
            tanggal = view.findViewById(R.id.txt_tanggal);
            keterangan = view.findViewById(R.id.txt_keterangan);
            amount = view.findViewById(R.id.txt_amount);
            amountDesc = view.findViewById(R.id.txt_amount_desc);
            unit = view.findViewById(R.id.txt_unit);
            kode = view.findViewById(R.id.txt_kode);
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it reads this adapter's items and writes its
        // filteredItems.
        return new DeklarasiFilter(this);
    }


}
