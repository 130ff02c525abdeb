/*
 * Binds grouped blood glucose readings into a RecyclerView with sticky day headers. Each
 * ReadingsItem becomes either a single row or a paired row with separate pc and ac columns, chosen
 * by getItemViewType. onBindViewHolder draws the first reading of each group with
 * renderMajorGlucose and appends the rest as SubGlucoseView rows through renderSubItem.
 * getHeaderId groups rows by measure date, and onBindHeaderViewHolder fills each header's count
 * and average from the header map. The clinic unit, Hi/Lo flags, result source and upload status
 * decide the text, colors and icons, and clicks go to the listener set with
 * setOnReadingsClickerListener.
 */
package com.belmerix.pmd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimeutils.AppUtils;
import com.belmerix.bionimeutils.DateFormatUtils;
import com.belmerix.network.type.PatientResultFromType;
import com.belmerix.pmd.R;
import com.belmerix.pmd.configuration.impl.ClinicConfig;
import com.belmerix.bionimedatabase.data.model.ReadingsHeaderData;
import com.belmerix.pmd.data.modles.ReadingsItem;
import com.belmerix.pmd.data.type.UnitType;
import com.belmerix.pmd.resource.IResourceService;
import com.belmerix.pmd.widget.SubGlucoseView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ReadingsAdapter extends ReadingsBaseAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount, getItemViewType, onBindViewHolder and onBindHeaderViewHolder read this list,
     * which is the caller's list itself. getHeaderId and getItemId read the base class's own copy
     * instead, so both must hold the same items in the same order.
     */
    private List<ReadingsItem> readingsItems;
    /**
     * Per-day totals keyed by measure date concatenated with measure time zone;
     * onBindHeaderViewHolder expects an entry for every item's key.
     */
    private HashMap<String, ReadingsHeaderData> headerItemHashMap;
    private IResourceService resourceService;
    private ClinicConfig clinicConfig;
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private static final int Type_Single = 1;
    private static final int Type_Pair = 2;
    /**
     * May be null; every click and long-click handler checks it before calling.
     */
    private OnReadingsClickerListener onReadingsClickerListener;

    /**
     * The list is kept by reference and also copied into the base list through addAll, which also
     * calls notifyDataSetChanged.
     */
    public ReadingsAdapter(IResourceService resourceService, List<ReadingsItem> itemsData, HashMap<String, ReadingsHeaderData> headerItemHashMap, ClinicConfig clinicConfig) {
        this.readingsItems = itemsData;
        this.headerItemHashMap = headerItemHashMap;
        this.resourceService = resourceService;
        this.clinicConfig = clinicConfig;
        addAll(itemsData);
    }

    /**
     * onReadingsClick receives the bind-time adapter position and the group's first reading;
     * onLongClick receives a whole reading group that holds at least one WebKeyIn entry.
     */
    public interface OnReadingsClickerListener{
        void onReadingsClick(int position, ResultEntity resultEntity);
        void onLongClick(List<ResultEntity> resultEntityList);
    }

    /**
     * Can be set after binding, because the handlers read the field when they fire rather than
     * when they are attached.
     */
    public void setOnReadingsClickerListener(OnReadingsClickerListener listener){
        onReadingsClickerListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only produces Type_Single and Type_Pair, so the null return below is not
        // reached for view types from this adapter.
        if (viewType == Type_Single) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_readings, parent, false);
            return new SingleViewHolder(view);
        }

        if (viewType == Type_Pair) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_readings_pair, parent, false);
            return new PairViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A paired item uses the two-column layout with pc and ac readings side by side.
        if (readingsItems.get(position).isPaired()) {
            return Type_Pair;
        }

        return Type_Single;
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list rather than the base list.
        return readingsItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReadingsItem item = readingsItems.get(position);

        if (holder instanceof SingleViewHolder) {
            // Single rows show the first non-empty list in the order single, pc, ac; for example,
            // an item with only ac readings shows its ac list.
            List<ResultEntity> entityList = new ArrayList<>();

            if (item.getSingleEntityList().size() > 0) {
                entityList = item.getSingleEntityList();
            } else if (item.getPcEntityList().size() > 0) {
                entityList = item.getPcEntityList();
            } else if (item.getAcEntityList().size() > 0) {
                entityList = item.getAcEntityList();
            }

            // Precondition: at least one of the three lists is non-empty, otherwise get(0) on the
            // empty list throws IndexOutOfBoundsException.
            ResultEntity firstEntity = entityList.get(0);
            // The lambda captures the position and first reading from this bind, so a click
            // reports those values until the row is bound again.
            holder.itemView.setOnClickListener(view -> {
                if (onReadingsClickerListener != null)
                    onReadingsClickerListener.onReadingsClick(position, firstEntity);
            });
            SingleViewHolder holder1 = (SingleViewHolder) holder;
            // The period label is looked up through getPeriodName, which returns "NONE" for names
            // it does not know.
            holder1.textViewPeriod.setText(getPeriodName(item.getPeriodName()));

            renderMajorGlucose(firstEntity, holder1.textViewGlucoseValue, holder1.textViewMeasureTime,
                    holder1.imageViewResultFrom, holder.itemView, entityList,holder1.imgItemReadingGlucoseStatus,holder1.progressBarItemReadingGlucoseStatus);

            // Only groups with more than one reading get sub rows. renderSubItem only appends
            // views and nothing here removes them, so the holder is taken out of the recycle pool
            // and is never rebound with leftover sub rows.
            if (entityList.size() > 1) {
                renderSubItem(holder1.linearGlucoseArea, entityList);
                holder.setIsRecyclable(false);
            }
        } else if (holder instanceof PairViewHolder) {
            // Both the pc and ac lists must be non-empty for a paired item, since get(0) is called
            // on each.
            List<ResultEntity> entityListPc = item.getPcEntityList();
            List<ResultEntity> entityListAc = item.getAcEntityList();

            PairViewHolder holder1 = (PairViewHolder) holder;
            holder1.textViewPeriod.setText(getPeriodName(item.getPeriodName()));

            ResultEntity firstEntityPc = entityListPc.get(0);
            // A tap anywhere on the pair row reports the first pc reading; long clicks are
            // attached separately to the pc and ac touch areas in renderMajorGlucose.
            holder.itemView.setOnClickListener(view -> {
                if (onReadingsClickerListener != null)
                    onReadingsClickerListener.onReadingsClick(position, firstEntityPc);
            });
            renderMajorGlucose(firstEntityPc, holder1.textViewPcGlucoseValue, holder1.textViewPcMeasureTime,
                    holder1.imageViewPcResultFrom, holder1.viewItemReadingPairPcTouch, entityListPc,holder1.imgItemReadingPairPcStatus,holder1.progressBarItemReadingPairPcStatus);

            if (entityListPc.size() > 1) {
                renderSubItem(holder1.linearPcGlucoseArea, entityListPc);
                holder.setIsRecyclable(false);
            }

            // The ac column gets the same treatment as the pc column but has no tap handler of its
            // own.
            renderMajorGlucose(entityListAc.get(0), holder1.textViewAcGlucoseValue, holder1.textViewAcMeasureTime,
                    holder1.imageViewAcResultFrom, holder1.viewItemReadingPairAcTouch, entityListAc, holder1.imgItemReadingPairAcStatus,holder1.progressBarItemReadingPairAcStatus);

            if (entityListAc.size() > 1) {
                renderSubItem(holder1.linearAcGlucoseArea, entityListAc);
                holder.setIsRecyclable(false);
            }
        }
    }

    /**
     * Fills one reading's value, time, source icon, long-click and upload status into the given
     * views. groupByDataList is the whole group this reading heads, and it decides whether a
     * long-click is attached.
     */
    private void renderMajorGlucose(ResultEntity resultEntity, TextView textViewGlucoseValue, TextView textViewMeasureTime,
                                    ImageView imageViewResultFrom, View viewTouch, List<ResultEntity> groupByDataList,
                                    AppCompatImageView statusImage, ProgressBar progressBar) {
        // Cuts a display time in yyyy-MM-dd HH:mm form down to its HH:mm part.
        String timeDetail = DateFormatUtils.getCustomDateFormat(resultEntity.getDisplayTime(), "yyyy-MM-dd HH:mm", "HH:mm");

        // With mmol units the stored integer result is formatted by AppUtils.getMmolString; any
        // other unit shows the integer unchanged.
        if (clinicConfig.getUnit() == UnitType.mmol.getValue()) {
            String mmolResult = AppUtils.getMmolString(resultEntity.getDisplayResult());
            textViewGlucoseValue.setText(mmolResult);
        } else {
            String result = String.valueOf(resultEntity.getDisplayResult());
            textViewGlucoseValue.setText(result);
        }

        // Mark 1 puts the time into the pc label, mark 2 into the ac label, and any other value
        // shows the bare time.
        switch (resultEntity.getDisplayMark()) {
            case 1:
                textViewMeasureTime.setText(String.format(resourceService.getString(R.string.pc_with_measure_time), timeDetail));
                break;
            case 2:
                textViewMeasureTime.setText(String.format(resourceService.getString(R.string.ac_with_measure_time), timeDetail));
                break;
            default:
                textViewMeasureTime.setText(timeDetail);
        }

        // UserKeyIn readings hide the icon with INVISIBLE, so its space is kept. POCT and WebKeyIn
        // get their own icons, and every other source falls back to the meter icon.
        if (Objects.equals(resultEntity.getResultFrom(), PatientResultFromType.UserKeyIn.toString())) {
            imageViewResultFrom.setVisibility(View.INVISIBLE);
        } else if (Objects.equals(resultEntity.getResultFrom(), PatientResultFromType.POCT.toString())) {
            imageViewResultFrom.setVisibility(View.VISIBLE);
            imageViewResultFrom.setImageResource(R.drawable.ic_poct_measure);
        } else if (Objects.equals(resultEntity.getResultFrom(), PatientResultFromType.WebKeyIn.toString())) {
            imageViewResultFrom.setVisibility(View.VISIBLE);
            imageViewResultFrom.setImageResource(R.drawable.ic_manual_info);
        } else {
            imageViewResultFrom.setVisibility(View.VISIBLE);
            imageViewResultFrom.setImageResource(R.drawable.ic_small_meter);
        }

        // The long-click is enabled when any reading in the group came from WebKeyIn, not only the
        // one shown here.
        boolean isView = false;
        for (ResultEntity tempResultEntity: groupByDataList) {
            if (Objects.equals(tempResultEntity.getResultFrom(), PatientResultFromType.WebKeyIn.toString()))
                isView = true;
        }

        if (isView) {
            // Consumes the long press, by returning true, only when a listener is set.
            viewTouch.setOnLongClickListener(v -> {
                if (onReadingsClickerListener != null) {
                    onReadingsClickerListener.onLongClick(groupByDataList);
                    return true;
                }
               return false;
            });
        } else {
            // Clearing matters because a rebound view could otherwise keep a long-click listener
            // set for an earlier group.
            viewTouch.setOnLongClickListener(null);
        }

        // The color is set first from the display flags. showHiOrLo then replaces both text and
        // color when the raw Hi/Lo flags are 1, so the Hi/Lo label wins.
        setResultColor(textViewGlucoseValue, resultEntity.getDisplayHi(), resultEntity.getDisplayLo());
        showHiOrLo(textViewGlucoseValue, resultEntity.getHi(), resultEntity.getLo());
        // Upload status 0 shows the progress spinner, 1 and 100 show neither indicator, and any
        // other value shows the error icon.
        switch (resultEntity.getUpdateStatus()){
            case 0:
                statusImage.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 100:
                statusImage.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.ic_readings_result_error);
                progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Appends one SubGlucoseView per reading after the first, in list order, because index 0 was
     * already drawn by renderMajorGlucose; a group of three readings adds two views.
     */
    private void renderSubItem(LinearLayout linearLayout, List<ResultEntity> groupList) {
        for (int i = 1; i < groupList.size(); i++) {
            ResultEntity groupByData = groupList.get(i);
            String initialDateTime = groupByData.getDisplayTime();
            String date = DateFormatUtils.getCustomDateFormat(initialDateTime, "yyyy-MM-dd HH:mm", "HH:mm");

            SubGlucoseView subGlucoseView = new SubGlucoseView(linearLayout.getContext());

            // Here mgdl shows the plain integer and every other unit is formatted as mmol, which
            // is the reverse of the test in renderMajorGlucose.
            if (clinicConfig.getUnit() == UnitType.mgdl.getValue()) {
                subGlucoseView.setGlucoseValueText(String.valueOf(groupByData.getDisplayResult()));
            } else {
                subGlucoseView.setGlucoseValueText(AppUtils.getMmolString(groupByData.getDisplayResult()));
            }

            subGlucoseView.setTextViewMeasureTime(date);

            if (Objects.equals(groupByData.getResultFrom(), PatientResultFromType.UserKeyIn.toString())) {
                subGlucoseView.setResultImageVisibility(View.INVISIBLE);
            } else if (Objects.equals(groupByData.getResultFrom(), PatientResultFromType.WebKeyIn.toString())) {
                subGlucoseView.setResultImageVisibility(View.VISIBLE);
                subGlucoseView.setResultFrom(R.drawable.ic_manual_info);
            } else if (Objects.equals(groupByData.getResultFrom(), PatientResultFromType.POCT.toString())) {
                subGlucoseView.setResultImageVisibility(View.VISIBLE);
                subGlucoseView.setResultFrom(R.drawable.ic_poct_measure);
            } else {
                subGlucoseView.setResultImageVisibility(View.VISIBLE);
                // Other sources use the light meter icon here, not the icon used for the major
                // reading.
                subGlucoseView.setResultFrom(R.drawable.ic_small_meter_light);
            }

            setResultColor(subGlucoseView.getTextViewGlucoseValue(), groupByData.getDisplayHi(), groupByData.getDisplayLo());
            showHiOrLo(subGlucoseView.getTextViewGlucoseValue(), groupByData.getHi(), groupByData.getLo());

            // The view is attached before its status indicators are set; the same three status
            // cases apply as for the major reading.
            linearLayout.addView(subGlucoseView);
            switch (groupByData.getUpdateStatus()){
                case 0:
                    subGlucoseView.setStatusImageVisibility(View.INVISIBLE);
                    subGlucoseView.setStatusProgressBarVisibility(View.VISIBLE);
                    break;
                case 1:
                case 100:
                    subGlucoseView.setStatusImageVisibility(View.INVISIBLE);
                    subGlucoseView.setStatusProgressBarVisibility(View.INVISIBLE);
                    break;
                default:
                    subGlucoseView.setStatusImageVisibility(View.VISIBLE);
                    subGlucoseView.setStatusImageResource(R.drawable.ic_readings_result_error);
                    subGlucoseView.setStatusProgressBarVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * When isHi is 1 the value text becomes the Hi label in the hyper color; otherwise, when isLo
     * is 1, it becomes the Lo label in the hypo color. With neither flag, text and color are left
     * as they were, and Hi wins when both are 1.
     */
    private void showHiOrLo(TextView textView, int isHi, int isLo) {
        if (isHi == 1) {
            textView.setText(resourceService.getString(R.string.hi));
            textView.setTextColor(textView.getResources().getColor(R.color.pmd_hyper));
        } else if (isLo == 1) {
            textView.setText(resourceService.getString(R.string.lo));
            textView.setTextColor(textView.getResources().getColor(R.color.pmd_hypo));
        }
    }

    /**
     * Always sets a color: hyper when isHi is 1, otherwise hypo when isLo is 1, otherwise the
     * normal color.
     */
    private void setResultColor(TextView textView, int isHi, int isLo) {
        if (isHi == 1) {
            textView.setTextColor(textView.getResources().getColor(R.color.pmd_hyper));
        } else if (isLo == 1) {
            textView.setTextColor(textView.getResources().getColor(R.color.pmd_hypo));
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.pmd_readings_glucose_value_normal));
        }
    }

    /**
     * Maps a raw period name to its localized label. Unknown names come back as the literal
     * "NONE", and a null name makes the String switch throw NullPointerException.
     */
    private String getPeriodName(String rawName) {
        switch (rawName) {
            case "WakeUp":
                return resourceService.getString(R.string.wakeup);
            case "Breakfast":
                return resourceService.getString(R.string.breakfast);
            case "Lunch":
                return resourceService.getString(R.string.lunch);
            case "Dinner":
                return resourceService.getString(R.string.dinner);
            case "Bedtime":
                return resourceService.getString(R.string.bedtime);
            case "Midnight":
                return resourceService.getString(R.string.midnight);
            case "Others":
                return resourceService.getString(R.string.others);
            default:
                return "NONE";
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose base-list items have equal measure dates get the same id and so share one
        // sticky header. The mask keeps the low 32 bits as a non-negative long, so a hashCode of
        // -1 becomes 4294967295.
        return getItem(position).getMeasureDate().hashCode() & 0xffffffffL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_readings_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        // The item comes from readingsItems, so this position must point at the same item that
        // getHeaderId read from the base list.
        ReadingsItem item = readingsItems.get(position);
        String currentDate = item.getMeasureDate();
        String timeZone = item.getMeasureTimeZone();
        // The key is measure date plus time zone. A missing key makes get return null, and this
        // call then throws NullPointerException.
        int reviseMeasureTimes = headerItemHashMap.get(currentDate + timeZone).getTotalMeasureCount();
        int measureTimes = headerItemHashMap.get(currentDate + timeZone).getAvailableMeasureCount();
        // The average is the day's glucose sum divided by the available readings, with 0 when
        // there are none to avoid dividing by zero; for example, a sum of 360 over 3 readings
        // gives 120.0.
        float measureAverage = measureTimes == 0 ? 0f : (float) headerItemHashMap.get(currentDate + timeZone).getGlucoseDaySum() / measureTimes;

        HeaderViewHolder holder = (HeaderViewHolder) viewholder;

        String todayString = DateFormatUtils.getTodayStr();

        // The today string must use the same format as the measure date for this match to succeed.
        if (todayString.equals(currentDate)) {
            holder.textViewDate.setText(resourceService.getString(R.string.today) + ", " + currentDate);
        } else {
            // The measure date is parsed as yyyy/MM/dd to find the weekday. If parsing fails the
            // prefix is empty and the text starts with a comma.
            holder.textViewDate.setText(getWeekdayAbbreviation(currentDate, "yyyy/MM/dd", viewholder.itemView.getContext()) + ", " + currentDate);
        }

        // Shows the total measure count, which can include readings left out of the average.
        holder.textViewRecordCount.setText(resourceService.getString(R.string.s_times_avg, reviseMeasureTimes));

        if (clinicConfig.getUnit() == UnitType.mmol.getValue()) {
            // The float average is truncated to an int before mmol formatting. A result of "0.0"
            // stands for no usable average and is shown as "-".
            String tempAverage = AppUtils.getMmolString((int)measureAverage);

            if (tempAverage.equals("0.0")) {
                holder.textViewAverage.setText("-");
            } else {
                holder.textViewAverage.setText(tempAverage);
            }

            holder.textViewUnitStr.setText(resourceService.getString(R.string.unit_blood_mmol));
        } else {
            // The mg/dL average is rounded to the nearest integer, so 119.5 becomes 120 and
            // anything below 0.5 becomes 0, which is shown as "-".
            String tempAverage = String.valueOf(Math.round(measureAverage));

            if (tempAverage.equals("0")) {
                holder.textViewAverage.setText("-");
            } else {
                holder.textViewAverage.setText(tempAverage);
            }

            holder.textViewUnitStr.setText(resourceService.getString(R.string.unit_blood));
        }
    }

    /**
     * Parses dateString with the given pattern in the default locale and returns the localized
     * weekday abbreviation, or an empty string when parsing fails.
     */
    private String getWeekdayAbbreviation(String dateString, String format, Context context) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.getDefault());
        String dataResultStr = "";
        try {
            Date date = inputFormat.parse(dateString);

            // Calendar.getInstance uses the default time zone, as the parser does, so the day read
            // back is the same day that was parsed.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    dataResultStr = context.getResources().getString(R.string.sun_abbreviation);
                    break;
                case Calendar.MONDAY:
                    dataResultStr = context.getResources().getString(R.string.mon_abbreviation);
                    break;
                case Calendar.TUESDAY:
                    dataResultStr = context.getResources().getString(R.string.tue_abbreviation);
                    break;
                case Calendar.WEDNESDAY:
                    dataResultStr = context.getResources().getString(R.string.wed_abbreviation);
                    break;
                case Calendar.THURSDAY:
                    dataResultStr = context.getResources().getString(R.string.thu_abbreviation);
                    break;
                case Calendar.FRIDAY:
                    dataResultStr = context.getResources().getString(R.string.fri_abbreviation);
                    break;
                case Calendar.SATURDAY:
                    dataResultStr = context.getResources().getString(R.string.sat_abbreviation);
                    break;
            }

            return dataResultStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Holds the header views, looked up once per inflated header.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewDate;
        private TextView textViewRecordCount;
        private TextView textViewAverage;
        private TextView textViewUnitStr;

        HeaderViewHolder(View view) {
            super(view);
            textViewDate = view.findViewById(R.id.textReadingsHeaderDate);
            textViewRecordCount = view.findViewById(R.id.testReadingsHeaderCount);
            textViewAverage = view.findViewById(R.id.testReadingsHeaderAvg);
            textViewUnitStr = view.findViewById(R.id.testReadingsHeaderUnit);
        }
    }
    /**
     * Holds the views of the single-row layout; linearGlucoseArea receives the sub rows.
     */
    private static class SingleViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView textViewPeriod;
        private AppCompatTextView textViewGlucoseValue;
        private AppCompatTextView textViewMeasureTime;
        private AppCompatImageView imageViewResultFrom;
        private LinearLayout linearGlucoseArea;
        private ProgressBar progressBarItemReadingGlucoseStatus;
        private AppCompatImageView imgItemReadingGlucoseStatus;

        SingleViewHolder(View view) {
            super(view);
            textViewPeriod = view.findViewById(R.id.textItemReadingPeriod);
            textViewGlucoseValue = view.findViewById(R.id.textItemReadingGlucoseValue);
            textViewMeasureTime = view.findViewById(R.id.textItemReadingMeasureTime);
            imageViewResultFrom = view.findViewById(R.id.imgItemReadingIcon);
            linearGlucoseArea = view.findViewById(R.id.linearItemReadingGlucoseArea);
            progressBarItemReadingGlucoseStatus = view.findViewById(R.id.progressBarItemReadingGlucoseStatus);
            imgItemReadingGlucoseStatus = view.findViewById(R.id.imgItemReadingGlucoseStatus);
        }
    }

    /**
     * Holds the views of the pair layout. The pc and ac columns each have a value, time, source
     * icon, sub-row area, status icon, spinner and a touch view that carries the long-click.
     */
    private static class PairViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView textViewPeriod;
        private AppCompatTextView textViewPcGlucoseValue;
        private AppCompatTextView textViewPcMeasureTime;
        private AppCompatImageView imageViewPcResultFrom;
        private LinearLayout linearPcGlucoseArea;
        private AppCompatTextView textViewAcGlucoseValue;
        private AppCompatTextView textViewAcMeasureTime;
        private AppCompatImageView imageViewAcResultFrom;
        private LinearLayout linearAcGlucoseArea;
        private View viewItemReadingPairPcTouch;
        private View viewItemReadingPairAcTouch;
        private AppCompatImageView imgItemReadingPairAcStatus;
        private ProgressBar progressBarItemReadingPairAcStatus;
        private AppCompatImageView imgItemReadingPairPcStatus;
        private ProgressBar progressBarItemReadingPairPcStatus;
        PairViewHolder(View view) {
            super(view);
            textViewPeriod = view.findViewById(R.id.textItemReadingPairPeriod);
            textViewPcGlucoseValue = view.findViewById(R.id.textItemReadingPairPcGlucoseValue);
            textViewPcMeasureTime = view.findViewById(R.id.textItemReadingPairPcMeasureTime);
            imageViewPcResultFrom = view.findViewById(R.id.imgItemReadingPairPcIcon);
            linearPcGlucoseArea = view.findViewById(R.id.linearItemReadingPairPcGlucoseArea);

            textViewAcGlucoseValue = view.findViewById(R.id.textItemReadingPairAcGlucoseValue);
            textViewAcMeasureTime = view.findViewById(R.id.textItemReadingPairAcMeasureTime);
            imageViewAcResultFrom = view.findViewById(R.id.imgItemReadingPairAcIcon);
            linearAcGlucoseArea = view.findViewById(R.id.linearItemReadingPairAcGlucoseArea);
            viewItemReadingPairPcTouch = view.findViewById(R.id.viewItemReadingPairPcTouch);
            viewItemReadingPairAcTouch = view.findViewById(R.id.viewItemReadingPairAcTouch);
            imgItemReadingPairAcStatus = view.findViewById(R.id.imgItemReadingPairAcStatus);
            progressBarItemReadingPairAcStatus = view.findViewById(R.id.progressBarItemReadingPairAcStatus);
            imgItemReadingPairPcStatus = view.findViewById(R.id.imgItemReadingPairPcStatus);
            progressBarItemReadingPairPcStatus = view.findViewById(R.id.progressBarItemReadingPairPcStatus);
        }
    }
}
