/*
 * Shows a read-only list of ClsTiket rows in the rv_tiket layout. Each row has the name, origin,
 * destination, airline, the first ten characters of the date, the departure time and nomor_st. No
 * click handling or status styling is bound, and each row reflects whatever the caller's list
 * holds at that index when bound.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

public class TiketListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsTiket> tikets;

    public class TiketListViewHolder extends RecyclerView.ViewHolder {
        public TextView dariText;
        public TextView jamBerangkatText;
        public TextView maskapaiText;
        public TextView namaText;
        public TextView nomorStText;
        public TextView tanggalText;
        public TextView tujuanText;

        /**
         * Looks up the seven text views once per holder, so each bind only sets text.
         */
        public TiketListViewHolder(View view) {
            super(view);
            this.namaText = view.findViewById(R.id.nama);
            this.maskapaiText = view.findViewById(R.id.maskapai);
            this.dariText = view.findViewById(R.id.dari);
            this.tujuanText = view.findViewById(R.id.tujuan);
            this.tanggalText = view.findViewById(R.id.tanggal);
            this.jamBerangkatText = view.findViewById(R.id.jam_berangkat);
            this.nomorStText = view.findViewById(R.id.tv_nomor_st);
        }
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public TiketListAdapter(Context context2, List<ClsTiket> list) {
        this.context = context2;
        this.tikets = list;
        new SecurePreferences(context2, "opage");
    }

    @Override
    public int getItemCount() {
        return this.tikets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TiketListViewHolder tiketListViewHolder = (TiketListViewHolder) viewHolder;
        tiketListViewHolder.namaText.setText(this.tikets.get(i).getNama());
        tiketListViewHolder.dariText.setText(this.tikets.get(i).getDari());
        tiketListViewHolder.tujuanText.setText(this.tikets.get(i).getTujuan());
        tiketListViewHolder.maskapaiText.setText(this.tikets.get(i).getMaskapai());
        // A null date or one shorter than ten characters prints a stack trace and leaves the date
        // blank. The other fields of the row are still set.
        try {
            tiketListViewHolder.tanggalText.setText(this.tikets.get(i).getTanggal().substring(0, 10));
        } catch (Exception e) {
            e.printStackTrace();
            tiketListViewHolder.tanggalText.setText("");
        }
        tiketListViewHolder.jamBerangkatText.setText(this.tikets.get(i).getBerangkat());
        // The other fields are passed to setText as returned. TextView.setText shows a null
        // CharSequence as empty text.
        tiketListViewHolder.nomorStText.setText(this.tikets.get(i).getNomor_st());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TiketListViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.rv_tiket, viewGroup, false));
    }
}
