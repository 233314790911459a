/*
 * Shows validation records in a list that a text filter can narrow. items holds every record and
 * filteredItems holds the ones shown; both start as the same list, and ValidasiFilter replaces
 * filteredItems and then refreshes the view. Each row shows the record's id, unit, creator,
 * district, shift, reformatted date and status. Ready-to-go records get a green background and all
 * others red.
 */
package app.zenvodex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.model.GetResponData.Validasi;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class ValidasiAdapter extends RecyclerView.Adapter implements Filterable {
    public List<Validasi> items;
    /**
     * Starts as the same list object as items, not a copy, until a filter result replaces it.
     */
    public List<Validasi> filteredItems;

    public ValidasiAdapter(Context context, List<Validasi> items, ValidasiListener listener) {
        this.items = items;
        this.filteredItems = items;
        new SecurePreferences(context, "opage");
    }

    @Override
    public Filter getFilter() {
        return new ValidasiFilter(this);
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing when no list is set.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = ViewUtils.inflateLayout(parent, R.layout.rv_list_data_dckk, parent, false);
        return new ValidasiViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ValidasiViewHolder viewHolder = (ValidasiViewHolder) holder;
        Validasi value = filteredItems.get(position);
        viewHolder.code.setText(value.getPid_p2h());
        viewHolder.unit.setText(value.getUnit());
        viewHolder.nrp.setText(value.getCreated_by());
        viewHolder.district.setText(value.getDistrict());
        // The name field shows the shift value.
        viewHolder.name.setText(value.getShift());

        // Turns a yyyyMMdd date string into yyyy-MM-dd form for display.
        String tanggal = DateFormatter.reformat("yyyyMMdd", "yyyy-MM-dd", value.getTgl_str());

        viewHolder.date.setText(tanggal);
        // Exact, case-sensitive match, and getStatus must not return null or this call throws. Any
        // other status also shows the period after it.
        if (value.getStatus().equals("SIAP BERANGKAT")) {
            viewHolder.status.setText(value.getStatus());
            viewHolder.body.setBackgroundColor(Color.GREEN);
        } else {
            viewHolder.status.setText(value.getStatus() + " " + value.getPeriode());
            viewHolder.body.setBackgroundColor(Color.RED);
        }
    }

    /**
     * Looks up the row's views once, so binding only sets text and colour.
     */
    public class ValidasiViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout body;
        public TextView nrp, name, district, date, status, code, unit;

        public ValidasiViewHolder(View itemView) {
            super(itemView);

            body = itemView.findViewById(R.id.lnrbody);
            CheckBox cv = itemView.findViewById(R.id.chbApprove);

            nrp = itemView.findViewById(R.id.txt_nrp);
            name = itemView.findViewById(R.id.txt_nama);
            district = itemView.findViewById(R.id.txt_distrik);
            date = itemView.findViewById(R.id.txt_tanggal);
            status = itemView.findViewById(R.id.txt_status);
            code = itemView.findViewById(R.id.txt_kode);
            unit = itemView.findViewById(R.id.txt_unit);
        }
    }
}
