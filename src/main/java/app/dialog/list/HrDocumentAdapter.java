/*
 * Lists HR document attachments in rv_list_upload rows, each showing the description and the file
 * name taken from the stored path. Tapping a row opens the file at ApiUrls.fileBaseUrl plus
 * "HrDocument/": a ".pdf" goes to an external viewer and any other extension to a full-screen
 * image popup. Tapping the delete icon asks for confirmation first. The document is then removed
 * through the activity that mode names, either locally or by a DeleteHrDoc request whose callback
 * handles the response.
 */
package app.dialog.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import app.auth.account.DateFormatter;
import app.net.insecure.ApiUrls;
import app.renronia.callbacks.ApprovePlanDeleteCallback;
import app.renronia.callbacks.FormPlanningDeleteCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;
import com.calnovik.plan_high_risk.activity.FormPlanningActivity;
import com.calnovik.plan_high_risk.api.ServiceHighRisk;
import com.calnovik.plan_high_risk.model.ClsHrDocument;

import java.util.List;

public class HrDocumentAdapter extends RecyclerView.Adapter {

	public Context context;
	public List<ClsHrDocument> documents;
	/**
	 * This flag is read once, in each holder's constructor. The icon is only ever hidden there, so
	 * the flag affects holders created after it is set.
	 */
	public boolean canDelete;
	/**
	 * A mode of 1 means the context is a FormPlanningActivity; any other value means an
	 * ApprovePlanActivity. A context of the other type fails the cast when a delete is confirmed.
	 */
	public int mode;

	public HrDocumentAdapter(Context c, List<ClsHrDocument> d, boolean delete, int mode) {
		context = c;
		documents = d;
		canDelete = delete;
		this.mode = mode;
	}

	@Override
	public int getItemCount() {
		return documents.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		HrDocumentViewHolder viewHolder = (HrDocumentViewHolder) holder;

		viewHolder.descView.setText(documents.get(position).getNama_file());
		viewHolder.nameView.setText(ApiContainer.getFileNameFromPath( documents.get(position).getLink_path() ));
		viewHolder.deleteIcon.setOnClickListener(view -> {
			ApiContainer.showYesNoDialog(context, "Konfirmasi", "Apakah anda yakin ?", dialog -> {
				if (mode == 1) {
					FormPlanningActivity activity = (FormPlanningActivity) context;
					ClsHrDocument document = documents.get(position);
					// a document of a new form exists only locally
					if (activity.flag.equalsIgnoreCase("new")) {
						FormPlanningActivity.deleteHrDocumentOf(activity, document);
					} else {
						// A form whose flag is not "new" deletes on the server: a progress view is
						// shown and FormPlanningDeleteCallback receives the response.
						DateFormatter.showProgress(activity, "Menghapus data..");
						ServiceHighRisk.getClientHighRisk().DeleteHrDoc(activity.prefs.getString("token"), document.getPid_file())
								.enqueue(new FormPlanningDeleteCallback(activity, document));
					}
				} else {
					ApprovePlanActivity activity = (ApprovePlanActivity) context;
					ClsHrDocument document = documents.get(position);
					DateFormatter.showProgress(activity, "Menghapus data..");
					// This is the same request as in the form branch, but the token comes from the
					// activity's session store instead of prefs.
					ServiceHighRisk.getClientHighRisk().DeleteHrDoc(activity.session.getString("token"), document.getPid_file())
							.enqueue(new ApprovePlanDeleteCallback(activity, document));
				}
			});
		});
		viewHolder.masterLayout.setOnClickListener(view -> {
			// Only an extension equal to ".pdf" opens the PDF viewer. Any other result, including
			// an empty one, falls through to the image popup.
			if (ApiContainer.fileExtensionOrEmpty(documents.get(position).getLink_path()).equals(".pdf")) {
				// Only the file name of the stored path is kept, so the URL always points into the
				// HrDocument folder whatever directory the path names.
				String url = ApiUrls.fileBaseUrl + "HrDocument/" + ApiContainer.getFileNameFromPath(documents.get(position).getLink_path());

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), "application/pdf");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				// When no installed app handles application/pdf, startActivity throws; the toast
				// reports this instead of letting the app crash.
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
				}
			} else {
				// The close icon is hidden, so the popup is closed by tapping the image.
				ImagePopup imageViewerDialog = new ImagePopup(context);
				imageViewerDialog.setBackgroundColor(Color.parseColor("#B3000000"));
				imageViewerDialog.setFullScreen(true);
				imageViewerDialog.setHideCloseIcon(true);
				imageViewerDialog.setImageOnClickClose(true);
				imageViewerDialog.initiatePopupWithGlide(
						ApiUrls.fileBaseUrl + "HrDocument/" + ApiContainer.getFileNameFromPath(documents.get(position).getLink_path())
				);
				imageViewerDialog.viewPopup();
			}
		});

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_upload, parent, false);

		return new HrDocumentViewHolder(view);
	}

	public class HrDocumentViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView descView;
		public ImageView deleteIcon;
		public LinearLayout masterLayout;

		public HrDocumentViewHolder(View itemView) {
			super(itemView);
			descView = itemView.findViewById(R.id.tv_deskripsi_file);
			nameView = itemView.findViewById(R.id.tv_nama_file);
			deleteIcon = itemView.findViewById(R.id.img_delete);
			masterLayout = itemView.findViewById(R.id.lnr_master);

			if (!canDelete) {
				deleteIcon.setVisibility(View.GONE);
			}
		}
	}
}
