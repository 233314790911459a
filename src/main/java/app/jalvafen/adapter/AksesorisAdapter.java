/*
 * Shows each accessory record from the list handed in by the JalvafenAksesoris activity as one
 * row, with its name, type, quantity and supplier, plus a delete button. onCreateViewHolder
 * inflates the row layout, and AksesorisViewHolder looks up the row's views once so that
 * onBindViewHolder only fills them for a given position. The activity and the list are public
 * fields because AksesorisDeleteListener reads the clicked record from the list and calls back
 * into the activity after deleting. The list is used as given, so the row count follows its
 * current size.
 */
package app.jalvafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.blast.activity.JalvafenAksesoris;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_aksesoris;

import java.util.List;

/**
 *
 * Adapter untuk Aksesoris Jalvafen yang melakukan aktifitas
 * bind data model ke Recyclerview pada activity JalvafenAksesoris.
 *
 * @see JalvafenAksesoris
 */
public class AksesorisAdapter extends RecyclerView.Adapter {

    /**
     * Activity that AksesorisDeleteListener calls through GetData after removing a record.
     */
    public JalvafenAksesoris activity;
    /**
     * Backing rows, held by reference; getItemCount and every bind read this same list.
     */
    public List<tbl_t_jalvafen_aksesoris> items;

    public AksesorisAdapter(Context context, JalvafenAksesoris activity, List<tbl_t_jalvafen_aksesoris> items) {
        this.items = items;
        context.getApplicationContext().
                getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AksesorisViewHolder viewHolder = (AksesorisViewHolder) holder;

            viewHolder.aksesoris.setText(items.get(position).getAksesoris());
            viewHolder.tipe.setText(items.get(position).getTipe());
            // The quantity must not be null, because toString is called on it directly.
            viewHolder.jumlah.setText(items.get(position).getJumlah().toString());
            viewHolder.supplier.setText(items.get(position).getSupplier());

            // Synced items cannot be deleted
            int deleteVisibility;
            // A sync_flag of exactly "1" hides the button, and any other value such as "0" shows
            // it. The flag must not be null, since equals is called on it.
            deleteVisibility = items.get(position).getSync_flag().equals("1") ? View.GONE : View.VISIBLE;
            viewHolder.deleteButton.setVisibility(deleteVisibility);
            // A new listener is created on every bind and keeps the position this row had at bind
            // time.
            viewHolder.deleteButton.setOnClickListener(new AksesorisDeleteListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_jalvafen_aksesoris, parent, false);
        return new AksesorisViewHolder(view);
    }
    public class AksesorisViewHolder extends RecyclerView.ViewHolder {
        public TextView aksesoris, tipe, jumlah, supplier;
        public Button deleteButton;

        public AksesorisViewHolder(View view) {
            super(view);

            aksesoris = view.findViewById(R.id.aksesoris);
            tipe = view.findViewById(R.id.tipe);
            jumlah = view.findViewById(R.id.jumlah);
            supplier = view.findViewById(R.id.supplier);
            deleteButton = view.findViewById(R.id.btn_delete);
            RelativeLayout container = view.findViewById(R.id.rl_aksesoris);
        }
    }
}
