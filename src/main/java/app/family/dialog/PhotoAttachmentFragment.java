/*
 * Lets the user add attachment photos and shows them in a horizontal list. Tapping the add image
 * opens PhotoSourceSheet with type 3. That sheet's choices call openCamera, which hands the camera
 * a file URI under request 102, or start a gallery pick under request 101 on
 * HerRegistrasi.instance.lampiranFragment. onActivityResult then writes a scaled copy into
 * getCacheFolder, appends its relative path to photoPaths, and refreshes the shared adapter and
 * the empty view through showData. cameraFilePath carries the capture file from openCamera to the
 * 102 result, so both must run on the same instance.
 */
package app.family.dialog;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.family.dependent.PhotoAdapter;

import com.calnovik.onepama.general.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Collects attachment photos from the camera (request 102) or the gallery (request 101), stores a
 * scaled JPEG copy in the shared pictures folder, and keeps paths relative to that folder in
 * photoPaths.
 */
public class PhotoAttachmentFragment extends Fragment {
// gambar
	public ImageView Image;
	// IMAGE
	public PhotoSourceSheet bottomSheetDialogBuilder;
	/**
	 * cameraFilePath is the camera's output file set by openCamera; photoFilePath and relativePath
	 * hold the last stored copy, absolute and relative to getCacheFolder.
	 */
	public String photoFilePath, cameraFilePath, relativePath;


	// RECYCLER VIEW FOTO
	public List<String> photoPaths = new ArrayList<>();

	public RecyclerView RVFoto;
	public RelativeLayout RLNDataFoto;
	public PhotoAdapter adapterFoto;

	/**
	 * Set in onCreateView to the newest fragment so outside code can reach it statically.
	 */
	public static PhotoAttachmentFragment instance;


