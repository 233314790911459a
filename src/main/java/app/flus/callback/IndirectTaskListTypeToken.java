package app.flus.callback;

import com.calnovik.general.jiep.flus.activity.DetailFlushTaskIndirectActivity;
import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;

import h.k.d.w.a;

import java.util.ArrayList;

/**
 * A generic supertype carrying the element type for deserializing a list; the activity argument is
 * unused.
 */
public class IndirectTaskListTypeToken extends a<ArrayList<DetailTaskListIndirect.Datum>> {

    public IndirectTaskListTypeToken(DetailFlushTaskIndirectActivity activity) {
    }
}
