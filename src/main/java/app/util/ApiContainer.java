package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import app.auth.account.ApprovalTaskAdapter;
import app.auth.account.CollapseAnimation2;
import app.auth.account.ExpandAnimation;
import app.auth.account.TimeFormatter;
import app.cheat.api.CheatApi;
import app.net.insecure.CoreApiService;
import app.net.insecure.MobileAppService;
import app.callbacks.ServerConfig;
import app.net.insecure.UploadService;
import app.evvivia.api.EvviviaApi;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.transport.callback.FinishOnClickListener;
import com.calnovik.general.jiep.transport.model.ClsCheckinTransport;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.xmlpull.v1.XmlPullParserException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Dialogs, progress indicators, animations, text and date helpers, and the factories that build the API clients.
public class ApiContainer {
    public static ProgressDialog loadingDialog;
    public static ProgressDialog secondaryProgress;
    public static String cachedText;
    public static String cachedUrl;
    public static String cachedTitle;
    public static String authToken;
    public static String apiKey;
    public static boolean isBusy;
    public static int counter;
    public static List<ClsCheckinTransport> checkinTransports;
    public static ProgressDialog loadingDialog2;
    public static String lastError;
    public static String lastTimestamp;
    public static String lastMessage;
    public static String lastTitle;
    public static ProgressDialog progressDialog;

    /**
     * Every factory builds a fresh OkHttpClient and Retrofit instance per call, so connection
     * pools are not shared between calls; the 300 passed to the builder helper is the same for all
     * services.
     */
    public static ApiService createAuthService() {
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(ApiService.class);
    }

    public static EvviviaApi createAuxService() {
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(EvviviaApi.class);
    }

    public static CovidNexthaulApi createAuthorizedService() {
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(CovidNexthaulApi.class);
    }

