/*
 * Shows a confirm dialog from the popup_dialog layout with an ok button, an optional cancel button
 * and a text body. Taps on the two buttons go through onClick to a ConfirmListener, and a touch on
 * the dialog background dismisses the popup. The show animation pairs the base scale with a short
 * rotating shake.
 */
package razerdp.design;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.library.R;

public class ConfirmPopup extends BasePopupWindow implements View.OnClickListener {

    public interface ConfirmListener {
        public void onOk();
        public void onCancel();
    }

    private TextView okButton;
    private TextView cancelButton;
    private final TextView contentView;

    /**
     * May stay null, in which case onClick ignores taps; neither tap dismisses the popup here.
     */
    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ConfirmPopup(Activity context, boolean showCancel) {
        super(context);
        okButton = (TextView) findViewById(R.id.ok);
        cancelButton = (TextView) findViewById(R.id.cancel);
        contentView = (TextView) findViewById(R.id.content);
        // GONE rather than hidden, so without cancel the button takes no space and ok is the only
        // choice.
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        setViewClickListener(this, okButton, cancelButton);

        // touching the dialog background dismisses the popup
        ((RelativeLayout)findViewById(R.id.dialog_bg)).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false leaves the touch unconsumed, so other handlers still receive it.
                return false;
            }
        });

    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    @Override
    protected Animation initShowAnimation() {
        // false lets each child keep its own interpolator, so the cycle interpolator applies only
        // to the shake.
        AnimationSet set = new AnimationSet(false);
        // Pivot at half the view's own width and height, so it turns about its centre.
        Animation shakeAnima = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Five sine cycles over 400 ms swing it between -15 and 15 degrees about every 80 ms,
        // ending back at 0.
        shakeAnima.setInterpolator(new CycleInterpolator(5));
        shakeAnima.setDuration(400);

        set.addAnimation(getDefaultScaleAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_dialog);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok) {
            if(listener != null) {
                listener.onOk();
            }
        } else if (id == R.id.cancel) {
            if(listener != null) {
                listener.onCancel();
            }
        }
    }
}
