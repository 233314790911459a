package com.calnovik.general.jiep.cps.model;

import java.util.List;

/**
 * Data of a new CPS order: the requester and the order types offered.
 */
public class ClsRequest {
    public boolean status;
    public String remarks;
    public String nama;
    public String nrp;
    public String departement;
    public List<Order> order_type;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDepartement() {
        return departement;
    }

    public List<Order> getOrder_type() {
        return order_type;
    }

    /**
     * An order type offered.
     */
    public static class Order {
        public String descriptions;

        public String getDescriptions() {
            return descriptions;
        }
    }
}
