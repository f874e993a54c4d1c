/*
 * Carries one atlas entry's name, image URL, type, holder and bookmark tag as plain mutable
 * strings. Being Serializable is what lets the whole object travel in an Intent extra and come
 * back through getSerializableExtra on the next screen.
 */
package com.garmetec.IndiaAtlas.model;

import java.io.Serializable;

/**
 * One statemapurl row of the atlas database, passed between screens as the "STATE_DATA" extra.
 */
public class StateMapUrl implements Serializable {

    /**
     * StateListAdapter shows this as the row text, and the tests' assertOpened compares it to tell
     * which entry a screen was opened with.
     */
    private String stateName;
    private String imageUrl;
    private String type;
    private String holder;
    private String bookmarkTag;

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public void setBookmarkTag(String bookmarkTag) {
        this.bookmarkTag = bookmarkTag;
    }
}