    /**
     * This is the only factory with a hard-coded base URL; the rest read theirs from
     * ServerConfig.ApiUrls.
     */
    public static ApiService createPrmService() {
        Log.d("bu_prm", "https://portal.example/prm/api/");
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl("https://portal.example/prm/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(ApiService.class);
    }

    public static CoreApiService createCoreService() {
        Log.d("bu_core", ServerConfig.ApiUrls.coreUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.coreUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(CoreApiService.class);
    }

    public static UploadService createFileService() {
        Log.d("bu_file", ServerConfig.ApiUrls.fileUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.fileUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(UploadService.class);
    }

    public static MobileAppService createAppService()
    {
        Log.d("bu_app", ServerConfig.ApiUrls.appUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);

        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.appUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(MobileAppService.class);
    }

    /**
     * Fentevia and transport services share appUrl with createAppService and differ only in the
     * interface they bind.
     */
    public static FenteViaApi createFenteviaService()
    {
        Log.d("bu_fentevia", ServerConfig.ApiUrls.appUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.appUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(FenteViaApi.class);
    }

    public static TransportApi createTransmanService()
    {
        Log.d("bu_transman", ServerConfig.ApiUrls.appUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.appUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(TransportApi.class);
    }

    public static CheatApi createCheatService()
    {
        Log.d("bu_cheat", ServerConfig.ApiUrls.siteUrl);
        OkHttpClient.Builder okHttpClientBuilder = createHttpClientBuilder(300);
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(CheatApi.class);
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none, since
     * lastIndexOf gives -1 and the substring starts at 0. Null or empty input gives "".
     */
    public static String getFileName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.substring(str.lastIndexOf("/") + 1);
    }

    public static String getFileNameFromPath(String str)
    {
        if(!TextUtils.isEmpty(str))
        {
            return str.substring(str.lastIndexOf("/")+1);
        }
        return "";
    }

    public static void showConfirmation(Context context, SweetAlertDialog.OnSweetClickListener listener)
    {
        try {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(context, 3);
            confirmDialog.setTitleText(context.getResources().getString(com.calnovik.onepama.R.string.confirmation));
            confirmDialog.setContentText(context.getResources().getString(com.calnovik.onepama.R.string.data_correct));
            confirmDialog.setCancelText(context.getResources().getString(com.calnovik.onepama.R.string.no));
            confirmDialog.setConfirmText(context.getResources().getString(com.calnovik.onepama.R.string.yes));
            confirmDialog.showCancelButton(true);
            confirmDialog.confirmClickListener = listener;
            confirmDialog.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void showInfoMessage2(Context context, String message)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.rejected)
                    .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage(message);
            dialog = dialog.setPositiveButton("OK", null);
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    public static void showConfirmDialog(Context context, View.OnClickListener listener)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.colorPrimary)
                    .setButtonsColorRes(R.color.colorPrimary)
                    .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure the data is correct?");
            dialog.setCancelable(false);
            dialog = dialog.setPositiveButton("Yes", listener);
            dialog = dialog.setNegativeButton("No", null);
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Each show* progress helper overwrites its static field. A dialog already showing under that
     * field is no longer referenced, so a later dismiss through the field only closes the newest
     * one.
     */
    public static void showMainProgress(Context context, String message)
    {
        try {
            loadingDialog = new ProgressDialog(context, R.style.ProgressDialog);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        catch (Exception ex)
        {
        }
    }

    public static void showWaitDialog(Context context, String message)
    {
        try {
            progressDialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Unlike the silent progress helpers, a failure here is rethrown unchecked, e.g. when the
     * context's window is gone.
     */
    public static void showTitledLoading(Context context, String title, String message)
    {
        try {
            loadingDialog2 = new ProgressDialog(context, R.style.ProgressDialog);
            loadingDialog2.setTitle(title);
            loadingDialog2.setMessage(message);
            loadingDialog2.setCancelable(false);
            loadingDialog2.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public static void showTitledProgress(Context context, String title, String message)
    {
        try {
            secondaryProgress = new ProgressDialog(context, R.style.ProgressDialog);
            secondaryProgress.setTitle(title);
            secondaryProgress.setMessage(message);
            secondaryProgress.setCancelable(false);
            secondaryProgress.show();
        }
        catch (Exception ex)
        {
        }
    }

    public static void showTitledMainProgress(Context context, String title, String message)
    {
        try {
            loadingDialog = new ProgressDialog(context, R.style.ProgressDialog);
            loadingDialog.setTitle(title);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        catch (Exception ex)
        {
        }
    }

    public static void showSecondaryProgress(Context context, String message)
    {
        try {
            secondaryProgress = new ProgressDialog(context, R.style.ProgressDialog);
            secondaryProgress.setMessage(message);
            secondaryProgress.setCancelable(false);
            secondaryProgress.show();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * The OK button's listener is built from the context; the dialog cannot be cancelled by back
     * or outside touch.
     */
    public static void showErrorAlert(Context context, String title, String message, int icon)
    {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setCancelable(false);
            builder.setMessage(message);

            FinishOnClickListener callback = new FinishOnClickListener(context);
            builder.setPositiveButton("OK", callback);
            builder.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * This and showSystemErrorDialog rethrow display failures, while showInfoMessage2 and
     * showRetryDialog swallow them.
     */
    public static void showMessageDialog(Context context, String msg)
    {
        try
        {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(com.calnovik.onepama.R.color.rejected)
                    .setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage(msg);
            dialog = dialog.setPositiveButton("OK", null);
            dialog.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public static void showRetryDialog(Context context, View.OnClickListener listener)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.rejected)
                    .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            dialog = dialog.setPositiveButton("Try Again", listener);
            dialog = dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    public static void showSystemErrorDialog(Context context, View.OnClickListener listener)
    {
        try {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(com.calnovik.onepama.R.color.rejected)
                    .setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied)
                    .setTitle("Info")
                    .setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            dialog = dialog.setPositiveButton("Try Again", listener);
            dialog = dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Measures the view's natural height, collapses it to 0 and animates it back to that height.
     * The duration is one millisecond per density-independent pixel, e.g. 300 px at density 2.0
     * gives 150 ms.
     */
    public static void expandView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // Height must be 0 before the view becomes visible, or it shows at full size for a frame
        // before the animation starts.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        final ExpandAnimation expandAnimation = new ExpandAnimation(view, targetHeight);
        expandAnimation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(expandAnimation);
    }

    /**
     * Uses the same measuring and zero-height setup as expandView, then hands the measured height
     * to the collapse animation, with the same 1 ms per dp duration.
     */
    public static void collapseView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int initialHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        final CollapseAnimation2 collapseAnimation = new CollapseAnimation2(view, initialHeight);
        collapseAnimation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(collapseAnimation);
    }

    /**
     * Looks up a MIME type by the dotted extension, e.g. ".pdf"; any failure in the lookup yields
     * "".
     */
    public static String getMimeTypeByExtension(String url){
        try{
            String fileExt = fileExtensionOrEmpty(url);
            ApprovalTaskAdapter aa = new ApprovalTaskAdapter();
            return aa.get(fileExt);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Inflates an animation resource and always closes the parser in finally, including on
     * failure. Parse and IO errors are rethrown as Resources.NotFoundException carrying the id in
     * hex, with the original error as its cause.
     */
    public static Animation loadAnimation(Context context, int id) throws Resources.NotFoundException {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getAnimation(id);
            return createAnimationFromXml(context, parser, null, Xml.asAttributeSet(parser));
        } catch (XmlPullParserException ex) {
            Resources.NotFoundException rnf = new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf2 = new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(id));
            rnf2.initCause(ex);
            throw rnf2;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * Returns the current time as a Date. The formatted string is computed but never returned.
     */
    public static Date currentDateTime()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());
        return c.getTime();
    }

    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

    }

    /**
     * Returns null when the extension is unknown to MimeTypeMap. getFileExtensionFromUrl returns
     * "" rather than null for URLs it cannot parse, so the lookup still runs on that value.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * This and the helpers below differ only in the fallback: "N/A" or "" is returned for both
     * null and empty input, and otherwise the string itself is returned.
     */
    public static String orNotAvailable(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "N/A";
        }
        return str ;
    }

    public static String nullToBlank(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "";
        }
        return str ;
    }

    public static String emptyToBlank(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "";
        }
        return str;
    }

    public static String textOrNa(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "N/A";
        }
        return str ;
    }

    public static String textOrEmpty(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "";
        }
        return str;
    }

    public static String valueOrEmpty(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "";
        }
        return str;
    }

    public static String valueOrNa(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "N/A";
        }
        return str ;
    }

    public static String nonNullOrEmpty(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return "";
        }
        return str;
    }

    /**
     * Returns the suffix from the last "." including the dot, e.g. "a/b.pdf" gives ".pdf". With no
     * dot, the index is -1 and substring throws, which is caught and turned into "".
     */
    public static String fileExtension(String str)
    {
        try
        {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            return str.substring(str.lastIndexOf("."));
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static String fileExtensionOrEmpty(String str)
    {
        try
        {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            return str.substring(str.lastIndexOf("."));
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Maps a status label to a hex colour by substring match, checked in order. "KERJA NORMAL"
     * already contains "NORMAL", so the first branch takes it. Unmatched status gives "", and a
     * null status throws.
     */
    public static String statusColor(String status)
    {
        String color = "";
        if(status.contains("NORMAL"))
        {
            color = "#36F44F";
        }
        else if(status.contains("PENGAWASAN"))
        {
            color = "#FFEB3B";
        }
        else if(status.contains("TIDAK"))
        {
            color = "#F44336";
        }
        else if(status.contains("KERJA NORMAL"))
        {
            color = "#36F44F";
        }
        else if(status.contains("-"))
        {
            // This value has no leading "#", unlike the other colours.
            color = "fcfffe";
        }
        return color;
    }

    /**
     * Parses an ISO-style local timestamp without zone and renders the age in Indonesian units.
     * Buckets: under 60 s seconds, under 60 min minutes, under 24 h hours, 1 to 6 days days, then
     * weeks up to 30 days, months up to 360 days, years beyond. Example: 45 days gives 45 / 30 = 1
     * month; 400 days gives 400 / 360 = 1 year. Returns null when the text cannot be parsed.
     */
    public static String formatRelativeTime2(String dateString)
    {
        Date date = null;
        try {
            // The pattern has no zone, so the string is read in the device's default time zone; a
            // server value in another zone shifts the result by the offset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            date = sdf.parse(dateString);
            Date now = new Date();
            long diff = 0L;
            // parse either throws or returns a date here, so diff stays 0 only if this branch is
            // skipped, which reads as "0 seconds ago".
            if (date != null) {
                diff = now.getTime() - date.getTime();
            }
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            // A timestamp in the future gives a negative diff, which passes this test and yields a
            // negative seconds count.
            if (seconds < 60) {
                return seconds + " Detik yang Lalu";
            }
            else if (minutes < 60) {
                return minutes + " Menit yang Lalu";
            }
            else if (hours < 24) {
                return hours + " Jam yang Lalu";
            } else if (days >= 7) {
                // Months and years are approximated as 30 and 360 days, so 361 days reads as 1
                // year while 359 days reads as 11 months.
                if (days > 360) {
                    return days / 360 + " Tahun yang Lalu";
                } else if (days > 30) {
                    return days / 30 + " Bulan yang Lalu";
                } else {
                    return days / 7 + " Minggu yang Lalu";
                }
            }
            return days + " Hari yang Lalu";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes the bytes of the string as uppercase hex, two characters per byte, e.g. "AB" becomes
     * "4142". getBytes uses the platform default charset, so non-ASCII text varies with it.
     */
    public static String toHexString(String word)
    {
        byte[] bytes = word.getBytes();
        if (bytes == null) {
            return "";
        }

        String HexString = "0123456789ABCDEF";
        StringBuffer strBuf = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0x0F after the shift keeps negative bytes (sign-extended) within the
            // 16-entry table.
            strBuf.append(HexString.charAt((bytes[i] >> 4) & 0x0F));
            strBuf.append(HexString.charAt(bytes[i] & 0x0F));
        }
        return strBuf.toString();
    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, keeping
     * empty entries so runs of spaces survive the join. Example: "jOHN  doe" becomes "John  Doe".
     */
    public static String toTitleCase(String s) {
        if(!TextUtils.isEmpty(s))
        {
            String[] arr = s.split(" ");
            String[] title_case = new String[arr.length];
            for(int i=0; i < arr.length; i++)
            {
                if (arr[i].isEmpty()) {
                    title_case[i] = arr[i];
                    continue;
                }
                String modified_str = arr[i].substring(0,1).toUpperCase() + arr[i].substring(1).toLowerCase();
                title_case[i] = modified_str;
            }
            return TextUtils.join(" ", title_case);
        }
        return "";
    }

    /**
     * Lowercases everything, then capitalises each word. Empty words are dropped and no separator
     * is added for them, so repeated spaces collapse to one; a leading space produces no leading
     * separator.
     */
    public static String toCapitalizedWords(String s) {
        if(!TextUtils.isEmpty(s))
        {
            String[] words = s.toLowerCase().split(" ");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                // The separator goes before each non-empty word after the first, so "a  b" comes
                // out as "A B".
                if (i > 0 && word.length() > 0) {
                    sb.append(" ");
                }
                if (word.length() > 0) {
                    String modified_str = word.substring(0, 1).toUpperCase() + word.substring(1);
                    sb.append(modified_str);

                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Picks a time-of-day greeting from the current hour on a 24-hour clock. Hours 0 to 11 fall
     * through to the morning greeting.
     */
    public static String greetingForNow()
    {
        String hour = TimeFormatter.formatNow("HH");
        // "HH" always yields two digits 00 to 23, so parseInt cannot fail on a well-formed result.
        int h = Integer.parseInt(hour);
        String greetings = "";
        if (h >= 12 && h < 16) {
            // the time is between 12:00 and 4:00 PM
            greetings = "Selamat Siang";
        } else if (h >= 16 && h < 18) {
            // the time is between 4:00 and 6:00 PM
            greetings = "Selamat Sore";
        } else if (h >= 18 && h < 24) {
            // the time is between 6:00 PM and midnight
            greetings = "Selamat Malam";
        } else {
            // the time is before noon
            greetings = "Selamat Pagi";
        }
        return greetings;
    }

    public static String greetingForTime()
    {
        String hour = DateFormatter.formatNow("HH");
        int h = Integer.parseInt(hour);
        String greetings = "";
        if (h >= 12 && h < 16) {
            // the time is between 12:00 and 4:00 PM
            greetings = "Selamat Siang";
        } else if (h >= 16 && h < 18) {
            // the time is between 4:00 and 6:00 PM
            greetings = "Selamat Sore";
        } else if (h >= 18 && h < 24) {
            // the time is between 6:00 PM and midnight
            greetings = "Selamat Malam";
        } else {
            // the time is before noon
            greetings = "Selamat Pagi";
        }
        return greetings;
    }

    /**
     * Returns null when the input does not match formatFrom; callers must null-check.
     */
    public static Date parseDate2(String input, String formatFrom) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formatFrom, Locale.ENGLISH);

        try {
            date = sdf.parse(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Maps the current zone's GMT offset label to an Indonesian zone name. Any zone other than
     * +07, +08 or +09, including a named zone such as "UTC", falls back to WIB.
     */
    public static String getTimeZone() {
        String lblZone = "";
        // "zzz" with Locale.ENGLISH can yield either a GMT offset or a short zone name depending
        // on the zone, so only the offset forms listed below match.
        String zoneName = formatNow("zzz");
        switch (zoneName) {
            case "GMT+08:00":
                lblZone = "WITA";
                break;
            case "GMT+09:00":
                lblZone = "WIT";
                break;
            case "GMT+07:00":
                lblZone = "WIB";
                break;
            default:
                lblZone = "WIB";
                break;
        }
        return lblZone;
    }

    public static String formatNow(String fmt)
    {
        return new SimpleDateFormat(fmt,Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public static String formatWithPattern(String pattern)
    {
        // Uses the default locale, so month and day names and digits follow the device setting,
        // unlike formatNow.
        return new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());
    }
}
