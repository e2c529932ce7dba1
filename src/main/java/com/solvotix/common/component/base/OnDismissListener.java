package com.solvotix.common.component.base;

/**
 * Dioalog消失监听接口, {@link BaseDF#dismiss()}
 */
public interface OnDismissListener {

    /**
     * 弹窗消失
     * @param tag 标记 (即:DailogFragment的class名字)
     */
    void onDismiss(String tag);
}
