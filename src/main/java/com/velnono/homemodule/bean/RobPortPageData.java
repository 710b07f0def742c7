// Reply of getRobPortPage: the 58-port grab status, the grabbed house and who grabbed before.
package com.velnono.homemodule.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RobPortPageData {
    private String status;
    @SerializedName("module_url") private String moduleUrl;
    @SerializedName("wx_qr_url") private String wxQrUrl;
    @SerializedName("show_time") private String showTime;
    @SerializedName("house_info") private HouseResBean houseInfo;
    @SerializedName("rob_user_list") private List<RobUser> robUserList;

    public String getStatus() { return status; }
    public String getModuleUrl() { return moduleUrl; }
    public String getWxQrUrl() { return wxQrUrl; }
    public String getShowTime() { return showTime; }
    public HouseResBean getHouseInfo() { return houseInfo; }
    public List<RobUser> getRobUserList() { return robUserList; }

    /** One ticker line; is_red "1" draws it red. */
    public static class RobUser {
        private String content;
        @SerializedName("is_red") private String isRed;

        public String getContent() { return content; }
        public String getIsRed() { return isRed; }

        /**
         * Uses value equality: two RobUser objects are equal when both content and isRed match,
         * with nulls compared by Objects.equals. For example, ("A", "1") equals ("A", "1") but not
         * ("A", null). hashCode hashes the same two fields, so equal items get equal hashes.
         */
        @Override public boolean equals(Object o) {
            return o instanceof RobUser && java.util.Objects.equals(content, ((RobUser) o).content)
                    && java.util.Objects.equals(isRed, ((RobUser) o).isRed);
        }
        @Override public int hashCode() { return java.util.Objects.hash(content, isRed); }
    }
}
