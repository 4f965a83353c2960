// Stand-in for zhpan BannerViewPager 2.6 (not served by Maven Central): gives a holder for each banner page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
