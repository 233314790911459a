package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a server room reading of the Ki Termo monitor (Servicekitermo/GetdataServer, the last
 * reading of a data centre, which DashboardServer shows; GetHistoryServer, the district's abnormal readings, which
 * TermoHistoryServer's HistoryCallback lays out as a table).
 */
public class ClsTermoMonitoring {
    public String server_code;
    public String server_name;
    public String suhu;
    public String kelembaban;
    public String status;
    public String waktu;

    public String getServer_code() {
        return server_code;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getSuhu() {
        return suhu;
    }

    public String getKelembaban() {
        return kelembaban;
    }

    public String getStatus() {
        return status;
    }

    public String getWaktu() {
        return waktu;
    }
}
