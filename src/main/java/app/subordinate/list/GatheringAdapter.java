/*
 * Lists gathering records and lets the user enter start date, end date and place for each one,
 * attach a file and submit. A row is shown only while its actual count is below its required
 * count; otherwise it collapses to GONE. Visible rows show the description, the required count and
 * an approval label, and get four listeners: upload, submit, start-date picker and end-date
 * picker. startDate, endDate and remark are kept on the adapter, not per row, so the pickers and
 * place watchers of every row write into the same three fields.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListGe;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GatheringAdapter extends RecyclerView.Adapter {
    /**
     * Used for drawables, and as the dialog context for both date pickers.
     */
    public Context context;
    /**
     * Starts empty and has no constructor parameter, so callers fill this list and then notify the
     * adapter.
     */
    public List<ClsListGe.Datum> gatherings = new ArrayList<>();

    /**
     * Null until a start-date tap; StartDatePickerClickListener resets it to now on each tap.
     */
    public Calendar startDate;
    /**
     * Null until an end-date tap; EndDatePickerClickListener resets it to now on each tap.
     */
    public Calendar endDate;

    /**
     * Null until the user types in a place field; then it holds the latest text from any row.
     */
    public String remark;

    public GatheringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_view_update_gathering, parent, false);
        return new GatheringViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GatheringViewHolder viewHolder = (GatheringViewHolder) holder;

        // Example: actual 2 with jumlah 3 shows the row; actual 3 with jumlah 3 hides it. A hidden
        // record still counts in getItemCount.
        if (gatherings.get(position).getaCTUAL() < gatherings.get(position).getjUMLAH()) {
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            viewHolder.descView.setText(gatherings.get(position).gettIPE_GE_DESC());
            viewHolder.jumlahView.setText(String.valueOf(gatherings.get(position).getjUMLAH()));

            // Only status 1 gets the approved text and drawable; any other value, including 0,
            // gets the not-approved pair.
            if (gatherings.get(position).getsTATUS() == 1) {
                viewHolder.statusView.setText("sudah di approve");
                viewHolder.statusLayout.setBackground(context.getDrawable(R.drawable.gathering_status_approve));
            } else {
                viewHolder.statusView.setText("belum di approve");
                viewHolder.statusLayout.setBackground(context.getDrawable(R.drawable.gathering_status_not_approve));
            }

            viewHolder.uploadButton.setOnClickListener(new UploadAttachmentClickListener(this,position));
            // The submit listener gets this holder, so it reads the dates and place from this
            // row's fields.
            viewHolder.submitButton.setOnClickListener(new SubmitGatheringClickListener(this,position,viewHolder));
            viewHolder.startDateLayout.setOnClickListener(new StartDatePickerClickListener(this,viewHolder));
            viewHolder.endDateLayout.setOnClickListener(new EndDatePickerClickListener(this,viewHolder));
        } else {
            // GONE also removes the row from the layout, so a finished record takes no space in
            // the list.
            viewHolder.itemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return gatherings.size();
    }

    /**
     * Holds the views of one gathering row, looked up once when the row is inflated.
     */
    public class GatheringViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout startDateLayout;
        public RelativeLayout endDateLayout;

        public TextView statusView;
        public TextView descView;
        public TextView jumlahView;

        public EditText placeEdit;
        public EditText startDateEdit;
        public EditText endDateEdit;

        public Button uploadButton;
        public Button submitButton;

        public LinearLayout statusLayout;
        public LinearLayout itemLayout;

        public GatheringViewHolder(View itemView) {
            super(itemView);
            this.statusView = itemView.findViewById(R.id.tv_status);
            this.descView = itemView.findViewById(R.id.tv_desc);
            this.jumlahView = itemView.findViewById(R.id.tv_jml);
            this.placeEdit = itemView.findViewById(R.id.tv_tempat);
            // The watcher is added once per holder, so a recycled field keeps a single watcher.
            this.placeEdit.addTextChangedListener(new DescriptionTextWatcher(GatheringAdapter.this));
            this.uploadButton = itemView.findViewById(R.id.btn_upload);
            this.submitButton = itemView.findViewById(R.id.btn_submit);
            this.endDateEdit = itemView.findViewById(R.id.edt_tanggal_selesai);
            this.startDateEdit = itemView.findViewById(R.id.edt_tanggal_mulai);
            this.startDateLayout = itemView.findViewById(R.id.date_mulai);
            this.endDateLayout = itemView.findViewById(R.id.date_selesai);
            this.statusLayout = itemView.findViewById(R.id.lnr_status_drafted);
            this.itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }
}
