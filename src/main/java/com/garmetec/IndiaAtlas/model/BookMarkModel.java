/*
 * Holds one bookmark record as a plain mutable bean with an int key and five strings, filled
 * through setters. Nothing validates or defaults the values, so a field never set stays null, or 0
 * for the key.
 */
package com.garmetec.IndiaAtlas.model;

/**
 * One row of BookmarkDbHelper's bookmarks table.
 */
public class BookMarkModel {

    /**
     * Stays 0 until setKeyId is called, so an unsaved bookmark and a row keyed 0 look the same.
     */
    private int keyId;
    private String mapName;
    private String type;
    private String state;
    private String mapUrl;
    private String holder;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }
}
