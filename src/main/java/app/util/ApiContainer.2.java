package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.app.tbl_base_url;
import app.net.insecure.ApiUrls;
import app.core.common.network.CoreApiService;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.CollapseAnimation;
import app.auth.account.ExpandAnimation2;
import app.auth.account.ImageLoadCallback;
import app.ui.action.ActivityFinisher;
import app.zaldara.api.ZaldaraApi;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.TlsVersion;
import okhttp3.Headers;
import r.x;

public class ApiContainer {

    // =========================
// STATIC FIELDS
// =========================
    public static ProgressDialog loadingDialog2;
    public static ProgressDialog secondaryProgress;
    public static String baseUrl;
    public static String baseUrl2;
    public static String authToken;
    public static ProgressDialog loadingDialog;
    public static String apiKey;
    public static String lastTimestamp;
    public static ProgressDialog progressDialog;

    public static void showSuccessDialog(Context context, String message) {
        try {
            String title = context.getResources().getString(com.calnovik.onepama.R.string.success);
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, 2);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Get ZALDARA API service
     */
    public static ZaldaraApi getZaldaraApi() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.a(getBaseUrl("bu_zaldara", ApiUrls.zaldaraUrl));

        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(300);
        builder.a(new OkHttpClient(httpClientBuilder));

        retrofit2.converter.gson.GsonConverterFactory factory = retrofit2.converter.gson.GsonConverterFactory.a();
        List<retrofit2.Converter.Factory> adapters = builder.d;
        v.q_2.a(factory, "factory == null");
        adapters.add(factory);

        return builder.a().a(ZaldaraApi.class);
    }

    public static String valueOrNotAvailable(String nullValue, String defaultValue) {
        String finalValue = null;
        if (TextUtils.isEmpty(nullValue)) {
            if (defaultValue.equals("") || defaultValue == "") {
                finalValue = "N/A";
            } else {
                finalValue = defaultValue;
            }
        } else {
            finalValue = nullValue;
        }
        return finalValue;
    }

    public static Date parseDate(String datestring, String format) {
        Date outputDate = null;
        SimpleDateFormat outputFormat = new SimpleDateFormat(format);
        try {
            outputDate = outputFormat.parse(datestring);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return outputDate;
    }

    public static String formatTimestamp(long timestamp) {
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dateFormat;

        if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if (cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            } else {
                dateFormat = new SimpleDateFormat("MMM d, HH:mm", Locale.US);
            }
        } else {
            dateFormat = new SimpleDateFormat("MMM yyyy,d HH:mm", Locale.US);
        }
        strDate = dateFormat.format(timestamp);
        return strDate;
    }

    public static Date parseDateWithFormat(String textDate, String format) {
        SimpleDateFormat format2 = new SimpleDateFormat(format);
        Date date;
        try {
            date = format2.parse(textDate);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }

        return date;
    }

    public static String firstNonEmpty(String eq, String last_loc) {
        String result = "";
        if (TextUtils.isEmpty(eq)) {
            result = last_loc;
        } else {
            result = eq;
        }
        return result;
    }


    public static void showInfoBanner(Context context, String title, String message) {
        try {
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.e(R.color.color_hijau);
            messageDialog.f(R.color.color_hijau);
            messageDialog.b(R.drawable.ic_info_outline);

            messageDialog.d.setVisibility(View.VISIBLE);
            messageDialog.d.setText(title);

            messageDialog.e.setVisibility(View.VISIBLE);
            messageDialog.e.setText(message);

            messageDialog.a_19.setCancelable(false);

            messageDialog.c("OK", null);
            messageDialog.a();
        } catch (Exception ex) {
        }
    }

    public static void showInfoBannerWithAction(Context context, String title, String message, View.OnClickListener listener) {
        try {
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.e(R.color.color_hijau);
            messageDialog.f(R.color.color_hijau);
            messageDialog.b(R.drawable.ic_info_outline);

            messageDialog.d.setVisibility(View.VISIBLE);
            messageDialog.d.setText(title);

            messageDialog.e.setVisibility(View.VISIBLE);
            messageDialog.e.setText(message);

            messageDialog.a_19.setCancelable(false);

            messageDialog.c("OK", listener);
            messageDialog.a();
        } catch (Exception ex) {
        }
    }

