package me.www.mepai.interfaces;

/**
 * Click on a button of a list row, told by the row's position.
 */
public interface IBtnClickListener {
    void onClick(int position);
}
