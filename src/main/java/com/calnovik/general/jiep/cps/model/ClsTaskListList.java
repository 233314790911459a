package com.calnovik.general.jiep.cps.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's CPS transport orders.
 */
public class ClsTaskListList {
    public boolean status;
    public String remarks;
    public List<ClsTaskListCps> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsTaskListCps> getData() {
        return data;
    }

    /**
     * One order, passed whole to the detail screen.
     */
    public static class ClsTaskListCps implements Serializable {
        public String nrp;
        public String emp_name;
        public String dept;
        public String order_date;
        public String order_start_time;
        public String est_finish_time;
        public int total_passenger;
        public String pickup_locations;
        public String destination;
        public String activities;
        public String descriptions;
        public String status_order;
        public int status;
        public String nama_driver;
        public String jenis_unit;
        public String nomor_lambung;
        public String supplier;

        public String getNrp() {
            return nrp;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public String getDept() {
            return dept;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getOrder_start_time() {
            return order_start_time;
        }

        public String getEst_finish_time() {
            return est_finish_time;
        }

        public int getTotal_passenger() {
            return total_passenger;
        }

        public String getPickup_locations() {
            return pickup_locations;
        }

        public String getDestination() {
            return destination;
        }

        public String getActivities() {
            return activities;
        }

        public String getDescriptions() {
            return descriptions;
        }

        public String getStatus_order() {
            return status_order;
        }

        public int getStatus() {
            return status;
        }

        public String getNama_driver() {
            return nama_driver;
        }

        public String getJenis_unit() {
            return jenis_unit;
        }

        public String getNomor_lambung() {
            return nomor_lambung;
        }

        public String getSupplier() {
            return supplier;
        }
    }
}