    public static void showInfoMessage(Context context, String message) {
        try {
            String title = "Info";
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.e(R.color.rejected);
            messageDialog.b(R.drawable.ic_info_outline);

            messageDialog.d.setVisibility(View.VISIBLE);
            messageDialog.d.setText(title);

            messageDialog.e.setVisibility(View.VISIBLE);
            messageDialog.e.setText(message);

            messageDialog.a_19.setCancelable(false);

            messageDialog.c("OK", null);
            messageDialog.a();
        } catch (Exception ex) {
        }
    }

    public static void showProblemBanner(Context context, String title, String message, String btnOK, String btnNo, View.OnClickListener onclick) {
        try {
            com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            final com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
            messageDialog.e(R.color.colorPrimary);
            messageDialog.f(R.color.colorPrimary);
            messageDialog.b(com.calnovik.onepama.R.drawable.ic_problem);

            messageDialog.d.setVisibility(View.VISIBLE);
            messageDialog.d.setText(title);

            messageDialog.e.setVisibility(View.VISIBLE);
            messageDialog.e.setText(message);

            messageDialog.a_19.setCancelable(false);

            messageDialog.c(btnOK, onclick);
            messageDialog.a(btnNo, null);
            messageDialog.a();
        } catch (Exception ex) {
        }
    }

    public static void showErrorDialog(Context context, String message) {
        try {
            String title = context.getResources().getString(com.calnovik.onepama.R.string.oops);
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);

            SweetAlertDialog cm = new SweetAlertDialog(context, 1);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.setDismissible(false);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }


    public static String toTitleCase(String str, String na) {
        if (!TextUtils.isEmpty(str)) {
            String[] words = str.split(" ");
            String[] wordList = new String[words.length];
            for (int i = 0; i < words.length; i++) {
                if (words[i].isEmpty()) {
                    wordList[i] = words[i];
                    continue;
                }
                wordList[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1).toLowerCase();
            }
            String newString = TextUtils.join(" ", wordList);
            return newString;
        }
        return na;
    }


    public static void showOkAlert(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.ProgressDialog);

            builder.a.f = title;
            AlertController.b p = builder.a;
            p.c = icon;
            builder.a.o = false;

            builder.a.h = msg;

            ActivityFinisher c = new ActivityFinisher(ctx);

            p = builder.a;
            p.i = "OK";
            p.j = c;

