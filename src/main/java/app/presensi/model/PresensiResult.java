package app.presensi.model;

import com.calnovik.onepama.model.ClsReturnValue;

/**
 * Response wrapper for presensi data; PresensiEntry has no fields, so rows can only show fallback
 * text.
 */
public class PresensiResult extends ClsReturnValue {

    public static class PresensiEntry {
    }

}
