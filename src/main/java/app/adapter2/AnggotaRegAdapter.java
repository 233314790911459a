/*
 * Shows the registration member list as numbered rows holding each member's name, NRP and a delete
 * icon. The adapter extends the raw RecyclerView.Adapter, so onCreateViewHolder can return its own
 * holder type, and onBindViewHolder casts the generic holder back to that type. Each bind attaches
 * a new DeleteMemberClickListener that carries this adapter and the row position. That listener
 * casts the adapter's context to RegistrasiSel, so the adapter must be built with that activity as
 * its context.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.AnggotaReg;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class AnggotaRegAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AnggotaReg> members;

    public AnggotaRegAdapter(Context context, List<AnggotaReg> members) {
        this.context = context;
        this.members = members;
    }

    /**
     * Holds the row's views. They are looked up once per inflated layout and reused each time a
     * recycled row is bound again.
     */
    public class AnggotaRegHolder extends RecyclerView.ViewHolder {
        public TextView numberText, namaText, nrpText;
        public ImageView deleteIcon;

        public AnggotaRegHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tvNumber);
            nrpText = itemView.findViewById(R.id.tvNrp);
            namaText = itemView.findViewById(R.id.tvNamaAnggota);
            deleteIcon = itemView.findViewById(R.id.imgDelete);
        }

    }

    @Override
    public AnggotaRegHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_anggota_register, parent, false);
        return new AnggotaRegHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AnggotaRegHolder anggotaHolder = (AnggotaRegHolder) holder;

        anggotaHolder.namaText.setText(members.get(position).getNAMA());
        // The displayed number is one-based: position 0 shows "1" and position 4 shows "5".
        anggotaHolder.numberText.setText(String.valueOf(position + 1));
        anggotaHolder.nrpText.setText(members.get(position).getNRP());
        // The listener stores the position from bind time. It stays correct because the delete
        // handler calls notifyDataSetChanged, which rebinds the rows and gives each one a new
        // listener.
        anggotaHolder.deleteIcon.setOnClickListener(new DeleteMemberClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

}
