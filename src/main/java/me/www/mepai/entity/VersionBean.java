package me.www.mepai.entity;

import java.io.Serializable;

/**
 * Serializable app version record with major, minor and revise numbers, notes and a force-update
 * flag.
 */
public class VersionBean implements Serializable {

    public int id;
    public int major;
    public int minor;
    public int revise;
    public String notes;
    public int force_update;
    public String platform;
    public String create_time;

    /**
     * Any force_update above 0 means forced; 0 or a negative value means optional.
     */
    public boolean isNeedForceUpdate() {
        return force_update > 0;
    }
}
