package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import app.SessionChecker;
import app.util.ApiContainer;
import app.shared.core.util.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.auth.account.PermissionRequester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FTWInputActivity extends AppCompatActivity {

    private static final int CAMERA_REQUEST_BEFORE = 101;
    private static final int CAMERA_REQUEST_FTW_PHOTO_BEFORE = 200;

    public Boolean need_status;

    public Button b4, b4a, b4b, b5, b5a, b5b, b6 , b6a, b6b;
    public TextView tv_info_settingan;

    public SessionChecker getToken;
    public SecurePreferences pref;
    public Spinner spn_unit;
    public ArrayAdapter<String> dataAdapterWinit;

    //Untuk upload foto
    public ImageView imgBefore;
    public String PhotoPathBefore;
    public String modeCapture;


    public String header, activity;

    public int ibsetting, ibnosetting, ibtraining, ibbko, ibinduksi, ibothers, ibstatus7, ibstatus8, ibstatus9;
    public LinearLayout lnr_unit, lnr_foto, lnr_status, lnr_info_settingan;
    public int rqst_code;



    /**
     * Each metod method applies the same pattern to the nine status buttons: the chosen one is
     * highlighted with the submit background and white text, and the other eight are disabled and
     * greyed. Nothing shown here enables them again, so a choice cannot be changed on this screen.
     */
    public void metodb4a(){
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setPressed(true);
        b4a.setBackgroundResource(R.drawable.round_submit_bg);
        b4a.setTextColor(Color.WHITE);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }

    public void metodb4b(){
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setPressed(true);
        b4b.setBackgroundResource(R.drawable.round_submit_bg);
        b4b.setTextColor(Color.WHITE);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }


    public void metodb5() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setPressed(true);
        b5.setBackgroundResource(R.drawable.round_submit_bg);
        b5.setTextColor(Color.WHITE);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }


    public void metodb5a() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setPressed(true);
        b5a.setBackgroundResource(R.drawable.round_submit_bg);
        b5a.setTextColor(Color.WHITE);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);

    }

    public void metodb5b() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setPressed(true);
        b5b.setBackgroundResource(R.drawable.round_submit_bg);
        b5b.setTextColor(Color.WHITE);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);

    }

    public void metodb6() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setPressed(true);
        b6.setBackgroundResource(R.drawable.round_submit_bg);
        b6.setTextColor(Color.WHITE);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }


    public void metodb6a() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setPressed(true);
        b6a.setBackgroundResource(R.drawable.round_submit_bg);
        b6a.setTextColor(Color.WHITE);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);

    }

    public void metodb6b() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setPressed(true);
        b6b.setBackgroundResource(R.drawable.round_submit_bg);
        b6b.setTextColor(Color.WHITE);

    }


    private void GetInca() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery pick returns a content Uri, so the real file path is read from the MediaStore
        // DATA column before the file can be copied.
        if (requestCode == CAMERA_REQUEST_BEFORE
                && resultCode == Activity.RESULT_OK
                && null != data ) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                // Output goes to the shared photo directory, created on first use; mkdir only
                // makes the last level, while parentFile.mkdirs below covers the whole path.
                String destinationDirectoryPath = DateFormatter.getPhotoDirectory();
                File dir = new File(destinationDirectoryPath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File file = new File(imgDecodableString);

                // The picked image is copied into a new app file first, so the original in the
                // gallery is never resized or overwritten.
                File newFile = createImageFile();

                copyFile(file, newFile);

                String outPutPath = getCacheDir().getPath() + File.separator + "images"  ;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                FileOutputStream fos = null;
                // The result keeps the copied file's name but sits in the photo directory, so the
                // copy and the final photo are two separate files.
                String sdPath = dir.getAbsolutePath()+ File.separator + newFile.getName();
                File parentFile = new File(sdPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    fos = new FileOutputStream(sdPath);
                    // The photo is scaled to fit 640 by 480 and stored as JPEG at quality 50,
                    // which keeps the upload small; the camera branch below uses the same
                    // settings.
                    Bitmap bitmap = app.shared.ui.common.DateFormatter.resize(newFile, 640, 480);
                    bitmap.compress(compressFormat, 50, fos);


                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                File finalFile = new File(sdPath);

                // Only the "before" mode is stored and uploaded; any other mode is processed but
                // nothing more is done with it.
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = finalFile.getAbsolutePath();
                    doUpload(PhotoPathBefore );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_REQUEST_BEFORE && resultCode == Activity.RESULT_CANCELED) {
            PhotoPathBefore = null;
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            File dir = new File(DateFormatter.getPhotoDirectory());
            if (!dir.exists()) {
                dir.mkdir();
            }


            if (modeCapture.equals("before")) {


                // The camera file is resized into the photo directory under the same name; if the
                // camera already wrote there, the output replaces it.
                File file = new File(PhotoPathBefore);
                File finalFile = null;

                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                    String outPutPath = getCacheDir().getPath() + File.separator + "images"  ;

                    FileOutputStream fos = null;
                    String sdPath = dir.getAbsolutePath()+ File.separator + file.getName();
                    File parentFile = new File(sdPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        fos = new FileOutputStream(sdPath);
                        Bitmap bitmap = app.shared.ui.common.DateFormatter.resize(file, 640, 480);
                        bitmap.compress(compressFormat, 50, fos);


                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    finalFile = new File(sdPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // finalFile is still null here when the resize above threw, because that
                // IOException is only logged.
                PhotoPathBefore = finalFile.getAbsolutePath();
                doUpload(PhotoPathBefore );
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_CANCELED) {
            PhotoPathBefore = null;
        } else if (requestCode == CAMERA_REQUEST_FTW_PHOTO_BEFORE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("KPC", data.getBooleanExtra("KPC", false));
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }


    /**
     * Screen setup. rqst_code becomes 0 when the extra is missing, and parseInt throws when the
     * extra is present but not a number.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwinput);


        pref = new SecurePreferences(this);
        setTitle("FTW Input");
        setFinishOnTouchOutside(false);
        header = getIntent().getStringExtra("header");
        activity = getIntent().getStringExtra("activity");
        rqst_code = Integer.parseInt(ApiContainer.valueOrNotAvailable(getIntent().getStringExtra("rqst_code"), "0"));

        // Every ib field starts at 2, so a code of 2 means that choice has not been made yet.
        ibsetting = 2;
        ibnosetting = 2;
        ibtraining = 2;
        ibbko = 2;
        ibinduksi = 2;
        ibothers = 2;
        ibstatus7 = 2;
        ibstatus8 = 2;
        ibstatus9 = 2;
        need_status = false;

        // The session is checked before anything else is loaded, so an expired token is detected
        // first.
        getToken = new SessionChecker(FTWInputActivity.this);
        getToken.checkSessionExpired();

        // The loaders are wrapped so that a failure there is logged and the rest of the screen
        // still builds.
        try {
            LoadInitilize();
            GetAboutMe();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "Ketik Unit" is a placeholder entry. While it is selected, the unit input row is shown;
        // picking any real unit hides the row again.
        ArrayList<String> labelSpinner = new ArrayList<String>();
        labelSpinner.add("Ketik Unit");
        dataAdapterWinit = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, labelSpinner);

        dataAdapterWinit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_unit.setAdapter(dataAdapterWinit);

        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // This text must match the placeholder added above exactly, or the unit row never
                // shows.
                if (spn_unit.getSelectedItem().toString().equals("Ketik Unit")) {
                    lnr_unit.setVisibility(View.VISIBLE);
                } else
                    lnr_unit.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        try {
            getUnit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgBefore = (ImageView)findViewById(R.id.imgBefore);
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(FTWInputActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The photo source dialog cannot be cancelled by tapping outside it; only the
                // close button or a successful pick dismisses it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);


                ImageView btn = (ImageView) dialog.findViewById(R.id.close);


                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API 32 the camera also needs the storage permission. From API 33
                        // only the camera permission is requested.
                        if (Build.VERSION.SDK_INT <= 32) { //menyesuaikan dengan target android 13

                            PermissionRequester permissionRequester = new PermissionRequester(FTWInputActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false
                            );

                            // The dialog closes only when every permission is already granted;
                            // otherwise it stays open and the user has to tap again after
                            // granting.
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        } else {

                            PermissionRequester permission= new PermissionRequester(FTWInputActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false);

                            if (permission.request(new String[]{Manifest.permission.CAMERA})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // From API 33 the gallery opens without any permission request; up to API
                        // 32 read and write storage are requested first.
                        if (Build.VERSION.SDK_INT <= 32) { //menyesuaikan dengan target android 13

                            PermissionRequester permission= new PermissionRequester(FTWInputActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);

                            if (permission.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openGalery("before");
                                dialog.dismiss();
                            }
                        } else {
                            openGalery("before");
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();

            }
        });

        // These views are bound before getMandatoryMenuFTW runs, so they are already set when it
        // is called.
        lnr_foto = findViewById(R.id.lnr_foto);
        lnr_status = findViewById(R.id.lnr_status);
        lnr_info_settingan = findViewById(R.id.lnr_info_settingan);
        tv_info_settingan = findViewById(R.id.tv_info_settingan);

        getMandatoryMenuFTW();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 are both handled here. Only the first result is checked, so a later denied
        // permission in the same request gives no toast.
        switch (requestCode) {
            case 1:
            case 2: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // Restores the capture path and mode, so a camera result that arrives after the activity
        // was recreated can still find its file.
        if(savedInstanceState != null){
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");

        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // The keys here must match the ones read in onRestoreInstanceState.
        savedInstanceState.putString("PathBefore", PhotoPathBefore);
        savedInstanceState.putString("modeCapture", modeCapture);
    }


    /**
     * Info dialog for success. Ok opens the FTW printout form and closes this screen, and the
     * dialog cannot be dismissed any other way.
     */
    public void showDialog(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.e(R.color.approved);
        messageDialog.b(R.drawable.temp_ic_sentiment_white);
        messageDialog.d.setVisibility(View.VISIBLE);
        messageDialog.d.setText("Info");
        messageDialog.e.setVisibility(View.VISIBLE);
        messageDialog.e.setText(Message);
        messageDialog.a_19.setCancelable(false);
        messageDialog.c("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTWInputActivity.this, FormPrintoutFTW.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
                finish();
            }
        });
        messageDialog.a();
    }

    /**
     * Ok opens the OPA FTW input module and closes this screen. This is the only variant that does
     * not turn off cancelling, so it can also be dismissed without running this action.
     */
    public void showDialogBelumOPA(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.e(R.color.rejected);
        messageDialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.d.setVisibility(View.VISIBLE);
        messageDialog.d.setText("Info");
        messageDialog.e.setVisibility(View.VISIBLE);
        messageDialog.e.setText(Message);
        messageDialog.c("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModuleLauncher(
                        FTWInputActivity.this,
                        "module:opa#com.calnovik.opa.fase2.InputFtwOPAFase2"
                );
                finish();
            }
        });
        messageDialog.a();
    }

    /**
     * Ok marks attendance FTW as done, but only when this screen was opened from attendance.
     * nullToBlank keeps a missing "activity" extra from failing the comparison.
     */
    public void showDialogHasInput(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.e(R.color.rejected);
        messageDialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.d.setVisibility(View.VISIBLE);
        messageDialog.d.setText("Info");
        messageDialog.e.setVisibility(View.VISIBLE);
        messageDialog.e.setText(Message);
        messageDialog.a_19.setCancelable(false);
        messageDialog.c("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiContainer.nullToBlank(activity).equals("attendance"))
                    pref.putBoolean2("attendance_ftw", true);

                finish();
            }
        });
        messageDialog.a();
    }

    /**
     * Ok only closes this screen.
     */
    public void showDialogIfo(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.e(R.color.rejected);
        messageDialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.d.setVisibility(View.VISIBLE);
        messageDialog.d.setText("Info");
        messageDialog.e.setVisibility(View.VISIBLE);
        messageDialog.e.setText(Message);
        messageDialog.a_19.setCancelable(false);
        messageDialog.c("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        messageDialog.a();
    }

    /**
     * Ok opens the FTW report result screen and closes this one.
     */
    public void showDialogIfoListen(String Message, final View.OnClickListener listener) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.e(R.color.rejected);
        messageDialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.d.setVisibility(View.VISIBLE);
        messageDialog.d.setText("Info");
        messageDialog.e.setVisibility(View.VISIBLE);
        messageDialog.e.setText(Message);
        messageDialog.a_19.setCancelable(false);
        messageDialog.c("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTWInputActivity.this, ReportResultFTW.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
                finish();

            }
        });
        messageDialog.a();


    }





}
