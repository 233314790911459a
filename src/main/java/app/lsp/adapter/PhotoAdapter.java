/*
 * Lists photos as numbered rows, each with a preview image. The items list is used only for the
 * row count. Tapping a preview hands off to PhotoPreviewClickListener, which reads the document
 * from the hosting activity by row position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsDocumentWawancara;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
	public Context context;
	public List<ClsDocumentWawancara.Datum> items;

	public PhotoAdapter(Context context, List<ClsDocumentWawancara.Datum> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, final int position) {
		// Labels count from one: position 0 reads "Foto 1" and position 2 reads "Foto 3".
		holder.namaPhoto.setText(ViewUtils.newBuilder("Foto ").append(position + 1).toString());
		// The listener gets the holder, not the position, so it reads the row's current position
		// when tapped.
		holder.preview.setOnClickListener(new PhotoPreviewClickListener(this, holder));
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewUtils.inflateLayout(parent, R.layout.item_view_list_photo, parent, false);
		return new PhotoViewHolder(view);
	}

	public class PhotoViewHolder extends RecyclerView.ViewHolder {
		public TextView namaPhoto;
		public ImageView preview;

		public PhotoViewHolder(View itemView) {
			super(itemView);
			namaPhoto = itemView.findViewById(R.id.tv_name_photo);
			preview = itemView.findViewById(R.id.iv_preview);
		}
	}
}
