/*
 * Bottom sheet offering camera or gallery to whichever screen opened it, chosen by the
 * type_activity argument. Type 3 handles the choice itself: it asks for the needed permissions
 * and, once they are granted, opens the camera or a gallery pick on
 * HerRegistrasi.instance.lampiranFragment. Types 4, 6, 7, 8 and 9 forward the choice to a static
 * instance of another screen, passing 1 for camera and 2 for gallery.
 */
package app.family.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.auth.account.PermissionRequester;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.general.jiep.flds.activity.CnmWeeklyCreate;
import com.calnovik.general.jiep.flds.activity.GoShCnmCreate;
import com.calnovik.general.jiep.her_registrasi.activity.HerRegistrasi;
import com.calnovik.general.jiep.pdsh.activity.CnmDhShForm;
import com.calnovik.general.jiep.pdsh.activity.SlShForm;
import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.onepama.general.R;

public class PhotoSourceSheet extends BottomSheetDialogFragment {
	public LinearLayout  LNRCamera, LNRGalery;
	public int activitytype;

	@Override
	public void setupDialog(@NonNull final Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		View view = View.inflate(getContext(), R.layout.temp_optional_foto, null);
		dialog.setContentView(view);
		LNRCamera=view.findViewById(R.id.lnr_camera);
		LNRGalery=view.findViewById(R.id.lnr_galery);
		// getArguments() must be non-null; a missing type_activity key reads as 0, which matches
		// no branch, so either tap only closes the sheet.
		activitytype = getArguments().getInt("type_activity");


		LNRCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The sheet closes first on every tap, even when permission is refused and nothing
				// opens.
				dialog.cancel();
				if (activitytype ==3) {
					// Up to API 32 (S_V2) the camera path also asks for write-storage; from API 33
					// on only CAMERA is requested. openCamera runs only when request returns true.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
						if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", true).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
							HerRegistrasi.instance.lampiranFragment.openCamera();
						}
					}else {
						if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", true).request(new String[]{Manifest.permission.CAMERA})) {
							HerRegistrasi.instance.lampiranFragment.openCamera();
						}
					}
				}else if (activitytype ==4){
					GoShCnmCreate.instance.pickPhotoSource(1);
				}else if (activitytype ==6){
					SlShForm.instance.openPicker(1);
				}else if (activitytype ==7){
					CnmDhShForm.activeForm.pickPhoto(1);
				}else if (activitytype ==8){
					PreviewMeetingOnline.instance.pickImage(1);
					// After the pick call, type 8 also sets skipResume to 1 on that screen.
					PreviewMeetingOnline.instance.skipResume =1;
				}else if (activitytype ==9){
					CnmWeeklyCreate.inst.pickImage(1);
				}
			}
		});

		LNRGalery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (activitytype ==3) {
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
						if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", true).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
							// Started from that fragment, so the result comes back to its
							// onActivityResult as request 101.
							HerRegistrasi.instance.lampiranFragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
						}
					} else {
						// From API 33 on, the gallery pick starts without any permission request.
						HerRegistrasi.instance.lampiranFragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
					}
				} else if (activitytype == 4) {
					GoShCnmCreate.instance.pickPhotoSource(2);
				} else if (activitytype == 6) {
					SlShForm.instance.openPicker(2);
				} else if (activitytype == 7) {
					CnmDhShForm.activeForm.pickPhoto(2);
				} else if (activitytype == 8) {
					PreviewMeetingOnline.instance.pickImage(2);
					PreviewMeetingOnline.instance.skipResume = 1;
				} else if (activitytype == 9) {
					CnmWeeklyCreate.inst.pickImage(2);
				}
			}
		});
	}
}
