/*
 * Hosts a WheelView picker in a panel that enters and leaves with a vertical translation. Callers
 * fill it with setData, may preselect an index, and read back the chosen index or text.
 * confirmView is public so callers attach their own confirm handling, while the cancel view is the
 * dismiss target.
 */
package razerdp.design;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.library.R;

public class WheelPopup extends BasePopupWindow {

    private View rootView;

    private WheelView wheelView;

    public TextView confirmView;

    public WheelPopup(Activity context) {
        super(context);
        initViews();
    }

    public void setData(List<String> data) {
        // Does nothing when the wheel view was not bound.
        if(wheelView != null) {
            wheelView.setData(data);
        }
    }

    public void setDefaultIndex(int i) {
        wheelView.setDefault(i);
    }

    public int getSelectedIndex() {
        return wheelView.getSelected();
    }

    public String getSelectedText() {
        return wheelView.getSelectedText();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public View getClickToDismissView() {
        return rootView.findViewById(R.id.cancel);
    }

    @Override
    public View onCreatePopupView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_slide_from_bottom, null);
        return rootView;
    }

    @Override
    public View initAnimaView() {
        return rootView.findViewById(R.id.popup_anima);
    }

    /**
     * Both views are looked up only when rootView was set by onCreatePopupView before this runs.
     */
    private void initViews() {
        if(rootView != null) {
            wheelView = (WheelView)rootView.findViewById(R.id.wheel_view);
            confirmView = (TextView)rootView.findViewById(R.id.confirm);
        }
    }

}
