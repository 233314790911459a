/*
 * Bundles the possible results of one call into a single object: a status flag, lists of table
 * rows, single records, a file name, error and remark text, and success and failure counts.
 * Lombok's @Data adds getters, setters, equals, hashCode and toString over every field.
 */
package com.calnovik.general.baya.phd.model;

import com.calnovik.onepama.table.phd.PhdROpsi;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdLastResult;
import com.calnovik.onepama.table.phd.phdTransToday;
import com.calnovik.onepama.table.phd.phdTugas;
import com.calnovik.onepama.table.phd.phdUserHistory;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.calnovik.onepama.table.phd.phdUserResult;

import lombok.Data;

import java.util.List;

@Data
public class phdReturnValue {
    public boolean status;
    public List<phdUserResult> all_assesment;
    public List<phdLastResult> AssesmentCallback;
    public List<phdTugas> tugas;
    public List<PhdROpsi> r_opsi;
    public phdUserInfo dataUser;
    public phdUserPrevillage previlage;
    public List<phdTransToday> status_hari_ini;
    public phdDetailTugas detail_tugas;
    public List<phdDept> departement;
    public List<phdDistrict> district;
    public List<phdUserHistory> history;
    public String fileName;
    public String error;
    public String remarks;
    /**
     * Both counters start at zero and status starts false until something sets them, while unset
     * reference fields stay null.
     */
    public int countSuccess,countFailed;
}
