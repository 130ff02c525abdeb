/*
 * Builds a statistics panel from an inflated layout with a type icon, three text labels (high, low
 * and count) and a StatisticsBar. The constructor chooses the icon from the statisticsType
 * attribute. setData colors the high and low labels by their MarkColorType, leaves blank any value
 * written as "0" or "0.0", and passes three whole-number percentages to the bar, which then
 * animates.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belmerix.bionimeutils.AppUtils;
import com.belmerix.pmd.R;
import com.belmerix.pmd.data.type.MarkColorType;

import java.util.Objects;

public class StatisticsView extends ConstraintLayout {
    private ImageView imgCustomStatisticsTypeIcon;
    private TextView textCustomStatisticsHigh, textCustomStatisticsLow, textCustomStatisticsNum;
    private StatisticsBar statisticBarCustomStatistics;
    /**
     * The application context, used only to look up text colors in setData.
     */
    private Context applicationContext;

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initView, so that the labels and the bar can be
        // found.
        LayoutInflater.from(context).inflate(R.layout.custom_statistics, this);

        initView();

        applicationContext = context.getApplicationContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatisticsView);
        // The type index defaults to 0.
        int typeIndex = typedArray.getInteger(R.styleable.StatisticsView_statisticsType, 0);
        setupImage(typeIndex);
        typedArray.recycle();

    }

    private void initView() {
        textCustomStatisticsHigh = findViewById(R.id.text_custom_statistics_high);
        statisticBarCustomStatistics = findViewById(R.id.statistic_bar_custom_statistics);
        textCustomStatisticsLow = findViewById(R.id.text_custom_statistics_low);
        imgCustomStatisticsTypeIcon = findViewById(R.id.img_custom_statistics_type_icon);
        textCustomStatisticsNum = findViewById(R.id.text_custom_statistics_num);
    }

    /**
     * Indexes 0 to 4 each choose their own icon. Any other value falls back to the same icon as 0.
     */
    private void setupImage(int typeIndex) {
        switch (typeIndex) {
            case 0:
                imgCustomStatisticsTypeIcon.setImageDrawable(AppUtils.getDrawable(getContext(), R.drawable.ic_midnight));
                break;
            case 1:
                imgCustomStatisticsTypeIcon.setImageDrawable(AppUtils.getDrawable(getContext(), R.drawable.ic_wakeup));
                break;
            case 2:
                imgCustomStatisticsTypeIcon.setImageDrawable(AppUtils.getDrawable(getContext(), R.drawable.ic_before_meal));
                break;
            case 3:
                imgCustomStatisticsTypeIcon.setImageDrawable(AppUtils.getDrawable(getContext(), R.drawable.ic_after_meal));
                break;
            case 4:
                imgCustomStatisticsTypeIcon.setImageDrawable(AppUtils.getDrawable(getContext(), R.drawable.ic_bedtime));
                break;
            default:
                imgCustomStatisticsTypeIcon.setImageDrawable(AppUtils.getDrawable(getContext(), R.drawable.ic_midnight));
                break;
        }
    }

    /**
     * pctNormal, pctHigh and pctLow must be whole-number strings, because Integer.valueOf throws
     * NumberFormatException for "12.5" or null. Both color types must be non-null, because a
     * switch on a null enum throws.
     */
    public void setData(String high, String low, String num, String pctNormal, String pctHigh, String pctLow,
                        MarkColorType highColorType, MarkColorType lowColorType) {

        // Blue, gray and red each use a matching rounded background with white text. Any other
        // type gives a transparent background with dark text.
        switch (lowColorType) {
            case MARK_BLUE:
                textCustomStatisticsLow.setBackgroundResource(R.drawable.tv_rect_background_low_glucose);
                textCustomStatisticsLow.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_white));
                break;
            case MARK_GRAY:
                textCustomStatisticsLow.setBackgroundResource(R.drawable.tv_rect_background_normal_glucose);
                textCustomStatisticsLow.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_white));
                break;
            case MARK_RED:
                textCustomStatisticsLow.setBackgroundResource(R.drawable.tv_rect_background_high_glucose);
                textCustomStatisticsLow.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_white));
                break;
            default:
                textCustomStatisticsLow.setBackgroundColor(Color.TRANSPARENT);
                textCustomStatisticsLow.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_darkblack));
                break;
        }
        // The high label uses the same mapping as the low label, so one color type looks the same
        // on either label.
        switch (highColorType) {
            case MARK_BLUE:
                textCustomStatisticsHigh.setBackgroundResource(R.drawable.tv_rect_background_low_glucose);
                textCustomStatisticsHigh.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_white));
                break;
            case MARK_GRAY:
                textCustomStatisticsHigh.setBackgroundResource(R.drawable.tv_rect_background_normal_glucose);
                textCustomStatisticsHigh.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_white));
                break;
            case MARK_RED:
                textCustomStatisticsHigh.setBackgroundResource(R.drawable.tv_rect_background_high_glucose);
                textCustomStatisticsHigh.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_white));
                break;
            default:
                textCustomStatisticsHigh.setBackgroundColor(Color.TRANSPARENT);
                textCustomStatisticsHigh.setTextColor(ContextCompat.getColor(applicationContext, R.color.enterprise_darkblack));
                break;
        }
        // Only the exact strings "0.0" and "0" are blanked; "0.00" or "00" are shown as they are.
        if (Objects.equals(high, "0.0") || Objects.equals(high, "0")) {
            textCustomStatisticsHigh.setText("");
        } else {
            textCustomStatisticsHigh.setText(high);
        }
        if (Objects.equals(low, "0.0") || Objects.equals(low, "0")) {
            textCustomStatisticsLow.setText("");
        } else {
            textCustomStatisticsLow.setText(low);
        }
        if (Objects.equals(num, "0.0") || Objects.equals(num, "0")) {
            textCustomStatisticsNum.setText("");
        } else {
            textCustomStatisticsNum.setText(num);
        }
        // The order pctNormal, pctHigh, pctLow matches the bar's normal, hyper and hypo. For
        // example, "60", "30", "5" becomes 65/30/5 after the bar adds the missing 5 to the normal
        // band.
        statisticBarCustomStatistics.setDisplayPercent(Integer.valueOf(pctNormal), Integer.valueOf(pctHigh), Integer.valueOf(pctLow));
    }
}
