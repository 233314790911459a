package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosValidasiDetailGLActivity;

/**
 * The WO's own record (ServiceWos/ReadDataWoA by its number, ApiService's readWoA) on the validation
 * screen WosValidasiDetailGLActivity: as on the GL detail screens (WosDetailCallback), who updated it
 * last, its status, the DH and SP remarks, its unit, estimated volume and material go into the
 * screen's fields.
 */
public class WoReferenceCallback extends WosDetailCallback {
    public final WosValidasiDetailGLActivity activity;

    public WoReferenceCallback(WosValidasiDetailGLActivity activity) {
        super(activity.updateByText, activity.docStatusText, activity.ketDeEdit, activity.ketSpEdit,
                activity.equipmentNoEdit, activity.volumeEdit, activity.materialEdit);
        this.activity = activity;
    }
}
