/*
 * A row of day range buttons (3, 7, 14, 30 and 90 days) that highlights the pressed one and
 * reports its DayType to a listener. The constructor reads colours, the selected background and a
 * layout mode from XML attributes. It then inflates the buttons, starts with the seven-day button
 * selected and applies the layout mode. When a listener is set, each click restyles every button
 * through resetButton before telling the listener. The current choice can be read back with
 * getCurrentDayType.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belmerix.bionimeutils.AppUtils;
import com.belmerix.pmd.R;
import com.belmerix.pmd.data.type.DayType;
import com.belmerix.pmd.ui.listener.OnDayBarClickListener;

public class DayBar extends LinearLayout implements View.OnClickListener {
    private int defaultTextColor;
    private int pressTextColor;
    private int pressButtonBackground;

    private Button btnRecentThree;
    private Button btnRecentSeven;
    private Button btnRecentFourteen;
    private Button btnRecentThirty;
    private Button btnRecentNinety;

    private OnDayBarClickListener onDayBarClickListener;
    /**
     * Starts as Seven, set in initView, and changes only when a click reaches a listener.
     */
    private DayType currentDayType;

    public void setOnDayBarClickListener(OnDayBarClickListener onDayBarClickListener) {
        this.onDayBarClickListener = onDayBarClickListener;
    }

    public DayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DayBar);
        // Unset attributes fall back to black text, white pressed text and the default selected
        // background.
        defaultTextColor = styledAttributes.getColor(R.styleable.DayBar_defaultTextColor, AppUtils.getColor(context, R.color.enterprise_black));
        pressTextColor = styledAttributes.getColor(R.styleable.DayBar_pressTextColor, AppUtils.getColor(context, R.color.enterprise_white));
        pressButtonBackground = styledAttributes.getResourceId(R.styleable.DayBar_pressButtonBackground, R.drawable.btn_recent_background_select);
        int dayType = styledAttributes.getInteger(R.styleable.DayBar_dayType, 0);
        // The attributes are read before inflating because resetButton, called from initView,
        // already uses the colours and background.
        styledAttributes.recycle();
        LayoutInflater.from(context).inflate(R.layout.custom_day_bar, this);
        initView();
        // Runs after initView, since it changes buttons that initView looks up.
        resetUI(dayType);
    }

    private void resetUI(int recentDayType) {
        // Mode 0 hides the 30 and 90 day buttons and gives the remaining three a 15 dp end margin.
        // Mode 1, and any other value, keeps the layout as inflated.
        switch (recentDayType) {
            case 0:
                btnRecentThirty.setVisibility(GONE);
                btnRecentNinety.setVisibility(GONE);
                LayoutParams paramsThree = (LayoutParams) btnRecentThree.getLayoutParams();
                paramsThree.setMarginEnd(AppUtils.dp2px(getContext(), 15));
                btnRecentThree.setLayoutParams(paramsThree);
                LayoutParams paramsSeven = (LayoutParams) btnRecentSeven.getLayoutParams();
                paramsSeven.setMarginEnd(AppUtils.dp2px(getContext(), 15));
                btnRecentSeven.setLayoutParams(paramsSeven);
                LayoutParams paramsFourteen = (LayoutParams) btnRecentFourteen.getLayoutParams();
                paramsFourteen.setMarginEnd(AppUtils.dp2px(getContext(), 15));
                btnRecentFourteen.setLayoutParams(paramsFourteen);
                break;
            case 1:
                break;
        }
    }

    private void initView() {
        btnRecentThree = findViewById(R.id.btn_recent_three);
        btnRecentSeven = findViewById(R.id.btn_recent_seven);
        btnRecentFourteen = findViewById(R.id.btn_recent_fourteen);
        btnRecentThirty = findViewById(R.id.btn_recent_thirty);
        btnRecentNinety = findViewById(R.id.btn_recent_ninety);

        btnRecentThree.setOnClickListener(this);
        btnRecentSeven.setOnClickListener(this);
        btnRecentFourteen.setOnClickListener(this);
        btnRecentThirty.setOnClickListener(this);
        btnRecentNinety.setOnClickListener(this);

        // Starts with the seven-day button selected, matching currentDayType.
        resetButton(btnRecentSeven);
        currentDayType = DayType.Seven;
    }

    /**
     * Clears all five buttons to a transparent background and the default text colour, then styles
     * only the given one as pressed. After this, exactly one button looks selected.
     */
    private void resetButton(Button currentButton) {
        btnRecentThree.setBackgroundColor(Color.TRANSPARENT);
        btnRecentSeven.setBackgroundColor(Color.TRANSPARENT);
        btnRecentFourteen.setBackgroundColor(Color.TRANSPARENT);
        btnRecentThirty.setBackgroundColor(Color.TRANSPARENT);
        btnRecentNinety.setBackgroundColor(Color.TRANSPARENT);

        btnRecentThree.setTextColor(defaultTextColor);
        btnRecentSeven.setTextColor(defaultTextColor);
        btnRecentFourteen.setTextColor(defaultTextColor);
        btnRecentThirty.setTextColor(defaultTextColor);
        btnRecentNinety.setTextColor(defaultTextColor);

        currentButton.setBackground(AppUtils.getDrawable(getContext(), pressButtonBackground));
        currentButton.setTextColor(pressTextColor);
    }

    private void dayBarClick(DayType dayType) {
        currentDayType = dayType;
        // Reached only from onClick after its null check, so the listener is set here.
        onDayBarClickListener.onDayBarClick(dayType);
    }

    public DayType getCurrentDayType() {
        return currentDayType;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing at all, and the highlight and currentDayType stay
        // unchanged.
        if (onDayBarClickListener != null) {
            switch (v.getId()) {
                case R.id.btn_recent_three:
                    resetButton(btnRecentThree);
                    dayBarClick(DayType.Three);
                    break;
                case R.id.btn_recent_seven:
                    resetButton(btnRecentSeven);
                    dayBarClick(DayType.Seven);
                    break;
                case R.id.btn_recent_fourteen:
                    resetButton(btnRecentFourteen);
                    dayBarClick(DayType.Fourteen);
                    break;
                case R.id.btn_recent_thirty:
                    resetButton(btnRecentThirty);
                    dayBarClick(DayType.Thirty);
                    break;
                case R.id.btn_recent_ninety:
                    resetButton(btnRecentNinety);
                    dayBarClick(DayType.Ninety);
                    break;
            }
        }
    }
}
