package me.www.mepai.enums;

/**
 * The explore pager's tabs, told to the screens opened from them.
 */
public enum ExploreVPFragTabType {
    CITY_TAB
}
