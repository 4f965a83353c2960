// Stand-in for d-lib SlideLayout (not served by Maven Central): keeps at most one row of a list open.
package com.d.lib.slidelayout;

public class SlideManager {
    private SlideLayout opened;

    public void onChange(SlideLayout layout, boolean isOpen) {
        if (isOpen) {
            opened = layout;
        } else if (opened == layout) {
            opened = null;
        }
    }

    public boolean closeAll(SlideLayout layout) {
        if (opened == null || opened == layout) {
            return false;
        }
        SlideLayout other = opened;
        opened = null;
        other.close();
        return true;
    }
}
