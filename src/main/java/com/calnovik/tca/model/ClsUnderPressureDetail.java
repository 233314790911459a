package com.calnovik.tca.model;

import java.io.Serializable;

/**
 * A tyre of a unit as ServiceTCA/getUnderPressureDetail2 lists it, with its last pressure; handed to the take-up screen.
 */
public class ClsUnderPressureDetail implements Serializable {
    public String pid;
    public String unit_number;
    public String dstrct_code;
    public String serial_number;
    public String position;
    public int pressure;
    public String status_tyre;
    public boolean is_under_pressure;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public String getStatus_tyre() {
        return status_tyre;
    }

    public void setStatus_tyre(String status_tyre) {
        this.status_tyre = status_tyre;
    }

    public boolean isIs_under_pressure() {
        return is_under_pressure;
    }

    public void setIs_under_pressure(boolean is_under_pressure) {
        this.is_under_pressure = is_under_pressure;
    }
}
