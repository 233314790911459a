/*
 * RecyclerView adapter that lists locally stored tickets with their sync state. On each bind it
 * runs two count queries against the local image table for that ticket. One counts all of the
 * ticket's images and the other counts those not yet uploaded, and both counts are shown. Each
 * row's upload button gets an UploadClickListener that holds this adapter and the row's ticket,
 * and that listener starts the upload through the hosting activity.
 */
package app.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_image;

import com.orm.query.Select;

import java.util.List;

public class SyncAdapter extends RecyclerView.Adapter {

    /**
     * The adapter reads this list without copying it, so callers that change it must notify the
     * adapter themselves.
     */
    public List<tbl_sap> tickets;
    /**
     * Kept so that UploadClickListener can cast it to the sync activity; it must be that activity.
     */
    public Context context;

    public class SyncViewHolder extends RecyclerView.ViewHolder {

        public TextView ticketIdText;
        public TextView statusText;
        public TextView imageStatusText;
        public ImageView uploadButton;

        public SyncViewHolder(View v) {
            super(v);
            ticketIdText = v.findViewById(R.id.ticket_id);
            statusText = v.findViewById(R.id.status_tiket);
            imageStatusText = v.findViewById(R.id.status_image);
            uploadButton = v.findViewById(R.id.btn_upload);
        }
    }

    public SyncAdapter(Context context, List<tbl_sap> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SyncViewHolder viewHolder = (SyncViewHolder) holder;
        tbl_sap item = tickets.get(position);

        // Only a SUBMIT of 0 counts as pending; any other value reads as uploaded.
        String status = item.getSUBMIT() == 0 ? "Pending Upload" : "Terupload";

        // Both queries run on the calling thread every time a row is bound, including when the row
        // is recycled while scrolling.
        Select<tbl_sap_image> imageQuery = Select.from(tbl_sap_image.class)
                .where("IDTICKET = ?", new String[]{item.getID_TICKET()});
        int totalImage = (int) imageQuery.count();
        // Images are matched on the ticket ID and on UPLOADED being the string "0".
        Select<tbl_sap_image> imageNotUpload = Select.from(tbl_sap_image.class)
                .where("IDTICKET = ? AND UPLOADED = ?", new String[]{item.getID_TICKET(), "0"});
        int imageCountNotUpload = (int) imageNotUpload.count();

        viewHolder.ticketIdText.setText(ViewUtils.newBuilder("ID Tiket : ").append(item.getID_TICKET()).toString());
        ViewUtils.setConcatTextView("Status : ", status, viewHolder.statusText);
        // For example, 3 images with 1 not uploaded gives "Photo : 1 dari 3 belum terupload".
        viewHolder.imageStatusText.setText(ViewUtils.newBuilder("Photo : ").append(String.valueOf(imageCountNotUpload)).append(" dari ").append(String.valueOf(totalImage)).append(" belum terupload").toString());

        // A new listener is made on every bind, so the button always acts on the ticket now shown
        // in the row.
        viewHolder.uploadButton.setOnClickListener(new UploadClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_sync, parent, false);
        return new SyncViewHolder(view);
    }
}