            builder.b();
        } catch (Exception x) { }
    }

    public static void showAlertOrThrow(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.ProgressDialog);
            builder.a.f = title;
            AlertController.b p = builder.a;
            p.c = icon;
            builder.a.h = msg;
            builder.a.o = false;
            p = builder.a;
            p.i = "OK";
            p.j = null;
            builder.b();
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }


    public static void showAlertPlain(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, com.calnovik.onepama.R.style.ProgressDialog);

            builder.a.f = title;
            AlertController.b p = builder.a;
            p.c = icon;
            builder.a.h = msg;

            builder.a.o = false;
            p = builder.a;
            p.i = "OK";
            p.j = null;

            builder.b();
        } catch (Exception x) { }
    }

    public static void showAlertQuiet(Context ctx, String title, String msg, int icon) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.ProgressDialog);

            builder.a.f = title;
            AlertController.b p = builder.a;
            p.c = icon;
            builder.a.h = msg;

            builder.a.o = false;
            p = builder.a;
            p.i = "OK";
            p.j = null;

            builder.b();
        } catch (Exception x) { }
    }

    public static void showProgress(Context context, String title, String msg) {
        try {
            progressDialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
            progressDialog.setTitle(title);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progressDialog.show();
        } catch (Exception x) {
        }
    }

    public static void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public static void loadImageFromApi(Context context, final ImageView imageview) {
        imageview.setImageResource(com.calnovik.onepama.R.drawable.ic_emoji_frown_open);

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();

        if (isConnected) {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            String imageUrl = getBaseUrl("bu_core", ApiUrls.coreUrl);
            String newUrl = imageUrl.replace("api/", "");
            builder.a(newUrl);

            OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(10);
            builder.a(new OkHttpClient(httpClientBuilder));

            retrofit2.converter.gson.GsonConverterFactory r = retrofit2.converter.gson.GsonConverterFactory.a();
            List<retrofit2.Converter.Factory> adapters = builder.d;
            v.q_2.a(r, "factory == null");
            adapters.add(r);

            v.o_2 retrofit = builder.a();
            CoreApiService service = retrofit.a(CoreApiService.class);
            v.b request = null;
            request = service.getImage();
            request.a(new ImageLoadCallback(imageview));
        } else imageview.setImageResource(com.calnovik.onepama.R.drawable.ic_emoji_frown);
    }

    public static ApiService createFtwService() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.a(ApiUrls.serviceUrl);

        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(300);
        builder.a(new OkHttpClient(httpClientBuilder));

        retrofit2.converter.gson.GsonConverterFactory r = retrofit2.converter.gson.GsonConverterFactory.a();
        List<retrofit2.Converter.Factory> adapters = builder.d;
        v.q_2.a(r, "factory == null");
        adapters.add(r);

        v.o_2 retrofit = builder.a();
        ApiService service = retrofit.a(ApiService.class);

        return service;
    }

    public static OkHttpClient.Builder createHttpClientBuilder(int timeoutSec) {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.a.BASIC);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.a(logging);
            httpClient.y = okhttp3.internal.Util.a("timeout", timeoutSec, TimeUnit.SECONDS);
            httpClient.A = okhttp3.internal.Util.a("timeout", timeoutSec, TimeUnit.SECONDS);
            httpClient.z = okhttp3.internal.Util.a("timeout", timeoutSec, TimeUnit.SECONDS);

            okhttp3.ConnectionSpec.Builder socketSpecs = new okhttp3.ConnectionSpec.Builder(r.m_2.g);
            socketSpecs.a(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
            socketSpecs.a(r.j_2.m, r.j_2.r_3, r.j_2.i, r.j_2.j);
            // Reset to all enabled TLS versions and cipher suites
            if (!socketSpecs.a) {
                throw new IllegalArgumentException("no TLS versions for cleartext connections");
            }
            socketSpecs.c = null;
            if (!socketSpecs.a) {
                throw new IllegalArgumentException("no cipher suites for cleartext connections");
            }
            socketSpecs.b = null;
            r.m_2 socketSpec = socketSpecs.a();
            final List<r.m_2> socketSpecList = new ArrayList<r.m_2>();
            socketSpecList.add(socketSpec);
            socketSpecList.add(r.m_2.h_4);

            httpClient.s = okhttp3.internal.Util.b(socketSpecList);


            // Adds an Accept header to every request
            httpClient.a(chain -> {
                Request original = chain.m();
                x url = original.b_4;
                String method = original.c;
                RequestBody body = original.e;
                LinkedHashMap tags;
                if (original.f.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    Map currentTags = original.f;
                    tags = new LinkedHashMap<>(currentTags);
                }
                Headers.Builder headersBuilder = original.d.g();
                headersBuilder.a("Accept", "*/*");
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                Headers headers = headersBuilder.a();
                Map immutableTags = okhttp3.internal.Util.a(tags);
                return chain.a(new Request(url, method, headers, body, immutableTags));
            });


            return httpClient;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String getDateAfterDays(String format, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        String time = formatDate(c.getTime(), format);
        return time;
    }

    public static void showYesNoDialog(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String btnno = context.getResources().getString(com.calnovik.onepama.R.string.no);
            String btnyes = context.getResources().getString(com.calnovik.onepama.R.string.yes);
            SweetAlertDialog cm = new SweetAlertDialog(context, 3);
            cm.titleText = title;
            if (title != null && cm.titleTextView != null)
                cm.titleTextView.setText(title);
            cm.setContentText(message);
            cm.setCancelText(btnno);
            cm.setConfirmText(btnyes);
            cm.showCancelButton(true);
            cm.confirmClickListener = listener;
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showMessageWithCallback(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, 2);
            cm.titleText = title;
            if (title != null && cm.titleTextView != null)
                cm.titleTextView.setText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.confirmClickListener = listener;
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showTitledDialog(Context context, String title, String message) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, 1);
            cm.titleText = title;
            if (title != null && cm.titleTextView != null)
                cm.titleTextView.setText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setDismissible(false);
            cm.setConfirmText(btnok);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showSuccessWithCallback(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String title = context.getResources().getString(com.calnovik.onepama.R.string.success);
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, 2);
            cm.setTitleText(title);
            cm.setContentText(message);
            cm.setDismissible(false);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.confirmClickListener = listener;
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void showTitledDialogWithCallback(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, 1);
            cm.titleText = title;
            if (title != null && cm.titleTextView != null)
                cm.titleTextView.setText(title);

            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setDismissible(false);
            cm.setConfirmText(btnok);
            cm.confirmClickListener = listener;
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }


    public static void applyStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.darkpurple));
    }


    public static void expandView(View v) {
        final int targetHeight = v.getMeasuredHeight();

        Animation a = new ExpandAnimation2(v, targetHeight);
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapseView(View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new CollapseAnimation(v, initialHeight);
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static String reformatDate2(String currentFormat, String targetFormat, String dateString) {

        String result = "";

        if (TextUtils.isEmpty(dateString))
            return result;

        SimpleDateFormat formatter = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat(targetFormat, Locale.ENGLISH);

        try {
            Date parsedDate = formatter.parse(dateString);
            result = sdf.format(parsedDate);
        } catch (Exception ex) {

        }

        return result;
    }

    public static void showTitledMessage(Context context, String title, String message) {
        try {
            String btnok = context.getResources().getString(com.calnovik.onepama.R.string.ok);
            SweetAlertDialog cm = new SweetAlertDialog(context, 2);
            cm.titleText = title;
            if (title != null && cm.titleTextView != null)
                cm.titleTextView.setText(title);
            cm.setContentText(message);
            cm.showCancelButton(false);
            cm.setConfirmText(btnok);
            cm.show();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static String getBaseUrl(String code, String defaultVal) {
        try {
            List<tbl_base_url> list = com.orm.SugarRecord.findWithQuery(tbl_base_url.class, "select * from tblbaseurl where basekey = ? and (basekey is not null or basekey <> '')", code);
            String finalBase = "";

            if (list.size() > 0)
                finalBase = list.get(0).getBase_url();

            String resultURL = TextUtils.isEmpty(finalBase) ? defaultVal : finalBase;

            return resultURL;
        } catch (Exception x) {

        }
        return defaultVal;
    }

    public static String formatRelativeTime(String dateTime) {
        String result = "";
        if (TextUtils.isEmpty(dateTime))
            return result;
        Date currentDate = currentDateTime();

        DateFormat mysqlFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date validUntilDate = mysqlFormatDate.parse(dateTime);

            long seconds = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.SECONDS);
            long minutes = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.MINUTES);
            long hours = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.HOURS);
            long days = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.DAYS);

            if (seconds < 0)
                seconds = seconds * -1;

            if (minutes < 0)
                minutes = minutes * -1;

            if (hours < 0)
                hours = hours * -1;

            if (days < 0)
                days = days * -1;

            long month = days / 30;
            long year = days / 365;

            if (seconds < 60) {
                result = String.valueOf(seconds) + " dtk";
            } else if (minutes < 60) {
                result = String.valueOf(minutes) + " mnt";
            } else if (hours <= 24) {
                result = String.valueOf(hours) + " jam";
            } else if (days <= 30) {
                result = String.valueOf(days) + " hr";
            } else if (days <= 365) {
                result = String.valueOf(month) + " bln";
            } else {
                result = String.valueOf(year) + " thn";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String formatTimeAgo(String dateTime) {
        String result = "";
        Date currentDate = currentDateTime();

        DateFormat mysqlFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date validUntilDate = mysqlFormatDate.parse(dateTime);

            long seconds = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.SECONDS);
            long minutes = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.MINUTES);
            long hours = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.HOURS);
            long days = ApiContainer.dateDiffInUnit(currentDate, validUntilDate, TimeUnit.DAYS);

            if (seconds < 0)
                seconds = seconds * -1;

            if (minutes < 0)
                minutes = minutes * -1;

            if (hours < 0)
                hours = hours * -1;

            if (days < 0)
                days = days * -1;

            if (seconds < 60) {
                result = String.valueOf(seconds) + " DETIK YANG LALU";
            } else if (minutes < 60) {
                result = String.valueOf(minutes) + " MENIT YANG LALU";
            } else if (hours <= 24) {
                result = String.valueOf(hours) + " JAM YANG LALU";
            } else if (days <= 30) {
                result = String.valueOf(days) + " HARI YANG LALU";
            } else {
                result = formatDate(validUntilDate, "dd MMMM yyyy");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

}
