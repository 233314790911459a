/*
 * Opens a dialog for an action row's photo evidence. If the action has no evidence yet, it offers
 * a choice of camera or gallery; otherwise it loads the stored image with Glide into a viewer
 * dialog.
 */
package app.adapter2;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;
import com.calnovik.onepama.cdo.R;

import app.text.ViewUtils;

import cdo.home.callbacks.icell.CameraPickListener;
import cdo.home.callbacks.icell.GalleryPickListener;

public class EvidenceClickListener implements View.OnClickListener {
public final IcellActionAdapter adapter;
	public final IcellActionAdapter.ActionViewHolder holder;

	public EvidenceClickListener(IcellActionAdapter adapter, IcellActionAdapter.ActionViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(final View v) {

		final CreateICELLActivity activity = (CreateICELLActivity) adapter.context;
		// The row is recorded in the activity's selectedIndex, read from the holder at click time,
		// and used below to look up the action.
		activity.isResultMode = false;
		activity.selectedIndex = holder.getAdapterPosition();

		if (activity.actionList.get(activity.selectedIndex).getACTION_EVIDENCE() == null) {
			final Dialog dialog = new Dialog(activity);
			dialog.setContentView(R.layout.dialog_set_photo_evidence);
			LinearLayout lnr_camera = dialog.findViewById(R.id.lnr_camera);
			LinearLayout lnr_galery = dialog.findViewById(R.id.lnr_galery);

			lnr_camera.setOnClickListener(new CameraPickListener(activity, dialog));
			lnr_galery.setOnClickListener(new GalleryPickListener(activity, dialog));
			dialog.show();
		} else {
			final Dialog dialog1 = new Dialog(activity);
			dialog1.setContentView(R.layout.view_image_cdo_icell);
			ImageView imageView = dialog1.findViewById(R.id.imgView);
			// The evidence path goes through Uri.encode before being appended as a query value, so
			// characters such as '/' and spaces don't break the request.
			com.bumptech.glide.Glide.with(activity)
					.load(ViewUtils.newBuilder("https://files.example/api/ServiceCDO/ViewFileICell?path=")
					.append(android.net.Uri.encode(activity.actionList.get(activity.selectedIndex).getACTION_EVIDENCE())).toString())
					.into(imageView);
			dialog1.show();
		}

	}
}
