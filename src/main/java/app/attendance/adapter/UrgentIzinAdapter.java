/*
 * Binds a list of ClsMessUrgentIzin records into RecyclerView rows, each showing a visitor name, a
 * purpose and a destination. The constructor keeps the caller's list and opens the "opage"
 * preferences. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder copies
 * the three fields of the item at the given position into that holder's text views.
 */
package app.attendance.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.aria.mesio.model.ClsMessUrgentIzin;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class UrgentIzinAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference. getItemCount and onBindViewHolder read it directly,
     * so changes made to it by its owner must be followed by a notify call on this adapter.
     */
    public List<ClsMessUrgentIzin> izin;
    public SharedPreferences opagePref;

    public UrgentIzinAdapter(Context context, List<ClsMessUrgentIzin> data) {
        this.izin = data;
        // The preferences are opened from the application context, not from the context that was
        // passed in.
        opagePref = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName, txtKeperluan, txtTujuan;

        public ViewHolder(View v) {
            super(v);
            Context context = itemView.getContext();

            txtName = v.findViewById(R.id.txt_nama);
            txtKeperluan = v.findViewById(R.id.txt_keperluan_izin);
            txtTujuan = v.findViewById(R.id.txt_tujuan_izin);
            LinearLayout lnrMaster = v.findViewById(R.id.lnr_master);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_urgent_izin, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return izin.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final UrgentIzinAdapter.ViewHolder hold = (UrgentIzinAdapter.ViewHolder) holder;
        final String token = opagePref.getString("token", "");
        final String idUser = opagePref.getString("pid_user", "");
        // A position outside the list throws IndexOutOfBoundsException from izin.get.
        hold.txtName.setText(izin.get(position).getNama_tamu());
        hold.txtKeperluan.setText(izin.get(position).getKeperluan());
        hold.txtTujuan.setText(izin.get(position).getTujuan_tamu());
    }

}
