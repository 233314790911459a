/*
 * Lists local P2H headers, each with an upload button. Every bind derives a status label from the
 * header's upload flag and runs a count query over tbl_p2h_detail for that header, so a database
 * query runs each time a row is bound. The button passes the header to SyncP2HClickListener, which
 * requires context to be a P2HSyncUpload activity.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.query.Select;
import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;

import java.util.List;

/**
 * Lists local P2H headers with their upload status.
 */
public class P2HSyncAdapter extends RecyclerView.Adapter {
    /**
     * SyncP2HClickListener reads this field and casts it to P2HSyncUpload.
     */
    public Context context;
    public List<tbl_p2h_header> headers;

    public P2HSyncAdapter(Context context, List<tbl_p2h_header> objects) {
        this.context = context;
        headers = objects;
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView =  ViewUtils.inflateLayout(parent, R.layout.item_sync_p2h, parent, false);
        return new P2HSyncViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        P2HSyncViewHolder p2HSyncViewHolder = (P2HSyncViewHolder) holder;
        tbl_p2h_header header = headers.get(position);
        // Only an isUpload value of 99 gives "Pending Upload"; every other value shows
        // "Terupload".
        String status = (header.getIsUpload() == 99) ? "Pending Upload" : "Terupload";
        Select<tbl_p2h_detail> photoQuery = new Select<>(tbl_p2h_detail.class);
        // Matches the header's PID_P2H in the PIDP2H column and IS_UPLOADED "99"; a header with
        // three such detail rows shows "Photo : 3 belum terupload".
        photoQuery.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{header.getPID_P2H(), "99"});
        int photo = (int) photoQuery.count();

        p2HSyncViewHolder.headerText.setText(header.getJENIS_UNIT() + " - " + header.getEQUIP_NO());
        ViewUtils.setConcatTextView("Status : ", status, p2HSyncViewHolder.statusText);
        p2HSyncViewHolder.statusImageText.setText(ViewUtils.newBuilder("Photo : ").append(String.valueOf(photo)).append(" belum terupload").toString());
        p2HSyncViewHolder.uploadButton.setOnClickListener(new SyncP2HClickListener(this, header));
    }

    public class P2HSyncViewHolder extends RecyclerView.ViewHolder{
        public TextView headerText, statusText, statusImageText;
        public ImageView uploadButton;

        public P2HSyncViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.header);
            statusText = itemView.findViewById(R.id.status);
            statusImageText = itemView.findViewById(R.id.status_image);
            uploadButton = itemView.findViewById(R.id.btn_upload);
        }
    }
}
