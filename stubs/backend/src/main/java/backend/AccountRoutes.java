package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in and the account: login (with the captcha that three failed attempts bring on), captcha,
 * the device check of the splash screen, user info, password change and reset, Firebase token
 * registration and logout, fingerprint login, splash image, ads and the VPN log.
 */
final class AccountRoutes {
    private static final int ATTEMPTS_BEFORE_CAPTCHA = 3;

    private final Store store;
    private final Map<String, Integer> failedLogins = new HashMap<>();
    /** captcha_key -> captcha text; each key is good for one login. */
    private final Map<String, String> captchas = new HashMap<>();
    /** device id (ANDROID_ID) -> the device's last account and Firebase token. */
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("POST token", this::login);
        routes.put("POST servicehome/generatecaptcha2", this::captcha);
        routes.put("GET token/getcompany", this::company);
        routes.put("POST servicehome/updateapkversion", this::userInfo);
        routes.put("POST mobileappsservices/changepassword", this::changePassword);
        routes.put("POST mobileappsservices/forgotpassword", this::forgotPassword);
        routes.put("POST mobileappsservices/updatefirebasetokennew", this::firebaseToken);
        routes.put("POST mobileappsservices/deletefirebasetoken", this::logout);
        routes.put("POST mobileappsservices/getfingerprintaccess", this::enableFingerprint);
        routes.put("POST mobileappsservices/updatefingerprint", this::moveFingerprint);
        routes.put("POST mobileappsservices/removefingerprint", this::removeFingerprint);
        routes.put("POST mobileappsservices/checkfingerprint", this::checkFingerprint);
        routes.put("GET mobileappsservices/getuisplashscreenv4", this::splash);
        routes.put("GET mobileappsservices/getadsv4", this::ads);
        routes.put("POST mobileappsservices/insertvpnlog", this::vpnLog);
    }

    /**
     * ClsLogin in, ClsLogin.Return out. A refusal has success false, the reason in remarks and
     * show_captcha once the user name has failed three times; from then on the captcha of
     * generateCaptcha2 must come with the login. "appl":"finger" logs in with the device's
     * fingerprint id (registered through GetFingerprintAccess) instead of the password.
     */
    private JsonObject login(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        String username = Json.str(body, "username").trim();
        String key = username.toLowerCase(Locale.ROOT);
        JsonObject account = store.accountByUsername(username);
        boolean captchaNeeded = failedLogins.getOrDefault(key, 0) >= ATTEMPTS_BEFORE_CAPTCHA;

        JsonObject reply = new JsonObject();
        if (captchaNeeded) {
            String expected = captchas.remove(Json.str(body, "captcha_key"));
            if (expected == null || !expected.equalsIgnoreCase(Json.str(body, "captcha").trim())) {
                reply.addProperty("success", false);
                reply.addProperty("remarks", "The captcha does not match. Please type the new one.");
                reply.addProperty("show_captcha", true);
                return reply;
            }
        }

        boolean finger = "finger".equals(Json.str(body, "appl"));
        String password = Json.str(body, "password");
        boolean accepted = account != null && (finger
                ? !Json.str(account, "_fingerprint_id").isEmpty() && password.equals(Json.str(account, "_fingerprint_id"))
                : password.equals(Json.str(account, "password")));
        if (!accepted) {
            int failures = failedLogins.getOrDefault(key, 0) + 1;
            failedLogins.put(key, failures);
            reply.addProperty("success", false);
            reply.addProperty("remarks", finger ? "Fingerprint login is not active for this account on this device."
                    : "Wrong username or password.");
            reply.addProperty("show_captcha", failures >= ATTEMPTS_BEFORE_CAPTCHA);
            return reply;
        }

        failedLogins.remove(key);
        String token = store.openSession(account);
        reply.addProperty("success", true);
        reply.addProperty("remarks", "Login success");
        reply.addProperty("show_captcha", false);
        reply.addProperty("token", token);
        reply.addProperty("name", Json.str(account, "name"));
        reply.addProperty("district", Json.str(account, "district"));
        reply.addProperty("pid_user", Json.str(account, "pid_user"));
        reply.addProperty("expired_date", store.sessionEnd(token));
        reply.addProperty("is_password_default", Json.bool(account, "password_default"));
        reply.addProperty("is_evvivia", Json.bool(account, "is_evvivia"));
        reply.addProperty("is_mfa", Json.bool(account, "is_mfa"));
        return reply;
    }

    /** ClsCaptcha: a new five-character captcha for the device, its key kept for the next login. */
    private JsonObject captcha(Call call) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) text.append(letters.charAt(random.nextInt(letters.length())));
        String key = UUID.randomUUID().toString();
        captchas.put(key, text.toString());
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("captcha", text.toString());
        reply.addProperty("captcha_key", key);
        reply.addProperty("device_id", call.query("device_id"));
        return reply;
    }

    /**
     * The splash screen's device check (ClsReturnValue plus company): the company of the account
     * last registered on this device id, which picks the login screen (LoginAgincourt for
     * "PT EXAMPLE MINING"); status false and no company for a device never registered.
     */
    private JsonObject company(Call call) {
        JsonObject device = devices.get(call.query("device_id"));
        JsonObject account = device == null ? null : store.accountByNrp(Json.str(device, "nrp"));
        JsonObject reply = Json.result(account != null, account != null ? "" : "Device is not registered.");
        if (account != null) reply.addProperty("company", Json.str(account, "company"));
        return reply;
    }

    /** ClsUserInfo after login: the app version, device and location are kept with the account. */
    private JsonObject userInfo(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "pid_user").equals(Json.str(account, "pid_user"))) {
            return Json.result(false, "The user does not match the session.");
        }
        account.addProperty("_apk_version", Json.str(body, "apkversion"));
        account.addProperty("_device_location", Json.str(body, "device_location"));
        account.addProperty("_device_info", Json.str(body, "device_id"));
        // "Device ID: <ANDROID_ID>#Serial: ..." (ApiContainer.deviceInfo)
        String info = Json.str(body, "device_id");
        if (info.startsWith("Device ID: ")) {
            int end = info.indexOf('#');
            registerDevice(info.substring(11, end < 0 ? info.length() : end).trim(), account, null);
        }
        return Json.result(true, "User info saved.");
    }

    /** ClsChangePassword: the old password must be right and the new one typed twice alike. */
    private JsonObject changePassword(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "username").equalsIgnoreCase(Json.str(account, "username"))) {
            return Json.result(false, "The user does not match the session.");
        }
        if (!Json.str(body, "password_old").equals(Json.str(account, "password"))) {
            return Json.result(false, "The old password is wrong.");
        }
        String newPassword = Json.str(body, "password_new");
        if (newPassword.isEmpty()) return Json.result(false, "The new password is empty.");
        if (!newPassword.equals(Json.str(body, "password_confirm"))) {
            return Json.result(false, "The password confirmation does not match.");
        }
        account.addProperty("password", newPassword);
        account.addProperty("password_default", false);
        return Json.result(true, "Your password has been changed.");
    }

    /**
     * ClsForgotPassword (username, birthdate yyyyMMdd): when both match an account its password
     * becomes the birth date and is marked default, so the next login asks for a new one.
     */
    private JsonObject forgotPassword(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject account = store.accountByUsername(Json.str(body, "username"));
        if (account == null || !Json.str(account, "birthdate").equals(Json.str(body, "birthdate"))) {
            return Json.result(false, "The NRP and birth date do not match our records.");
        }
        account.addProperty("password", Json.str(account, "birthdate"));
        account.addProperty("password_default", true);
        failedLogins.remove(Json.str(account, "username").toLowerCase(Locale.ROOT));
        return Json.result(true, "Your password has been reset to your birth date (yyyyMMdd). Please change it after login.");
    }

    /** ClsUpdateFirebaseTokenNew: the device's push token, kept with the device and its account. */
    private JsonObject firebaseToken(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "pid_user").equals(Json.str(account, "pid_user"))) {
            return Json.result(false, "The user does not match the session.");
        }
        if (Json.str(body, "device_id").isEmpty()) return Json.result(false, "No device id.");
        registerDevice(Json.str(body, "device_id"), account, Json.str(body, "token"));
        return Json.result(true, "Token saved.");
    }

    /** Logout (?device_id=): the device's push token is dropped and the session ends. */
    private JsonObject logout(Call call) throws Refusal {
        store.issuedTo(call);
        JsonObject device = devices.get(call.query("device_id"));
        if (device != null) device.remove("firebase_token");
        store.closeSession(call.authorization);
        return Json.result(true, "Logged out.");
    }

    /**
     * Enabling fingerprint login ({pid_user, fingerprint_id, fingerprint_device}). When the account
     * has it on another device the answer asks first (option true); UpdateFingerprint then moves it.
     */
    private JsonObject enableFingerprint(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "pid_user").equals(Json.str(account, "pid_user"))) {
            return Json.result(false, "The user does not match the session.");
        }
        String current = Json.str(account, "_fingerprint_id");
        if (!current.isEmpty() && !current.equals(Json.str(body, "fingerprint_id"))) {
            JsonObject reply = Json.result(true, "Fingerprint login is active on another device. Move it to this device?");
            reply.addProperty("option", true);
            return reply;
        }
        setFingerprint(account, body);
        JsonObject reply = Json.result(true, "Fingerprint login is enabled.");
        reply.addProperty("option", false);
        return reply;
    }

    private JsonObject moveFingerprint(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "pid_user").equals(Json.str(account, "pid_user"))) {
            return Json.result(false, "The user does not match the session.");
        }
        setFingerprint(account, body);
        return Json.result(true, "Fingerprint login moved to this device.");
    }

    private JsonObject removeFingerprint(Call call) throws Refusal {
        JsonObject account = store.user(call);
        account.remove("_fingerprint_id");
        account.remove("_fingerprint_device");
        return Json.result(true, "Fingerprint login is disabled.");
    }

    /** status: whether fingerprint login is active for the account on this fingerprint id. */
    private JsonObject checkFingerprint(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String current = Json.str(account, "_fingerprint_id");
        boolean active = !current.isEmpty() && current.equals(Json.str(body, "fingerprint_id"));
        return Json.result(active, active ? "Fingerprint login is active." : "Fingerprint login is not active on this device.");
    }

    /**
     * List of ClsSplashscreen (status, listimage): the splash of the caller's district when the
     * call carries a valid token and the data has one, else the default ("*"). No token needed.
     */
    private JsonArray splash(Call call) {
        String district = "*";
        try {
            district = Json.str(store.user(call), "district");
        } catch (Refusal noSession) {
            // before login: the default splash
        }
        JsonObject chosen = null;
        for (JsonObject s : Json.objects(store.list("splash"))) {
            if (Json.str(s, "district").equals(district)) chosen = s;
            else if (chosen == null && Json.str(s, "district").equals("*")) chosen = s;
        }
        JsonArray reply = new JsonArray();
        if (chosen != null) {
            JsonObject item = new JsonObject();
            item.addProperty("status", true);
            item.addProperty("listimage", store.address(Json.str(chosen, "listimage")));
            reply.add(item);
        }
        return reply;
    }

    /** ClsAds: the ad for the caller's district (or for all, "*"); status false and no data when none. */
    private JsonObject ads(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject ad : Json.objects(store.list("ads"))) {
            String district = Json.str(ad, "district");
            if (district.equals("*") || district.equals(Json.str(account, "district"))) {
                JsonObject reply = Json.result(true, "");
                JsonObject data = new JsonObject();
                data.addProperty("pid", Json.str(ad, "pid"));
                data.addProperty("img_url", store.address(Json.str(ad, "img_url")));
                reply.add("data", data);
                return reply;
            }
        }
        return Json.result(false, "No ads.");
    }

    /** ClsVpnLog, sent without a token when a VPN is found: kept in the "vpn_logs" list. */
    private JsonObject vpnLog(Call call) throws Refusal {
        JsonObject entry = call.json().getAsJsonObject();
        entry.addProperty("_received", Json.now());
        store.list("vpn_logs").add(entry);
        return Json.result(true, "Logged.");
    }

    private void registerDevice(String deviceId, JsonObject account, String firebaseToken) {
        JsonObject device = devices.computeIfAbsent(deviceId, id -> new JsonObject());
        device.addProperty("nrp", Json.str(account, "nrp"));
        if (firebaseToken != null) device.addProperty("firebase_token", firebaseToken);
    }

    private static void setFingerprint(JsonObject account, JsonObject body) {
        account.addProperty("_fingerprint_id", Json.str(body, "fingerprint_id"));
        account.addProperty("_fingerprint_device", Json.str(body, "fingerprint_device"));
    }
}
