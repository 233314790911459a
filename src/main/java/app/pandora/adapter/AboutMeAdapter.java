/*
 * Shows a list of ClsPandoraPersonalia records in a RecyclerView, one row per record, with its
 * title beside its value. onCreateViewHolder inflates rv_about_me into an AboutMeHolder.
 * onBindViewHolder fills that holder from the item at the given position, and reformats the value
 * as Rupiah currency for one specific title.
 */
package app.pandora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.pandora.model.ClsPandoraPersonalia;
import com.calnovik.onepama.general.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AboutMeAdapter extends RecyclerView.Adapter {
    /**
     * Assigned, not copied, and read on every bind and count, so outside changes show only after
     * the adapter is notified.
     */
    public List<ClsPandoraPersonalia> items;

    public AboutMeAdapter(Context context, List<ClsPandoraPersonalia> items){
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AboutMeHolder h = (AboutMeHolder)holder;
        h.fieldView.setText(items.get(position).getObject_title());
        h.valueView.setText(items.get(position).getObject_value());
        // The value is set as plain text first and then overwritten for the "Sisa Uang Obat" row.
        // That row's value must parse as a double, or parseDouble throws, and a null title fails
        // at equals.
        if(items.get(position).getObject_title().equals("Sisa Uang Obat")){
            NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
            h.valueView.setText(formatRupiah.format(Double.parseDouble(items.get(position).getObject_value())));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new AboutMeHolder(v);
    }

    public class AboutMeHolder extends RecyclerView.ViewHolder {
        public TextView fieldView;
        public TextView valueView;

        public AboutMeHolder(View v) {
            super(v);

            fieldView = v.findViewById(R.id.txt_field);
            valueView = v.findViewById(R.id.txt_value);
        }
    }
}
