/*
 * Lists leave history entries, one row each with a start date, a purpose line with the date range,
 * and a status line. Timestamps are shown only as their first ten characters. This means the start
 * and end strings of every item must be at least ten characters long, or binding throws a
 * StringIndexOutOfBoundsException.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsHistoryIzinHrga;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;

import java.util.List;

public class IzinHistoryAdapter extends RecyclerView.Adapter<IzinHistoryAdapter.IzinHistoryViewHolder>{

    public List<ClsHistoryIzinHrga> izinList;

    public IzinHistoryAdapter(Context context, List<ClsHistoryIzinHrga> data) {
        izinList = data;
        SecurePreferences pref = new SecurePreferences(context, "opage");
    }

    @Override
    public int getItemCount() {
        // The whole list is counted with no filtering, and a null list throws here.
        return izinList.size();
    }

    @Override
    public IzinHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pengganti_off_hrga, parent, false);
        return new IzinHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IzinHistoryViewHolder holder, int position) {
        holder.tanggalText.setText(izinList.get(position).getAwal().substring(0,10));
        // The purpose goes on the first line and the range on the second, as "<purpose> " then "
        // <start> s/d <end>", with both ends cut to ten characters.
        holder.keteranganText.setText(String.format("%s \n %s s/d %s", izinList.get(position).getKeperluan(), izinList.get(position).getAwal().substring(0,10), izinList.get(position).getAkhir().substring(0,10)));
        holder.kodeText.setText(String.format("Status: %s", izinList.get(position).getStatus()));
        // The bold italic typeface is set on every bind, so each recycled row shows its status in
        // the same style.
        holder.kodeText.setTypeface(null, Typeface.BOLD_ITALIC);
    }



    public class IzinHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggalText;
        public TextView keteranganText;
        public TextView kodeText;

        public IzinHistoryViewHolder(View itemView) {
            super(itemView);

            tanggalText = itemView.findViewById(R.id.tanggal);
            keteranganText = itemView.findViewById(R.id.keterangan);
            kodeText = itemView.findViewById(R.id.kode);
        }
    }
}
