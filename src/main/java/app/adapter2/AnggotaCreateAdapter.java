/*
 * Shows AnggotaQR members as numbered rows, each with a name, an NRP and a delete icon, inflated
 * from item_anggota_register. Each bind attaches a new AnggotaDeleteListener that carries the
 * row's position. That listener removes the entry from the hosting activity's list. The role
 * string given to the constructor decides which activity type the listener expects the context to
 * be.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class AnggotaCreateAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AnggotaQR> anggotaList;
    /**
     * Read by AnggotaDeleteListener: "QR" and "ICELL" each select an activity cast, and any other
     * value makes a delete tap do nothing.
     */
    public String role;

    public AnggotaCreateAdapter(Context context, List<AnggotaQR> anggotaList, String role) {
        this.context = context;
        this.anggotaList = anggotaList;
        this.role = role;
    }

    @Override
    public int getItemCount() {

        return anggotaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AnggotaQrHolder anggotaHolder = (AnggotaQrHolder) holder;

        anggotaHolder.namaText.setText(anggotaList.get(position).getNAMA_OBJEK());

        // Row numbers are one-based, so position 0 shows "1" and position 4 shows "5".
        anggotaHolder.numberText.setText(String.valueOf(position + 1));

        anggotaHolder.nrpText.setText(anggotaList.get(position).getNRP_OBJEK());

        // A new listener is set on every bind, so after a removal and rebind each icon carries its
        // row's new position.
        anggotaHolder.deleteIcon.setOnClickListener(new AnggotaDeleteListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_anggota_register, parent, false);
        return new AnggotaQrHolder(view);
    }

    public class AnggotaQrHolder extends RecyclerView.ViewHolder {

        public TextView numberText, nrpText, namaText;
        public ImageView deleteIcon;

        public AnggotaQrHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tvNumber);
            nrpText = itemView.findViewById(R.id.tvNrp);
            namaText = itemView.findViewById(R.id.tvNamaAnggota);
            deleteIcon = itemView.findViewById(R.id.imgDelete);
        }
    }
}
