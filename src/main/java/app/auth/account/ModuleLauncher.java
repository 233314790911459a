package app.auth.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calnovik.general.NoPage;
import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.helper.DownloadModule;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import java.io.Serializable;

/**
 * Opens a module screen from a menu entry, a notification action or a link, the way the menus
 * name them:
 * <ul>
 * <li>"[module:&lt;name&gt;#]&lt;activity class&gt;[#key~value...]": the activity is looked up by
 * class name (Class.forName) and started with each key~value pair as a string extra. A class
 * that is not there opens DownloadModule when its named feature module is not installed yet,
 * otherwise the NoPage screen.</li>
 * <li>"http(s)://...[#key~value...]": the address opens in the web view with the stored token
 * and user id added as query parameters.</li>
 * </ul>
 * The menu form (name, class name, web address) opens the class with the name as "header" and the
 * address as "urls", or, without a class name, the address in the web view.
 */
public class ModuleLauncher {
    private static final String MODULE_PREFIX = "module:";

    public ModuleLauncher() {
    }

    public ModuleLauncher(Context context, String target) {
        open(context, target, new Intent(), -1);
    }

    /**
     * The row the screen is opened for goes along as the "data_object" extra.
     */
    public ModuleLauncher(Context context, String target, Serializable data) {
        Intent extras = new Intent();
        extras.putExtra("data_object", data);
        open(context, target, extras, -1);
    }

    public ModuleLauncher(Context context, String target, int requestCode) {
        open(context, target, new Intent(), requestCode);
    }

    public ModuleLauncher(Context context, String name, String className, String url) {
        this(context, name, className, url, -1);
    }

    public ModuleLauncher(Context context, String name, String className, String url, int requestCode) {
        Intent extras = new Intent();
        extras.putExtra("header", name);
        extras.putExtra("urls", url);
        if (!TextUtils.isEmpty(className)) {
            open(context, className, extras, requestCode);
        } else if (!TextUtils.isEmpty(url)) {
            open(context, url, extras, requestCode);
        } else {
            Intent intent = new Intent(context, NoPage.class);
            intent.putExtra("header", name);
            start(context, intent, requestCode);
        }
    }

    /**
     * Handles an "http://gotoactivity/&lt;target&gt;" link from a web page: the part after the host
     * is the target as above, and the query parameters of the link go along as string extras.
     * An address target from a link opens in the web view without the stored token and user id.
     */
    public void launch(Activity activity, Uri uri) {
        Intent extras = new Intent();
        for (String key : uri.getQueryParameterNames()) {
            extras.putExtra(key, uri.getQueryParameter(key));
        }
        String target = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
        if (uri.getFragment() != null) {
            target = target + "#" + uri.getFragment();
        }
        String lower = target.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            String[] parts = target.split("#");
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtras(extras);
            intent.putExtra("urls", parts[0]);
            putPairs(intent, parts, 1);
            start(activity, intent, -1);
            return;
        }
        open(activity, target, extras, -1);
    }

    private static void open(Context context, String target, Intent extras, int requestCode) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        String lower = target.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            String[] parts = target.split("#");
            SecurePreferences preferences = new SecurePreferences(context);
            String url = parts[0] + (parts[0].contains("?") ? "&" : "?") + "token=" + preferences.getString("token")
                    + "&user=" + preferences.getString("pid_user");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(extras);
            intent.putExtra("urls", url);
            putPairs(intent, parts, 1);
            start(context, intent, requestCode);
            return;
        }

        String moduleName = "";
        if (target.startsWith(MODULE_PREFIX)) {
            int end = target.indexOf('#');
            String modulePart = end < 0 ? target : target.substring(0, end);
            moduleName = modulePart.substring(MODULE_PREFIX.length());
            target = end < 0 ? "" : target.substring(end + 1);
        }
        String[] parts = target.split("#");
        String className = parts[0].replace(" ", "");

        Intent intent;
        try {
            intent = new Intent(context, Class.forName(className));
            intent.putExtras(extras);
            putPairs(intent, parts, 1);
        } catch (ClassNotFoundException e) {
            if (!TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(className)
                    && !SplitInstallManagerFactory.create(context).getInstalledModules().contains(moduleName)) {
                intent = new Intent(context, DownloadModule.class);
                intent.putExtras(extras);
                intent.putExtra("module_name", moduleName);
                intent.putExtra("class_name", className);
                putPairs(intent, parts, 1);
                intent.putExtra("rqst_code", requestCode < 0 ? 0 : requestCode);
                // DownloadModule starts the screen itself once the module is in.
                requestCode = -1;
            } else {
                intent = new Intent(context, NoPage.class);
                intent.putExtras(extras);
                putPairs(intent, parts, 1);
            }
        }
        start(context, intent, requestCode);
    }

    /**
     * Each "key~value" part becomes a string extra; a part without "~" gives the key an empty value.
     */
    private static void putPairs(Intent intent, String[] parts, int from) {
        for (int i = from; i < parts.length; i++) {
            String[] pair = parts[i].split("~");
            intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
        }
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
