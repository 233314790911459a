package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.transport.model.ClsCheckinTransport;
import com.calnovik.general.model.ClsFtwSubcontLastDate;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsListPKH;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import app.auth.account.AnswerDialog;
import app.auth.account.ActivityFinisher;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiContainer {
    public static List<ClsCheckinTransport> checkinTransports;
    public static int counter = 0;
    public static ProgressDialog progressDialog, loadingDialog, loadingDialog2;
    public static String baseUrl;
    public static String baseUrl2;
    public static String apiKey;
    /**
     * TimeUnit.convert truncates toward zero. For example, 119 seconds in MINUTES gives 1, and
     * -119 seconds gives -1.
     */
    public static long dateDiffInUnit(Date fromDate, Date toDate, TimeUnit unit) {
        long diff = toDate.getTime() - fromDate.getTime();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static long dateDiffInUnitAlt(Date fromDate, Date toDate, TimeUnit unit) {
        long diff = toDate.getTime() - fromDate.getTime();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static String formatDateText(Date date, String dateFormat) {
        return ViewUtils.formatDateB(dateFormat, date);
    }

    public static String timeAgo(String dates) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat checkIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String checkInDay = checkIn.format(cal.getTime());
        Date dateNow = cal.getTime();
        String strTimeAgo = "";
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date;
        try {
            date = format.parse(dates);
            // Differences run from now to the parsed time, so a past time gives negative values;
            // the signs are dropped below, and a future time reads the same as a past one.
            long sec = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.SECONDS);
            long menit = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.MINUTES);
            long jam = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.HOURS);
            long hari = ApiContainer.dateDiffInUnitAlt(dateNow, date, TimeUnit.DAYS);

            if (sec < 0) {
                sec = sec * -1;
            }

            if (menit < 0) {
                menit = menit * -1;
            }

            if (jam < 0) {
                jam = jam * -1;
            }

            if (hari < 0) {
                hari = hari * -1;
            }

            // Each unit is truncated toward zero by TimeUnit.convert, so the first unit under its
            // limit wins. For example, 90 seconds gives 1 minute and shows "1 MENIT YANG LALU".
            // Hours use <= 24, so exactly 24 hours still shows in hours and 25 hours shows "1
            // HARI". Beyond 30 days the plain date is shown.
            if (sec < 60) {
                strTimeAgo = String.valueOf(sec) + " DETIK YANG LALU";
            } else if (menit < 60) {
                strTimeAgo = String.valueOf(menit) + " MENIT YANG LALU";
            } else if (jam <= 24) {
                strTimeAgo = String.valueOf(jam) + " JAM YANG LALU";
            } else if (hari <= 30) {
                strTimeAgo = String.valueOf(hari) + " HARI YANG LALU";
            } else {
                strTimeAgo = formatDateText(date, "dd MMMM yyyy");
            }
        } catch (ParseException e) {
            strTimeAgo = "";
            e.printStackTrace();
        }
        return strTimeAgo;
    }

    public static void setEditTextEnabled(EditText editText,boolean enabled){
        editText.setEnabled(enabled);
        if (enabled){
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
        } else {
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
        }
    }

    /**
     * Uses the display metrics conversion, so 16dp on a density-2.0 screen gives 32px, the same
     * result as convertDpToPx.
     */
    public static float dpToPx(Context context, float dp) {
        float valueInDp = dp;
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                valueInDp, r.getDisplayMetrics());
    }
    public static float convertDpToPx(Context context, float dp){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Reads animation elements until the closing tag at the starting depth or the end of the
     * document. A "set" element recurses to fill its own AnimationSet. Every element is added to
     * the given set when one is passed. Only the last top-level animation built is returned, or
     * null if there was none.
     */
    public static Animation parseAnimation(Context context,
                                           XmlPullParser res, AnimationSet as, AttributeSet attributeSet)
            throws XmlPullParserException, IOException {
        Animation anim = null;
        int depth = res.getDepth();

        while (true) {
            int type = res.next();

            // Stops on an END_TAG only at the depth where parsing began, so closing tags of nested
            // elements are consumed inside the loop.
            if ((type != XmlPullParser.END_TAG || res.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                String name = res.getName();
                if (type == XmlPullParser.START_TAG) {
                    if (name.equals("set")) {
                        anim = new AnimationSet(context, attributeSet);
                        parseAnimation(context,res, (AnimationSet) anim, attributeSet);
                    } else if (name.equals("alpha")) {
                        anim = new AlphaAnimation(context, attributeSet);
                    } else if (name.equals("scale")) {
                        anim = new ScaleAnimation(context, attributeSet);
                    } else if (name.equals("rotate")) {
                        anim = new RotateAnimation(context, attributeSet);
                    } else if (name.equals("translate")) {
                        anim = new TranslateAnimation(context, attributeSet);
                    } else {
                        // Any other tag is taken as a fully qualified Animation class name, which
                        // needs a public (Context, AttributeSet) constructor. Any failure here
                        // becomes a RuntimeException that carries the tag name.
                        try {
                            Class animClass = Class.forName(name);
                            Class<?> partypes[] = new Class[2];
                            partypes[0] = Context.class;
                            partypes[1] = AttributeSet.class;
                            Constructor con = animClass.getConstructor(partypes);
                            anim = (Animation) con.newInstance(new Object[] { context, attributeSet });
                        } catch (Exception e) {
                            throw new RuntimeException(ViewUtils.newBuilder("Unknown animation name: ").append(res.getName()).append(" error:").append(e.getMessage()).toString());
                        }
                    }

                    if (as != null) {
                        as.addAnimation(anim);
                    }
                }
            } else {
                break;
            }
        }

        return anim;
    }


    /**
     * Writes a JPEG copy scaled toward 640x480 at quality 50 into the "/Pictures/Compress/"
     * storage folder. The copy keeps the source file name, so a later call with the same name
     * overwrites it. Returns the new absolute path, or an empty string if anything fails.
     */
    public static String compressImage(final String filePathCamera, Context context){

        File folder = AnswerDialog.getStorageFolder("/Pictures/Compress/", context);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        String filePath = "";
        try {
            File compressedImageFile = new File(filePathCamera);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            File outDir = new File(context.getCacheDir().getPath() + File.separator + "images");
            Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
            String mDestinationDirectoryPath = folder.getAbsolutePath();
            String filepath = mDestinationDirectoryPath + File.separator + compressedImageFile.getName();
            File file = new File(filepath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                boolean result = parentFile.mkdirs();
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(filepath);

                int desWidth = 640;
                int desHeight = 480;
                int quality = 50;

                Bitmap myBitmap = DateFormatter.decodeScaledBitmap(compressedImageFile, desWidth, desHeight);
                myBitmap.compress(mCompressFormat, quality, outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            }
            File fileWithCompressedImage = new File(filepath);
            filePath = fileWithCompressedImage.getAbsolutePath();
        }
        catch (Exception e){
            filePath = "";
        }
        return filePath;
    }

    public static void scheduleDelayed(Context context,int timeOutMilis) {
        Handler handler = new Handler();
        ActivityFinisher activityFinisher = new ActivityFinisher(context);
        long now = System.currentTimeMillis();
        handler.postAtTime(activityFinisher, now+timeOutMilis);
        handler.postDelayed(activityFinisher, timeOutMilis);
    }

    /**
     * Generates a String containing random digits.
     * @param size Length of string in digits.
     * @return numStr Random digit string of length size.
     */
    public static String randomDigits(int size)
    {
        // With size below 1 the result is "0".
        int num = 0;
        if (size >= 1)
        {
            Random random = new Random();
            // Upper bound for nextInt is 9*10^(size-1) - 1. Adding 10^(size-1) gives values from
            // 10^(size-1) to 10^size - 2, always exactly size digits. For example, size 3 gives
            // mLimit 899, pLimit 100, and a range of 100..998. The int arithmetic stays in range
            // only for size up to 9.
            int mLimit = (int) Math.pow(10,size-1) * 9;
            mLimit -= 1;
            int pLimit = (int) Math.pow(10, size-1);
            num = random.nextInt(mLimit) + pLimit;
        }
        String numStr = String.valueOf(num);
        return numStr;
    }
    /**
     * Both title and button text are stored on the dialog and also pushed to their views when
     * those views already exist. Exceptions while building or showing the dialog are only printed.
     */
    public static void showDialogTwoCallbacks(Context context, String title, String message,
                                              String btnPositive, String btnNegotiative,
                                              SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive,
                                              SweetAlertDialog.OnSweetClickListener dialogClickListenerNegative) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 3);
            confirmDialog.titleText = title;
            TextView titleView = confirmDialog.titleTextView;
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
            confirmDialog.setContentText(message);
            confirmDialog.setCancelText(btnNegotiative);
            confirmDialog.confirmText = btnPositive;
            Button confirmButton = confirmDialog.confirmButton;
            if (confirmButton != null && btnPositive != null) {
                confirmButton.setText(btnPositive);
            }
            confirmDialog.showCancelButton(true);
            confirmDialog.confirmClickListener = dialogClickListenerPositive;
            confirmDialog.cancelClickListener = dialogClickListenerNegative;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void showPromptDialog(Context context, String title, String message, String positiveText
            , String negativeText, SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 3);
            confirmDialog.titleText = title;
            TextView titleView = confirmDialog.titleTextView;
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
            confirmDialog.setContentText(message);
            confirmDialog.setCancelText(negativeText);
            confirmDialog.confirmText = positiveText;
            Button confirmButton = confirmDialog.confirmButton;
            if (confirmButton != null && positiveText != null) {
                confirmButton.setText(positiveText);
            }
            confirmDialog.showCancelButton(true);
            confirmDialog.confirmClickListener = dialogClickListenerPositive;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Shows a single-button dialog with no cancel option. Its text is the im_lost string followed
     * by failed_desc.
     */
    public static void showLostDialog(Context context, SweetAlertDialog.OnSweetClickListener
            dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 1);
            confirmDialog.titleText = "Info";
            TextView titleView = confirmDialog.titleTextView;
            if (titleView != null) {
                titleView.setText("Info");
            }
            confirmDialog.setContentText(context.getResources().getString(com.calnovik.onepama.R.string.im_lost) + " " + context.getResources().getString(com.calnovik.onepama.R.string.failed_desc));
            confirmDialog.showCancelButton(false);
            confirmDialog.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.try_again));
            confirmDialog.confirmClickListener = dialogClickListenerPositive;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Cannot be dismissed by touching outside, so the only way out is the OK button and its
     * listener.
     */
    public static void showOopsDialog(Context context, String message, SweetAlertDialog.OnSweetClickListener
            dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 1);
            confirmDialog.setTitleText(context.getResources().getString(com.calnovik.onepama.R.string.oops));
            confirmDialog.setContentText(message);
            confirmDialog.showCancelButton(false);
            confirmDialog.setDismissible(false);
            confirmDialog.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.ok));
            confirmDialog.confirmClickListener = dialogClickListenerPositive;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void showDialogWithCallback(Context context, String title, String message,
                                              String btnPositive, SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 1);
            confirmDialog.titleText = title;
            TextView titleView = confirmDialog.titleTextView;
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
            confirmDialog.setContentText(message);
            confirmDialog.showCancelButton(false);
            confirmDialog.setDismissible(false);
            confirmDialog.confirmText = btnPositive;
            Button confirmButton = confirmDialog.confirmButton;
            if (confirmButton != null && btnPositive != null) {
                confirmButton.setText(btnPositive);
            }
            confirmDialog.confirmClickListener = dialogClickListenerPositive;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void showSpannableDialog(Context context,int icon, String title, SpannableString message, String btnName, String btnNameNeg, SweetAlertDialog.OnSweetClickListener dialogClickListenerPositive) {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 4);
            confirmDialog.setCustomImage(androidx.core.content.res.ResourcesCompat.b(context.getResources(), icon, null));
            confirmDialog.titleText = title;
            TextView titleView = confirmDialog.titleTextView;
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
            confirmDialog.setContentSpannable(message);
            confirmDialog.setCancelText(btnNameNeg);
            confirmDialog.confirmText = btnName;
            Button confirmButton = confirmDialog.confirmButton;
            if (confirmButton != null && btnName != null) {
                confirmButton.setText(btnName);
            }
            confirmDialog.setDismissible(false);
            confirmDialog.confirmClickListener = dialogClickListenerPositive;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The message is fixed and the dialog can't be cancelled, so it closes only through the two
     * buttons. Any failure while building it is rethrown unchecked.
     */
    public static void showErrorWithRetry(Context context, View.OnClickListener positive, View.OnClickListener negative){
        try {
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(com.calnovik.onepama.R.color.rejected);
            dialog.b(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            dialog.a_19.setCancelable(false);
            dialog.c("Try Again", positive);
            dialog.a("Cancel", negative);
            dialog.a();
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public static void showAlert(Context context, String Message, String title, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ProgressDialog);
            AlertController.b alert11 = builder.a;
            alert11.f = Message;
            alert11.c = icon;
            alert11.h = title;
            alert11.o = false;
            alert11.i = "OK";
            alert11.j = null;
            builder.b();
        } catch (Exception ex) {
        }
    }
    public static void showAlertWithListener(Context context, String Message, String title, int icon, DialogInterface.OnClickListener positive) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ProgressDialog);
            AlertController.b alert11 = builder.a;
            alert11.f = Message;
            alert11.c = icon;
            alert11.o = false;
            alert11.h = title;
            alert11.i = "OK";
            alert11.j = positive;
            builder.b();
        } catch (Exception ex) {
        }
    }

    /**
     * Serialization failures are reported as an empty string instead of being thrown.
     */
    public static String toJson(Object object ){
        try{
            return new Gson().toJson(object);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Any of fingerprint, iris or face hardware counts. Below API 23 this always reports false.
     */
    public static boolean hasBiometricFeature(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)){
                return true;
            }else if (packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)){
                return true;
            }else if (packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)){
                return true;
            }else {
                return false;
            }
        } else {
            return false;
        }
    }
    public static void setRefreshColors(CustomSwipeToRefresh srl){
        srl.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
    }

    public static void setHelperRefreshColors(com.calnovik.onepama.helper.CustomSwipeToRefresh srl){
        srl.setColorSchemeResources(com.calnovik.onepama.R.color.biru, com.calnovik.onepama.R.color.hijau,
                com.calnovik.onepama.R.color.merah, com.calnovik.onepama.R.color.kuning);
    }

    // Current time shifted to GMT+07:00 when the device zone is GMT+08:00 or GMT+09:00.
    public static String getTimestampInGmt7(){
        // Zones other than GMT+07:00, GMT+08:00 and GMT+09:00 fall to the default case and leave
        // the local time unchanged.
        String zone = getGmtOffset();
        int hourOffset;
        switch (zone) {
            case "GMT+07:00":
                hourOffset = 0;
                break;
            case "GMT+08:00":
                hourOffset = -1;
                break;
            case "GMT+09:00":
                hourOffset = -2;
                break;
            default:
                hourOffset = 0;
                break;
        }
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, hourOffset);
        return ViewUtils.formatDateB("yyyy-MM-dd HH:mm:ss.SSS", cal.getTime());
    }

    /**
     * With a null context nothing is written. The error code number is appended directly after the
     * error_code string.
     */
    public static void setErrorCode(Context context, int errorCode, TextView tvError){
        if (context==null)return;
        String error = context.getResources().getString(com.calnovik.onepama.R.string.error_code)+errorCode;
        tvError.setText(error);
    }

    /**
     * Turning dark mode on only changes the default night mode when the current configuration is
     * explicitly not night. An undefined night mode is left as is. Turning it off always forces
     * MODE_NIGHT_NO.
     */
    public static void applyDarkMode(Context context, boolean isDarkMode){
        if (isDarkMode) {
            switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    Log.e("dark mode","dark");
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Both patterns use the default locale. An unparseable input or a bad pattern yields an empty
     * string.
     */
    public static String reformatDate(String inputFormat, String outputFormat, String input){
        SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat);
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);
        String res = "";
        try {
            res= outputSdf.format(inputSdf.parse(input));
        }catch (Exception e){
            res="";
        }
        return res;
    }

    public static String convertDateFormat(String inputFormat, String outputFormat, String input){
        SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat);
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);
        String res = "";
        try {
            res= outputSdf.format(inputSdf.parse(input));
        }catch (Exception e){
            res="";
        }
        return res;
    }

    public static String formatDate(Date date, String dateFormat){
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(date);
    }

    /**
     * A positive ago moves the date back that many days, and a negative one moves it forward. The
     * result is formatted in the English locale.
     */
    public static String formatDateDaysAgo(String dateFormat, int ago){
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -ago);
        return ApiContainer.formatDate(cal.getTime(), dateFormat);

    }
    /**
     * A positive offset moves the date forward that many months, and a negative one moves it back.
     * Calendar clamps the day to the target month's length.
     */
    public static String formatDateMonthsOffset(String dateFormat, int offset){
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, offset);
        return ViewUtils.formatDateB(dateFormat, cal.getTime());
    }
    /**
     * Returns the extension for the resolver's MIME type, which can be null when the type is
     * unknown.
     */
    public static String getFileExtension(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
    }

    /**
     * Lower-cases the text, then upper-cases the first letter of each word. Empty pieces from
     * repeated spaces are skipped, so runs of spaces shrink to one. Null or empty input returns
     * defValue, or "N/A" when defValue is the empty string; defValue must not be null.
     */
    public static String capitalizeWords(String str, String defValue){
        if (!TextUtils.isEmpty(str)){
            String strv = str.toLowerCase();
            String words[]=strv.split(" ");
            StringBuilder capitalizeWord = new StringBuilder();
            for(int i=0;i<words.length;i++){
                String word = words[i];
                if (i>0&&word.length()>0){
                    capitalizeWord.append(" ");
                }
                if (word.length()>0){
                    String first = word.substring(0,1);
                    String khirira = word.substring(1);
                    capitalizeWord.append(first.toUpperCase() + khirira);
                }
            }
            return capitalizeWord.toString();
        }else {
            return defValue.equals("")?"N/A":defValue;
        }
    }
    /**
     * Keeps the first two words as given and turns every later word into its upper-case initial
     * plus a dot. For example, "ahmad budi cahya dewi" becomes "ahmad budi C. D.". Only one pass
     * of double-space collapsing is done before splitting.
     */
    public static String abbreviateName(String nama){
        String[] separatedName = nama.replace("  "," ").split(" ");
        String[] realName = new String[separatedName.length];
        for (int i=0;i<separatedName.length;i++){
            if (i>1){
                realName[i]= separatedName[i].substring(0,1).toUpperCase()+".";
            }else {
                realName[i]= separatedName[i];
            }
        }
        return TextUtils.join(" ",realName);
    }
    /**
     * Formats with the Indonesian currency locale, drops everything after the first comma (the
     * decimal part), and inserts ". " after the first two characters. For example, "Rp1.500,00"
     * becomes "Rp. 1.500". This relies on the formatted text starting with a two-character symbol.
     */
    public static String formatCurrency(long bayar){
        Locale indonesia = new Locale("id","ID");
        NumberFormat rupiahFormat = NumberFormat.getCurrencyInstance(indonesia);
        String formattedBayar = rupiahFormat.format(bayar);
        String[] newCurrency = formattedBayar.split(",");
        int endPoint = newCurrency[0].length();
        return newCurrency[0].substring(0,2)+". "+newCurrency[0].substring(2,endPoint);
    }

    /**
     * Each child is looked up again through the Activity by its id, so context must be an Activity
     * and every child a RadioButton with a unique id. Null text is compared as blank. If several
     * buttons match, the last one checked stays checked in the group.
     */
    public static void checkRadioByText(Context context, RadioGroup radioGroup, String text){
        for (int i=0;i<radioGroup.getChildCount();i++){
            RadioButton radioButton = ((Activity)context).findViewById(radioGroup.getChildAt(i).getId());
            if (radioButton.getText().toString().equals(nullToBlank(text))){
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * Returns an empty string when nothing is checked (id -1). Otherwise context must be the
     * Activity that holds the checked button.
     */
    public static String getCheckedRadioText(Context context, RadioGroup radioGroup){
        if (radioGroup.getCheckedRadioButtonId()!= -1){
            RadioButton radioButton = (RadioButton)((Activity)context).findViewById(radioGroup.getCheckedRadioButtonId());
            return radioButton.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Builds one line of "Label: value" pairs separated by '#'. The application fields are fixed
     * values.
     */
    public static String deviceInfo(Context context){
        StringBuilder info = new StringBuilder();
        info.append("Device ID: ").append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        info.append("#Serial: ").append(Build.SERIAL);
        info.append("#Model: ").append(Build.MODEL);
        info.append("#ID: ").append(Build.ID);
        info.append("#Manufacture: ").append(Build.MANUFACTURER);
        info.append("#Brand: ").append(Build.BRAND);
        info.append("#Type: ").append(Build.TYPE);
        info.append("#User: ").append(Build.USER);
        info.append("#Base: ").append(Build.VERSION_CODES.BASE);
        info.append("#Incremental: ").append(Build.VERSION.INCREMENTAL);
        info.append("#Board: ").append(Build.BOARD);
        info.append("#Host: ").append(Build.HOST);
        info.append("#Fingerprint: ").append(Build.FINGERPRINT);
        info.append("#SDK Version:  ").append(Build.VERSION.SDK_INT);
        info.append("#Android Version: ").append(Build.VERSION.RELEASE);
        info.append("#Application Code: ").append(147);
        info.append("#Application Name: ").append("6.12.1");
        info.append("#Application Built Type: ").append("release");
        info.append("#Application ID: ").append("com.example.fieldapp");
        info.append("#Application DEBUG: ").append(false);
        return info.toString();
    }

    public static void setEditTextState(EditText editText, boolean state){
        editText.setEnabled(state);
        if (state){
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
        } else {
            editText.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
        }
    }


    public interface ApiService {
        @GET("FPT/ReadListSprinklerHistoryAzure")
        Call<List<ClsAreaHighrisk>> getSprinklerHistory(@Header("Authorization") String auth,
                                                        @Query("pidarea") String pidarea
        );
        @GET("FPT/getpkhbydistrictstatus")
        Call<List<ClsListPKH>> getPkhByDistrict(@Header("Authorization") String auth,
                                                @Query("district") String pidarea,
                                                @Query("status") String status
        );
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdateVSKaryawanOPA")
        Call<ReturnValue> updateVsKaryawan(@Header("Authorization") String auth);
        @GET("FTW/GetJamtidurkemarinSubcont")
        Call<ClsJamTidur> getJamTidurSubcont(@Header("Authorization") String auth,
                                             @Query("user") String user
        );
        @GET("FTW/Getlasttwoweeks")
        Call<List<ClsFtwSubcontLastDate>> getLastTwoWeeks(@Header("Authorization") String auth);
        @GET("ServiceMaintex/PengecekanTransItem")
        Call<ReturnValue> getPengecekanTransItem(@Header("Authorization") String auth,
                                                 @Query("pidtransheader") String headerPid,
                                                 @Query("nodok") String woNo,
                                                 @Query("district") String district
        );
    }
}
