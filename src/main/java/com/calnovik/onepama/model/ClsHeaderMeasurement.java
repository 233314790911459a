package com.calnovik.onepama.model;

/**
 * A PPM measurement header: the unit (model, serial, attachments, HM), the PPM kind and type, the
 * place, the inspector and mechanics and the times; read by the form (PPM/GetDataRef) and sent by
 * it (PPM/SubmitHeader).
 */
public class ClsHeaderMeasurement {
    public String pid_ppm;
    public String jenis_ppm;
    public String tipe_ppm;
    public String cn_unit;
    public String hm_unit;
    public String unit_model;
    public String unit_serial_no;
    public String attch_front;
    public String attch_rear;
    public String distrik;
    public String location;
    public String inspector_nrp;
    public String inspector_name;
    public String mcn_nrp;
    public String mcn_name;
    public String mcn_other_nrp;
    public String mcn_other_name;
    public String plant_gl;
    public String dates;
    public String start_time;
    public String stop_time;
    public String create_date;
    public String create_by;
    public String modified_date;
    public String modified_by;

    public void setPid_ppm(String pid_ppm) {
        this.pid_ppm = pid_ppm;
    }

    public String getJenis_ppm() {
        return jenis_ppm;
    }

    public void setJenis_ppm(String jenis_ppm) {
        this.jenis_ppm = jenis_ppm;
    }

    public String getTipe_ppm() {
        return tipe_ppm;
    }

    public void setTipe_ppm(String tipe_ppm) {
        this.tipe_ppm = tipe_ppm;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public String getHm_unit() {
        return hm_unit;
    }

    public void setHm_unit(String hm_unit) {
        this.hm_unit = hm_unit;
    }

    public String getUnit_model() {
        return unit_model;
    }

    public void setUnit_model(String unit_model) {
        this.unit_model = unit_model;
    }

    public String getUnit_serial_no() {
        return unit_serial_no;
    }

    public void setUnit_serial_no(String unit_serial_no) {
        this.unit_serial_no = unit_serial_no;
    }

    public String getAttch_front() {
        return attch_front;
    }

    public void setAttch_front(String attch_front) {
        this.attch_front = attch_front;
    }

    public String getAttch_rear() {
        return attch_rear;
    }

    public void setAttch_rear(String attch_rear) {
        this.attch_rear = attch_rear;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setInspector_nrp(String inspector_nrp) {
        this.inspector_nrp = inspector_nrp;
    }

    public void setInspector_name(String inspector_name) {
        this.inspector_name = inspector_name;
    }

    public String getMcn_nrp() {
        return mcn_nrp;
    }

    public void setMcn_nrp(String mcn_nrp) {
        this.mcn_nrp = mcn_nrp;
    }

    public String getMcn_name() {
        return mcn_name;
    }

    public void setMcn_name(String mcn_name) {
        this.mcn_name = mcn_name;
    }

    public String getMcn_other_nrp() {
        return mcn_other_nrp;
    }

    public void setMcn_other_nrp(String mcn_other_nrp) {
        this.mcn_other_nrp = mcn_other_nrp;
    }

    public String getMcn_other_name() {
        return mcn_other_name;
    }

    public void setMcn_other_name(String mcn_other_name) {
        this.mcn_other_name = mcn_other_name;
    }

    public String getPlant_gl() {
        return plant_gl;
    }

    public void setPlant_gl(String plant_gl) {
        this.plant_gl = plant_gl;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }
}
