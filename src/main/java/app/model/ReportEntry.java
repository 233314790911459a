package app.model;

import java.util.Date;

/**
 * model data class for report entry
 */

public class ReportEntry {


    public ReportEntry(String id_no, String district, int client, String name, String field_claim, String cek, Date cdate) {

    }
}
