/*
 * Maps rent flag strings to display labels, returning an empty string for any other value.
 */
package app.homemodule.ui;

public class RentLabels {


    /**
     * 是否支持首月半价
     *
     * @param isFirstMonthHalfOff
     * @return
     */
    public static String getFirstMonthHalfOffLabel(String isFirstMonthHalfOff) {
        // Called on the argument, so a null flag throws instead of returning an empty label.
        if (isFirstMonthHalfOff.equals("1"))
            return "首月租金5折";
        return "";
    }

    /**
     * 是否支持短租
     *
     * @param isShortTerm
     * @return
     */
    public static String getShortTermDescription(String isShortTerm) {
        // "1" and "2" give different minimum terms; both also make getShortRentTag return its tag.
        if (isShortTerm.equals("1"))
            return "支持3个月以上短租";
        else if (isShortTerm.equals("2"))
            return "支持6个月以上短租";
        return "";
    }

    /**
     * 是否支持短租
     *
     * @param isShortTerm
     * @return
     */
    public static String getShortRentTag(String isShortTerm) {
        if (isShortTerm.equals("1") || isShortTerm.equals("2"))
            return "短租";
        return "";
    }

}
