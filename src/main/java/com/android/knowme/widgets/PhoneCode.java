/*
 * Builds a row of six display boxes and lays a transparent number field over them. The user types
 * into the hidden field, and each text change copies its characters into the boxes and then calls
 * the listener. A length filter caps the field at six characters. The listener's onSucess fires
 * when the text reaches six characters, and onInput fires on every other change, deletions
 * included. setRequestFocus lets the caller move focus and the soft keyboard.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.knowme.R;

/**
 * Entry for the six-digit SMS code: one box per digit over a hidden input field
 * (@id/phone_code_input). Each change calls onInput; the sixth digit calls onSucess with the
 * whole code.
 */
public class PhoneCode extends FrameLayout {
    private static final int CODE_LENGTH = 6;
    private final EditText input;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.parseColor("#FF32475A"));
            boxes[i].setBackgroundColor(Color.parseColor("#FFEEEEEE"));
            // Width 0 with weight 1 splits the row into six equal boxes; the margins are raw
            // pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(8, 8, 8, 8);
            row.addView(boxes[i], lp);
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        input.setId(R.id.phone_code_input);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter cuts longer input, such as a paste, to its first six characters, so no box
        // index is ever out of range.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        // Alpha 0 hides the field but keeps it laid out at full size above the row, since it is
        // added second, so touches on the boxes reach it.
        input.setAlpha(0f);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so deletions blank the trailing boxes:
                // text "123" fills boxes 0 to 2 and clears 3 to 5.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes update even with no listener set; only the callbacks are skipped.
                if (onInputListener == null) {
                    return;
                }
                // Reaching six digits gives onSucess instead of onInput; deleting a digit
                // afterwards goes back to onInput.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onSucess(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * true focuses the code field and opens the keyboard; false takes the focus away.
     */
    public void setRequestFocus(boolean focus) {
        // The manager lookup may return null, so each keyboard call is guarded.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus) {
            input.requestFocus();
            if (imm != null) {
                imm.showSoftInput(input, 0);
            }
        } else {
            input.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
