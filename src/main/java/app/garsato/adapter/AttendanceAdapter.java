/*
 * Shows ClsGarsatoAttendance records as rows of the rv_garsato_attendance layout in a
 * RecyclerView. Each row gets a number from its position, a date shortened to day and month, the
 * in and out values, and the absence code. The holder looks up its five TextViews once, and
 * binding only sets their text. Rows have no click handling, so the adapter needs only the item
 * list.
 */
package app.garsato.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoAttendance;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter {

    public List<ClsGarsatoAttendance> items;

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        public TextView number, date, transIn, transOut, status;

        public AttendanceViewHolder(View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.tv_no);
            date = itemView.findViewById(R.id.tv_tgl);
            transIn = itemView.findViewById(R.id.tv_in);
            transOut = itemView.findViewById(R.id.tv_out);
            status = itemView.findViewById(R.id.tv_status);
        }
    }

    public AttendanceAdapter(Context context, List<ClsGarsatoAttendance> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
        // Passes the zero-based position together with 1 to ViewUtils.setSumText, which fills the
        // row's number column.
        ViewUtils.setSumText(position, 1, attendanceViewHolder.number);
        // Asks DateFormatter to turn the stored yyyy-MM-dd value into dd-MM, so the year does not
        // appear in the row.
        attendanceViewHolder.date.setText(DateFormatter.reformatDate("yyyy-MM-dd", "dd-MM", items.get(position).getTa_date_new()));
        attendanceViewHolder.transIn.setText(items.get(position).getTrans_in());
        attendanceViewHolder.transOut.setText(items.get(position).getTrans_out());
        // The status column shows the raw absence code as received, with no mapping to a label.
        attendanceViewHolder.status.setText(items.get(position).getAbsence_code());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_garsato_attendance, parent, false);
        return new AttendanceViewHolder(view);
    }
}
