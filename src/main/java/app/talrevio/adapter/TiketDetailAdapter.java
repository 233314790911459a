/*
 * Shows ticket records as rows. Each bind copies the booking code, number, name, NRP, for_tiket
 * value, departure date and time, and GA value from the ClsTiket at that position into text views.
 * The list is kept as passed and its size is the row count. The holder looks up its views once,
 * and only the views stored in its fields are written when binding.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;

import app.text.ViewUtils;

import java.util.List;

public class TiketDetailAdapter extends RecyclerView.Adapter<TiketDetailAdapter.TiketDetailViewHolder> {

    public List<ClsTiket> tiketList;


    public TiketDetailAdapter(Context context, List<ClsTiket> dataTiket) {
        this.tiketList = dataTiket;
    }

    @Override
    public TiketDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every id the holder looks up must exist in rv_detail_aproval_hrga; otherwise
        // findViewById returns null and the bind throws.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_detail_aproval_hrga, parent, false);
        return new TiketDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TiketDetailViewHolder holder, int position) {
        // Each line reads tiketList.get(position) again, so the list must not change between the
        // count and the bind.
        holder.kodeBookingText.setText(tiketList.get(position).getKode_booking());
        holder.noStText.setText(tiketList.get(position).getNomor_st());
        holder.namaText.setText(tiketList.get(position).getNama());
        holder.nrpText.setText(tiketList.get(position).getNrp());
        holder.tiketUntukText.setText(tiketList.get(position).getFor_tiket());
        holder.kodeBookingText.setText(tiketList.get(position).getKode_booking());
        // Departure date and time are shown exactly as received, with no formatting.
        holder.tanggalBerangkatText.setText(tiketList.get(position).getTanggal());
        holder.jamBerangkatText.setText(tiketList.get(position).getBerangkat());
        holder.gaText.setText(tiketList.get(position).getGa_non_ga());
    }

    @Override
    public int getItemCount() {
        // The whole list is counted with no filtering, and a null list throws here.
        return tiketList.size();
    }

    public class TiketDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView noStText;
        public TextView nrpText;
        public TextView namaText;
        public TextView gaText;
        public TextView tiketUntukText;
        public TextView kodeBookingText, tanggalBerangkatText, jamBerangkatText;

        public TiketDetailViewHolder(View itemView) {
            super(itemView);
            noStText = itemView.findViewById(R.id.txt_no_st);
            nrpText = itemView.findViewById(R.id.txt_nrp);
            namaText = itemView.findViewById(R.id.txt_nama);
            TextView keteranganText = itemView.findViewById(R.id.txt_keterangan);
            gaText = itemView.findViewById(R.id.txt_ga);
            TextView areaText = itemView.findViewById(R.id.txt_area);
            tiketUntukText = itemView.findViewById(R.id.txt_tiket_untuk);
            kodeBookingText = itemView.findViewById(R.id.txt_kode_booking);
            TextView tanggalText = itemView.findViewById(R.id.txt_umur);
            TextView jabatanText = itemView.findViewById(R.id.txt_area);
            TextView emailText = itemView.findViewById(R.id.txt_keterangan);
            TextView handphoneText = itemView.findViewById(R.id.txt_area);

            tiketUntukText = itemView.findViewById(R.id.txt_tiket_untuk);
            kodeBookingText = itemView.findViewById(R.id.txt_kode_booking);
            // Departure date and time have their own ids, txt_tanggal_berangkat and
            // txt_jam_berangkat.
            tanggalBerangkatText = itemView.findViewById(R.id.txt_tanggal_berangkat);
            jamBerangkatText = itemView.findViewById(R.id.txt_jam_berangkat);
        }
    }
}
