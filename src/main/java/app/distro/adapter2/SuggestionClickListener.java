package app.distro.adapter2;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.general.jiep.distro.model.ClsFormItem;
import com.calnovik.general.jiep.distro.model.ClsPackage;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;

/**
 * A new row's picked suggestion (in no file; written from ProposeFormAdapter): the inspected tyre fills the row's
 * item and fields, its class and package those its inspection gave.
 */
public class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final ProposeFormAdapter adapter;
    public final ProposeFormAdapter.ProposeFormViewHolder holder;
    public final int position;

    public SuggestionClickListener(ProposeFormAdapter adapter, ProposeFormAdapter.ProposeFormViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        ClsInspection picked = (ClsInspection) parent.getItemAtPosition(i);
        ClsFormItem item = adapter.formItems.get(position);
        item.setSerial_number(picked.getSerial_number());
        item.setHours_meter(picked.getHours_meter());
        item.setRtd(picked.getRtd());
        item.setSize(picked.getSize());
        item.setBrand(picked.getBrand());
        item.setPattern(picked.getPattern());
        item.setCompound(picked.getCompound());
        ClsClass tyreClass = new ClsClass();
        tyreClass.setKey_class(picked.getClass_req());
        tyreClass.setValue_class(picked.getClass_req());
        item.setClass_tyre(tyreClass);
        ClsPackage tyrePackage = new ClsPackage();
        tyrePackage.setPid_package(picked.getPid_package());
        tyrePackage.setPackage_name(picked.getPackage_name());
        item.setPackage_tyre(tyrePackage);
        holder.edt_hours_meter.setText(item.getHours_meter());
        holder.edt_rtd.setText(item.getRtd());
        holder.edt_size.setText(item.getSize());
        holder.edt_brand.setText(item.getBrand());
        holder.edt_pattern.setText(item.getPattern());
        holder.edt_compound.setText(item.getCompound());
        holder.edt_class.setText(tyreClass.getValue_class());
        holder.edt_package.setText(tyrePackage.getPackage_name());
        holder.edt_inspector.setText(picked.getNrp_inspector());
    }
}
