/*
 * Binds each view field of the chart-card holder to the view with the matching id in the inflated
 * card layout, and sets those fields back to null on unbind. ButterKnife.bind in the holder's
 * constructor creates this object, so the fields are already filled when the holder then sets a
 * typeface on the eight star views.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryMainReportRecNewAdapter$HolderCard_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and a null value means the
   * binding was already cleared.
   */
  private LibraryMainReportRecNewAdapter.HolderCard target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree under source. If an id is
   * missing, or the view found is not of the given class, ButterKnife throws an
   * IllegalStateException whose message includes the quoted field description. The card layout
   * must therefore contain all eighteen ids.
   */
  @UiThread
  public LibraryMainReportRecNewAdapter$HolderCard_ViewBinding(LibraryMainReportRecNewAdapter.HolderCard target,
      View source) {
    this.target = target;

    target.libraryMainReportRecPhoto = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_photo, "field 'libraryMainReportRecPhoto'", ImageView.class);
    target.libraryMainReportRecName = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_name, "field 'libraryMainReportRecName'", TextView.class);
    target.libraryMainReportRecTvMing = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_tv_ming, "field 'libraryMainReportRecTvMing'", TextView.class);
    target.libraryMainReportRecTvShen = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_tv_shen, "field 'libraryMainReportRecTvShen'", TextView.class);
    target.libraryMainReportRecDate = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_date, "field 'libraryMainReportRecDate'", TextView.class);
    target.libraryMainReportRecNong = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_nong, "field 'libraryMainReportRecNong'", TextView.class);
    target.libraryMainReportRecVipLogo = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_vip_logo, "field 'libraryMainReportRecVipLogo'", ImageView.class);
    target.libraryMainReportRecImgVip = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_img_vip, "field 'libraryMainReportRecImgVip'", ImageView.class);
    // The eight star views are looked up one by one. The holder later gives each one a shared
    // typeface, and bindCard puts one character of the chart's eight-character string into each.
    target.starDizhi1 = Utils.findRequiredViewAsType(source, R.id.star_dizhi1, "field 'starDizhi1'", TextView.class);
    target.starDizhi2 = Utils.findRequiredViewAsType(source, R.id.star_dizhi2, "field 'starDizhi2'", TextView.class);
    target.starDizhi3 = Utils.findRequiredViewAsType(source, R.id.star_dizhi3, "field 'starDizhi3'", TextView.class);
    target.starDizhi4 = Utils.findRequiredViewAsType(source, R.id.star_dizhi4, "field 'starDizhi4'", TextView.class);
    target.starDizhi5 = Utils.findRequiredViewAsType(source, R.id.star_dizhi5, "field 'starDizhi5'", TextView.class);
    target.starDizhi6 = Utils.findRequiredViewAsType(source, R.id.star_dizhi6, "field 'starDizhi6'", TextView.class);
    target.starDizhi7 = Utils.findRequiredViewAsType(source, R.id.star_dizhi7, "field 'starDizhi7'", TextView.class);
    target.starDizhi8 = Utils.findRequiredViewAsType(source, R.id.star_dizhi8, "field 'starDizhi8'", TextView.class);
    target.libraryMainReportRecChangeVip = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_change_vip, "field 'libraryMainReportRecChangeVip'", TextView.class);
    target.libraryMainReportRecVipCons = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec_vip_cons, "field 'libraryMainReportRecVipCons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so the holder's fields can still be cleared after
    // this.target is set to null.
    LibraryMainReportRecNewAdapter.HolderCard target = this.target;
    // A second unbind call fails here instead of doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the card's views, so the views are no
    // longer reachable through the holder or through this object.
    target.libraryMainReportRecPhoto = null;
    target.libraryMainReportRecName = null;
    target.libraryMainReportRecTvMing = null;
    target.libraryMainReportRecTvShen = null;
    target.libraryMainReportRecDate = null;
    target.libraryMainReportRecNong = null;
    target.libraryMainReportRecVipLogo = null;
    target.libraryMainReportRecImgVip = null;
    target.starDizhi1 = null;
    target.starDizhi2 = null;
    target.starDizhi3 = null;
    target.starDizhi4 = null;
    target.starDizhi5 = null;
    target.starDizhi6 = null;
    target.starDizhi7 = null;
    target.starDizhi8 = null;
    target.libraryMainReportRecChangeVip = null;
    target.libraryMainReportRecVipCons = null;
  }
}
