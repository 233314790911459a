/*
 * Shows and submits the summary of one production timesheet entry, identified by the produksikode
 * argument. It fills the form from the fragment arguments and from four server reads, keeps total,
 * sum and deviasi recomputed, and lets the user attach and upload a photo. The delay and breakdown
 * reads store their sums in the shared fields delayTotal and breakdownTotal, which
 * loadRemainingHours reads, while recalculate turns the text fields into total, sum and deviasi.
 * Submitting requires activityName from loadProduksiDetail, a filled total and a passing deviasi
 * check before submitDetail sends the record. Camera photos (request 102) and gallery photos
 * (request 101) are copied, scaled, compressed and uploaded, with pathBefore carrying the file
 * path between those steps.
 */
package app.times.listener;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.model.ClsTimesTBreakdown;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All server calls are asynchronous Retrofit enqueues, so their callbacks can arrive in any order;
 * several of them recompute from whatever the fields hold at that moment.
 */
public class TimesSummaryFragment extends Fragment {

    /**
     * Opened under the name "opage". Its "token" value authenticates every API call except the
     * image upload, and its "district" value goes into the record and into the submit deviasi
     * rule.
     */
    public SharedPreferences sharedPrefs;
    /**
     * produksiKode keys all reads and the submit. activityName stays empty until
     * loadProduksiDetail succeeds, which blocks submitting. modeCapture is "before" while a photo
     * is taken or picked, and it is tested when results arrive.
     */
    public String produksiKode, activityName, unitArg, modeCapture;
    public String dateArg;
    public String shiftArg;
    public String hmAwalArg, hmtAwalArg, hmdAwalArg;
    public String egiArg;
    public SwitchCompat subcontSwitch;
    public TextView statusText;
    /**
     * Null until a non-empty readWhProduksiDetail response sets it to 12.0 minus the two totals.
     */
    public Double remainingHours;
    /**
     * Starts at 0.0 so the sum in loadRemainingHours cannot unbox null before any delay list has
     * arrived.
     */
    public Double delayTotal = 0.0;
    /**
     * Sum of breakdown durations as received; it starts at 0.0 for the same unboxing reason as
     * delayTotal.
     */
    public Double breakdownTotal = 0.0;
    //input controls
    public EditText editTanggal,
            editShift,
            editEgi,
            editUnit,
            editHmAwal,
            editHmAkhir,
            editHmtAwal,
            editHmtAkhir,
            editHmdAwal,
            editHmdAkhir,
            editTotalHm,
            editWh,
            editDelay,
            editBreakdown,
            editMooh,
            editDeviasi,
            editSum,
            editRitasi;

    /**
     * Shown or hidden in onCreateView from the text of the unit code.
     */
    public LinearLayout ritasiLayout, hmdrillLayout;


    //Button
    public Button sendButton, submitButton;
    /**
     * Tapping it reruns the four server reads.
     */
    public RelativeLayout refreshLayout;
    public ImageView photoBefore;
    /**
     * Supplies the token sent with image uploads; the other calls take their token from
     * sharedPrefs.
     */
    public SecurePreferences securePrefs;
    /**
     * Absolute path of the current photo file. It is set when the file is created, replaced by the
     * compressed copy's path, and cleared on cancel; its file name goes into the submitted record.
     */
    public String pathBefore;

    //DECIMAL FILTER

    public class DecimalRangeFilter implements InputFilter {
        public Pattern pattern;

