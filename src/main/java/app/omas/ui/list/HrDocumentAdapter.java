package app.omas.ui.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.model.ClsHrDocumentOmas;
import com.calnovik.onepama.omas.R;

import java.io.File;
import java.util.List;

import app.omas.ui.DownloadClickListener;

/**
 * The high-risk location's documents (TasklistHighRiskLRCS): each row its file name and a download button
 * (DownloadClickListener), which opens a copy already in the Download folder or downloads it there.
 */
public class HrDocumentAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsHrDocumentOmas> items;

    public HrDocumentAdapter(Context context, List<ClsHrDocumentOmas> items) {
        this.context = context;
        this.items = items;
    }

    /** Opens a downloaded document in an app for its type, through the app's file provider. */
    public static void openFile(HrDocumentAdapter adapter, File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
        Uri uri = FileProvider.getUriForFile(adapter.context, "com.calnovik.onepama.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("Open File Download", e.getMessage());
            Toast.makeText(adapter.context, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sap_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        holder.nameText.setText(items.get(i).getNama_file());
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView downloadButton;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            downloadButton = itemView.findViewById(R.id.btn_download);
        }
    }
}
