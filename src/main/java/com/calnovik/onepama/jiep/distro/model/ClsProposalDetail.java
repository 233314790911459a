/*
 * Holds one line of a proposal request as public fields with getters and setters. Each line has a
 * tyre's identity and specs, the minor, separation, chunking, spot and patch1 to patch4 texts,
 * request and receipt details, requested and received package and class, and int status counters.
 * Request-level fields such as request_number, request_by, district, total, submit,
 * waybill_complete and status_request_id repeat those of ClsProposalRequest but are held
 * separately, so setting one does not update the other. The nested ProposalRequestDetailR bundles
 * one ClsProposalRequest with its detail list and the class and package lists in one object.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsProposalDetail {

    /**
     * Every field here starts null. The four patch fields below are independent slots, and nothing
     * in this class requires them to be filled in order.
     */
    public String pid_request_detail, serial_number, size, brand, pattern, compound, minor, separation, chunking, spot;
    /**
     * rtd is a String here, while ClsListTyre keeps rtd as double, so moving a value between the
     * two needs a conversion. For example, Double.parseDouble("7.5") gives 7.5, and String.valueOf
     * converts the other way.
     */
    public String rtd, patch1, patch2, patch3, patch4,keterangan,tyre_status,last_modified,reason;
    /**
     * receive_date and received_date, and receive_by and received_by, are four distinct fields:
     * writing one leaves its look-alike unchanged. waybill_number is text, while whether the
     * waybill is complete is the separate boolean waybill_complete.
     */
    public String request_number,request_by,request_date,receive_date,receive_by,district,recheck_by,received_date,received_by,pid_request,waybill_number;
    /**
     * Requested and received values sit side by side, package_req beside package_recv and
     * class_req beside class_recv, so a difference between them can be seen on one record.
     * hours_meter is text rather than a number.
     */
    public String package_req,class_req,hours_meter,package_recv,class_recv;
    /**
     * Ids for the requested and received package, shaped like ClsPackage.pid_package and held next
     * to the names in package_req and package_recv. Nothing here keeps an id and its name
     * consistent.
     */
    public String pid_package_req,pid_package_recv;
    /**
     * axial and radial are int, so fractional values cannot be stored. Both default to 0, which
     * cannot be told apart from an explicit 0.
     */
    public int axial,radial;
    /**
     * An int code, not a boolean, and this class gives its values no meaning.
     */
    public int receive_status;
    /**
     * All four default to 0 when not set. total and submit are independent, and nothing here
     * relates one to the other.
     */
    public int status_request_id, status_finish,total,submit;
    /**
     * Read through isWaybill_complete here but through getWaybill_complete in ClsProposalRequest,
     * so code copying between the two classes uses different accessor names.
     */
    public boolean waybill_complete;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSubmit() {
        return submit;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPackage_req() {
        return package_req;
    }

    public void setPackage_req(String package_req) {
        this.package_req = package_req;
    }

    public String getClass_req() {
        return class_req;
    }

    public void setClass_req(String class_req) {
        this.class_req = class_req;
    }

    public String getHours_meter() {
        return hours_meter;
    }

    public void setHours_meter(String hours_meter) {
        this.hours_meter = hours_meter;
    }

    public String getPackage_recv() {
        return package_recv;
    }

    public void setPackage_recv(String package_recv) {
        this.package_recv = package_recv;
    }

    public String getClass_recv() {
        return class_recv;
    }

    public void setClass_recv(String class_recv) {
        this.class_recv = class_recv;
    }

    public int getStatus_finish() {
        return status_finish;
    }

    public void setStatus_finish(int status_finish) {
        this.status_finish = status_finish;
    }

    public int getStatus_request_id() {
        return status_request_id;
    }

    public void setStatus_request_id(int status_request_id) {
        this.status_request_id = status_request_id;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public String getPid_request() {
        return pid_request;
    }

    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }

    public String getRequest_number() {
        return request_number;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }

    public String getRequest_by() {
        return request_by;
    }

    public void setRequest_by(String request_by) {
        this.request_by = request_by;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    public String getReceive_by() {
        return receive_by;
    }

    public void setReceive_by(String receive_by) {
        this.receive_by = receive_by;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRecheck_by() {
        return recheck_by;
    }

    public void setRecheck_by(String recheck_by) {
        this.recheck_by = recheck_by;
    }

    public String getReceived_date() {
        return received_date;
    }

    public void setReceived_date(String received_date) {
        this.received_date = received_date;
    }

    public String getReceived_by() {
        return received_by;
    }

    public void setReceived_by(String received_by) {
        this.received_by = received_by;
    }

    public boolean isWaybill_complete() {
        return waybill_complete;
    }

    public void setWaybill_complete(boolean waybill_complete) {
        this.waybill_complete = waybill_complete;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    public String getTyre_status() {
        return tyre_status;
    }

    public void setTyre_status(String tyre_status) {
        this.tyre_status = tyre_status;
    }

    public String getPid_request_detail() {
        return pid_request_detail;
    }

    public void setPid_request_detail(String pid_request_detail) {
        this.pid_request_detail = pid_request_detail;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getCompound() {
        return compound;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public String getSeparation() {
        return separation;
    }

    public void setSeparation(String separation) {
        this.separation = separation;
    }

    public String getChunking() {
        return chunking;
    }

    public void setChunking(String chunking) {
        this.chunking = chunking;
    }

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public String getRtd() {
        return rtd;
    }

    public void setRtd(String rtd) {
        this.rtd = rtd;
    }

    public String getPatch1() {
        return patch1;
    }

    public void setPatch1(String patch1) {
        this.patch1 = patch1;
    }

    public String getPatch2() {
        return patch2;
    }

    public void setPatch2(String patch2) {
        this.patch2 = patch2;
    }

    public String getPatch3() {
        return patch3;
    }

    public void setPatch3(String patch3) {
        this.patch3 = patch3;
    }

    public String getPatch4() {
        return patch4;
    }

    public void setPatch4(String patch4) {
        this.patch4 = patch4;
    }

    public int getAxial() {
        return axial;
    }

    public void setAxial(int axial) {
        this.axial = axial;
    }

    public int getRadial() {
        return radial;
    }

    public void setRadial(int radial) {
        this.radial = radial;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getPid_package_req() {
        return pid_package_req;
    }

    public void setPid_package_req(String pid_package_req) {
        this.pid_package_req = pid_package_req;
    }

    public String getPid_package_recv() {
        return pid_package_recv;
    }

    public void setPid_package_recv(String pid_package_recv) {
        this.pid_package_recv = pid_package_recv;
    }

    /**
     * Non-static inner class, created through an enclosing ClsProposalDetail as outer.new
     * ProposalRequestDetailR(). request holds a single ClsProposalRequest and detail_request a
     * list of ClsProposalDetail entries, while data_class and data_package carry lists of ClsClass
     * and ClsPackage alongside.
     */
    public class ProposalRequestDetailR{
        public ClsProposalRequest request;
        public List<ClsProposalDetail> detail_request;
        public List<ClsClass> data_class;
        public List<ClsPackage> data_package;
        public boolean status;
        public String remarks;

        public List<ClsClass> getData_class() {
            return data_class;
        }

        public void setData_class(List<ClsClass> data_class) {
            this.data_class = data_class;
        }

        public List<ClsPackage> getData_package() {
            return data_package;
        }

        public void setData_package(List<ClsPackage> data_package) {
            this.data_package = data_package;
        }

        public ClsProposalRequest getRequest() {
            return request;
        }

        public void setRequest(ClsProposalRequest request) {
            this.request = request;
        }

        public List<ClsProposalDetail> getDetail_request() {
            return detail_request;
        }

        public void setDetail_request(List<ClsProposalDetail> detail_request) {
            this.detail_request = detail_request;
        }

        /**
         * Named isStatus here, while ListTyreR and ListPackageR use getStatus for the same kind of
         * flag.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
