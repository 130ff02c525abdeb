/*
 * Shows device images in a three-column grid, split into photos taken near a target time and all
 * others, lets the user pick up to a given number, and returns their file paths. onCreate reads
 * the target time and the limit from the intent, then queues work on a background HandlerThread.
 * The bounds are computed, then the near query runs and counts its rows. The UI thread then builds
 * the sectioned adapter, and the background thread streams each near path and then each far path
 * back to the UI thread one item at a time. Selections live in selectedItems in pick order, and
 * that order gives each tile its number badge and the order of the returned list.
 */
package com.belmerix.pmd.ui.module.main.remark.photo_picker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belmerix.bionimeutils.DateFormatUtils;
import com.belmerix.pmd.R;
import com.belmerix.pmd.ui.adapter.SectionedGridRecyclerViewAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 選擇照片
 */


public class PhotoPickerActivity extends AppCompatActivity {
    private final String TAG = "PhotoPickerActivity";
    /**
     * Key under which each selection map stores the image path; the other key is "position".
     */
    private final String SRC_PATH = "src_path";

    private TextView headerCancel, headerDone;
    private RecyclerView rv_album;
    private ConstraintLayout constraintPhotoPickerSelectInfo;
    private TextView photoSelectCount;

    /**
     * Static, so the limit set by the latest onCreate is shared by all instances; it is read from
     * the "maxSelect" extra and defaults to 0.
     */
    private static int max_select;
    /**
     * One map per picked photo, in pick order; "position" holds the index into PhotoAdapter's list
     * as a string, and SRC_PATH holds the file URI string.
     */
    private ArrayList<HashMap<String, String>> selectedItems;

    private SectionedGridRecyclerViewAdapter mSectionedAdapter;
    private PhotoAdapter mAdapter;

    /**
     * Raw "targetDateTime" extra, parsed with the "yyyyMMddHHmmss" pattern when the bounds are
     * built.
     */
    private String gREDisplayMeasureTime;
    /**
     * Tap guard: onClick clears it and only onBindViewHolder sets it again, so a tap is ignored
     * until the notified tiles have rebound.
     */
    private static boolean nonlockSelect = true;

    private Context context;

    /**
     * Created during field initialisation on the main thread, so runnables posted here may touch
     * views.
     */
    private Handler mUI_Handler = new Handler();
    /**
     * Bound to backgroundThread's looper; this single thread runs each query in post order, so
     * near items are posted to the UI before any far item.
     */
    private Handler mThreadHandler;

    /**
     * DATE_TAKEN is used for filtering and sorting, DATA for each image's file path.
     */
    String[] projection = {MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA};
    Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Near-range cursor; countNear leaves it open only when it has rows, and queryNearPhoto then
     * closes it.
     */
    Cursor nearCur;

