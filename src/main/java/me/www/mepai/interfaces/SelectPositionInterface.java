package me.www.mepai.interfaces;

import java.util.List;

/**
 * The ids picked in the people search lists.
 */
public interface SelectPositionInterface {
    void getSelectPosition(List<String> list);
}
