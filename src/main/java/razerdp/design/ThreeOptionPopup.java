/*
 * Presents three text options in a panel that enters and leaves with a vertical translation. The
 * layout is inflated into rootView by onCreatePopupView. initViews, run from the constructor,
 * wires each option to the matching OptionListener method. The listener is read at click time, so
 * it can be set or replaced after construction.
 */
package razerdp.design;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.library.R;

public class ThreeOptionPopup extends BasePopupWindow {

    public interface OptionListener {
        public void onFirst();
        public void onSecond();
        public void onThird();
    }

    private View rootView;
    private TextView firstText;
    private TextView secondText;
    private TextView thirdText;

    /**
     * Public and possibly null; every click handler checks it first, so taps before a listener is
     * set do nothing.
     */
    public OptionListener listener;

    public ThreeOptionPopup(Activity context) {
        super(context);
        initViews();
    }

    @Override
    protected Animation initShowAnimation() {
        // Runs 1.0 to 0.0 over 500 ms; the exit animation passes the same values reversed, so the
        // panel leaves the way it came.
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public View getClickToDismissView() {
        // Only the click_to_dismiss view is the dismiss target, not the whole root.
        return rootView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        // Kept in rootView because getClickToDismissView, initAnimaView and initViews all search
        // it rather than calling findViewById.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_slide_from_bottom, null);
        return rootView;
    }

    @Override
    public View initAnimaView() {
        return rootView.findViewById(R.id.popup_anima);
    }

    private void initViews() {
        // rootView is set only by onCreatePopupView, so the options are bound only if that ran
        // before this constructor body.
        if(rootView != null) {
            firstText = (TextView)rootView.findViewById(R.id.tx_1);
            secondText = (TextView) rootView.findViewById(R.id.tx_2);
            thirdText = (TextView)rootView.findViewById(R.id.tx_3);

            firstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onFirst();
                    }
                }
            });

            secondText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onSecond();
                    }
                }
            });

            thirdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onThird();
                    }
                }
            });
        }
    }

    /**
     * Uses the views bound by initViews; the arguments map in order to tx_1, tx_2 and tx_3.
     */
    public void setTexts(String first, String second, String third) {
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(third);
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }
}