    /**
     * Row count of the near range; it fixes where the second header sits and where far items start
     * in the adapter.
     */
    private int nearPhotoCount = 0;
    private String selectionNear;
    private String selectionFar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);

        context = this;
        gREDisplayMeasureTime = getIntent().getStringExtra("targetDateTime");
        max_select = getIntent().getIntExtra("maxSelect", 0);
        selectedItems = new ArrayList<>();
        selectedItems.clear();

        findView();

        // Shows the empty selection state (hidden info bar, disabled Done) before any photo loads.
        init();

        // create new thread and handler
        final HandlerThread backgroundThread = new HandlerThread("mThread");
        backgroundThread.start();
        mThreadHandler = new Handler(backgroundThread.getLooper());

        setOnClickListeners();

        // Starts the chain pickNearPhotoRunnable, then countNear, then setRecyclerView on the UI
        // thread, then queryNearPhoto and queryFarPhoto.
        mThreadHandler.post(pickNearPhotoRunnable);
    }

    @Override
    protected void onDestroy() {
        // quitSafely lets messages that are already due finish and then stops the looper; anything
        // posted afterwards is not run.
        mThreadHandler.getLooper().quitSafely();
        super.onDestroy();
    }

    private void findView() {
        headerCancel = findViewById(R.id.note_photo_pick_cancel);
        headerDone = findViewById(R.id.note_photo_pick_done);
        rv_album = findViewById(R.id.rv_album);
        constraintPhotoPickerSelectInfo = findViewById(R.id.constraintPhotoPickerSelectInfo);
        photoSelectCount = findViewById(R.id.tv_photo_select_count);
    }

    private void init() {
        setSelectView();
    }

    private void setOnClickListeners() {
        headerCancel.setOnClickListener(onClickListener);
        headerDone.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cancel leaves the result unset, so the caller gets the default cancelled result;
            // only Done returns paths.
            switch (view.getId()) {
                case R.id.note_photo_pick_cancel:
                    onBackPressed();
                    break;
                case R.id.note_photo_pick_done:
                    // get photo paths
                    ArrayList<String> photoPaths = new ArrayList<>();
                    // Paths are copied in selectedItems order, which is pick order and matches the
                    // numbers on the tiles.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        photoPaths.add(selectedItems.get(i).get(SRC_PATH));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("PHOTOS", photoPaths);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                    break;
            }
        }
    };

    private Runnable pickNearPhotoRunnable = new Runnable() {
        @Override
        public void run() {
            // set measure time near selection and far selection
            long nearDateCriteria = DateFormatUtils.getBoundBaseOnMeausreTimeInMillis(gREDisplayMeasureTime, "yyyyMMddHHmmss", -6);
            long farDateCriteria = DateFormatUtils.getBoundBaseOnMeausreTimeInMillis(gREDisplayMeasureTime, "yyyyMMddHHmmss", 2);
            // Near covers DATE_TAKEN inside the closed range and far is its complement, so each
            // image with a DATE_TAKEN value lands in exactly one of the two queries.
            selectionNear = MediaStore.Images.Media.DATE_TAKEN + " >= " + nearDateCriteria + " AND " + MediaStore.Images.Media.DATE_TAKEN + " <= " + farDateCriteria;
            selectionFar = MediaStore.Images.Media.DATE_TAKEN + " < " + nearDateCriteria + " OR " + MediaStore.Images.Media.DATE_TAKEN + " > " + farDateCriteria;
            // Queued on the same thread, so the count runs only after both selections are set.
            mThreadHandler.post(countNear);
        }
    };

    private Runnable countNear = new Runnable() {
        @Override
        public void run() {
            // Newest first; loadInBackground runs synchronously on this background thread.
            CursorLoader nearCursorLoader = new CursorLoader(context, images, projection, selectionNear, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            nearCur = nearCursorLoader.loadInBackground();
            boolean hasNear = false;

            if (nearCur != null) {
                // On an empty result the cursor is closed here and hasNear stays false, so
                // queryNearPhoto is never queued; a null cursor also leaves the count at 0.
                if (nearCur.moveToFirst()) {
                    nearPhotoCount = nearCur.getCount();
                    hasNear = true;
                } else {
                    nearPhotoCount = 0;
                    nearCur.close();
                }
            }
            // The adapter is built on the UI thread, so the result is handed over through
            // mUI_Handler.
            SetRecyclerViewRunnable setRecyclerViewRunnable = new SetRecyclerViewRunnable(hasNear);
            mUI_Handler.post(setRecyclerViewRunnable);
        }
    };

    private class SetRecyclerViewRunnable implements Runnable {
        private boolean isHasNear;

        SetRecyclerViewRunnable(boolean isHasNear) {
            this.isHasNear = isHasNear;
        }

        @Override
        public void run() {
            setRecyclerView(isHasNear);
        }
    }

    /**
     * Builds the grid and the sectioned adapter once nearPhotoCount is known, then queues the item
     * queries; photos then arrive one by one through addItem.
     */
    private void setRecyclerView(boolean hasNear) {
        rv_album.setHasFixedSize(true);
        rv_album.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new PhotoAdapter();

        List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();
        // The first header sits at photo index 0 with the near count in its title, and the second
        // at index nearPhotoCount; with 4 near photos, the second header comes before photo 4.
        sections.add(new SectionedGridRecyclerViewAdapter.Section(0, String.valueOf(nearPhotoCount) + " " + getString(R.string.photo_close_to_measure)));
        sections.add(new SectionedGridRecyclerViewAdapter.Section(nearPhotoCount, getText(R.string.others)));
        SectionedGridRecyclerViewAdapter.Section[] dummy =
                new SectionedGridRecyclerViewAdapter.Section[sections.size()];
        mSectionedAdapter = new SectionedGridRecyclerViewAdapter(this, R.layout.recycleitem_photo_picker_header, R.id.tv_album_header, rv_album, mAdapter);
        mSectionedAdapter.setSections(sections.toArray(dummy));

        // Change animations are turned off and then the animator is removed entirely, so payload
        // updates redraw tiles with no animation.
        if (rv_album.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rv_album.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        rv_album.setItemAnimator(null);
        rv_album.setAdapter(mSectionedAdapter);
        rv_album.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, after the first layout, and the
                // scroll to the top is posted 50 ms later. GridLayoutManager extends
                // LinearLayoutManager, so the cast holds.
                rv_album.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) rv_album.getLayoutManager()).scrollToPosition(0);
                    }
                }, 50);
            }
        });

        // Near is queued before far on the single background thread, which keeps mItems order
        // equal to the insert positions that addItem reports.
        if (hasNear) {
            mThreadHandler.post(queryNearPhoto);
        }
        mThreadHandler.post(queryFarPhoto);
    }

    private Runnable queryNearPhoto = new Runnable() {
        @Override
        public void run() {
            // Each row becomes a file URI posted on its own to the UI thread, so the grid fills
            // while the cursor is still being read.
            if (nearCur.moveToFirst()) {
                do {
                    String imgPath = nearCur.getString(nearCur.getColumnIndex(MediaStore.Images.Media.DATA));
                    AddPhotoItem addPhotoItem = new AddPhotoItem("file://" + imgPath, true);
                    mUI_Handler.post(addPhotoItem);
                } while (nearCur.moveToNext());
            }
            nearCur.close();
        }
    };

    private Runnable queryFarPhoto = new Runnable() {
        @Override
        public void run() {
            // Same query as the near one, but with the complement selection and the same
            // newest-first order.
            CursorLoader cursorLoader = new CursorLoader(context, images, projection, selectionFar, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            Cursor cur = cursorLoader.loadInBackground();

            if (cur.moveToFirst()) {
                do {
                    String imgPath = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
                    AddPhotoItem addPhotoItem = new AddPhotoItem("file://" + imgPath, false);
                    mUI_Handler.post(addPhotoItem);
                } while (cur.moveToNext());
            }
            cur.close();
        }
    };

    /**
     * Carries one path to the UI thread, where mAdapter is changed.
     */
    private class AddPhotoItem implements Runnable {
        private String imgPath;
        private boolean isNear;

        AddPhotoItem(String imgPath, boolean isNear) {
            this.imgPath = imgPath;
            this.isNear = isNear;
        }

        @Override
        public void run() {
            mAdapter.addItem(imgPath, isNear);
        }
    }

    /**
     * Holds only photo paths; SectionedGridRecyclerViewAdapter wraps it and adds the two headers,
     * so wrapped positions are one or two higher.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<String> mItems = new ArrayList<>();
        private int nearCount = 0;
        private int farCount = 0;

        PhotoAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleitem_photo_picker_frame, parent, false);
            ViewHolder vh = new ViewHolder(v);

            v.setOnClickListener(vh);
            return vh;
        }

        /**
         * Binding is done in the payload overload below; this form does nothing.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position, List<Object> payloads) {
            if (mItems.size() <= 0) {
                return;
            }
            final ViewHolder view = (ViewHolder) vh;

            // An empty payload list means a full bind, which rebuilds the thumbnail, the stored
            // position and the selection state from selectedItems. A payload changes only the
            // badge, and the holder's own mIsSelect decides how it looks.
            if (payloads.isEmpty()) {
                //full update
                // load the photo by glide
                Glide.with(context).load(mItems.get(position)).thumbnail(0.05f).into(view.mImageView);

                view.setPosition(position);
                // Returns the 1-based pick order as text, or "none" when the photo is not picked.
                String result = checkIfSelect(position);
                if (result.equals("none")) {
                    view.setSelection(false);

                    view.selectFrame.setVisibility(View.INVISIBLE);
                    view.selectCountBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_photo_picker_num_empty));
                    view.tvSelectCount.setVisibility(View.INVISIBLE);
                } else {
                    view.setSelection(true);

                    view.selectFrame.setVisibility(View.VISIBLE);
                    view.selectCountBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_photo_picker_num_solid));
                    view.tvSelectCount.setVisibility(View.VISIBLE);

                    view.tvSelectCount.setText(result);
                }
                // Any bind, full or partial, re-enables taps.
                nonlockSelect = true;
            } else {
                // partial update
                //with payload to update selected / unselected state
                if (view.getSelection()) {
                    view.selectFrame.setVisibility(View.VISIBLE);
                    view.selectCountBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_photo_picker_num_solid));
                    view.tvSelectCount.setVisibility(View.VISIBLE);

                    // The payload is the order number from calculatePositionAndNotifyAll; the 0
                    // sent on deselect arrives while mIsSelect is false and is not shown.
                    view.tvSelectCount.setText(payloads.get(0).toString());
                } else {
                    view.selectFrame.setVisibility(View.INVISIBLE);
                    view.selectCountBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_photo_picker_num_empty));
                    view.tvSelectCount.setVisibility(View.INVISIBLE);
                }
                nonlockSelect = true;
            }
        }

        /**
         * Appends the path and reports where it was inserted: near items at 0, 1, 2 and so on, far
         * items from nearPhotoCount on. With 3 near photos, the first far item is notified at 3.
         * This matches the append only because every near item arrives before any far one.
         */
        void addItem(String path, boolean isNear) {
            mItems.add(path);
            if (isNear) {
                notifyItemInserted(getNearCount());
            } else {
                notifyItemInserted(getFarCount());
            }
        }

        private int getNearCount() {
            // Post-increment returns the current count and then counts this item.
            return nearCount++;
        }

        private int getFarCount() {
            return nearPhotoCount + farCount++;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * Stays -1 until the first full bind, so a tap before that fails the range check.
             */
            private int mPos = -1;
            private boolean mIsSelect = false;
            ImageView mImageView;
            ImageView selectFrame;
            ImageView selectCountBack;
            TextView tvSelectCount;

            private ViewHolder(View v) {
                super(v);

                mImageView = v.findViewById(R.id.img_thumbnail);
                selectFrame = v.findViewById(R.id.img_select_frame);
                selectCountBack = v.findViewById(R.id.img_select_back);
                tvSelectCount = v.findViewById(R.id.tv_select_count);
            }

            void setPosition(int pos) {
                mPos = pos;
            }

            void setSelection(boolean select) {
                mIsSelect = select;
            }

            boolean getSelection() {
                return mIsSelect;
            }

            @Override
            public void onClick(View view) {
                if (nonlockSelect) {
                    nonlockSelect = false;

                    if (mPos >= 0 && mPos < mItems.size()) {
                        if (mIsSelect) {
                            // Deselect: the holder flag is cleared first, so the payload bind for
                            // this tile hides its badge.
                            if (selectedItems.size() > 0) {
                                mIsSelect = false;
                                removeSelectedPhoto(mPos);
                                costumeNotifyItemWithHeader(mPos, 0);
                            }
                        } else {
                            // Selects only while below the limit; otherwise a toast names the
                            // limit and nothing is added.
                            if (selectedItems.size() < max_select) {
                                mIsSelect = true;
                                addSelectedPhoto(mPos, mItems.get(mPos));
                            } else {
                                Toast.makeText(context, String.format(getString(R.string.max_pictures_notice), String.valueOf(max_select)), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Renumbers each remaining selection 1..n so the badges close any gap,
                        // then refreshes the counter bar and Done. For picks at positions 7, 2 and
                        // 9, removing 2 makes 7 show 1 and 9 show 2.
                        calculatePositionAndNotifyAll();
                        setSelectView();
                    }
                }
            }
        }
    }

    private void addSelectedPhoto(int position, String imgPath) {
        HashMap<String, String> photo = new HashMap<>();
        photo.put("position", String.valueOf(position));
        photo.put(SRC_PATH, imgPath);
        selectedItems.add(photo);
    }

    /**
     * Looks up the entry by adapter position; if nothing matches, the list stays as it is and a
     * debug line is logged.
     */
    private void removeSelectedPhoto(int position) {
        String photoPosition = findSelectedPhotoArrayPosition(String.valueOf(position));
        if (!photoPosition.equals("")) {
            int index = Integer.parseInt(photoPosition);
            selectedItems.remove(index);
        } else {
            Log.d(TAG, "array position not found");
        }
    }

    /**
     * Scans every entry and keeps the last match, returning its index as text, or "" when nothing
     * matches.
     */
    private String findSelectedPhotoArrayPosition(String photoPosition) {
        String selectedPhotoPosition = "";
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).get("position").equals(photoPosition)) {
                selectedPhotoPosition = String.valueOf(i);
            }
        }
        return selectedPhotoPosition;
    }


    private void setSelectView() {
        //set count text
        photoSelectCount.setText(getString(R.string.photo_selected, selectedItems.size(), max_select));
        // With nothing picked, the info bar is hidden and Done is disabled, so Done cannot return
        // an empty list.
        if (selectedItems.size() < 1) {
            constraintPhotoPickerSelectInfo.setVisibility(View.GONE);
            setHeaderDoneEnable(false);
        } else {
            constraintPhotoPickerSelectInfo.setVisibility(View.VISIBLE);
            setHeaderDoneEnable(true);
        }
    }

    /**
     * Done is azure when enabled and gray when disabled.
     */
    private void setHeaderDoneEnable(boolean doneEnable) {
        headerDone.setEnabled(doneEnable);
        if (doneEnable) {
            headerDone.setTextColor(ContextCompat.getColor(context, R.color.enterprise_azure));
        } else {
            headerDone.setTextColor(ContextCompat.getColor(context, R.color.enterprise_gray));
        }
    }

    private void calculatePositionAndNotifyAll() {
        for (int i = 0; i < selectedItems.size(); i++) {
            int position = Integer.parseInt(selectedItems.get(i).get("position"));
            String result = String.valueOf(i + 1);
            costumeNotifyItemWithHeader(position, result);
        }
    }

    /**
     * Maps a photo index to the wrapped adapter's index: near photos have one header before them,
     * far photos two. With nearPhotoCount 4, photo 2 maps to 3 and photo 5 maps to 7.
     */
    private void costumeNotifyItemWithHeader(int posInPhotoList, Object payload) {
        int posInSections;
        if (posInPhotoList < nearPhotoCount) {
            posInSections = posInPhotoList + 1;
        } else {
            posInSections = posInPhotoList + 2;
        }
        mSectionedAdapter.notifyItemChanged(posInSections, payload);
    }

    /**
     * Linear scan of selectedItems; a match at index i returns i+1 as text.
     */
    private String checkIfSelect(int positionInPhotoList) {
        for (int i = 0; i < selectedItems.size(); i++) {
            int position = Integer.parseInt(selectedItems.get(i).get("position"));
            if (positionInPhotoList == position) {
                return String.valueOf(i + 1);
            }
        }
        return "none";
    }

}
