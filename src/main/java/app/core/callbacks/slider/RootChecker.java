package app.core.callbacks.slider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Looks for signs that the device is rooted: root management, dangerous and root cloaking apps
 * (the packages found are kept in the lists), su or other root binaries on the usual paths, a
 * "which su" answer, system paths mounted read-write and test-keys builds.
 */
public class RootChecker {

    private static final String[] ROOT_MANAGEMENT_PACKAGES = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root",
            "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot"};

    private static final String[] DANGEROUS_PACKAGES = {
            "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN", "com.android.vending.billing.InAppBillingService.LUCK",
            "com.chelpus.luckypatcher", "com.blackmartalpha", "org.blackmart.market", "com.allinone.free",
            "com.repodroid.app", "org.creeplays.hack", "com.baseappfull.fwd", "com.zmapp",
            "com.dv.marketmod.installer", "org.mobilism.android", "cc.madkite.freedom"};

    private static final String[] CLOAKING_PACKAGES = {
            "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
            "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"};

    private static final String[] BINARY_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/", "/cache/", "/data/", "/dev/"};

    private static final String[] READ_ONLY_PATHS = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    public final Context context;
    public List<String> rootManagementApps = new ArrayList<>();
    public List<String> dangerousApps = new ArrayList<>();
    public List<String> cloakingApps = new ArrayList<>();

    public RootChecker(Context context) {
        this.context = context;
    }

    /**
     * True when any of the checks finds a sign of root.
     */
    public boolean hasSession() {
        return hasRootManagement() | hasDangerousApps() | hasRootCloaking() | hasBinary("su")
                | hasBinary("magisk") | hasSuperUserExists() | hasRwPaths() | hasRootNative()
                | (Build.TAGS != null && Build.TAGS.contains("test-keys"));
    }

    public boolean hasRootManagement() {
        rootManagementApps = installed(ROOT_MANAGEMENT_PACKAGES);
        return !rootManagementApps.isEmpty();
    }

    public boolean hasDangerousApps() {
        dangerousApps = installed(DANGEROUS_PACKAGES);
        return !dangerousApps.isEmpty();
    }

    public boolean hasRootCloaking() {
        cloakingApps = installed(CLOAKING_PACKAGES);
        return !cloakingApps.isEmpty();
    }

    public boolean hasBinary(String name) {
        for (String path : BINARY_PATHS) {
            if (new File(path, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the shell where su is; any answer means it is on the path.
     */
    public boolean hasSuperUserExists() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * True when one of the system paths that must stay read-only is mounted read-write.
     */
    public boolean hasRwPaths() {
        try (BufferedReader reader = new BufferedReader(new java.io.FileReader("/proc/mounts"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(" ");
                if (parts.length < 4) {
                    continue;
                }
                String mountPoint = parts[1];
                List<String> options = Arrays.asList(parts[3].split(","));
                for (String path : READ_ONLY_PATHS) {
                    if (mountPoint.equalsIgnoreCase(path) && options.contains("rw")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The su lookup that the native check does; the app ships no native library, so it is the
     * same file-system lookup as {@link #hasBinary(String)}.
     */
    public boolean hasRootNative() {
        return hasBinary("su");
    }

    private List<String> installed(String[] packages) {
        List<String> found = new ArrayList<>();
        PackageManager manager = context.getPackageManager();
        for (String name : packages) {
            try {
                manager.getPackageInfo(name, 0);
                found.add(name);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }
}