        /**
         * Builds the pattern from the digit limits; with (100, 1) the integer part allows 0 to 99
         * digits, and an empty string also matches.
         */
        public DecimalRangeFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeDecimal - 1) + "}+((\\.[0-9]{0," + (digitsAfterDecimal - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Tests the text already in the field (dest), not the incoming characters. Returning
            // "" drops the insertion, and returning null keeps it unchanged.
            Matcher matcher = pattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager adds the view to the container.
        final View rootView = inflater.inflate(R.layout.fragment_times_summary,
                container, false);

        sharedPrefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(getActivity());
        // The arguments Bundle must be present and must carry "unit", because unitArg is
        // lowercased below without a null check.
        Bundle args = getArguments();
        produksiKode = args.getString("produksikode");
        dateArg = args.getString("tanggal");
        activityName = "";
        shiftArg = args.getString("shift");
        unitArg = args.getString("unit");
        egiArg = args.getString("egi");
        hmAwalArg = args.getString("hmawal");
        try {
            hmdAwalArg = args.getString("hmdawal");
            hmtAwalArg = args.getString("hmtawal");
        } catch (Exception ex) {

        }

        statusText = rootView.findViewById(R.id.txt_status_subcont);
        editTanggal = rootView.findViewById(R.id.edt_tanggal);
        editShift = rootView.findViewById(R.id.edt_shift);
        editEgi = rootView.findViewById(R.id.edt_egi);
        editUnit = rootView.findViewById(R.id.edt_unit);
        editHmAwal = rootView.findViewById(R.id.edt_hm_awal);
        editHmAkhir = rootView.findViewById(R.id.edt_hm_akhir);
        hmdrillLayout = rootView.findViewById(R.id.lnr_hmdrill);
        // Units whose code contains "dr", in any case, show the hmd start and end fields.
        if (unitArg.toLowerCase().contains("dr")) {
            hmdrillLayout.setVisibility(View.VISIBLE);
        } else {
            hmdrillLayout.setVisibility(View.GONE);
        }
        editHmtAwal = rootView.findViewById(R.id.edt_hmt_awal);
        editHmtAkhir = rootView.findViewById(R.id.edt_hmt_akhir);
        editHmdAwal = rootView.findViewById(R.id.edt_hmd_awal);
        editHmdAkhir = rootView.findViewById(R.id.edt_hmd_akhir);
        editTotalHm = rootView.findViewById(R.id.edt_total_hm);
        editWh = rootView.findViewById(R.id.edt_wh);
        editDelay = rootView.findViewById(R.id.edt_delay);
        editBreakdown = rootView.findViewById(R.id.edt_breakdown);
        editMooh = rootView.findViewById(R.id.edt_mooh);
        editDeviasi = rootView.findViewById(R.id.edt_deviasi);
        EditText editStatus = rootView.findViewById(R.id.edt_status);
        editSum = rootView.findViewById(R.id.edt_sum);

        editRitasi = rootView.findViewById(R.id.edt_ritasi);
        ritasiLayout = rootView.findViewById(R.id.lnr_ritasi);
        try {
            // Units containing "dz" or "gr" hide the ritasi row; all other units show it.
            if (unitArg.toLowerCase().contains("dz") || unitArg.toLowerCase().contains("gr")) {
                ritasiLayout.setVisibility(View.GONE);
            } else {
                ritasiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {


        }
        subcontSwitch = rootView.findViewById(R.id.swtch_subcont);
        sendButton = rootView.findViewById(R.id.btn_send_to_server);
        submitButton = rootView.findViewById(R.id.btn_submit);
        refreshLayout = rootView.findViewById(R.id.pickRefresh);
        // The label stays "Send to server" until refreshSubmitButton finds a parseable MOOH value
        // and changes it to "Submit". The click handler is the same either way.
        submitButton.setText("Send to server");


        editTanggal.setText(dateArg);
        editShift.setText(shiftArg);
        editUnit.setText(unitArg);
        editHmAwal.setText(hmAwalArg);
        try {
            editHmdAwal.setText(hmdAwalArg);
            editHmtAwal.setText(hmtAwalArg);
        } catch (Exception ex) {

        }
        editEgi.setText(egiArg);
        // Only changes the status label; the switch state is not put into the record built by
        // submitDetail.
        subcontSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (subcontSwitch.isChecked()) {
                    statusText.setText("SUBCONT");
                } else {
                    statusText.setText("ACME");
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });


        // Reruns the same four reads as onResume; the toast appears before any response arrives.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadProduksiDetail();
                loadRemainingHours();
                loadDelays();
                loadBreakdowns();
                Toast.makeText(getActivity(), "Refresh !!", Toast.LENGTH_SHORT).show();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Checks run in order: detail loaded, total filled, then the deviasi band. An
                // empty activityName means loadProduksiDetail has not succeeded yet.
                if (activityName.equals("")) {
                    ApiContainer.showAlertPlain(getActivity(), "Warning", "Pastikan anda menginput detail produksi terlebih dahulu!", com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.textEquals(editTotalHm, "")) {
                    ApiContainer.showAlertPlain(getActivity(), "Warning", "Pastikan HM akhir diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    //check deviasi
                    try {

                        // Any field that fails to parse throws to the outer catch, which shows the
                        // HM akhir warning. editSum parses because its text was written with
                        // commas turned into dots.
                        Double hmAwal = Double.valueOf(editHmAwal.getText().toString());
                        Double hmAkhir = Double.valueOf(editHmAkhir.getText().toString());
                        Double totalHM = hmAkhir - hmAwal;
                        Double sumWHDelayBD = Double.valueOf(editSum.getText().toString());
                        Double MOOH = Double.valueOf(editMooh.getText().toString());
                        // Example: MOOH 12 and a sum of 11.5 give 0.5. That is inside the band
                        // from -1 to 1, so only hmAkhir >= hmAwal is needed. A sum of 10 gives 2
                        // and takes the stricter branch.
                        Double deviasi = MOOH - sumWHDelayBD;
                        if (deviasi < -1 || deviasi > 1) {
                            try{
                            // Outside the band, submitting is allowed only for district "KIDE",
                            // and only when the HM span is non-negative and no larger than MOOH.
                            // For example, 100 to 110 with MOOH 12 passes, but 100 to 113 does
                            // not.
                            if(sharedPrefs.getString("district","").equals("KIDE") && (hmAkhir >= hmAwal) && (hmAkhir-hmAwal <= MOOH)){
                                submitDetail();
                            }else {
                                ApiContainer.showAlertPlain(getActivity(), "Warning", "Pastikan HM Akhir lebih besar dari HM Awal dan Deviasi tidak lebih dari MOOH!", com.calnovik.onepama.R.drawable.ic_info);
                            }
                            } catch (Exception ex) {
                                ApiContainer.showAlertPlain(getActivity(), "Warning", "Pastikan deviasi 0!", com.calnovik.onepama.R.drawable.ic_info);
                            }
                        } else {
                            if (hmAkhir >= hmAwal) {
                                submitDetail();
                            } else {
                                ApiContainer.showAlertPlain(getActivity(), "Warning", "Pastikan HM Akhir lebih besar dari HM Awal!", com.calnovik.onepama.R.drawable.ic_info);
                            }
                        }
                    } catch (Exception ex) {

                        try {
                            ex.toString();

                            ApiContainer.showAlertPlain(getActivity(), "Warning", "Pastikan HM Akhir diisi dengan benar!", com.calnovik.onepama.R.drawable.ic_info);
                        } catch (Exception exx) {


                        }

                    }
                }

            }


        });


        // Same computation as recalculate, run once with the argument values. If either HM field
        // does not parse, the whole block is skipped and the fields keep their layout text.
        try {
            Double hmAwal = Double.valueOf(editHmAwal.getText().toString());
            Double hmAkhir = Double.valueOf(editHmAkhir.getText().toString());
            Double totalHM = hmAkhir - hmAwal;
            // The "##.#" pattern keeps at most one decimal, so 100 to 110.5 gives "10.5"; the same
            // text also goes into the WH field.
            String intAsString = new DecimalFormat("##.#").format(totalHM);
            editTotalHm.setText(intAsString.toString());
            editWh.setText(intAsString);
            // Each part defaults to 0.0 and has its own catch, so an empty delay, breakdown or
            // MOOH field counts as zero instead of aborting the sum.
            Double sumWH = 0.0;
            Double sumDelay = 0.0;
            Double sumBd = 0.0;
            Double MOOH = 0.0;
            try {
                sumWH = Double.valueOf(editTotalHm.getText().toString());
            } catch (Exception ex) {

            }
            try {
                sumDelay = Double.valueOf(editDelay.getText().toString());
            } catch (Exception ex) {

            }
            try {
                sumBd = Double.valueOf(editBreakdown.getText().toString());
            } catch (Exception ex) {

            }
            try {
                MOOH = Double.valueOf(editMooh.getText().toString());
            } catch (Exception ex) {

            }
            Double sumTotal = sumWH + sumDelay + sumBd;

            // Two decimals, with any locale comma turned into a dot so the submit check can parse
            // the text. For example, 10.5 + 0.5 + 0.5 becomes "11.50", and MOOH 12 then leaves a
            // deviasi of "0.5".
            DecimalFormat dcimalFormat = new DecimalFormat("0.00");
            editSum.setText(dcimalFormat.format(sumTotal).replace(",","."));
            Double deviasi = MOOH - sumTotal;
            String deviation = new DecimalFormat("##.#").format(deviasi);
            editDeviasi.setText(deviation.toString());
        } catch (Exception ex) {

        }

        // First population of the form; onResume runs the same four reads again after this.
        loadProduksiDetail();
        loadRemainingHours();
        loadDelays();
        loadBreakdowns();


        // Fetches the MOOH value for the shift; this fragment is handed to ShiftDurationCallback.
        ApiContainer
                .getApi()
                .getMoohByShift(sharedPrefs.getString("token", ""), shiftArg)
                .enqueue(new ShiftDurationCallback(this));
        //imgBEFORE
        photoBefore = rootView.findViewById(R.id.imgBefore);

        // Opens a chooser dialog with camera and gallery actions; each action closes the dialog
        // only once it has gone ahead.
        photoBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialog = new Dialog(getActivity());
                final ImageView closeButton = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_photo_fl, R.id.close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                View cameraButton = dialog.findViewById(R.id.camera);
                cameraButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // From API 33 only the camera permission is asked; older versions also ask
                        // for external storage write. The camera starts only when
                        // requestPermissions returns true.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran", false)
                                    .requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                                launchCamera("before");
                                dialog.dismiss();

                            }
                        } else {
                            if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                    .requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                launchCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                View galleryButton = dialog.findViewById(R.id.galery);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // From API 33 the picker opens without a storage permission request.
                        // modeCapture is set first because onActivityResult tests it for request
                        // 101.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            modeCapture = "before";
                            startActivityForResult(
                                    new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                            dialog.dismiss();
                        } else {
                            if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                    .requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                modeCapture = "before";
                                startActivityForResult(
                                        new Intent(Intent.ACTION_PICK,
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                                dialog.dismiss();

                            }
                        }


                    }
                });


                dialog.show();
            }
        });


        //digit Filter
        editHmAkhir.setFilters(new InputFilter[]{new DecimalRangeFilter(100, 1)});
        //end of Decimal Filter


        //hm akhir
        editHmAkhir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every change to HM akhir, including setText from loadProduksiDetail, reruns
                // recalculate so that total, WH, sum and deviasi follow it.
                recalculate();
            }
        });


        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 only show a toast on denial; nothing is relaunched here, so the camera or
        // gallery action has to be tapped again.
        switch (requestCode) {
            case 1:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes all server values whenever the fragment returns to the foreground, for example
        // after the camera or gallery activity.
        loadProduksiDetail();
        loadRemainingHours();
        loadDelays();
        loadBreakdowns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the photo path and capture mode in the saved state, so they can outlive
        // recreation while the camera or gallery is open.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture",modeCapture);
    }

    /**
     * Builds a non-cancelable info dialog whose single Ok button has no click handler.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Repeats the requestCode test that the case label already made; only the result
                // code matters here.
                if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        try {
                            // Resolves the picked content URI to a file path through the
                            // MediaStore DATA column. If the query or the path lookup throws, the
                            // outer catch logs it and nothing is uploaded.
                            Uri selectedImage = data.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};

                            // Get the cursor
                            Cursor cursor = getActivity()
                                    .getContentResolver()
                                    .query(selectedImage,
                                            filePathColumn, null, null, null);
                            // Move to first row
                            cursor.moveToFirst();
                            int columnIndex = cursor
                                    .getColumnIndex(filePathColumn[0]);
                            String imgDecodableString = cursor
                                    .getString(columnIndex);
                            cursor.close();

                            File readDir = new File(DateFormatter.getImageDirectory());
                            if (!readDir.exists()) {

                                readDir.mkdir();
                            }
                            File source = new File(imgDecodableString);
                            // createImageFile makes a new empty file and, with modeCapture
                            // "before", points pathBefore at it; the picked image is then copied
                            // into it whole.
                            File sink = createImageFile();
                            if (source.exists()) {
                                FileChannel src = new FileInputStream(source).getChannel();
                                FileChannel dst = new FileOutputStream(sink).getChannel();
                                if (dst != null && src != null) {
                                    // transferFrom copies every source byte, starting at position
                                    // 0, into the new file.
                                    dst.transferFrom(src, 0, src.size());
                                }
                                if (src != null) src.close();
                                if (dst != null) dst.close();
                            }
                            FileOutputStream out = null;
                            String filename = (getActivity().getCacheDir().getPath() + File.separator + "images");

                            try {
                                // The compressed copy keeps the temp file's name but lives in the
                                // image directory. decodeScaledBitmap is given 640 by 480, and the
                                // result is written as JPEG at quality 50.
                                String nFile = readDir.getAbsolutePath() + File.separator + sink.getName();
                                File f = new File(nFile);
                                if (!f.getParentFile().exists()) {
                                    f.getParentFile().mkdirs();
                                }
                                out = new FileOutputStream(nFile);


                                // write the compressed bitmap to the destination file
                                app.util.DateFormatter.decodeScaledBitmap(sink, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                            } finally {
                                // Flushes and closes the output even when decoding or compressing
                                // throws; the exception still reaches the outer catch.
                                if (out != null) {
                                    out.flush();
                                    out.close();
                                }
                            }

                            // From here sink names the compressed file, so pathBefore and the
                            // upload use it rather than the full-size copy.
                            sink = new File(readDir.getAbsolutePath() + File.separator + sink.getName());

                            if (modeCapture.equals("before")) {
                                pathBefore = sink.getAbsolutePath();
                                uploadImage(pathBefore);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (requestCode == 101 && resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled pick clears the path, so it no longer points at an earlier
                    // photo.
                    pathBefore = null;
                }
                break;
            case 102:
                // The camera has already written the full-size image to pathBefore through
                // EXTRA_OUTPUT, so this branch only compresses and uploads it.
                if (resultCode == Activity.RESULT_OK) {
                    File readDir = new File(DateFormatter.getImageDirectory());
                    if (!readDir.exists()) {

                        readDir.mkdir();
                    }
                    if (modeCapture.equals("before")) {
                        // Requires pathBefore to still hold the path that createImageFile set when
                        // launchCamera ran.
                        File sink = new File(pathBefore);
                        try {
                            FileOutputStream out = null;
                            String filename = (getActivity().getCacheDir().getPath() + File.separator + "images");
                            try {
                                String nFile = readDir.getAbsolutePath() + File.separator + sink.getName();
                                File f = new File(nFile);
                                if (!f.getParentFile().exists()) {
                                    f.getParentFile().mkdirs();
                                }
                                out = new FileOutputStream(nFile);
                                app.util.DateFormatter.decodeScaledBitmap(sink, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                            } finally {
                                if (out != null) {
                                    out.flush();
                                    out.close();
                                }
                            }
                            // Switches to the compressed copy, so the upload and the record use
                            // the smaller file.
                            sink = new File(readDir.getAbsolutePath() + File.separator + sink.getName());
                            pathBefore = sink.getAbsolutePath();
                            uploadImage(pathBefore);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled capture clears the path.
                    pathBefore = null;
                }
                break;
            default:
                break;
        }
    }

    public final File createImageFile() throws IOException {
        // The prefix is "IMTIMESHEET_", a yyyyMMdd_HHmmss timestamp and "_". createTempFile
        // appends a unique number and ".jpg" in the app's external Pictures directory, so two
        // captures within the same second still get distinct files.
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatThree("IMTIMESHEET_", timeStamp, "_");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        // Records the path only in "before" mode, which both the camera path and the gallery path
        // set before calling this.
        if (modeCapture.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }
        return image;
    }

    public void launchCamera(String value) {
        // Set before the activity starts, so the result handler knows which photo slot the result
        // belongs to.
        modeCapture = value;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some activity can handle image capture; otherwise nothing happens and
        // no file is created.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The FileProvider authority must match the provider declared for the app, so the
                // camera app can write to the file through the content URI.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 102 routes the result to the camera branch of onActivityResult.
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    public final void uploadImage(String path) {

        // The progress shown here is dismissed through ApiContainer.secondaryProgress in both
        // callbacks; each dismiss is wrapped in a try, so a failed dismiss does not stop the rest
        // of the callback.
        ApiContainer.showTitledProgress(getActivity(), "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);
        // The whole file becomes a multipart/form-data body. ViewUtils.createFilePart adds it to
        // parts under "files", and its return value serves as the media type of the token body.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), file);
        final ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody nmFile = RequestBody.create(
                ViewUtils.createFilePart(file, "files", requestBody, parts, "text/plain"), securePrefs.getString("token"));

        ApiClient.getUploadService()
                .PostImageSAPNew(nmFile,parts)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(@NonNull Call<ReturnValue> call, @NonNull Response<ReturnValue> response) {
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception ex) {

                        }
                        if (response.body().isStatus()) {
                            if (modeCapture.equals("before")) {
                                Picasso picasso = Picasso.with(getActivity());
                                ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore, picasso,
                                        R.drawable.temp_ic_add_photo, R.drawable.temp_progress)
                                        .into(photoBefore, null);
                            }
                        } else {
                            ApiContainer.showAlertPlain(getActivity(), "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        } catch (Exception ex) {

                        }
                        // Any transport failure shows a connection alert; pathBefore keeps the
                        // local path, so the record can still name the file.
                        ApiContainer.showAlertPlain(getActivity(), "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
                    }
                });

    }

    public void submitDetail() {

        // Only district, produksiKode, photo name and ritasi go into the record; the HM values
        // travel as separate parameters.
        ClsTimesTProduksiDetail record = new ClsTimesTProduksiDetail();
        record.setDistrict(sharedPrefs.getString("district", ""));
        record.setProduksiKode(produksiKode);
        record.setFoto(ApiContainer.getFileName(pathBefore));

        try {
            record.setRitasi(editRitasi.getText().toString());
        } catch (Exception ex) {

        }

        ProgressDialog dialog = new ProgressDialog(getActivity());
        ((ProgressBar) ViewUtils.showProgressDialogWithMessage(dialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // hmAwal and hmAkhir are not guarded here, because the submit click handler has already
        // parsed both before calling.
        Double hmAwal = Double.valueOf(editHmAwal.getText().toString());
        Double hmAkhir = Double.valueOf(editHmAkhir.getText().toString());
        Double hmdAwal;
        Double hmdAkhir;
        Double hmtAwal;
        Double hmtAkhir;
        // The four values share one try, so if any one fails to parse, all four are sent as 0.0.
        // For example, an empty hmd akhir field makes the hmt values 0.0 as well.
        try {
            hmdAwal = Double.valueOf(editHmdAwal.getText().toString());
            hmdAkhir = Double.valueOf(editHmdAkhir.getText().toString());
            hmtAwal = Double.valueOf(editHmtAwal.getText().toString());
            hmtAkhir = Double.valueOf(editHmtAkhir.getText().toString());
        } catch (Exception ex) {
            hmdAwal = 0.0;
            hmdAkhir = 0.0;
            hmtAwal = 0.0;
            hmtAkhir = 0.0;
        }



        // SaveResponseCallback receives this fragment and the progress dialog opened above.
        ApiContainer
                .getApi()
                .InsertDetailV2Azure(sharedPrefs.getString("token", ""), record, hmAwal, hmAkhir, hmdAwal, hmdAkhir, hmtAwal, hmtAkhir)
                .enqueue(new SaveResponseCallback(this, dialog));
    }


    /**
     * Recomputes total HM, WH, sum and deviasi from the text fields. Unlike the copy in
     * onCreateView, it turns commas into dots before parsing, so locale-formatted values written
     * by DecimalFormat parse back.
     */
    public void recalculate() {
        try {
            Double hmAwal = Double.valueOf(editHmAwal.getText().toString());
            Double hmAkhir = Double.valueOf(editHmAkhir.getText().toString());
            // A negative span, where HM akhir is below HM awal, is displayed as is; blocking it is
            // left to the submit check.
            Double totalHM = hmAkhir - hmAwal;
            String intAsString = new DecimalFormat("##.#").format(totalHM);
            editTotalHm.setText(intAsString.toString());
            editWh.setText(intAsString);
            Double sumWH = 0.0;
            Double sumDelay = 0.0;
            Double sumBd = 0.0;
            Double MOOH = 0.0;
            try {
                sumWH = Double.valueOf(editTotalHm.getText().toString().replace(",", "."));
            } catch (Exception ex) {

            }
            try {
                sumDelay = Double.valueOf(editDelay.getText().toString().replace(",", "."));
            } catch (Exception ex) {

            }
            try {
                sumBd = Double.valueOf(editBreakdown.getText().toString().replace(",", "."));
            } catch (Exception ex) {

            }
            try {
                MOOH = Double.valueOf(editMooh.getText().toString().replace(",", "."));
            } catch (Exception ex) {

            }
            Double sumTotal = sumWH + sumDelay + sumBd;
            editSum.setText(new DecimalFormat("0.00").format(sumTotal).replace(",", "."));
            // deviasi is MOOH minus the sum, so an unparseable MOOH counts as 0 and yields a
            // deviasi equal to minus the sum.
            Double deviasi = MOOH - sumTotal;
            String intDeviasi = new DecimalFormat("##.#").format(deviasi);
            editDeviasi.setText(intDeviasi.toString());
        } catch (Exception ex) {

        }
    }

    /**
     * Fills the form from the summary record. Any exception during the response handling, such as
     * from a null body or field, silently abandons the remaining steps.
     */
    public void loadProduksiDetail() {
        ApiContainer
                .getApi()
                .readSummaryMyTimesheetAzure(sharedPrefs.getString("token", ""), produksiKode)
                .enqueue(new Callback<ClsTimesVwProduksiDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsTimesVwProduksiDetail> call, @NonNull Response<ClsTimesVwProduksiDetail> response) {
                        if (response.isSuccessful()) {
                            try {
                                final ClsTimesVwProduksiDetail data = response.body();
                                editTanggal.setText(data.getTanggal());
                                editShift.setText(data.getShift());
                                // Setting activityName is what allows submitting; a null aktivitas
                                // throws here and leaves it empty.
                                activityName = data.getAktivitas().toString();

                                // only fill the start values while the field is still empty
                                if (editHmAwal.getText().toString().equals("0.0") || editHmAwal.getText().toString().equals("")) {
                                    try {
                                        editHmAwal.setText(data.getHm_awal().toString());
                                    } catch (Exception ex) {

                                    }
                                    try {
                                        RequestCreator request = Picasso.with(getActivity())
                                                .load(ApiUrls.fileBaseUrl + "ImageSAP/" + data.getFoto());
                                        request.placeholder(com.calnovik.onepama.R.drawable.ic_add_a_photo)
                                                .error(R.drawable.temp_progress)
                                                .into(photoBefore, null);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        editRitasi.setText(data.getRitasi().toString());
                                    } catch (Exception ex) {

                                    }


                                }

                                if (editHmtAwal.getText().toString().equals("0.0") || editHmtAwal.getText().toString().equals("")) {
                                    try {
                                        editHmtAwal.setText(data.getHmt_awal().toString());
                                    } catch (Exception ex) {

                                    }
                                }
                                if (editHmdAwal.getText().toString().equals("0.0") || editHmdAwal.getText().toString().equals("")) {
                                    try {
                                        editHmdAwal.setText(data.getHmd_awal().toString());
                                    } catch (Exception ex) {

                                    }
                                }

                                // HM akhir is always overwritten from the server, and this setText
                                // fires the TextWatcher, which runs recalculate before the total
                                // is set below.
                                editHmAkhir.setText(data.getHm_akhir().toString());
                                Double hmAwal = Double.valueOf(editHmAwal.getText().toString());
                                Double hmAkhir = Double.valueOf(editHmAkhir.getText().toString());
                                Double totalHM = hmAkhir - hmAwal;

                                String decimalFormat = new DecimalFormat("##.#").format(totalHM);
                                editTotalHm.setText(decimalFormat.toString());


                                refreshSubmitButton();

                            } catch (Exception ex) {

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsTimesVwProduksiDetail> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * Called after each server update; the label change is one-way, and nothing here sets it back.
     */
    public void refreshSubmitButton() {
        try {
            // an invalid MOOH value leaves the button text unchanged
            Double mooh = Double.valueOf(Double.parseDouble(editMooh.getText().toString()));
            Double totalDelay = delayTotal;
            Double totalBreakdown = breakdownTotal;
            submitButton.setText("Submit");
        } catch (Exception ex) {
            ex.toString();
        }
    }


    /**
     * Uses the response only as a signal: a non-empty list sets remainingHours from the stored
     * totals, so breakdownTotal 2.0 and delayTotal 1.5 give 8.5.
     */
    public void loadRemainingHours() {

        try {
            ApiContainer
                    .getApi()
                    .readWhProduksiDetail(sharedPrefs.getString("token", ""), produksiKode)
                    .enqueue(new Callback<List<ClsTimesVwProduksiDetail>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<ClsTimesVwProduksiDetail>> call, @NonNull Response<List<ClsTimesVwProduksiDetail>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().size() > 0) {
                                    try {
                                        remainingHours = 0.0;
                                        remainingHours = 12.0 - (breakdownTotal + delayTotal);
                                        refreshSubmitButton();
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<List<ClsTimesVwProduksiDetail>> call, @NonNull Throwable t) {
                        }
                    });


        } catch (Exception ex) {
            ex.toString();


        }
    }

    /**
     * Sums lost-time durations, skipping null ones, and shows the sum divided by 60 with two
     * decimals; for example, 90 and 45 give 135 and "2.25".
     */
    public void loadDelays() {
        ApiContainer
                .getApi()
                .ReadListDelayAzure(sharedPrefs.getString("token", ""), produksiKode)
                .enqueue(new Callback<List<ClsTimesTLostTime>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ClsTimesTLostTime>> call, @NonNull Response<List<ClsTimesTLostTime>> response) {
                        // Looks the field up again from the current view; getView() must be
                        // non-null, so the response has to arrive while the view exists.
                        editDelay = getView().findViewById(R.id.edt_delay);
                        if (response.isSuccessful()) {
                            if (response.body().size() > 0) {
                                // Reset only for a non-empty list; an empty or failed response
                                // shows "0" but leaves the previous delayTotal in place.
                                delayTotal = 0.0;
                                DecimalFormat nf = new DecimalFormat("0.00");
                                for (ClsTimesTLostTime deviasi : response.body()) {
                                    if (deviasi.getDurasi() != null) {
                                        delayTotal = deviasi.getDurasi() + delayTotal;
                                    }
                                }
                                // delayTotal stays in minutes; the field shows hours
                                String delay = nf.format(delayTotal / 60.0).replace(",", ".");
                                editDelay.setText(delay);
                                if (editHmAkhir.getText().equals("")) {
                                    editHmAkhir.setText("0");
                                }

                                // recalculate picks up the new delay text before
                                // refreshSubmitButton runs.
                                recalculate();
                                refreshSubmitButton();
                            } else {
                                editDelay.setText("0");
                            }
                        } else {
                            editDelay.setText("0");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ClsTimesTLostTime>> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * Sums breakdown durations into breakdownTotal and shows them with two decimals, without
     * dividing by 60. An empty or failed response leaves both the field and the total unchanged.
     */
    public void loadBreakdowns() {
        try {
            ApiContainer
                    .getApi()
                    .readBreakdownList(sharedPrefs.getString("token", ""), produksiKode)
                    .enqueue(new Callback<List<ClsTimesTBreakdown>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<ClsTimesTBreakdown>> call, @NonNull Response<List<ClsTimesTBreakdown>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().size() > 0) {
                                    try {
                                        DecimalFormat nf = new DecimalFormat("0.00");
                                        breakdownTotal = 0.0;
                                        for (ClsTimesTBreakdown deviasi : response.body()) {
                                            try {
                                                // An entry whose duration cannot be added throws
                                                // into the inner catch and is skipped;
                                                // refreshSubmitButton runs after each added entry.
                                                breakdownTotal += deviasi.getDurasi();
                                                refreshSubmitButton();
                                            } catch (Exception ex) {
                                            }
                                        }

                                        // This does not call recalculate, so sum and deviasi take
                                        // up the new breakdown text on the next HM akhir change or
                                        // delay response.
                                        editBreakdown.setText(nf.format(breakdownTotal).replace(",", "."));
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<List<ClsTimesTBreakdown>> call, @NonNull Throwable t) {
                        }
                    });
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
