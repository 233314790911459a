package com.calnovik.mirivo.model;

/**
 * The antigen test module's records: the employee it registers (ClsMirivoUser) and a test result with
 * its PDF (ClsMirivoResult).
 */
public class ClsMirivo {

    public static class ClsMirivoUser {
        public String nrp;
        public String name;
        public String distrik;
        public String pos_title;

        public String getNrp() {
            return nrp;
        }

        public String getName() {
            return name;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getPos_title() {
            return pos_title;
        }
    }

    public static class ClsMirivoResult {
        public String created_date;
        public String result;

        public String getCreated_date() {
            return created_date;
        }

        /** The address of the result's PDF. */
        public String getResult() {
            return result;
        }
    }
}
