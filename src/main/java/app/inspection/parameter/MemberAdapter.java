/*
 * Lists inspection members by NRP and name, each with a delete icon. Tapping the icon opens a
 * confirmation dialog through ApiContainer.showConfirmDialog. The delete itself is done by the
 * MemberDeleteClickListener handed to that dialog, which casts this adapter's context to
 * ListMember and uses the item at the bound position.
 */
package app.inspection.parameter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsInspeksi;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    /**
     * Must be a ListMember, because the delete listener casts it and uses its prefs and loading
     * dialog.
     */
    public Context context;
    public List<ClsInspeksi.ClsMember> items;

    public MemberAdapter(Context context, List<ClsInspeksi.ClsMember> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_inspeksi_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.nrp.setText(items.get(position).getMember_nrp());
        holder.nama.setText(items.get(position).getMember_nama());

        // No request is sent on the icon tap itself. Only the dialog's listener, built with the
        // bind-time position, starts the delete.
        holder.deleteButton.setOnClickListener(v -> {
            ApiContainer.showConfirmDialog(context,
                    "Konfirmasi",
                    "Apakah anda yakin?",
                    "",
                    "TIDAK",
                    new MemberDeleteClickListener(this, position));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the NRP, name and delete views once per inflated row.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public TextView nrp;
        public TextView nama;
        public ImageView deleteButton;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nrp = itemView.findViewById(R.id.tv_nrp);
            nama = itemView.findViewById(R.id.tv_nama);
            deleteButton = itemView.findViewById(R.id.img_delete);
        }
    }
}
