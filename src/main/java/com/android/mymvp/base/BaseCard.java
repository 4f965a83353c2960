package com.android.mymvp.base;

/**
 * A card shown in a gallery list, told when its view is attached and when it is selected.
 */
public interface BaseCard {

    /**
     * The card's view was attached to the window.
     */
    void onAttached();

    /**
     * Called after every onAttached, to bring shown data up to date.
     */
    void refresh();

    /**
     * The card became the selected one in the gallery.
     */
    void onSelected();
}
