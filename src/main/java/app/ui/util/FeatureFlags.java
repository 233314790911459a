package app.ui.util;

/**
 * Static flags shared process-wide. Changing one affects every later reader.
 */
public class FeatureFlags {
    public static boolean featureOne = true;
    public static boolean featureTwo = true;
    public static boolean featureThree = false;
    /** A ticket was moved to another PIC department (PengalihanTicketCallback). */
    public static boolean dataChanged;
    /** A ticket was assigned to a PIC (AssignmentTicketCallback). */
    public static boolean refreshNeeded;
    /** A ticket kept on the phone was uploaded (SyncSAPCallback). */
    public static boolean ticketsUploaded;
    /** A ticket's approval went to another superior and the user confirmed it (ChangeApprovalCallback). */
    public static boolean approvalChanged;
    /** The SAP ticket feed loads again when it is next shown (SAPMobile, set as it opens, cleared by the load). */
    public static boolean reloadTickets;
}
