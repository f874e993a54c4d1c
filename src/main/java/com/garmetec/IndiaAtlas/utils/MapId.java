/*
 * Turns a display name into its bundled drawable resource id with a string switch, so a name must
 * match exactly, including case and spaces. India maps, state and district maps, and metro maps
 * all share this one table. MetroMapActivity passes the id on to its map fragment.
 */
package com.garmetec.IndiaAtlas.utils;

import com.garmetec.IndiaAtlas.R;

/**
 * Finds the drawable of a bundled map by the name the screens show it under.
 */
public class MapId {

    /**
     * Returns 0 for a name that has no bundled map.
     */
    public static int getId(String name) {
        // A switch on a String calls hashCode, so a null name throws NullPointerException instead
        // of reaching the default; a missing MAP_NAME extra gives exactly that null.
        switch (name) {
            case "Blank Map":
                return R.drawable.blank_map;
            case "Geographical Map":
                return R.drawable.geographical_map;
            case "Outline Map":
                return R.drawable.outline_map;
            case "Physical Map":
                return R.drawable.physical_map;
            case "Political Map":
                return R.drawable.political_map;
            case "Railway Map":
                return R.drawable.railway_map;
            case "River Map":
                return R.drawable.river_map;
            case "Tourist Map":
                return R.drawable.tourist_map;
            case "Goa":
                return R.drawable.goa_map;
            case "Punjab":
                return R.drawable.punjab_map;
            case "Chandigarh":
                return R.drawable.chandigarh_map;
            case "North Goa":
                return R.drawable.north_goa_map;
            case "South Goa":
                return R.drawable.south_goa_map;
            case "Amritsar":
                return R.drawable.amritsar_map;
            case "Ludhiana":
                return R.drawable.ludhiana_map;
            case "Panaji":
                return R.drawable.panaji_map;
            case "Gray Line":
                return R.drawable.gray_line_map;
            case "Bangalore Metro Map":
                return R.drawable.bangalore_metro_map;
            case "Kolkata Metro Map":
                return R.drawable.kolkata_metro_map;
            case "Mumbai Metro Map":
                return R.drawable.mumbai_metro_map;
            // 0 is never a valid resource id, so callers can test for it. For example, "Chennai
            // Metro Map" lands here, and MetroTest expects that to end in a "Data not available"
            // toast.
            default:
                return 0;
        }
    }
}
