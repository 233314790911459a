/*
 * Models one inspection record as public string fields plus an int number. A static nested
 * ClsInspectionDetail holds identifiers and int values grouped under the prefixes tread, sidewall,
 * shoulder, bead and inner_ilner. A non-static ClsListInspectionR wraps a list of ClsInspection
 * with remarks and a status flag. Header and detail both have pid_tyre_inspection and
 * no_inspection fields, but nothing in the code links the two objects. Every accessor reads or
 * writes its field directly, with no validation.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsInspection {
    /**
     * Plain strings with no format check; the same two names reappear in ClsInspectionDetail.
     */
    public String pid_tyre_inspection;
    public String no_inspection;
    public String nrp_inspector;
    public String serial_number;
    public String pid_package;
    public String size;
    /**
     * These attribute names also appear on ClsFormItem, but the two classes share no code and
     * nothing here copies values between them. rtd and hours_meter are never parsed.
     */
    public String brand;
    public String package_name;
    public String pattern;
    public String compound;
    public String rtd;
    public String hours_meter;
    public String class_req;
    /**
     * The spelling dstrct_code is used by the field and by getDstrct_code and setDstrct_code
     * alike. Renaming one means renaming all three, or callers stop compiling.
     */
    public String dstrct_code;
    /**
     * created_* and updated_* values are plain strings. Dates are not parsed, so any format, or
     * null, is accepted.
     */
    public String created_by;
    public String created_date;
    public String updated_by;
    public String updated_date;
    /**
     * An int, so it is 0 until setNumber is called and can never be null, unlike the string
     * fields.
     */
    public int number;

    /**
     * Sets nothing, leaving every string null and number at 0.
     */
    public ClsInspection() {
    }

    public String getBrand() {
        return brand;
    }

    public String getClass_req() {
        return class_req;
    }

    public String getCompound() {
        return compound;
    }

    /**
     * Accepts any int, including negatives. No other field is derived from number or checked
     * against it.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getHours_meter() {
        return hours_meter;
    }

    public String getNo_inspection() {
        return no_inspection;
    }

    public String getNrp_inspector() {
        return nrp_inspector;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPattern() {
        return pattern;
    }

    public String getPid_package() {
        return pid_package;
    }

    public String getPid_tyre_inspection() {
        return pid_tyre_inspection;
    }

    public String getRtd() {
        return rtd;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getSize() {
        return size;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClass_req(String class_req) {
        this.class_req = class_req;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setHours_meter(String hours_meter) {
        this.hours_meter = hours_meter;
    }

    public void setNo_inspection(String no_inspection) {
        this.no_inspection = no_inspection;
    }

    public void setNrp_inspector(String nrp_inspector) {
        this.nrp_inspector = nrp_inspector;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setPid_package(String pid_package) {
        this.pid_package = pid_package;
    }

    public void setPid_tyre_inspection(String pid_tyre_inspection) {
        this.pid_tyre_inspection = pid_tyre_inspection;
    }

    public void setRtd(String rtd) {
        this.rtd = rtd;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    /**
     * Inner and non-static: creating one needs an existing ClsInspection, as in outer.new
     * ClsListInspectionR(). The data list is held by reference.
     */
    public class ClsListInspectionR {
        public List<ClsInspection> data;
        public String remarks;
        public boolean status;

        public List<ClsInspection> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Returns false until setStatus(true) is called, because a boolean field defaults to
         * false.
         */
        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsInspection> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Static nested, so it can be built directly as new ClsInspection.ClsInspectionDetail(). It is
     * the type of ClsCreateInspection's inspection_detail and of ClsEditInspectionR's detail.
     */
    public static class ClsInspectionDetail {
        /**
         * pid_tyre_inspection and no_inspection echo the header's fields, and
         * pid_tyre_inspection_detail is a separate string. No relation among the three is
         * enforced.
         */
        public String pid_tyre_inspection;
        public String no_inspection;
        public String pid_tyre_inspection_detail;
        public String created_by;
        public String created_date;
        public String updated_by;
        public String updated_date;
        /**
         * Every field from here on is an int defaulting to 0. A detail that was built but never
         * filled therefore reports 0 everywhere, and an unset value looks the same as a recorded
         * 0.
         */
        public int tread_mayor;
        /**
         * The groups are not uniform. Tread has six fields including chunking; sidewall, shoulder
         * and inner_ilner have five each; bead has four. That makes 5 groups and 25 ints in all,
         * so code that walks the groups cannot assume the same suffixes in each.
         */
        public int tread_minor;
        public int tread_chunking;
        public int tread_axial;
        public int tread_radial;
        public int tread_separasi;
        public int sidewall_mayor;
        public int sidewall_minor;
        public int sidewall_axial;
        public int sidewall_radial;
        public int sidewall_separasi;
        public int shoulder_mayor;
        public int shoulder_minor;
        public int shoulder_axial;
        public int shoulder_radial;
        public int shoulder_separasi;
        /**
         * The bead group starts with bead_mayor_a, not bead_mayor, and has spot where the other
         * groups have axial and radial. Its accessors use the same spelling.
         */
        public int bead_mayor_a;
        public int bead_minor;
        public int bead_spot;
        public int bead_separasi;
        /**
         * inner_ilner is the exact spelling shared by these fields and their getters and setters,
         * so any lookup by name has to match it.
         */
        public int inner_ilner_mayor;
        public int inner_ilner_minor;
        public int inner_ilner_axial;
        public int inner_ilner_radial;
        public int inner_ilner_separasi;

        /**
         * Getters run alphabetically, not by group, and each returns its field unchanged. Copying
         * a whole detail means reading 25 int getters and 7 string ones.
         */
        public int getBead_mayor_a() {
            return bead_mayor_a;
        }

        public int getBead_minor() {
            return bead_minor;
        }

        public int getBead_separasi() {
            return bead_separasi;
        }

        public int getBead_spot() {
            return bead_spot;
        }

        /**
         * Like the header's, these created and updated values are free-form strings.
         */
        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public int getInner_ilner_axial() {
            return inner_ilner_axial;
        }

        public int getInner_ilner_mayor() {
            return inner_ilner_mayor;
        }

        public int getInner_ilner_minor() {
            return inner_ilner_minor;
        }

        public int getInner_ilner_radial() {
            return inner_ilner_radial;
        }

        public int getInner_ilner_separasi() {
            return inner_ilner_separasi;
        }

        public String getNo_inspection() {
            return no_inspection;
        }

        public String getPid_tyre_inspection() {
            return pid_tyre_inspection;
        }

        public String getPid_tyre_inspection_detail() {
            return pid_tyre_inspection_detail;
        }

        public int getShoulder_axial() {
            return shoulder_axial;
        }

        public int getShoulder_mayor() {
            return shoulder_mayor;
        }

        public int getShoulder_minor() {
            return shoulder_minor;
        }

        public int getShoulder_radial() {
            return shoulder_radial;
        }

        public int getShoulder_separasi() {
            return shoulder_separasi;
        }

        public int getSidewall_axial() {
            return sidewall_axial;
        }

        public int getSidewall_mayor() {
            return sidewall_mayor;
        }

        public int getSidewall_minor() {
            return sidewall_minor;
        }

        public int getSidewall_radial() {
            return sidewall_radial;
        }

        public int getSidewall_separasi() {
            return sidewall_separasi;
        }

        public int getTread_axial() {
            return tread_axial;
        }

        public int getTread_chunking() {
            return tread_chunking;
        }

        public int getTread_mayor() {
            return tread_mayor;
        }

        public int getTread_minor() {
            return tread_minor;
        }

        public int getTread_radial() {
            return tread_radial;
        }

        public int getTread_separasi() {
            return tread_separasi;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        /**
         * Setters accept any int, negative or large, with no range check, and the string setters
         * accept null.
         */
        public void setBead_mayor_a(int bead_mayor_a) {
            this.bead_mayor_a = bead_mayor_a;
        }

        public void setBead_minor(int bead_minor) {
            this.bead_minor = bead_minor;
        }

        public void setBead_separasi(int bead_separasi) {
            this.bead_separasi = bead_separasi;
        }

        public void setBead_spot(int bead_spot) {
            this.bead_spot = bead_spot;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setInner_ilner_axial(int inner_ilner_axial) {
            this.inner_ilner_axial = inner_ilner_axial;
        }

        public void setInner_ilner_mayor(int inner_ilner_mayor) {
            this.inner_ilner_mayor = inner_ilner_mayor;
        }

        public void setInner_ilner_minor(int inner_ilner_minor) {
            this.inner_ilner_minor = inner_ilner_minor;
        }

        public void setInner_ilner_radial(int inner_ilner_radial) {
            this.inner_ilner_radial = inner_ilner_radial;
        }

        public void setInner_ilner_separasi(int inner_ilner_separasi) {
            this.inner_ilner_separasi = inner_ilner_separasi;
        }

        public void setNo_inspection(String no_inspection) {
            this.no_inspection = no_inspection;
        }

        public void setPid_tyre_inspection(String pid_tyre_inspection) {
            this.pid_tyre_inspection = pid_tyre_inspection;
        }

        public void setPid_tyre_inspection_detail(String pid_tyre_inspection_detail) {
            this.pid_tyre_inspection_detail = pid_tyre_inspection_detail;
        }

        public void setShoulder_axial(int shoulder_axial) {
            this.shoulder_axial = shoulder_axial;
        }

        public void setShoulder_mayor(int shoulder_mayor) {
            this.shoulder_mayor = shoulder_mayor;
        }

        public void setShoulder_minor(int shoulder_minor) {
            this.shoulder_minor = shoulder_minor;
        }

        public void setShoulder_radial(int shoulder_radial) {
            this.shoulder_radial = shoulder_radial;
        }

        public void setShoulder_separasi(int shoulder_separasi) {
            this.shoulder_separasi = shoulder_separasi;
        }

        public void setSidewall_axial(int sidewall_axial) {
            this.sidewall_axial = sidewall_axial;
        }

        public void setSidewall_mayor(int sidewall_mayor) {
            this.sidewall_mayor = sidewall_mayor;
        }

        public void setSidewall_minor(int sidewall_minor) {
            this.sidewall_minor = sidewall_minor;
        }

        public void setSidewall_radial(int sidewall_radial) {
            this.sidewall_radial = sidewall_radial;
        }

        public void setSidewall_separasi(int sidewall_separasi) {
            this.sidewall_separasi = sidewall_separasi;
        }

        public void setTread_axial(int tread_axial) {
            this.tread_axial = tread_axial;
        }

        public void setTread_chunking(int tread_chunking) {
            this.tread_chunking = tread_chunking;
        }

        public void setTread_mayor(int tread_mayor) {
            this.tread_mayor = tread_mayor;
        }

        public void setTread_minor(int tread_minor) {
            this.tread_minor = tread_minor;
        }

        public void setTread_radial(int tread_radial) {
            this.tread_radial = tread_radial;
        }

        public void setTread_separasi(int tread_separasi) {
            this.tread_separasi = tread_separasi;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }
    }

    /**
     * Returns serial_number, which is null until set, so string conversion of this object shows
     * only its serial.
     */
    @Override
    public String toString() {
        return serial_number;
    }
}
