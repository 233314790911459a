package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.vhms.activity.VhmsListMaintenance;
import com.calnovik.onepama.indo.vhms.activity.VhmsMaintenance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The VHMS maintenance records from the home menu's entry VHMS03 (VhmsListMaintenance): a day's records of the
 * district, a row opening its form VhmsMaintenance to revise it, with the stand-in backend running; the form's
 * required fields and the backend's refusal of a unit of another district.
 */
@RunWith(RobolectricTestRunner.class)
public class VhmsMaintenanceTest {
    private final StandInBackend backend = new StandInBackend();
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static RecyclerView.ViewHolder row(VhmsListMaintenance list, int position) {
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(list.unitRecycler, 0);
        list.adapter.bindViewHolder(holder, position);
        return holder;
    }

    private VhmsMaintenance openFirstRowOfToday() throws Exception {
        VhmsListMaintenance list = (VhmsListMaintenance) menuEntry(backend, "VHMS03");
        list.searchEdit.setText(today);
        list.searchButton.performClick();
        settle(() -> list.unitRecycler.getVisibility() == View.VISIBLE);
        RecyclerView.ViewHolder first = row(list, 0);
        first.itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        VhmsMaintenance form = Robolectric.buildActivity(VhmsMaintenance.class, opened).setup().get();
        settle(() -> form.categorySpinner.getAdapter() != null);
        return form;
    }

    private static void save(VhmsMaintenance form) throws InterruptedException {
        form.findViewById(R.id.btn_save).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        settle(() -> form.progressLayout.getVisibility() == View.GONE);
    }

    @Test
    public void aRecordOfTheDayIsRevisedAndListedClosed() throws Exception {
        VhmsMaintenance form = openFirstRowOfToday();
        RecordedRequest asked = backend.received("GetVhmsMaintenance").get(0);
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("HD1001", form.unitInput.getText().toString());
        assertEquals("SENSOR", form.categorySpinner.getSelectedItem());
        assertEquals("Open", form.statusSpinner.getSelectedItem());

        form.statusSpinner.setSelection(3);
        form.actionInput.setText("CONNECTOR REPLACED");
        save(form);
        List<RecordedRequest> sent = backend.received("CreateVhmsMaintenance");
        assertEquals(1, sent.size());
        String body = sent.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"pid\":\"VM-01\"") && body.contains("\"status_pica\":\"Closed\""));
        // a kept record clears the form
        assertEquals("", form.unitInput.getText().toString());

        VhmsListMaintenance list = (VhmsListMaintenance) menuEntry(backend, "VHMS03");
        list.searchEdit.setText(today);
        list.searchButton.performClick();
        settle(() -> list.unitRecycler.getVisibility() == View.VISIBLE);
        assertEquals(2, list.adapter.getItemCount());
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("CLOSED", ((TextView) first.itemView.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("PAYLOAD SENSOR NO DATA", ((TextView) first.itemView.findViewById(R.id.tv_problem)).getText().toString());
    }

    @Test
    public void anEmptyProblemOrAnotherDistrictsUnitIsNotKept() throws Exception {
        VhmsMaintenance form = openFirstRowOfToday();
        form.problemInput.setText("");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please input Problem", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("CreateVhmsMaintenance").size());

        form.problemInput.setText("NO SIGNAL");
        form.unitInput.setText("HD4201");
        save(form);
        assertEquals(1, backend.received("CreateVhmsMaintenance").size());
        // refused: the form keeps what was typed
        assertEquals("HD4201", form.unitInput.getText().toString());

        // an ended session's error answer is told as a failure, the progress hidden
        backend.endSessions();
        save(form);
        assertEquals("Data gagal tersimpan", ShadowToast.getTextOfLatestToast());
        assertEquals("HD4201", form.unitInput.getText().toString());

        // a day without records shows the no-data panel
        VhmsListMaintenance list = (VhmsListMaintenance) menuEntry(backend, "VHMS03");
        list.searchEdit.setText("2001-01-01");
        list.searchButton.performClick();
        settle(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.unitRecycler.getVisibility());
    }
}
