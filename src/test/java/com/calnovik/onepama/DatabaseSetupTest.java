package com.calnovik.onepama;

import static org.junit.Assert.assertEquals;

import com.calnovik.onepama.table.general.tbl_belnetra_safety_culture;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's Application (Sugar ORM) opens the app's database: a table row is stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseSetupTest {

    @Test
    public void tableRowIsStoredAndFound() {
        tbl_belnetra_safety_culture row = new tbl_belnetra_safety_culture();
        row.pid = "P-1";
        row.nama_operator = "Andi";
        row.save();

        java.util.List<tbl_belnetra_safety_culture> found =
                SugarRecord.find(tbl_belnetra_safety_culture.class, "pid = ?", "P-1");
        assertEquals(1, found.size());
        assertEquals("Andi", found.get(0).getNama_operator());
    }
}
