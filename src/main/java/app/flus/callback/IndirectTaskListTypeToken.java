/*
 * Gson TypeToken subclass that captures the generic type ArrayList<DetailTaskListIndirect.Datum>.
 * Gson needs this to deserialize a JSON array into that list, because Java erases generic types at
 * runtime.
 */
package app.flus.callback;

import com.calnovik.general.jiep.flus.activity.DetailFlushTaskIndirectActivity;
import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class IndirectTaskListTypeToken extends TypeToken<ArrayList<DetailTaskListIndirect.Datum>> {

    public IndirectTaskListTypeToken(DetailFlushTaskIndirectActivity activity) {
    }
}
