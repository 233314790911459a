package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.activity.CasAchDownload;
import com.calnovik.onepama.indo.cas.activity.CasAchDownloadDay;
import com.calnovik.onepama.indo.cas.activity.CasAchDownloadEgi;
import com.calnovik.onepama.indo.cas.activity.CasDetailPelanggaran;
import com.calnovik.onepama.indo.cas.activity.CasFollowpUpActivity;
import com.calnovik.onepama.indo.cas.activity.CasLastUpload;
import com.calnovik.onepama.indo.cas.activity.CasListMaintenance;
import com.calnovik.onepama.indo.cas.activity.CasMaintenance;
import com.calnovik.onepama.indo.cas.activity.CasMenu;
import com.calnovik.onepama.indo.cas.activity.CasPelanggaran;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ui.cas.adapter.PelanggaranAdapter;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The CAS download achievement per equipment group from the home menu's entry CAS01 (CasAchDownloadEgi), with the
 * stand-in backend running: the groups of the district in the spinner, the chosen group's share of units downloaded
 * today, and a refused session; from the CAS menu (CAS02, CasMenu, its tiles by the user's position): the district's
 * groups of today charted (CasAchDownloadDay) and summed up (CasAchDownload), a group's last uploads (CasLastUpload),
 * a maintenance record kept from its form (CasMaintenance) and listed back (CasListMaintenance) with its required
 * fields and refusals, and the violations of a day by kind and group, searched by operator (CasPelanggaran), a row
 * opening the violation on the map (CasDetailPelanggaran); the follow-ups of a production day (CAS03,
 * CasFollowpUpActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CasDownloadTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** Lets the main looper and its frames run (a spinner reports its selection when laid out) until the condition holds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void aGroupShowsItsUnitsDownloadedToday() throws Exception {
        CasAchDownloadEgi screen = (CasAchDownloadEgi) menuEntry(backend, "CAS01");
        assertEquals("CAS Download per EGI", screen.getSupportActionBar().getTitle().toString());
        settle(() -> screen.spinList.getAdapter() != null && screen.spinList.getAdapter().getCount() == 2);
        assertEquals("HD785", screen.spinList.getAdapter().getItem(0));
        assertEquals("PC2000", screen.spinList.getAdapter().getItem(1));

        // the first group picked: two of its four units downloaded today
        pick(screen, 0);
        settle(() -> "4".equals(screen.totalView.getText().toString()) || screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        List<RecordedRequest> asked = backend.received("GetCasAchDownloadPerEgi");
        assertEquals("HD785", asked.get(asked.size() - 1).getRequestUrl().queryParameter("egi"));
        assertEquals("2", screen.doneView.getText().toString());
        assertEquals("2", screen.notYetView.getText().toString());
        assertEquals("50.00", screen.percentView.getText().toString());
        assertTrue(screen.actualView.getText().toString(), screen.actualView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(2, screen.pc.getData().getDataSet().getEntryCount());

        pick(screen, 1);
        settle(() -> "1".equals(screen.totalView.getText().toString()));
        asked = backend.received("GetCasAchDownloadPerEgi");
        assertEquals("PC2000", asked.get(asked.size() - 1).getRequestUrl().queryParameter("egi"));
        assertEquals("0", screen.doneView.getText().toString());
        assertEquals("0.00", screen.percentView.getText().toString());
    }

    /** The user's pick in the spinner, as the spinner reports it to its listener. */
    private static void pick(CasAchDownloadEgi screen, int position) {
        screen.spinList.setSelection(position);
        screen.spinList.getOnItemSelectedListener().onItemSelected(screen.spinList, null, position, position);
    }

    @Test
    public void anEndedSessionShowsTheFailure() throws Exception {
        CasAchDownloadEgi first = (CasAchDownloadEgi) menuEntry(backend, "CAS01");
        settle(() -> first.spinList.getAdapter() != null);
        backend.endSessions();
        first.buttontry.performClick();
        settle(() -> first.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.progressLayout.getVisibility());
        assertEquals(2, backend.received("GetCasEgi").size());
    }

    /** CAS02's menu once its employee call is answered. */
    private CasMenu casMenu() throws Exception {
        CasMenu menu = (CasMenu) menuEntry(backend, "CAS02");
        settle(() -> menu.scrollView.getVisibility() == View.VISIBLE || menu.failedConnectLayout.getVisibility() == View.VISIBLE);
        return menu;
    }

    /** The screen a tile of the menu opens. */
    private static <T extends android.app.Activity> T open(CasMenu menu, int tile) throws Exception {
        menu.findViewById(tile).performClick();
        return follow(menu);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDistrictsGroupsOfTodayAreChartedAndSummedUp() throws Exception {
        CasMenu menu = casMenu();
        // an administrator's tiles
        assertEquals(View.VISIBLE, menu.todayButton.getVisibility());
        assertEquals(View.VISIBLE, menu.lastUploadButton.getVisibility());
        CasAchDownloadDay day = open(menu, R.id.rlt_castoday);
        settle(() -> day.barChart.getVisibility() == View.VISIBLE || day.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, day.barChart.getVisibility());
        assertEquals(List.of("HD785", "PC2000"), day.egiLabels);
        // HD785: two of four units downloaded today, PC2000: none of one
        assertEquals("Total Download Perangkat CAS Today : 2.0", day.summaryView.getText().toString());
        assertEquals("25.00", day.percentView.getText().toString());
        assertEquals(1, backend.received("GetCasAchDownloadDay").size());

        CasAchDownload summary = open(menu, R.id.rlt_casinweek);
        settle(() -> summary.downloadCard.getVisibility() == View.VISIBLE || summary.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, summary.downloadCard.getVisibility());
        assertEquals("25.00", summary.percentageText.getText().toString());
        assertEquals(2, summary.summaryRecycler.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = summary.summaryRecycler.getAdapter().createViewHolder(summary.summaryRecycler, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) summary.summaryRecycler.getAdapter()).bindViewHolder(first, 0);
        assertEquals("2 / 4", ((TextView) first.itemView.findViewById(R.id.tv_download)).getText().toString());
        assertEquals("50.00 %", ((TextView) first.itemView.findViewById(R.id.tv_presentage)).getText().toString());

        // the last uploads of the first group: two of its four units without a gap
        CasLastUpload uploads = open(menu, R.id.rlt_caslast);
        settle(() -> uploads.listRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals("HD785", backend.received("GetCasLastUpload").get(0).getRequestUrl().queryParameter("egi"));
        assertEquals(4, uploads.adapter.getItemCount());
        assertEquals("50.00", uploads.percentageText.getText().toString());

        // a refused call has no body: the no-data panel, not the chart
        backend.endSessions();
        day.retryButton.performClick();
        settle(() -> day.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, day.barChart.getVisibility());
    }

    private CasMaintenance maintenanceForm() throws Exception {
        CasMaintenance form = open(casMenu(), R.id.rlt_casmaintenance);
        settle(() -> form.categorySpinner.getAdapter() != null);
        return form;
    }

    private static void fill(CasMaintenance form) {
        form.dateInput.setText(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
        form.startTimeInput.setText("07:00");
        form.endTimeInput.setText("08:30");
        form.locationInput.setText("WORKSHOP");
        form.problemInput.setText("NO VIDEO");
        form.identificationInput.setText("CAMERA CABLE LOOSE");
        form.actionInput.setText("CABLE FIXED");
        form.picInput.setText("ANDI");
    }

    private static void save(CasMaintenance form) throws InterruptedException {
        form.saveButton.performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        settle(() -> form.progressLayout.getVisibility() == View.GONE);
    }

    @Test
    public void aMaintenanceIsKeptForAPickedUnit() throws Exception {
        CasMaintenance form = maintenanceForm();
        assertEquals(4, form.categorySpinner.getAdapter().getCount());
        assertEquals(View.GONE, form.progressLayout.getVisibility());

        // the unit picker lists the district's CAS units as "UNIT - EGI"
        form.unitLayout.performClick();
        settle(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerUser);
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        units.layout(0, 0, 1080, units.getMeasuredHeight());
        assertEquals(5, units.getChildCount());
        View row = null;
        for (int i = 0; i < units.getChildCount(); i++) {
            TextView text = units.getChildAt(i).findViewById(R.id.text);
            if (text.getText().toString().equals("PC207 - PC2000")) row = units.getChildAt(i);
        }
        row.findViewById(R.id.lnr_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PC207", form.unitInput.getText().toString());
        assertEquals("PC2000", form.egiInput.getText().toString());

        fill(form);
        form.categorySpinner.setSelection(2);
        form.statusSpinner.setSelection(3);
        save(form);
        List<RecordedRequest> sent = backend.received("CreateCASMaintenance");
        assertEquals(1, sent.size());
        String body = sent.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"category\":\"GPS\"") && body.contains("\"status_pica\":\"Closed\"") && body.contains("\"jam_akhir\":\"08:30\""));
        // kept: the form is cleared, the day's list shows it and opens it to revise
        assertEquals("", form.unitInput.getText().toString());
        assertEquals("", form.problemInput.getText().toString());
        CasListMaintenance list = open(casMenu(), R.id.rlt_listmaintenance);
        list.searchButton.performClick();
        settle(() -> list.unitRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals(1, list.adapter.getItemCount());
        app.cas.adapter.CasMaintenanceAdapter.MaintenanceViewHolder kept = list.adapter.createViewHolder(list.unitRecyclerView, 0);
        list.adapter.bindViewHolder(kept, 0);
        assertEquals("CLOSED", kept.status.getText().toString());
        kept.itemView.performClick();
        CasMaintenance revised = follow(list);
        settle(() -> revised.categorySpinner.getAdapter() != null);
        assertEquals("PC207", revised.unitInput.getText().toString());
        assertEquals("GPS", revised.categorySpinner.getSelectedItem());
    }

    @Test
    public void aMaintenanceNeedsItsFieldsAndADistrictsUnit() throws Exception {
        CasMaintenance form = maintenanceForm();
        form.saveButton.performClick();
        assertEquals("Please input Unit", ShadowToast.getTextOfLatestToast());
        form.unitInput.setText("HD102");
        fill(form);
        form.picInput.setText("");
        form.saveButton.performClick();
        assertEquals("Please input pic", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("CreateCASMaintenance").size());

        // MTBU's unit: refused, the form keeps what was typed
        form.picInput.setText("ANDI");
        form.unitInput.setText("HD201");
        save(form);
        assertEquals(1, backend.received("CreateCASMaintenance").size());
        assertEquals("HD201", form.unitInput.getText().toString());

        // an ended session: the menu shows the failure
        backend.endSessions();
        CasMenu menu = Robolectric.buildActivity(CasMenu.class).setup().get();
        settle(() -> menu.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.scrollView.getVisibility());
    }

    @Test
    public void theViolationsOfADayAreFilteredAndSearched() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        CasPelanggaran screen = open(casMenu(), R.id.rlt_caspelanggaran);
        settle(() -> screen.egiSpinner.getAdapter() != null);
        assertEquals(today, screen.dateText.getText().toString());
        screen.submitButton.performClick(); // every kind ("-") of HD785
        settle(() -> screen.recyclerView.getVisibility() == View.VISIBLE || screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapter.getItemCount());
        RecordedRequest asked = backend.received("GetCASPelanggaran").get(0);
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("-", asked.getRequestUrl().queryParameter("pelanggaran"));
        assertEquals("HD785", asked.getRequestUrl().queryParameter("egi"));
        PelanggaranAdapter.PelanggaranViewHolder first = screen.adapter.createViewHolder(screen.recyclerView, 0);
        screen.adapter.bindViewHolder(first, 0);
        assertEquals("30011 - Budi Santoso", ((TextView) first.itemView.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals("OVERSPEED (52 km/h)", ((TextView) first.itemView.findViewById(R.id.tv_pelanggaran)).getText().toString());

        screen.searchField.setText("eko");
        settle(() -> screen.adapter.filteredList.size() == 1);
        assertEquals("HD103", screen.adapter.filteredList.get(0).getVehicleid());

        // no stop sign violation of HD785 today
        screen.typeSpinner.setSelection(3);
        screen.submitButton.performClick();
        settle(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals("STOPSIGN", backend.received("GetCASPelanggaran").get(1).getRequestUrl().queryParameter("pelanggaran"));
    }

    @Test
    public void aViolationOpensOnTheMap() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        CasPelanggaran list = open(casMenu(), R.id.rlt_caspelanggaran);
        settle(() -> list.egiSpinner.getAdapter() != null);
        list.submitButton.performClick();
        settle(() -> list.adapter != null && list.adapter.getItemCount() == 2);
        PelanggaranAdapter.PelanggaranViewHolder first = list.adapter.createViewHolder(list.recyclerView, 0);
        list.adapter.bindViewHolder(first, 0);
        first.itemView.performClick();
        CasDetailPelanggaran detail = follow(list);
        assertEquals("Budi Santoso", detail.nameView.getText().toString());
        assertEquals("HD101", detail.unitView.getText().toString());
        assertEquals("OVERSPEED", detail.violationView.getText().toString());
        assertEquals(today, detail.dateView.getText().toString());
        assertEquals("06:10:00", detail.startView.getText().toString());
        assertEquals("06:12:00", detail.stopView.getText().toString());
        assertEquals("52", detail.speedView.getText().toString());

        // a location update puts the marker where the violation was, not where the phone is
        List<com.google.android.gms.maps.model.MarkerOptions> added = new java.util.ArrayList<>();
        detail.locationClient = markerMap(added);
        android.location.Location phone = new android.location.Location("gps");
        phone.setLatitude(-2.5);
        phone.setLongitude(116.0);
        new app.cas.callback.MapLocationCallback(detail, Double.parseDouble(detail.latitude), Double.parseDouble(detail.longitude))
                .onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.Collections.singletonList(phone)));
        assertEquals(1, added.size());
        assertEquals(-3.7421, added.get(0).getPosition().latitude, 1e-9);
        assertEquals(115.6452, added.get(0).getPosition().longitude, 1e-9);

        // a faked position closes the screen once the message is confirmed
        phone.setMock(true);
        new app.cas.callback.MapLocationCallback(detail, -3.7421, 115.6452)
                .onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.Collections.singletonList(phone)));
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theFollowUpsOfADayAreListed() throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        CasFollowpUpActivity screen = (CasFollowpUpActivity) menuEntry(backend, "CAS03");
        assertEquals(format.format(day.getTime()), screen.searchEdit.getText().toString());
        screen.searchButton.performClick();
        settle(() -> screen.adapter != null && screen.unitRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.adapter.getItemCount()); // the district's own follow-ups only
        app.cas.adapter.CasFollowUpAdapter.FollowUpViewHolder row = screen.adapter.createViewHolder(screen.unitRecyclerView, 0);
        screen.adapter.bindViewHolder(row, 0);
        assertEquals("HD101", row.unit.getText().toString());
        assertEquals("CLOSED", row.status.getText().toString());
        assertEquals("OVERSPEED x3", row.deviation.getText().toString());
        assertEquals("Coaching - Andi Saputra (briefed at P2H)", row.action.getText().toString());

        // the day before: one follow-up, made today
        day.add(java.util.Calendar.DAY_OF_YEAR, -1);
        screen.searchEdit.setText(format.format(day.getTime()));
        screen.searchButton.performClick();
        settle(() -> backend.received("GetFollowUp").size() == 2 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(format.format(day.getTime()), backend.received("GetFollowUp").get(1).getRequestUrl().queryParameter("tanggal"));
        assertEquals("Eko Prasetyo", screen.adapter.followUps.get(0).getNama());
        assertEquals(format.format(new java.util.Date()), format.format(screen.adapter.followUps.get(0).tanggal_followup));

        // an ended session: the failure shows
        backend.endSessions();
        screen.searchButton.performClick();
        settle(() -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    /** A map that keeps the markers the screen adds and does nothing else. */
    private static com.google.android.gms.maps.GoogleMap markerMap(List<com.google.android.gms.maps.model.MarkerOptions> added) {
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) doNothing(com.google.android.gms.internal.maps.zzi.class, null));
        com.google.android.gms.maps.CameraUpdateFactory.zza((com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate) doNothing(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, null));
        return new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate) doNothing(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, added));
    }

    private static Object doNothing(Class<?> type, List<com.google.android.gms.maps.model.MarkerOptions> added) {
        return java.lang.reflect.Proxy.newProxyInstance(CasDownloadTest.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (added != null && method.getName().equals("addMarker")) added.add((com.google.android.gms.maps.model.MarkerOptions) args[0]);
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer.isInterface() && !answer.getName().startsWith("java.")) return doNothing(answer, null);
            return null;
        });
    }

    @Test
    public void aSubmitWithoutTheGroupsShowsTheFailure() throws Exception {
        CasMenu menu = casMenu();
        backend.endSessions();
        CasPelanggaran screen = open(menu, R.id.rlt_caspelanggaran);
        settle(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        screen.submitButton.performClick();
        assertEquals(View.VISIBLE, screen.failedLayout.getVisibility());
        assertTrue(backend.received("GetCASPelanggaran").isEmpty());
    }
}
