/*
 * Opens a full-screen preview of the tapped photo. The adapter's context must be an
 * UploadWawancaraActivity. That activity's documents list, indexed by the row's current position,
 * gives the image path and the header. Its prefs go to ViewUtils.putSecureExtra together with the
 * path plus "?token=" and the extra name "urls".
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.activity.UploadWawancaraActivity;
import com.calnovik.onepama.PreviewImage;

public class PhotoPreviewClickListener implements View.OnClickListener {
	public final PhotoAdapter adapter;
	public final PhotoAdapter.PhotoViewHolder holder;

	public PhotoPreviewClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		UploadWawancaraActivity activity = (UploadWawancaraActivity) adapter.context;
		int adapterPosition = holder.getAdapterPosition();
		if (activity == null) {
			throw null;
		}
		// A negative position means the row is no longer in the adapter, so the tap is dropped.
		if (adapterPosition < 0) {
			return;
		}
		Intent intent = new Intent(activity, PreviewImage.class);
		StringBuilder builder = new StringBuilder().append(activity.documents.get(adapterPosition).getPath()).append("?token=");
		ViewUtils.putSecureExtra(activity.prefs, "token", builder, intent, "urls");
		intent.putExtra("header", activity.documents.get(adapterPosition).getPid());
		activity.startActivity(intent);
	}
}
