// Stand-in for zhpan BannerViewPager 2.6 (not served by Maven Central): the layout and binding of one banner page.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int pageSize);
}
