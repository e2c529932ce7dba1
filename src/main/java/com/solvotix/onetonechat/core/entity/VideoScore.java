/*
 * Holds the description and selectable labels for one star rating, each Label keeping its own
 * selected flag in memory.
 */
package com.solvotix.onetonechat.core.entity;

import java.util.List;

/**
 * The evaluation config of one star rating: its description and the labels to choose from.
 */
public class VideoScore {
    private String desc;
    private List<Label> labels;

    public String getDesc() {
        return desc;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public static class Label {
        private String code;
        private String value;
        /**
         * transient keeps selected out of serialized form, so a deserialized Label starts
         * unselected.
         */
        private transient boolean selected;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
