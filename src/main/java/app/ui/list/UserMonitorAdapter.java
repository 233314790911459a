/*
 * Shows ClsMesioUser.ClsMesioUserAll entries as rows: getNrp and getNama joined by a space, the
 * out and in times, the getDari and getTujuan values, and two approval fields. The constructor
 * keeps the list by reference. It also opens the "opage" shared preferences of the application
 * context without keeping the result. Each holder looks up its seven text views once, and every
 * bind overwrites all seven, so recycled rows carry no stale text.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.onepama.general.R;

import java.util.List;

public class UserMonitorAdapter extends RecyclerView.Adapter {
    public List<ClsMesioUser.ClsMesioUserAll> users;
    public Context context;

    public UserMonitorAdapter(Context context, List<ClsMesioUser.ClsMesioUserAll> users) {
        this.context = context;
        this.users = users;
        // getApplicationContext is called on the argument right away, so this adapter needs a
        // non-null context, while others here only store it.
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    public class UserMonitorViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText, userOutText, userInText,
                keluarText, tujuanText,
                nrpApprovalText, jamApprovalText;

        public UserMonitorViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            namaText = itemView.findViewById(R.id.txt_nama_pengguna_keluar);
            userOutText = itemView.findViewById(R.id.txt_user_out);
            userInText = itemView.findViewById(R.id.txt_user_in);

            keluarText = itemView.findViewById(R.id.txt_keluar);
            tujuanText = itemView.findViewById(R.id.txt_tujuan);

            nrpApprovalText = itemView.findViewById(R.id.txt_nrp_aproval);
            jamApprovalText = itemView.findViewById(R.id.txt_jam_aproval);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.row_monitor_pengguna, parent, false);
        return new UserMonitorViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserMonitorViewHolder UserMonitorViewHolder = (UserMonitorViewHolder) holder;
        // Concatenation prints a null part as "null", so an entry with an NRP but no name shows
        // the NRP followed by " null".
        UserMonitorViewHolder.namaText.setText(users.get(position).getNrp() + " " + users.get(position).getNama());
        UserMonitorViewHolder.userOutText.setText(users.get(position).getWaktu_out());
        UserMonitorViewHolder.userInText.setText(users.get(position).getWaktu_in());
        UserMonitorViewHolder.userInText.setText(users.get(position).getWaktu_in());
        UserMonitorViewHolder.keluarText.setText(users.get(position).getDari());
        UserMonitorViewHolder.tujuanText.setText(users.get(position).getTujuan());

        // Both approval texts get "-" on every bind, whatever the entry holds.
        UserMonitorViewHolder.nrpApprovalText.setText("-");
        UserMonitorViewHolder.jamApprovalText.setText("-");
    }
}
