/*
 * Runs the payment confirmation screen: it reads the order details from the launching Intent,
 * derives a product code and order type from url, title and year, then asks the presenter for
 * coupons (showPayInfo) to work out the final price shown in endPriceTv. On pay,
 * ParHelper.getOrder creates an order from params. A zero price is settled through
 * presenter.submitPayOrder. Otherwise WeChat or Alipay is launched. A successful payment, reported
 * by the Alipay callback or by a sticky EventBus PayStatus, starts r(), which polls the order
 * status every second and ends in s(). The shared state is url, params, orderNo, couponId and the
 * text of endPriceTv, which is the amount actually charged; orderNo must be set before r() runs.
 */
package com.android.knowme.ui.uimodules.pay;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.PayBean;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.ui.uimodules.library.new_ui.ReportFragment;
import com.android.knowme.ui.uimodules.pay.popup.PayPopup;
import com.android.knowme.ui.uimodules.pay.presenter.PayPresenterImpl;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.zys.paylib.alipay.PayTools.PayCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PayView, so presenter results arrive through showPayInfo, showPayError, showPayUser
 * and showPayUserAlt.
 */
public class PayActivity extends BaseMvpActivity implements ApiContracts.PayOrder.PayView {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.title)
	TextView titleTv;
	@BindView(R.id.titleDesc)
	TextView titleDescTv;
	@BindView(R.id.discountInfo)
	TextView discountInfoTv;
	@BindView(R.id.discountInfoPrice)
	TextView discountInfoPriceTv;
	@BindView(R.id.endPrice)
	TextView endPriceTv;
	@BindView(R.id.weChat)
	TextView weChat;
	@BindView(R.id.al)
	TextView alipayTv;
	@BindView(R.id.weChatImg)
	ImageView weChatImg;
	@BindView(R.id.alImg)
	ImageView alImg;
	@BindView(R.id.weChatCheckImg)
	ImageView weChatCheckImg;

	@BindView(R.id.topPrice)
	TextView topPriceTv;
	@BindView(R.id.payType)
	TextView payTypeTv;

	@BindView(R.id.toolbar)
	ConstraintLayout toolbar;

	@BindView(R.id.toolbar_back)
	ImageView toolbarBackIv;

	@BindView(R.id.alCheckImg)
	ImageView alCheckImg;

	@BindView(R.id.btnPay)
	TextView btnPay;

	/**
	 * 1:微信 2:支付宝
	 */
	private int payMethod = 1;
	/**
	 * Set only inside getOrder success callbacks; statusPoller and r() read it, so polling only
	 * makes sense after an order has been created.
	 */
	private String orderNo;
	/**
	 * Overwritten in initViews from the "price" extra (default 0.00), so the initial 100 never
	 * reaches the screen.
	 */
	private double price = 100;
	/**
	 * Popup listing coupons; it receives the coupons list in j() and reports picks through
	 * onPositionSelected.
	 */
	private PayPopup couponAdapter;
	private List<PayBean.CouponBean> coupons = new ArrayList<>();
	/**
	 * Stays 0 until a coupon is chosen; it is sent to submitPayOrder and to refundPay.
	 */
	private int couponId;
	private String couponCode;
	private ParHelper parHelper;
	private String url;
	private int year;
	private String title;
	/**
	 * Keeps its default when url or title matches none of the branches in initViews or i(), and is
	 * then sent as is to queryPay.
	 */
	private String productCode = "";
	/**
	 * Assigned only for report, name, solutionname and topic orders; for topicDy and tsOrder it
	 * stays null and is passed that way to submitPayOrder.
	 */
	private String orderType; //订单类型

	/**
	 * Built in r() and reused by statusPoller and by the immediate retry on failure, so every poll
	 * goes through the same handler.
	 */
	private ParHelper.BaseCallback<OrderState> statusCallback;
	/**
	 * Flat list of alternating keys and values that is merged into params.
	 */
	private List<String> extras;
	/**
	 * Request body for order creation; "amount" is added only when the pay button is pressed.
	 */
	private Map<String, Object> params;

	@Override
	protected void initViews() {
		initToolbar();
		j();
		parHelper = new ParHelper<>(FateDataModel.getInstance());
		// Paired with the unregister in onDestroy; because the subscriber is sticky, a PayStatus
		// posted before this call is still delivered on registration.
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		extras = intent.getStringArrayListExtra("list");
		title = intent.getStringExtra("title");
		price = intent.getDoubleExtra("price", 0.00);
		params = new HashMap<>();
		params.put("way", "Z001");
		//列表按 键、值 交替排列
		for (int i = 0; i < extras.size(); i++) {
			if (i % 2 == 0) {
				params.put(extras.get(i), extras.get(i + 1));
			}
		}
		// url must be present, since equals is called on it directly here and in loadData, onClick
		// and s().
		if (url.equals("pay/reportOrder")) {
			year = intent.getIntExtra("year", 0);
			// Package reports: year 0 selects BB001 and any other year selects BB002, and the
			// goodsDesc value from the extras is shown as the subtitle.
			if (title.contains("包")) {
				titleDescTv.setVisibility(View.VISIBLE);
				titleDescTv.setText((String) params.get("goodsDesc"));
				if (year == 0) {
					productCode = "BB001";
				} else {
					productCode = "BB002";
				}
			} else {
				i();
			}
		} else if (url.equals("pay/nameOrder")) {
			//起名缴费
			orderType = "3";
			if (title.contains("专属")) {
				productCode = "QM003";
			} else if (title.contains("精选")) {
				productCode = "QM002";
			} else if (title.contains("经典")) {
				productCode = "QM001";
			}
		} else if (url.equals("pay/solutionnameOrder")) {
			//解名缴费
			productCode = "JM001";
			orderType = "4";
		} else if (url.equals("pay/topicDy")) {
			productCode = "DY001";
		} else if (url.equals("pay/topicOrder")) {
			//话题缴费
			productCode = "HT001";
			orderType = "2";
		} else if (url.equals("pay/tsOrder")) {
			// tsOrder never queries coupons (see loadData), so the final price is filled in here
			// directly.
			discountInfoTv.setText("暂无可用优惠券");
			discountInfoPriceTv.setVisibility(View.GONE);
			endPriceTv.setText("¥ " + price);
		}
		// The top price always shows the undiscounted amount; endPriceTv holds the amount after
		// the coupon.
		topPriceTv.setText("¥ " + price);
		titleTv.setText(title);
	}

	/**
	 * Picks a code from the year and the first matching topic keyword in the title. Year 0 maps to
	 * DB001–DB005, the current year to DB006–DB010, next year to DB011–DB015, and the year after
	 * to DB016–DB020; for example the current year with 财运 gives DB008. Any other year leaves
	 * productCode unchanged.
	 */
	private void i() {
		orderType = "1";
		if (year == 0) {
			if (title.contains("事业")) {
				productCode = "DB001";
			} else if (title.contains("情感")) {
				productCode = "DB002";
			} else if (title.contains("财运")) {
				productCode = "DB003";
			} else if (title.contains("人际")) {
				productCode = "DB004";
			} else if (title.contains("健康")) {
				productCode = "DB005";
			}
		} else if (year == DateUtil.getCurrentYear()) {
			if (title.contains("事业")) {
				productCode = "DB006";
			} else if (title.contains("情感")) {
				productCode = "DB007";
			} else if (title.contains("财运")) {
				productCode = "DB008";
			} else if (title.contains("人际")) {
				productCode = "DB009";
			} else if (title.contains("健康")) {
				productCode = "DB010";
			}
		} else if (year == DateUtil.getCurrentYear() + 1) {
			if (title.contains("事业")) {
				productCode = "DB011";
			} else if (title.contains("情感")) {
				productCode = "DB012";
			} else if (title.contains("财运")) {
				productCode = "DB013";
			} else if (title.contains("人际")) {
				productCode = "DB014";
			} else if (title.contains("健康")) {
				productCode = "DB015";
			}
		} else if (year == DateUtil.getCurrentYear() + 2) {
			if (title.contains("事业")) {
				productCode = "DB016";
			} else if (title.contains("情感")) {
				productCode = "DB017";
			} else if (title.contains("财运")) {
				productCode = "DB018";
			} else if (title.contains("人际")) {
				productCode = "DB019";
			} else if (title.contains("健康")) {
				productCode = "DB020";
			}
		}
	}

	@Override
	protected void loadData() {
		if (!url.equals("pay/tsOrder")) {
			((ApiContracts.PayOrder.PayPresenter) presenter).queryPay(UserUtil.getCustomerId(), productCode);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pay;
	}

	/**
	 * Creates the coupon popup. Selecting a coupon repeats the price calculation from showPayInfo
	 * for that coupon and then closes the popup.
	 */
	private void j() {
		couponAdapter = new PayPopup(this);
		couponAdapter.setCoupons(coupons);
		couponAdapter.setOnPositionSelectedListener(new PayPopup.OnPositionSelectedListener() {
			@Override
			public void onPositionSelected(int pos) {
				discountInfoTv.setText(coupons.get(pos).getDesc());
				couponId = coupons.get(pos).getId();
				couponCode = coupons.get(pos).getCoupon_id();
				// Genre 0 or 1 subtracts the coupon amount and genre 2 makes the order free. Any
				// other genre only updates the label and leaves the previous final price.
				if (coupons.get(pos).getGenre() == 1 || coupons.get(pos).getGenre() == 0) {
					discountInfoPriceTv.setText("¥ " + coupons.get(pos).getAmount());
					discountInfoPriceTv.setVisibility(View.VISIBLE);
					// Example: price 99.9 minus amount 10 gives about 89.9 as a double.
					// setScale(1, HALF_UP) rounds it to 89.9, and a result at or below zero is
					// shown as "¥ 0".
					double remain = price - coupons.get(pos).getAmount();
					BigDecimal decimal = new BigDecimal(remain);
					double endPrice = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					if (endPrice <= 0) {
						endPriceTv.setText("¥ " + 0);
					} else {
						endPriceTv.setText("¥ " + endPrice);
					}
				} else if (coupons.get(pos).getGenre() == 2) {
					discountInfoPriceTv.setVisibility(View.GONE);
					endPriceTv.setText("¥ " + 0);
				}
				// Recolours the payment choices for the new price; when the price is non-zero it
				// also resets the choice to WeChat.
				updatePayTypeViews();
				couponAdapter.dismiss();
			}
		});
	}

	private void initToolbar() {
		ImmersionModeUtil.setStatusBar(this, false, false);
		toolbar.setBackgroundColor(Color.parseColor("#ff32475A"));
		toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
		toolbarTitle.setText("确认支付");
		toolbarBackIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void showPayError(String msg) {
		showToast(msg);
	}

	@OnClick({R.id.discountInfo, R.id.btnPay, R.id.weChatCheckImg, R.id.alCheckImg, R.id.imageView68,
			R.id.discountInfoPrice})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageView68://选择优惠卷
			case R.id.discountInfoPrice:
			case R.id.discountInfo:
				// The popup is not offered for topicDy or tsOrder, or when the label says no
				// coupons are available.
				if (url.equals("pay/topicDy") || url.equals("pay/tsOrder") || discountInfoTv.getText().toString().equals("暂无可用优惠券")) {
					return;
				}
				couponAdapter.show();
				break;
			case R.id.weChatCheckImg://选择微信支付
				weChatCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_yes));
				alCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_no));
				payMethod = 1;
				break;
			case R.id.alCheckImg://选择支付宝支付
				alCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_yes));
				weChatCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_no));
				payMethod = 2;
				break;
			case R.id.btnPay://提交缴费
				// Exact text "¥ 0" takes the free path: an order is created with amount "0" and
				// settled by the presenter, without opening a payment app.
				if (endPriceTv.getText().toString().equals("¥ 0")) {
					//不用拉起支付app
					params.put("amount", "0");
					parHelper.getOrder(params, url, new ParHelper.BaseCallback<ParOrder>() {
						@Override
						public void onCallSuccessful(ParOrder parOrder) {
							orderNo = parOrder.getOrderno();
							((ApiContracts.PayOrder.PayPresenter) presenter).submitPayOrder(UserUtil.getCustomerId(), couponId, orderNo, orderType);
						}

						@Override
						public void onCallFailed(Throwable e) {
							PayActivity.this.showToast(e.getMessage());
						}
					});
				} else {
					// The charged amount is read back from the displayed text, e.g. "¥ 89.9"
					// splits into "¥" and "89.9".
					final String[] price = endPriceTv.getText().toString().split(" ");
					params.put("amount", price[1]);
					// In test builds the charge is replaced by 0.01. Here the amount was just
					// stored as a String, so the String branch is the one that applies.
					if (SampleApplicationLike.isTest) {
						Object amount = params.get("amount");
						if (amount.getClass().getSimpleName().equals("String")) {
							params.put("amount", "0.01");
						} else if (amount.getClass().getSimpleName().equals("Double")) {
							params.put("amount", (Double) 0.01);
						}
					}
					if (payMethod == 1) {
						parHelper.getOrder(params, url, new ParHelper.BaseCallback<ParOrder>() {
							@Override
							public void onCallSuccessful(ParOrder parOrder) {
								orderNo = parOrder.getOrderno();
								// parseDouble relies on "amount" being a String, which the lines
								// above ensure. The outcome arrives later through
								// weiXinPayCallBack.
								ParHelper.toWXPay(PayActivity.this, orderNo, Double.parseDouble((String) params.get("amount")), "微信订单-" + orderNo);
							}

							@Override
							public void onCallFailed(Throwable e) {
								PayActivity.this.showToast(e.getMessage());
							}
						});
					} else {
						// Alipay takes two requests: create the order, then call pay/getAliOrder
						// with amount, orderno and desc, and pass the orderno field of that reply
						// to toAliPay only when its state is "1".
						parHelper.getOrder(params, url, new ParHelper.BaseCallback<ParOrder>() {
							@Override
							public void onCallSuccessful(ParOrder parOrder) {
								orderNo = parOrder.getOrderno();
								Map<String, Object> al = new HashMap<>();
								al.put("amount", params.get("amount"));
								al.put("orderno", orderNo);
								al.put("desc", title);
								parHelper.getOrder(al, "pay/getAliOrder", new ParHelper.BaseCallback<ParOrder>() {
									@Override
									public void onCallSuccessful(ParOrder parOrder) {
										if (parOrder.getState().equals("1")) {
											ParHelper.toAliPay(PayActivity.this, parOrder.getOrderno(), new PayCallback() {
												@Override
												public void onPaySuccess(String payCode, String result) {
													r();
												}

												@Override
												public void onPayFailed(String errorMsg) {
													PayActivity.this.showToast(errorMsg);
												}
											});
										} else {
											showToast(parOrder.getMsg());
										}
									}

									@Override
									public void onCallFailed(Throwable e) {
										// Failures of pay/getAliOrder go only to the base
										// callback; no toast is shown here.
										super.onCallFailed(e);
									}
								});
							}

							@Override
							public void onCallFailed(Throwable e) {
								PayActivity.this.showToast(e.getMessage());
							}
						});
					}
				}
				break;
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void weiXinPayCallBack(PayStatus payStatus) {
		if (payStatus.getCode() == 1) {
			r();
		}
	}

	/**
	 * Posted on btnPay, so each delayed poll runs on the main thread.
	 */
	private Runnable statusPoller = new Runnable() {
		@Override
		public void run() {
			parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, statusCallback);
		}
	};

	//查询支付状态，未支付完成时每秒重查一次
	private void r() {
		statusCallback = new ParHelper.BaseCallback<OrderState>() {
			@Override
			public void onCallSuccessful(OrderState orderState) {
				if (orderState.getState().equals("1")) {
					if (orderState.getPayStatus().equals("1")) {
						// Whether a coupon was used is decided from the label text, not from
						// couponId.
						if (discountInfoTv.getText().toString().equals("暂无可用优惠券")) {
							s();
						} else {
							((ApiContracts.PayOrder.PayPresenter) presenter).refundPay(UserUtil.getCustomerId(), "" + couponId);
						}
					} else {
						btnPay.postDelayed(statusPoller, 1000);
					}
				} else {
					showToast(orderState.getMsg());
				}
			}

			@Override
			public void onCallFailed(Throwable e) {
				parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, statusCallback);
			}
		};
		parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, statusCallback);
	}

	/**
	 * Sets result 2 for package reports and 1 for every other known url; an unknown url sets no
	 * result. It refreshes the user and closes the screen.
	 */
	private void s() {
		if (url.equals("pay/reportOrder")) {
			// Flags ReportFragment to reload when it is shown again.
			ReportFragment.needRefresh = true;
			if (!title.contains("包")) {
				setResult(1);
			} else {
				setResult(2);
			}
		} else if (url.equals("pay/topicDy")) {
			setResult(1);
		} else if (url.equals("pay/topicOrder")) {
			setResult(1);
		} else if (url.equals("pay/nameOrder")) {
			setResult(1);
		} else if (url.equals("pay/solutionnameOrder")) {
			setResult(1);
		} else if (url.equals("pay/tsOrder")) {
			setResult(1);
		}
		UserUtil.upDateUser();
		finish();
	}

	@Override
	public void showPayInfo(PayBean data) {
		// State "0" shows the full price, and unlike the empty-list case it does not call
		// updatePayTypeViews.
		if (data.getState().equals("0")) {
			discountInfoTv.setText("暂无可用优惠券");
			discountInfoPriceTv.setVisibility(View.GONE);
			endPriceTv.setText("¥ " + price);
			return;
		}
		List<PayBean.CouponBean> coupon = data.getCoupon();
		if (coupon == null || coupon.size() == 0) {
			discountInfoTv.setText("暂无可用优惠券");
			discountInfoPriceTv.setVisibility(View.GONE);
			endPriceTv.setText("¥ " + price);
			updatePayTypeViews();
			return;
		}
		// Appends to the existing list, so a second call would add duplicates. The first coupon is
		// preselected and priced as in j().
		coupons.addAll(coupon);
		coupons.get(0).setCheck(true);
		discountInfoTv.setText(coupons.get(0).getDesc());
		couponId = coupons.get(0).getId();
		couponCode = coupons.get(0).getCoupon_id();
		if (coupons.get(0).getGenre() == 1 || coupons.get(0).getGenre() == 0) {
			discountInfoPriceTv.setText("¥ " + coupons.get(0).getAmount());
			discountInfoPriceTv.setVisibility(View.VISIBLE);
			double remain = price - coupons.get(0).getAmount();
			BigDecimal decimal = new BigDecimal(remain);
			double endPrice = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			if (endPrice <= 0) {
				endPriceTv.setText("¥ " + 0);
			} else {
				endPriceTv.setText("¥ " + endPrice);
			}
		} else if (coupons.get(0).getGenre() == 2) {
			discountInfoPriceTv.setVisibility(View.GONE);
			endPriceTv.setText("¥ " + 0);
		}
		updatePayTypeViews();
	}

	@Override
	public void showPayUserAlt(AddUser data) {
		// Same outcome as showPayUser: state "1" finishes the screen through s().
		if (data.getState().equals("1")) {
			//如果返回成功订单返回成功
			s();
		}
	}

	@Override
	public void showPayUser(AddUser data) {
		if (data.getState().equals("1")) {
			//如果返回成功订单返回成功
			s();
		}
	}

	/**
	 * Returns a new PayPresenterImpl on every call, and getPresenter delegates here, so each
	 * getPresenter call also creates a new one.
	 */
	public ApiContracts.PayOrder.PayPresenter createPresenter() {
		return new PayPresenterImpl();
	}

	@Override
	public ApiContracts.PayOrder.PayPresenter getPresenter() {
		return createPresenter();
	}

	/**
	 * Both "¥ 0" and "¥ 0.0" count as free: the WeChat and Alipay checks are greyed out and
	 * disabled. Otherwise both are enabled and WeChat is selected again, so payMethod returns to 1
	 * and any earlier Alipay choice is dropped.
	 */
	private void updatePayTypeViews() {
		if (endPriceTv.getText().toString().equals("¥ 0") || endPriceTv.getText().toString().equals("¥ 0.0")) {
			payTypeTv.setTextColor(Color.parseColor("#ffcccccc"));
			weChat.setTextColor(Color.parseColor("#ffcccccc"));
			alipayTv.setTextColor(Color.parseColor("#ffcccccc"));
			alCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_no));
			weChatCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_no));
			alCheckImg.setEnabled(false);
			weChatCheckImg.setEnabled(false);
			weChatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_wechat_no));
			alImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_al_no));
		} else {
			payTypeTv.setTextColor(Color.parseColor("#ff32475a"));
			weChat.setTextColor(Color.parseColor("#ff32475a"));
			alipayTv.setTextColor(Color.parseColor("#ff32475a"));
			alCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_no));
			weChatCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_orange_yes));
			alCheckImg.setEnabled(true);
			weChatCheckImg.setEnabled(true);
			weChatImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_wechat_yes));
			alImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_al_yes));
			payMethod = 1;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in initViews, so PayStatus events stop reaching this finished
		// screen.
		EventBus.getDefault().unregister(this);
	}
}
