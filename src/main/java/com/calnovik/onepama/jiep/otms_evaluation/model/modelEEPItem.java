package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.io.Serializable;

/**
 * A training participant on the EEP list: the participant and the training (district, name,
 * position, period), the report the evaluation belongs to and its people (homeroom teacher,
 * instructor, OTD head), and the input status that decides whether a row opens the input form.
 */
public class modelEEPItem implements Serializable {
    public String pid;
    public String nrp;
    public String no_lap_header;
    public String nama;
    public String district;
    public String div_code;
    public String dept_code;
    public String position_id;
    public String position_title;
    public String superior_id;
    public String training_name;
    public String nrp_wali_kelas;
    public String nrp_instruktur;
    public String otd_dept_head;
    public String tgl_submit_lap;
    public String tgl_end_eep;
    public String start_training;
    public String end_training;
    public String status_input_eep;
    public String profile_picture;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNo_lap_header() {
        return no_lap_header;
    }

    public String getNama() {
        return nama;
    }

    public String getDistrict() {
        return district;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_title() {
        return position_title;
    }

    public String getSuperior_id() {
        return superior_id;
    }

    public String getTraining_name() {
        return training_name;
    }

    public String getNrp_wali_kelas() {
        return nrp_wali_kelas;
    }

    public String getNrp_instruktur() {
        return nrp_instruktur;
    }

    public String getOtd_dept_head() {
        return otd_dept_head;
    }

    public String getTgl_submit_lap() {
        return tgl_submit_lap;
    }

    public String getTgl_end_eep() {
        return tgl_end_eep;
    }

    public String getStart_training() {
        return start_training;
    }

    public String getEnd_training() {
        return end_training;
    }

    public String getStatus_input_eep() {
        return status_input_eep;
    }

    public String getProfile_picture() {
        return profile_picture;
    }
}
