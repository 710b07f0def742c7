// One pay channel row; is_check marks the chosen one.
package com.velnono.homemodule.bean;


public class PayChannelBean {
    private String id;
    private String channel_name;
    private String icon;
    private String process_mode;
    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getChannel_name() { return channel_name; }
    public void setChannel_name(String v) { channel_name = v; }
    public String getIcon() { return icon; }
    public void setIcon(String v) { icon = v; }
    public String getProcess_mode() { return process_mode; }
    public void setProcess_mode(String v) { process_mode = v; }
    /**
     * Public and false by default. set_check changes only this row, so making one channel the
     * chosen one means clearing is_check on every other row of the list, which nothing here does.
     */
    public boolean is_check;
    public void set_check(boolean v) { is_check = v; }
    public boolean is_check() { return is_check; }
}
