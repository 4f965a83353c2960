/*
 * Lists time entries and manages them. loadData asks the presenter for the user's entries, and
 * showTime builds a new adapter from them with the current year and the user's birthday. The add
 * button shows or hides the form. The date field chains a date picker into a time picker. Save
 * checks the form and sends it to the presenter. When the change succeeds, showTimeChange clears
 * the form and loads the list again. Deletes come from the adapter's callback.
 */
package com.android.knowme.ui.uimodules.find.time.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.time.TimeAddOrDelBean;
import com.android.knowme.data.entity.find.time.TimeTimeBean;
import com.android.knowme.ui.uimodules.find.time.adapter.TimeManagementAdapter;
import com.android.knowme.ui.uimodules.find.time.presenter.TimePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间管理: the year countdown, time since birth, next birthday and the user's own entries; the
 * add panel saves a new entry (type 0 counts up from its date, 1 counts down to it; bgId 0-3 is
 * the detail background), and a confirmed swipe-delete removes one.
 */
public class TimeManagementActivity extends BaseMvpActivity<ApiContracts.TimeSchedule.TimePresenter>
        implements ApiContracts.TimeSchedule.TimeView, View.OnClickListener {

    private Toolbar toolbar;
    private RecyclerView timeList;
    private View addLayout;
    private EditText addTitle;
    private TextView addDate;
    private RadioGroup addType;
    /**
     * Its checked child's index becomes bgId.
     */
    private RadioGroup addBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_management;
    }

    @Override
    public ApiContracts.TimeSchedule.TimePresenter createPresenter() {
        return new TimePresenter();
    }

    @Override
    public ApiContracts.TimeSchedule.TimePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        timeList = findViewById(R.id.time_rv);
        addLayout = findViewById(R.id.time_add_layout);
        addTitle = findViewById(R.id.time_add_title);
        addDate = findViewById(R.id.time_add_date);
        addType = findViewById(R.id.time_add_type);
        addBg = findViewById(R.id.time_add_bg);
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        timeList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.time_add_btn).setOnClickListener(this);
        findViewById(R.id.time_add_save).setOnClickListener(this);
        addDate.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        presenter.loadTime(UserUtil.getCustomerId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_add_btn:
                // Toggles the form, so a second tap hides it without clearing what was typed.
                addLayout.setVisibility(addLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.time_add_date:
                pickDate();
                break;
            case R.id.time_add_save:
                saveTime();
                break;
        }
    }

    private void pickDate() {
        Calendar now = Calendar.getInstance();
        // Both pickers start at the current moment. Month is zero-based, hence the +1. The time
        // picker uses 24-hour mode, and the format pads fields, so a time of 9:05 is written as
        // "09:05".
        new DatePickerDialog(this, (view, year, month, day) -> new TimePickerDialog(this, (timeView, hour, minute) ->
                addDate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveTime() {
        String title = addTitle.getText().toString().trim();
        String date = addDate.getText().toString().trim();
        // Both fields are trimmed before checking, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(date)) {
            showToast("请填写标题和时间");
            return;
        }
        // Only the "up" button gives 0. Any other choice, or none at all, gives 1.
        int type = addType.getCheckedRadioButtonId() == R.id.time_add_type_up ? 0 : 1;
        int checkedBg = addBg.getCheckedRadioButtonId();
        // -1 means nothing is checked, which falls back to 0. Otherwise the index comes from the
        // group's children: the third child checked gives 2. Any child that is not a radio button
        // also shifts the index.
        int bgId = checkedBg == -1 ? 0 : addBg.indexOfChild(findViewById(checkedBg));
        presenter.saveTime(UserUtil.getCustomerId(), type, bgId, date, title);
    }

    @Override
    public void showTime(TimeTimeBean data) {
        // "yyyy-MM-dd HH:mm:ss": the adapter parses it as "yyyy-MM-dd HH:mm" and shows it without the seconds.
        String birthday = UserUtil.getBirthday();
        // The adapter is rebuilt on every load, so the year and the birthday are read fresh each
        // time.
        TimeManagementAdapter adapter = new TimeManagementAdapter(this, Calendar.getInstance().get(Calendar.YEAR), birthday, data.getTime());
        // loadTimeSlot(id) is the contract's delete (time/delTime).
        adapter.setTimeDeleteItemOnClickListener(id -> presenter.loadTimeSlot(id));
        // Replacing the adapter discards the old list state, scroll position included.
        timeList.setAdapter(adapter);
    }

    @Override
    public void showTimeChange(TimeAddOrDelBean data) {
        // A failed save or delete keeps the form as it is, so the user can retry.
        if (!"1".equals(data.getState())) {
            showToast(data.getMsg());
            return;
        }
        addTitle.setText("");
        addDate.setText("");
        addLayout.setVisibility(View.GONE);
        // Loads the list again after a successful add or delete, instead of editing the current
        // adapter.
        presenter.loadTime(UserUtil.getCustomerId());
    }

    @Override
    public void showTimeError(String message) {
        // Only a toast is shown. The current list and the form stay as they were.
        showToast(message);
    }
}
