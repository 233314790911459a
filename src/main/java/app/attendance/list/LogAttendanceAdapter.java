/*
 * Displays attendance log records as rows of text fields in a RecyclerView and supports searching
 * them. logList is what the rows show and count. filteredlogList keeps the list passed to the
 * constructor. LogAttendanceFilter searches filteredlogList and writes its result into logList.
 * Each field passes through ApiContainer.nullToBlank before it is set on its TextView, and only
 * the final row shows its divider view.
 */
package app.attendance.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.attendance_recording.model.ClsLogAttendanceRecording;
import com.calnovik.onepama.attendance_recording.R;

import java.util.List;

public class LogAttendanceAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Rows shown. The filter may replace this list, and getItemCount treats null as empty.
     */
    public List<ClsLogAttendanceRecording> logList;
    /**
     * Holds the constructor's list unchanged. The filter always searches this list, so successive
     * queries never narrow an already narrowed result.
     */
    public List<ClsLogAttendanceRecording> filteredlogList;

    public LogAttendanceAdapter(Context context, List<ClsLogAttendanceRecording> logList) {
        this.logList = logList;
        this.filteredlogList = logList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_log_attendance_recording, parent, false);
        return new LogAttendanceRecordingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogAttendanceRecordingViewHolder itemView = (LogAttendanceRecordingViewHolder) holder;

        // The record is fetched by position for each of the eight fields below. The position is in
        // range because getItemCount is computed from this same list.
        itemView.nrpView.setText(ApiContainer.nullToBlank(logList.get(position).getNrp()));
        itemView.dateView.setText(ApiContainer.nullToBlank(logList.get(position).getAttendance_date()));
        itemView.hourView.setText(ApiContainer.nullToBlank(logList.get(position).getAttendance_hour()));
        itemView.transView.setText(ApiContainer.nullToBlank(logList.get(position).getTrans()));
        itemView.locationView.setText(ApiContainer.nullToBlank(logList.get(position).getCp_location()));
        itemView.temperatureView.setText(ApiContainer.nullToBlank(logList.get(position).getSuhu_tubuh()));
        itemView.symptomView.setText(ApiContainer.nullToBlank(logList.get(position).getGejala()));
        itemView.fitView.setText(ApiContainer.nullToBlank(logList.get(position).getKondisi_fisik()));

        // Visibility is set in both branches because holders are recycled, and a holder last used
        // for the final row would otherwise keep its divider. With 5 rows, only position 4
        // satisfies size == position + 1.
        if (logList.size() == position + 1) {
            itemView.divider.setVisibility(View.VISIBLE);
        } else {
            itemView.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, and with zero rows onBindViewHolder is never called.
        return logList != null ? logList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new LogAttendanceFilter(this);
    }

    public class LogAttendanceRecordingViewHolder extends RecyclerView.ViewHolder {
        /**
         * One text view for each of the eight fields bound in onBindViewHolder, plus the divider
         * toggled for the last row.
         */
        public TextView nrpView, dateView, hourView, transView, locationView, temperatureView, symptomView, fitView;
        public View divider;

        public LogAttendanceRecordingViewHolder(View v) {
            super(v);

            nrpView = v.findViewById(R.id.tv_nrp);
            dateView = v.findViewById(R.id.tv_tanggal);
            hourView = v.findViewById(R.id.tv_jam);
            transView = v.findViewById(R.id.tv_transaksi);
            locationView = v.findViewById(R.id.tv_lokasi);
            temperatureView = v.findViewById(R.id.tv_suhu_tubuh);
            symptomView = v.findViewById(R.id.tv_gejala);
            fitView = v.findViewById(R.id.tv_fit);
            divider = v.findViewById(R.id.v_body);
        }
    }
}
