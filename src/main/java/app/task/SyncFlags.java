/*
 * Holds a static flag, true at start, that TaskSyncCallback clears on a failed call.
 */
package app.task;

public class SyncFlags {
    public static boolean isSynced = true;
}
