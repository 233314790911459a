package app.ppm;

/**
 * Shared static flags for the measurement screens. They live for the whole process and belong to
 * no single activity.
 */
public class MeasurementFlags {
    // Diset true setelah submit berhasil
    public static boolean refreshOnReturn = true;

    /**
     * Starts as true. Nothing in this file ever changes it.
     */
    public static boolean submitEnabled = true;
}
