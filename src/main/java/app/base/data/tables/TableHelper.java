package app.base.data.tables;

import com.orm.SugarRecord;

/**
 * Empties the given Sugar tables, one deleteAll each, as the session teardown does for every
 * cached table.
 */
public class TableHelper {

    public static void registerTables(Class<?>... tables) {
        for (Class<?> table : tables) {
            SugarRecord.deleteAll(table);
        }
    }
}
