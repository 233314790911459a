package app.manpower.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * State the employee compensation screens share: the chosen district and period ("MMM yyyy"), the
 * user's profile and PICA-creator flag, and the sub categories of the current load. The three sub
 * category lists line up by index: name, checked in the picker, PICA already created (1) or not (0).
 */
public class CompensationState {
    public static String selectedDistrict;
    public static String selectedPeriod;
    public static String profile;
    public static int isCreatorPica;

    public static List<String> subCategories = new ArrayList<>();
    public static List<Boolean> subCategoryChecked = new ArrayList<>();
    public static List<Integer> subCategoryPicaCreated = new ArrayList<>();
}
