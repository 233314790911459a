/*
 * Lists input headers with their upload status and with how many of their detail rows still wait
 * for upload, each with an upload button. Binding a row runs a count query on the local table. The
 * button hands the adapter and the header to SubmitClickListener, which reads the adapter's
 * context.
 */
package app.zenvodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import app.text.ViewUtils;

import java.util.List;

public class UploadAdapter extends RecyclerView.Adapter {
    /**
     * Must be a DckkSyncUpload, since SubmitClickListener casts it to that type.
     */
    public Context context;
    public List<tbl_input_p2h> items;

    public UploadAdapter(Context context, List<tbl_input_p2h> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = ViewUtils.inflateLayout(parent, R.layout.sync_upload_dckk, parent, false);
        return new UploadViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UploadViewHolder viewHolder = (UploadViewHolder) holder;
        tbl_input_p2h item = items.get(position);

        // Any value other than 99 counts as uploaded.
        String status = "Terupload";
        if (item.getIsUpload() == 99) status = "Pending Upload";

        com.orm.query.Select<tbl_dckk_detail> builder = new com.orm.query.Select<>(tbl_dckk_detail.class);
        // Runs on each bind, so the count is fresh whenever a row scrolls into view, at the cost
        // of one query per bound row.
        builder.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{item.getPid_p2h(), "99"});
        int jumlah = (int) builder.count();

        viewHolder.header.setText(item.getJenis() + " - " + item.getUnit());
        ViewUtils.setConcatTextView("Status : ", status, viewHolder.status);
        // With 3 pending rows this reads "Photo : 3 belum terupload".
        viewHolder.statusImage.setText(ViewUtils.newBuilder("Photo : ")
                .append(String.valueOf(jumlah)).append(" belum terupload").toString());

        viewHolder.uploadButton.setOnClickListener(new SubmitClickListener(this, item));
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public TextView status;
        public TextView statusImage;
        public ImageView uploadButton;

        public UploadViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            status = (TextView) itemView.findViewById(R.id.status);
            statusImage = itemView.findViewById(R.id.status_image);
            uploadButton = itemView.findViewById(R.id.btn_upload);
        }
    }
}
