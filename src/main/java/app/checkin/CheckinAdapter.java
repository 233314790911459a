/*
 * Binds a list of ClsInsertKarantina check-in records to rows of a RecyclerView, one row per
 * record. Each row shows the check-in date split into day, short month and year plus a full form,
 * along with location, nrp and name, department, district and the kategori_rapid value, and hands
 * clicks to a CheckinClickListener built with this adapter and the row position.
 */
package app.checkin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.karvid.model.ClsInsertKarantina;
import com.calnovik.onepama.karvid.R;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class CheckinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The adapter keeps the caller's list reference, so the caller's changes show up once the
     * adapter is notified.
     */
    public List<ClsInsertKarantina> checkins;

    public CheckinAdapter(Context context, List<ClsInsertKarantina> checkins) {
        this.context = context;
        this.checkins = checkins;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_list_co, parent, false);
        return new CheckinViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckinViewHolder mHolder = (CheckinViewHolder) holder;

        // getCheckin_date is read as yyyyMMdd and reformatted four times: two-digit day, short
        // month name, four-digit year and yyyy-MM-dd.
        mHolder.day.setText(DateFormatter.formatDate("yyyyMMdd", "dd", checkins.get(position).getCheckin_date()));
        mHolder.month.setText(DateFormatter.formatDate("yyyyMMdd", "MMM", checkins.get(position).getCheckin_date()));
        mHolder.year.setText(DateFormatter.formatDate("yyyyMMdd", "yyyy", checkins.get(position).getCheckin_date()));
        mHolder.location.setText(checkins.get(position).getPid_lokasi());
        // The character class ['] removes every apostrophe from the name before it is joined to
        // nrp with " / ".
        mHolder.name.setText(checkins.get(position).getNrp() + " / " + checkins.get(position).getNama().replaceAll("[']", ""));
        mHolder.department.setText(checkins.get(position).getDepartemen());
        mHolder.district.setText(checkins.get(position).getDistrik());
        mHolder.checkinDate.setText(DateFormatter.formatDate("yyyyMMdd", "yyyy-MM-dd", checkins.get(position).getCheckin_date()));
        mHolder.status.setText(checkins.get(position).getKategori_rapid());

        // A new listener is set on each bind, so a recycled row reports its current position.
        mHolder.master.setOnClickListener(new CheckinClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return checkins.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets text.
     */
    public class CheckinViewHolder extends RecyclerView.ViewHolder {
        public TextView day, month, year, location, name, department, district, checkinDate, status;
        public LinearLayout master;

        public CheckinViewHolder(View itemView) {
            super(itemView);

            day = itemView.findViewById(R.id.tv_tgl);
            month = itemView.findViewById(R.id.tv_bln);
            year = itemView.findViewById(R.id.tv_thn);
            location = itemView.findViewById(R.id.txt_lokasi);
            name = itemView.findViewById(R.id.txt_nama);
            district = itemView.findViewById(R.id.txt_distrik);
            department = itemView.findViewById(R.id.txt_dept);
            checkinDate = itemView.findViewById(R.id.txt_tgl_ci);
            status = itemView.findViewById(R.id.txt_status);

            RelativeLayout masterx = itemView.findViewById(R.id.rlt_master);
            master = itemView.findViewById(R.id.lnr_master);
        }
    }
}
