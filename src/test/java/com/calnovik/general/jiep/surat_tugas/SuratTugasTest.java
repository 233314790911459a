package com.calnovik.general.jiep.surat_tugas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiPengeluaran;
import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUlapUpd;
import com.calnovik.general.jiep.surat_tugas.activity.DetailZalveVia;
import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;
import com.calnovik.general.jiep.surat_tugas.activity.ZalveVia;
import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Surat tugas (assignment letters) as the home menu opens them, with the stand-in backend running: the
 * history list (ZLV01) and its create form, the letter's detail (ZLV02) and its declaration (ZLV03).
 */
@RunWith(RobolectricTestRunner.class)
public class SuratTugasTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in and keeps the session as LoginNewCallback does, then opens the home menu entry as AdapterMenuHome does. */
    private Intent menuEntry(String applId) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        token = reply.get("token").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        new SecurePreferences(app).putString2("token", token);
        app.getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(applId, entry);
        new ModuleLauncher(app, entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row of an adapter position as the list binds it (off-screen rows too). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts under a view, "|" between them; clicks the one that reads click, when given. */
    private static String texts(View view, String click) {
        String own = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!own.isEmpty() && own.equals(click)) view.performClick();
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i), click));
        }
        return all.toString();
    }

    /** The texts of the dialog that is up, clicking the button that reads click ("" when none is up). */
    private static String dialog(String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        String all = texts(dialog.getWindow().getDecorView(), click);
        shadowOf(Looper.getMainLooper()).idle();
        return all;
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> calls = backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static String inDays(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    private ZalveVia openList() throws Exception {
        Intent intent = menuEntry("ZLV01");
        assertEquals(ZalveVia.class.getName(), intent.getComponent().getClassName());
        ZalveVia list = Robolectric.buildActivity(ZalveVia.class, intent).setup().get();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.recyclerView.getChildCount() > 0);
        return list;
    }

    /** The create form as the list's add action opens it, with its master data loaded. */
    private ZalveViaCreate openCreate(ZalveVia list) throws Exception {
        shadowOf(list).clickMenuItem(com.calnovik.onepama.R.id.add);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ZalveViaCreate.class.getName(), intent.getComponent().getClassName());
        ZalveViaCreate form = Robolectric.buildActivity(ZalveViaCreate.class, intent).setup().get();
        waitFor(() -> form.rltMasterLayout.getVisibility() == View.VISIBLE && form.ktpEdit.getText().length() > 0
                && form.tglLahirEdit.getText().length() > 0);
        return form;
    }

    @Test
    public void theMenuEntryListsTheUsersLettersNewestFirst() throws Exception {
        ZalveVia list = openList();
        assertEquals("Surat Tugas", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("ST-10001-02", text(row(rows, 0), R.id.tv_doc_status));
        assertEquals("Waiting Approval", text(row(rows, 0), R.id.tv_status));
        assertEquals("N/A", text(row(rows, 0), R.id.tv_uang_muka));
        View approved = row(rows, 1);
        assertEquals("ST-10001-01", text(approved, R.id.tv_doc_status));
        assertEquals("MTBU", text(approved, R.id.tv_tujuan));
        assertEquals("JAKARTA", text(approved, R.id.tv_kota_awal));
        assertEquals("ST-10001-01.pdf", text(approved, R.id.tv_file_st));
        RecordedRequest call = backend.received("ServiceZalveVia/GetHistorySTNew").get(0);
        assertEquals("USR-10001", call.getRequestUrl().queryParameter("user"));
        assertEquals(token, call.getHeader("Authorization"));

        // "Last 10 ST" keeps both; the list is rebuilt on the same rows
        list.spinnerSorting.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aNewLetterWithADestinationIsSubmittedAndListed() throws Exception {
        ZalveVia list = openList();
        ZalveViaCreate form = openCreate(list);
        assertEquals("Andi Saputra", form.nameText.getText().toString());
        assertEquals("6471011204850001", form.ktpEdit.getText().toString());
        assertEquals("12/04/1985", form.tglLahirEdit.getText().toString());

        // add a destination on TambahSt: not a jobsite, picked from the destination popup
        form.addTujuanLayout.performClick();
        TambahSt tujuan = Robolectric.buildActivity(TambahSt.class, shadowOf(form).getNextStartedActivity()).setup().get();
        tujuan.jobsiteSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !tujuan.wilayahList.isEmpty());
        tujuan.pickTujuanLayout.performClick();
        RecyclerView places = tujuan.tujuanPopup.getContentView().findViewById(com.calnovik.onepama.R.id.rv_gl);
        assertEquals(1, places.getAdapter().getItemCount());
        View place = row(places, 0);
        assertEquals("Kota Balikpapan", text(place, R.id.tv_tujuan));
        place.findViewById(R.id.rlt_master).performClick();
        assertEquals("Kota Balikpapan", tujuan.tujuanInput.getText().toString());
        tujuan.tglBerangkatInput.setText(inDays(10, "dd/MM/yyyy"));
        tujuan.tglKembaliInput.setText(inDays(12, "dd/MM/yyyy"));
        tujuan.keperluanInput.setText("Meeting vendor");
        tujuan.addButton.performClick();
        assertTrue(dialog("Yes").contains("Are you sure the data is correct?"));
        assertTrue(tujuan.isFinishing());
        assertEquals(1, form.tujuanDinasList.size());
        // the calculation: three days away from a jobsite, ULAP and UPD for each
        waitFor(() -> form.kalkulasiLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, lastBody("ServiceZalveVia/GetKalkulasi").getAsJsonArray("ClsKalkulasi").size());

        form.pesanTiketCheckbox.setChecked(false);
        form.keteranganEdit.setText("Kunjungan vendor");
        form.submitButton.performClick();
        assertTrue(dialog("Yes").contains("Are you sure the data is correct?"));
        waitFor(() -> !backend.received("ServiceZalveVia/SubmitZalveVia").isEmpty() && dialog("").contains("berhasil"));
        JsonObject sent = lastBody("ServiceZalveVia/SubmitZalveVia");
        assertEquals("10001", sent.getAsJsonObject("sTBL_T_DOC").get("NRP").getAsString());
        assertEquals("Kunjungan vendor", sent.getAsJsonObject("sTBL_T_DOC").get("KETERANGAN").getAsString());
        assertEquals(inDays(10, "yyyyMMdd"), sent.getAsJsonArray("arr_TBL_T_DOC_TUJUAN").get(0).getAsJsonObject().get("TGL_BERANGKAT").getAsString());
        String shown = dialog("Ok");
        assertTrue(shown, shown.contains("Surat tugas ST-10001-03 berhasil disubmit"));
        assertTrue(form.isFinishing());

        // back on the list, it reloads and shows the new letter first
        list.GetData();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("ST-10001-03", text(row(list.recyclerView, 0), R.id.tv_doc_status));
        assertEquals("Kota Balikpapan", text(row(list.recyclerView, 0), R.id.tv_tujuan));
    }

    @Test
    public void aLetterWithoutDestinationOrOverTheAdvanceLimitIsNotSubmitted() throws Exception {
        ZalveViaCreate form = openCreate(openList());
        form.keteranganEdit.setText("Kunjungan");
        form.submitButton.performClick();
        assertTrue(dialog("Ok").contains("Please add Tujuan Dinas"));
        assertTrue(backend.received("ServiceZalveVia/SubmitZalveVia").isEmpty());

        // the backend holds the same rules as the form
        JsonObject info = new JsonObject();
        info.addProperty("NRP", "10001");
        info.addProperty("TUJUAN_AREA", "0");
        info.addProperty("UANG_MUKA_IDR", 6000000);
        JsonObject destination = new JsonObject();
        destination.addProperty("TUJUAN", "MTBU");
        destination.addProperty("TGL_BERANGKAT", inDays(3, "yyyyMMdd"));
        destination.addProperty("TGL_KEMBALI", inDays(4, "yyyyMMdd"));
        JsonObject body = new JsonObject();
        body.add("sTBL_T_DOC", info);
        body.add("arr_TBL_T_DOC_TUJUAN", new com.google.gson.JsonArray());
        assertFalse(app.data.remote.api.ApiClient.getService().submitZalveVia(token,
                new com.google.gson.Gson().fromJson(body, com.calnovik.general.jiep.surat_tugas.model.ClsSubmitSt.class)).execute().body().isStatus());
        body.getAsJsonArray("arr_TBL_T_DOC_TUJUAN").add(destination);
        com.calnovik.general.model.ReturnValue over = app.data.remote.api.ApiClient.getService().submitZalveVia(token,
                new com.google.gson.Gson().fromJson(body, com.calnovik.general.jiep.surat_tugas.model.ClsSubmitSt.class)).execute().body();
        assertFalse(over.isStatus());
        assertEquals("jumlah uang muka dibatasi Rp.5.000.000", over.getRemarks());
    }

    @Test
    public void aKtpLookupWithoutEntriesBlanksTheField() throws Exception {
        ZalveViaCreate form = openCreate(openList());
        com.calnovik.general.jiep.surat_tugas.model.ClsReturnNoKtp none = new com.calnovik.general.jiep.surat_tugas.model.ClsReturnNoKtp();
        none.status = true;
        none.data = new java.util.ArrayList<>();
        new app.zalvevia.listener.NoKtpCallback(form).onResponse(null, retrofit2.Response.success(none));
        assertEquals("", form.ktpEdit.getText().toString());
    }

    @Test
    public void theDetailEntryShowsTheLettersExecutorDestinationsTicketsAndHistory() throws Exception {
        Intent intent = menuEntry("ZLV02");
        assertEquals("ST-10001-01", intent.getStringExtra("id_st"));
        DetailZalveVia detail = Robolectric.buildActivity(DetailZalveVia.class, intent).setup().get();
        waitFor(() -> detail.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("ST-10001-01", detail.stNumber.getText().toString());
        assertEquals("Andi Saputra", detail.nama.getText().toString());
        assertEquals("Plant Department", detail.dept.getText().toString());
        assertEquals(1, detail.tujuanList.size());
        // tickets sorted by their note: BERANGKAT before KEMBALI
        assertEquals(2, detail.tiketList.size());
        assertEquals("BERANGKAT", detail.tiketList.get(0).getKETERANGAN());
        assertEquals(2, detail.historyList.size());
        assertEquals("150000", detail.estimasiUlap.getText().toString());
    }

    @Test
    public void theDetailOnAnEndedSessionShowsTheFailedLayout() throws Exception {
        Intent intent = menuEntry("ZLV02");
        backend.endSessions();
        DetailZalveVia detail = Robolectric.buildActivity(DetailZalveVia.class, intent).setup().get();
        waitFor(() -> detail.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.loadingLayout.getVisibility());
    }

    @Test
    public void theDeclarationEntryLoadsTheLettersDeclarationAndItsCalculation() throws Exception {
        Intent intent = menuEntry("ZLV03");
        assertEquals("ST-10001-01", intent.getStringExtra(""));
        Deklarasi deklarasi = Robolectric.buildActivity(Deklarasi.class, intent).setup().get();
        waitFor(() -> deklarasi.rltMaster.getVisibility() == View.VISIBLE);
        assertEquals("ST-10001-01", deklarasi.tvSt.getText().toString());
        assertEquals("10001 - Andi Saputra", deklarasi.tvNamaPembuat.getText().toString());
        assertEquals(1, deklarasi.tujuanList.size());
        assertEquals(4, deklarasi.perhitunganList.size());
        assertEquals(View.VISIBLE, deklarasi.noDataUlapUpd.getVisibility());
        // saving is refused while no ULAP/UPD entry is declared
        deklarasi.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceDeklarasi/SubmitDocument").isEmpty());

        // add a ULAP entry: the amount comes from the backend's rate for the days, the entry is saved and listed
        deklarasi.lnrTambahDataUlap.performClick();
        Intent add = shadowOf(deklarasi).getNextStartedActivity();
        assertEquals(DeklarasiUlapUpd.class.getName(), add.getComponent().getClassName());
        DeklarasiUlapUpd ulap = Robolectric.buildActivity(DeklarasiUlapUpd.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ulap.jumlahHari.setText("2");
        waitFor(() -> ulap.jumlahNominal.getText().length() > 0);
        assertEquals("2", backend.received("ServiceDeklarasi/GetJmlNominal").get(0).getRequestUrl().queryParameter("jml_hari"));
        ulap.lokasi.setText("Balikpapan");
        ulap.keterangan.setText("Uang lapangan");
        ulap.buttonAdd.performClick();
        assertTrue(dialog("Yes").contains("Are you sure the data is correct?"));
        waitFor(() -> !backend.received("ServiceDeklarasi/SaveULAP").isEmpty() && deklarasi.ulapUpdList.size() == 1);
        JsonObject saved = lastBody("ServiceDeklarasi/SaveULAP");
        assertEquals("ST-10001-01", saved.get("PID_DOC").getAsString());
        assertEquals(300000, saved.get("AMOUNT").getAsDouble(), 0.001);
        assertEquals(2, saved.get("JML_HARI").getAsInt());
        assertEquals(View.VISIBLE, deklarasi.rvUlapUpd.getVisibility());
    }

    @Test
    public void anExpenseWhoseAmountIsNoNumberIsNotSent() throws Exception {
        Deklarasi deklarasi = Robolectric.buildActivity(Deklarasi.class, menuEntry("ZLV03")).setup().get();
        waitFor(() -> deklarasi.rltMaster.getVisibility() == View.VISIBLE);
        deklarasi.lnrTambahDataPengeluaran.performClick();
        DeklarasiPengeluaran form = Robolectric.buildActivity(DeklarasiPengeluaran.class, shadowOf(deklarasi).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.edtTgl.setText(inDays(0, "yyyy-MM-dd"));
        form.edtLokasi.setText("Balikpapan");
        form.edtHotelMakan.setText(".");
        form.edtTransportasi.setText("0");
        form.edtOther.setText("0");
        form.edtKeterangan.setText("Makan");
        form.btnAdd.performClick();
        assertTrue(dialog("Yes").contains("Are you sure the data is correct?"));
        assertTrue(backend.received("ServiceDeklarasi/SavePengeluaran").isEmpty());
        assertFalse(form.isFinishing());
    }
}
