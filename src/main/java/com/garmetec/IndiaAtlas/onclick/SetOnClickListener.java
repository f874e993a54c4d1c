package com.garmetec.IndiaAtlas.onclick;

import android.view.View;

/**
 * Callback for a tapped item, giving the view, its position and the item itself.
 */
public interface SetOnClickListener<T> {
    void onClick(View v, int position, T item);
}
