/*
 * Shows a list of attachments in a RecyclerView, one row per item, labelled with the document path
 * and given an icon chosen from the path's extension. Each row's view button gets an
 * AttachmentClickListener holding this adapter and the row position. On a tap, that listener reads
 * the attachment and the listener back from this adapter's public fields.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;

import garlefen.listener.BaseListener;
import app.util.ApiContainer;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter {

    public List<ClsGarlefen.ClsAttachment> attachments;
    /**
     * Kept as the base type, because AttachmentClickListener casts it to the detail screen's
     * listener on each click.
     */
    public BaseListener listener;

    public AttachmentAdapter(Context context, List<ClsGarlefen.ClsAttachment> attachments, BaseListener returnListener) {
        this.attachments = attachments;
        this.listener = returnListener;
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, final int position) {
        AttachmentHolder holder = (AttachmentHolder) rvHolder;

        holder.fileName.setText(attachments.get(position).getPATH_DOCUMENT());
        // The position is fixed when the row is bound and is used again only when the button is
        // clicked.
        holder.viewButton.setOnClickListener(new AttachmentClickListener(this, position));

        String extension = ApiContainer.fileExtension(attachments.get(position).getPATH_DOCUMENT());

        // The extension is lowercased before the comparison, so ".PDF" matches as well; any other
        // extension, or none, gets the PPT icon.
        if (extension.toLowerCase().equals(".pdf")) {
            holder.fileIcon.setImageResource(R.drawable.ic_pdf_file);
        } else {
            holder.fileIcon.setImageResource(R.drawable.ic_ppt_file);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_garlefen_attachment, parent, false);
        return new AttachmentHolder(v);
    }

    public class AttachmentHolder extends RecyclerView.ViewHolder {
        public TextView fileName;
        public ImageView fileIcon;
        public LinearLayout viewButton;

        public AttachmentHolder(View itemView) {
            super(itemView);
            fileIcon = itemView.findViewById(R.id.ic_file);
            fileName = itemView.findViewById(R.id.txt_filename);
            viewButton = itemView.findViewById(R.id.btn_lihat);
        }
    }
}
