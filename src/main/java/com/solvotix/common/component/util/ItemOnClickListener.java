package com.solvotix.common.component.util;

/**
 * Click on a part of a list item; clickType tells which part (defined by the adapter).
 */
public interface ItemOnClickListener<T> {
    void onClick(int clickType, T item, int position);
}
