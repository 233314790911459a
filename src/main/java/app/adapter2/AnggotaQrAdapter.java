/*
 * Shows a list of AnggotaQR entries as rows of two text views, the name and the NRP value, with no
 * click handling. The list is held by reference, so changes to it appear only after the owner
 * calls one of the adapter's notify methods. The row count is always the list's current size.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class AnggotaQrAdapter extends RecyclerView.Adapter<AnggotaQrAdapter.AnggotaViewHolder> {
    public Context context;
    public List<AnggotaQR> anggotaList;

    public AnggotaQrAdapter(Context context, List<AnggotaQR> anggotaList) {
        this.context = context;
        this.anggotaList = anggotaList;
    }

    @Override
    public int getItemCount() {
        return anggotaList.size();
    }

    @Override
    public void onBindViewHolder(AnggotaViewHolder AnggotaViewHolder, int i) {
        // Each bind sets both texts, so a recycled row never keeps the previous entry's values.
        AnggotaViewHolder.namaView.setText(anggotaList.get(i).getNAMA_OBJEK());
        AnggotaViewHolder.nrpView.setText(anggotaList.get(i).getNRP_OBJEK());
    }

    @Override
    public AnggotaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_anggota_sel, viewGroup, false);
        return new AnggotaViewHolder(itemView);
    }

    public class AnggotaViewHolder extends RecyclerView.ViewHolder {
        public TextView namaView;
        public TextView nrpView;

        public AnggotaViewHolder(View v) {
            super(v);
            namaView = v.findViewById(R.id.tvAnggota);
            nrpView = v.findViewById(R.id.tvNrp);
        }
    }
}
