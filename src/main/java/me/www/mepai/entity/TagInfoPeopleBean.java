/*
 * Person entry for a tag whose is_master flag is parsed on demand.
 */
package me.www.mepai.entity;

public class TagInfoPeopleBean {

    public String id;
    public String is_master;
    public String avatar;
    public String name;
    public int ident_type;
    public String is_ident;

    public int getIsMaster() {
        // Integer.parseInt throws NumberFormatException when is_master is null or not numeric. "1"
        // gives 1.
        return Integer.parseInt(this.is_master);
    }
}