	/**
	 * Public pictures directory plus "AppMedia/HR"; the relative paths in photoPaths are cut
	 * against this value, so changing it changes every stored entry.
	 */
	public static String getCacheFolder(){
		StringBuilder strb = new StringBuilder();
		ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, strb);
		return ViewUtils.appendTwo(strb, File.separator, "AppMedia/HR");
	}
	/**
	 * Toggles between the list and the no-photos view by list size; call it after every change to
	 * photoPaths.
	 */
	public void showData(){
		if (photoPaths.size()>0){
			RVFoto.setVisibility(View.VISIBLE);
			RLNDataFoto.setVisibility(View.GONE);

		}else {
			RVFoto.setVisibility(View.GONE);
			RLNDataFoto.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing when no app handles ACTION_IMAGE_CAPTURE.
	 */
	public void openCamera () {
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePhotoIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
			// Create the File where the photo should go
			File photoFile = null;
			try {
				// The temp file goes in the app's own external pictures folder, named from the
				// timestamp pattern plus a suffix that createTempFile adds. A creation failure is
				// rethrown unchecked and is not handled here.
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
				File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				photoFile = File.createTempFile(timeStamp, ".jpg", storageDir);
				cameraFilePath = photoFile.getAbsolutePath();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}

			// The camera app gets a content URI through the FileProvider with this authority,
			// which must match the app's declared provider, and writes the full-size image into
			// photoFile.
			Uri fileUri = FileProvider.getUriForFile(requireActivity(), "com.calnovik.onepama.fileprovider", photoFile);
			takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			startActivityForResult(takePhotoIntent,102);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Before handling any result, it asks for camera and write-storage permission and, when
		// that request returns false, for read-storage as well.
		if(!new PermissionRequester(getActivity()).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
			new PermissionRequester(getActivity()).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
		}

		// This path relies on cameraFilePath having been set by openCamera on this same fragment;
		// any exception here or in decoding is caught below and only printed, so no path is added.
		if (requestCode == 102 && resultCode == RESULT_OK) {
			String sdCard = getCacheFolder();
			File dir = new File(sdCard);
			if (!dir.exists()){
				// mkdir creates only the last folder; the mkdirs on the target's parent, which is
				// this same folder, creates any missing levels.
				dir.mkdir();
			}
			try {
				File fileTemp = new File(cameraFilePath);

				String cacheImagesPath = requireActivity().getCacheDir().getPath() + File.separator + "images";
				// The copy keeps the camera file's name inside the shared folder.
				String targetPath = dir.getAbsolutePath() + File.separator + fileTemp.getName();
				File parentDir = new File(targetPath).getParentFile();
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}
				// store a scaled-down JPEG copy (640x480, quality 50)
				FileOutputStream out = null;
				try {
					out = new FileOutputStream(targetPath);
					DateFormatter.decodeScaledBitmap(fileTemp, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
				} finally {
					// flush and close run in finally, so the stream is released even when decoding
					// or compressing throws; the exception still reaches the outer catch.
					if (out != null) {
						out.flush();
						out.close();
					}
				}

				photoFilePath = new File(targetPath).getAbsolutePath();


				// Stripping the folder prefix plus a slash leaves just the file name: a copy at
				// getCacheFolder()/IMG.jpg is stored as IMG.jpg.
				relativePath = photoFilePath.replace(getCacheFolder()+"/", "");
				photoPaths.add(relativePath);
				// The adapter holds photoPaths itself, so notifying after the add is enough;
				// showData then hides the no-photos view.
				adapterFoto.notifyDataSetChanged();
				showData();

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			try {
				// The picked item's file path is read from the DATA column of its media row; a
				// null cursor or an empty row throws and is caught below, leaving photoPaths
				// unchanged.
				Uri selectedImage = data.getData();

				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor c = requireActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
				c.moveToFirst();

				int columnIndex = c.getColumnIndex(filePath[0]);
				String selectedPath = c.getString(columnIndex);
				c.close();


				String sdCard = getCacheFolder();
				File dir = new File(sdCard);
				if (!dir.exists()){
					dir.mkdir();
				}

				File fileTemp = new File(selectedPath);


				String cacheImagesPath = requireActivity().getCacheDir().getPath() + File.separator + "images";
				// The scaled copy is first written under the picked file's own name, then renamed
				// below.
				String targetPath = dir.getAbsolutePath() + File.separator + fileTemp.getName();
				File parentDir = new File(targetPath).getParentFile();
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}
				// store a scaled-down JPEG copy (640x480, quality 50)
				FileOutputStream out = null;
				try {
					out = new FileOutputStream(targetPath);
					DateFormatter.decodeScaledBitmap(fileTemp, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
				} finally {
					if (out != null) {
						out.flush();
						out.close();
					}
				}

				File imageFile = new File(new File(targetPath).getAbsolutePath());
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
				// Renames the copy to a name built from the yyyyMMdd_HHmmss pattern plus .jpg in
				// the same folder. photoFilePath is set from that new name whether or not the
				// rename worked, but photoPaths changes only when renameTo returns true.
				boolean success = imageFile.renameTo(new File(getCacheFolder() + File.separator, timeStamp +".jpg"));
				photoFilePath = new File(getCacheFolder() + File.separator, timeStamp +".jpg").getAbsolutePath();


				if (success) {
					relativePath = photoFilePath.replace(getCacheFolder()+"/", "");
					photoPaths.add(relativePath);
					adapterFoto.notifyDataSetChanged();
					showData();
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
			// A cancelled gallery pick clears photoFilePath; a cancelled camera capture changes
			// nothing.
			photoFilePath = null;
		}
	}



	public PhotoAttachmentFragment() {
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_attacment, container, false);

		requireActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
		instance = this;



		RLNDataFoto = view.findViewById(R.id.no_data_foto);
		RVFoto		= view.findViewById(R.id.rv_foto);
		Image		= view.findViewById(R.id.img_add_photo);
		RVFoto.setHasFixedSize(true);
		// Thumbnails scroll sideways.
		RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		RVFoto.setLayoutManager(lm);
		// The adapter holds this same photoPaths, so adding to the list and calling notify is
		// enough to refresh it.
		adapterFoto = new PhotoAdapter(getActivity(), photoPaths, 1);
		RVFoto.setAdapter(adapterFoto);
		adapterFoto.notifyDataSetChanged();
		// With an empty photoPaths this shows the no-photos view.
		showData();


		// Each tap creates a new sheet.
		Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				bottomSheetDialogBuilder = new PhotoSourceSheet();
				bottomSheetDialogBuilder.show(requireActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

				Bundle bundle = new Bundle();

				bundle.putInt("type_activity", 3);
				// The arguments are set after show. show commits asynchronously, so setupDialog,
				// which reads type_activity, runs later and finds them. Type 3 routes the sheet's
				// choices to HerRegistrasi.instance.lampiranFragment.
				bottomSheetDialogBuilder.setArguments(bundle);
			}
		});

		return view;
	}





}
