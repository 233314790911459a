/*
 * Shows a list of HR documents in a RecyclerView, one row per ClsHrDocument with its file name and
 * a download icon. A tap on the icon goes to a DownloadClickListener built with this adapter and
 * the row position. The static openFile hands a local file to an installed app that can view its
 * MIME type, using the adapter only for its context.
 */
package app.sap.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsHrDocument;

import java.io.File;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter {
    public List<ClsHrDocument> documents;
    public Context context;

    public DocumentAdapter(Context context, List<ClsHrDocument> documents) {
        this.context = context;
        this.documents = documents;
    }

    public static void openFile(DocumentAdapter adapter, File url) {
        // Takes the text after the last dot, so "report.pdf" gives "pdf"; a name with no dot
        // yields the whole name, since lastIndexOf returns -1 and the +1 makes the start 0.
        String extension = url.getName().substring(url.getName().lastIndexOf(".") + 1);
        MimeTypeMap map = MimeTypeMap.getSingleton();
        // Null when the platform map does not know the extension; the intent then carries a null
        // type.
        String type = map.getMimeTypeFromExtension(extension);
        Log.d("TAG", "onClick: " + url.getAbsolutePath());

        Uri uri2;
        // Below API 24 a plain file URI is used; from API 24 file URIs passed to other apps are
        // refused, so a content URI is built through the FileProvider registered under this
        // authority.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri2 = Uri.fromFile(url);
        } else {
            uri2 = FileProvider.getUriForFile(adapter.context, "com.calnovik.onepama.fileprovider", url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri2, type);
        // Lets the receiving app read the content URI for this launch.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // When no installed app handles the type, the exception is only logged and the user sees
        // nothing.
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("Open File Download", e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sap_download, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        holder.nameText.setText(documents.get(i).getNama_file());
        // A new listener is created on each bind and captures the current position, so a recycled
        // row does not keep the previous row's index.
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView downloadButton;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            downloadButton = itemView.findViewById(R.id.btn_download);
            RelativeLayout rltMaster = itemView.findViewById(R.id.rlt_master);
        }
    }
}
