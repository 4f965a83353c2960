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

import razerdp.basepopup.c_2;
import razerdp.library.R;

public class ConfirmPopup extends c_2 implements View.OnClickListener {

    public interface ConfirmListener {
        public void onOk();
        public void onCancel();
    }

    private TextView okButton;
    private TextView cancelButton;
    private final TextView contentView;

    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ConfirmPopup(Activity context, boolean showCancel) {
        super(context);
        okButton = (TextView) d(R.id.ok);
        cancelButton = (TextView) d(R.id.cancel);
        contentView = (TextView) d(R.id.content);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        a(this);

        // touching the dialog background dismisses the popup
        ((RelativeLayout)d(R.id.dialog_bg)).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                H();
                return false;
            }
        });

    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    @Override
    protected Animation a() {
        AnimationSet set = new AnimationSet(false);
        Animation shakeAnima = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5));
        shakeAnima.setDuration(400);

        set.addAnimation(J());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View c() {
        return s();
    }

    @Override
    public View d() {
        return c(R.layout.popup_dialog);
    }

    @Override
    public View e() {
        return d(R.id.popup_anima);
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
