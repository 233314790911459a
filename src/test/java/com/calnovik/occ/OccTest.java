package com.calnovik.occ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.occ.activity.Occdr;
import com.calnovik.occ.activity.Occdz;
import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.occ.model.ClsOccDataMaster;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The OCC dozer and drill checks (Occdz, Occdr), opened by the intents the OCC home's Insert and the manual
 * lists send, with the stand-in backend running and the OCC master data (GetDataMasterOCC) kept on the
 * device: a new dozer check sent and kept as done, the required unit and parameters, a stored drill check
 * sent from its row and refused a second time, and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class OccTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend.start();
        backend.pointApiUrls();
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
        // the master data as the OCC home keeps it after its sync
        ClsOccDataMaster master = ServiceOcc.getClient().GetDataMasterOCC(token).execute().body();
        master.getData_emp().save();
        SugarRecord.saveInTx(master.getData_operator());
        SugarRecord.saveInTx(master.getParameter());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aNewDozerCheckIsSentAndKeptAsDone() throws Exception {
        Occdz form = start(new Intent(RuntimeEnvironment.getApplication(), Occdz.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert DZ").putExtra("flag", 1));
        assertEquals("OCC Insert DZ", form.getSupportActionBar().getTitle().toString());
        // the operators of the user's district only
        assertEquals(2, form.operatorSpinner.getCount());
        assertEquals("61001 - Eko Prasetyo", form.operatorSpinner.getItemAtPosition(0));
        form.operatorSpinner.setSelection(1);
        form.cnUnitEdit.setText("DZ1234");
        layout(form);
        assertEquals(2, form.parameterList.getChildCount());
        assertEquals("Ripping", ((TextView) form.parameterList.getChildAt(0).findViewById(R.id.tv_kategori)).getText().toString());
        RecyclerView ripping = form.parameterList.getChildAt(0).findViewById(R.id.rv_parameter);
        ripping.getChildAt(0).findViewById(R.id.rb_ok).performClick();
        ripping.getChildAt(1).findViewById(R.id.rb_not_ok).performClick();
        form.parameterList.getChildAt(0).findViewById(R.id.sw_result).performClick();
        layout(form);
        RecyclerView dozing = form.parameterList.getChildAt(1).findViewById(R.id.rv_parameter);
        dozing.getChildAt(0).findViewById(R.id.rb_ok).performClick();

        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        assertEquals("Submit OCC Fajar Nugroho berhasil", snackbar(form));
        String sent = backend.received("ServiceOCC/SubmitOCCDozer").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"oprnrp\":\"61002\"") && sent.contains("\"dz00001\":\"OK\"") && sent.contains("\"dz00002\":\"NOT OK\"")
                && sent.contains("\"dz00003\":\"OK\"") && sent.contains("\"cnunit\":\"DZ1234\"") && sent.contains("\"picnrp\":\"10001\"")
                && sent.contains("\"result\":\"Need Improvement\"") && sent.contains("\"issubmitted\":2"));
        tbl_occdz kept = SugarRecord.find(tbl_occdz.class, "pid = ?", form.inspection.getPid()).get(0);
        assertEquals(1, kept.getIssubmitted());
        assertEquals(2, kept.getTaskstatus());
    }

    @Test
    public void aDozerCheckWithoutItsUnitOrAParameterIsNotSent() throws Exception {
        Occdz form = start(new Intent(RuntimeEnvironment.getApplication(), Occdz.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert DZ").putExtra("flag", 1));
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("CN Unit is required"));
        form.cnUnitEdit.setText("DZ1234");
        resetSnackbars();
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("Parameter Ripping depth follows the plan is not filled"));
        assertTrue(backend.received("ServiceOCC/SubmitOCCDozer").isEmpty());
        assertEquals(0, SugarRecord.count(tbl_occdz.class));
    }

    @Test
    public void aStoredDrillCheckIsSentFromItsRowAndRefusedASecondTime() throws Exception {
        tbl_occdr stored = new tbl_occdr();
        stored.setPid("OCCDR-0001");
        stored.setOprnrp("61002");
        stored.setOperatorname("Fajar Nugroho");
        stored.setHiveperiod("20260601");
        stored.save();
        Intent fromRow = new Intent(RuntimeEnvironment.getApplication(), Occdr.class)
                .putExtra("header", "61002 - Fajar Nugroho").putExtra("pid", "OCCDR-0001").putExtra("action", 2);
        Occdr form = start(fromRow);
        assertEquals(1, form.operatorSpinner.getCount());
        assertFalse(form.operatorSpinner.isEnabled());
        form.cnUnitEdit.setText("DR0420");
        layout(form);
        assertEquals(View.GONE, form.parameterList.getChildAt(0).findViewById(R.id.lnr_result).getVisibility());
        for (int group = 0; group < 2; group++) {
            RecyclerView parameters = form.parameterList.getChildAt(group).findViewById(R.id.rv_parameter);
            parameters.getChildAt(0).findViewById(R.id.rb_ok).performClick();
            layout(form);
        }
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        String sent = backend.received("ServiceOCC/SubmitOCCDrilling").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pid\":\"OCCDR-0001\"") && sent.contains("\"dr00001\":\"OK\"") && sent.contains("\"dr00002\":\"OK\"")
                && sent.contains("\"cnunit\":\"DR0420\"") && sent.contains("\"hiveperiod\":\"20260601\""));
        assertEquals(1, SugarRecord.find(tbl_occdr.class, "pid = ?", "OCCDR-0001").get(0).getIssubmitted());

        resetSnackbars();
        Occdr again = start(fromRow);
        again.submitButton.performClick();
        waitFor(() -> snackbar(again).contains("sudah disubmit"));
        assertFalse(again.isFinishing());
        assertEquals(2, SugarRecord.find(tbl_occdr.class, "pid = ?", "OCCDR-0001").get(0).getIssubmitted());
    }

    @Test
    public void anEndedSessionOffersARetryAndKeepsTheCheckOnTheDevice() throws Exception {
        Occdz form = start(new Intent(RuntimeEnvironment.getApplication(), Occdz.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert DZ").putExtra("flag", 1));
        form.statusCutiSwitch.setChecked(true);
        backend.endSessions();
        form.submitButton.performClick();
        waitFor(() -> !backend.received("ServiceOCC/SubmitOCCDozer").isEmpty() && lostDialog());
        tbl_occdz kept = SugarRecord.find(tbl_occdz.class, "pid = ?", form.inspection.getPid()).get(0);
        assertEquals(2, kept.getIssubmitted());
        assertEquals(1, kept.getStatuscuti());
        assertFalse(form.isFinishing());
    }

    private static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void layout(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text of the newest snackbar on the screen ("" before any). */
    private static String snackbar(Activity screen) {
        return newestSnackbar(screen.getWindow().getDecorView());
    }

    private static String newestSnackbar(View view) {
        String found = view.getId() == com.calnovik.onepama.R.id.snackbar_text ? ((TextView) view).getText().toString() : "";
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String inChild = newestSnackbar(((android.view.ViewGroup) view).getChildAt(i));
                if (!inChild.isEmpty()) found = inChild;
            }
        }
        return found;
    }

    private static void resetSnackbars() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    private static boolean lostDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof cn.pedant.SweetAlert.SweetAlertDialog && dialog.isShowing();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 25_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 25 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
