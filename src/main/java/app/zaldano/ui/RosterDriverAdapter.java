/*
 * RecyclerView adapter that lists driver roster entries: driver and name, the period from start
 * date to end date, a status badge, and the master's name and phone. onBindViewHolder derives the
 * badge text and colour from each entry's roster code. It also wires the revision row to open the
 * RosterDriver activity with that entry. The list is kept by reference and read again on every
 * bind and count.
 */
package app.zaldano.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.activity.RosterDriver;
import com.calnovik.general.adro.elvavik.model.ClsTrnsRosterDriver;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RosterDriverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsTrnsRosterDriver> rosterList;
    public Context context;
    public RosterDriverAdapter(Context context, List<ClsTrnsRosterDriver> rosterList) {
        this.context = context;
        this.rosterList = rosterList;

        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * Caches the row's views once per inflated row. tipeLayout is the badge whose background is
     * tinted by roster code.
     */
    public class RosterDriverViewHolder extends RecyclerView.ViewHolder{
        public TextView driver, tanggal, status, master, telpMaster;
        public RelativeLayout tipeLayout, relativeLayout;
        public LinearLayout revisiLayout;
        public RosterDriverViewHolder(View itemView) {
            super(itemView);
            driver=itemView.findViewById(R.id.driver);
            tanggal=itemView.findViewById(R.id.tanggal);
            master=itemView.findViewById(R.id.master);
            telpMaster=itemView.findViewById(R.id.telp_master);
            status=itemView.findViewById(R.id.status);
            tipeLayout=itemView.findViewById(R.id.rl_tipe);
            relativeLayout=itemView.findViewById(R.id.rl_takeup);
            revisiLayout=itemView.findViewById(R.id.lnr_revisi);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_roster_driver, parent,false);
        return new RosterDriverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only holders of this adapter's own type are filled; any other holder is left as it is.
        if (holder instanceof RosterDriverViewHolder){
            final RosterDriverViewHolder rosterDriverViewHolder = (RosterDriverViewHolder) holder;
            rosterDriverViewHolder.driver.setText(String.format("%s / %s", rosterList.get(position).getDriver(), rosterList.get(position).getNama()));
            // Each date keeps only the text before its first T, which gives start s/d end.
            rosterDriverViewHolder.tanggal.setText(String.format("%s s/d %s",
                    rosterList.get(position).getTanggal_awal().split("T")[0],
                    rosterList.get(position).getTanggal_akhir().split("T")[0]));
            rosterDriverViewHolder.status.setText(rosterList.get(position).getRoster_code().equals("C") ? "CUTI" :
                    rosterList.get(position).getRoster_code().equals("I") ? "IZIN" : "OFF");
            rosterDriverViewHolder.master.setText(String.format("%s / %s", rosterList.get(position).getMaster(), rosterList.get(position).getNama_master()));
            rosterDriverViewHolder.telpMaster.setText(String.format("%s", rosterList.get(position).getTelp_master()));

            if (rosterList.get(position).getRoster_code().equalsIgnoreCase("O")){
                rosterDriverViewHolder.tipeLayout.getBackground().setColorFilter(context.getResources().getColor(R.color.approved), PorterDuff.Mode.SRC_ATOP);
                rosterDriverViewHolder.status.setTextColor(Color.BLACK);
            }else if (rosterList.get(position).getRoster_code().equalsIgnoreCase("I")){
                rosterDriverViewHolder.tipeLayout.getBackground().setColorFilter(context.getResources().getColor(R.color.colorOrange), PorterDuff.Mode.SRC_ATOP);
                rosterDriverViewHolder.status.setTextColor(Color.WHITE);
            }else {
                rosterDriverViewHolder.tipeLayout.getBackground().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                rosterDriverViewHolder.status.setTextColor(Color.WHITE);
            }
            // The click uses the bind-time position. The entry is put into the intent as an extra,
            // which requires the model class to be Serializable or Parcelable, and is sent with
            // the header Revisi Roster.
            rosterDriverViewHolder.revisiLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Intent intent = new Intent(context, RosterDriver.class);
                    intent.putExtra("header", "Revisi Roster");
                    intent.putExtra("roster", rosterList.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rosterList.size();
    }

}
