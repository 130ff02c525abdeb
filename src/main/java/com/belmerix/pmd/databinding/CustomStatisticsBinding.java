/*
 * Collects the views of the custom_statistics layout: a type icon, a StatisticsBar from the app's
 * widget package, and three text views. inflate creates the tree and defers to bind, which finds
 * the five children by ID in order and returns the filled holder, or throws NullPointerException
 * naming the first ID that is absent.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.StatisticsBar;

public final class CustomStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCustomStatisticsTypeIcon;

  /**
   * Typed as the app's StatisticsBar; if the view under that ID is of another type, the assignment
   * from findChildViewById fails with ClassCastException at bind time.
   */
  @NonNull
  public final StatisticsBar statisticBarCustomStatistics;

  @NonNull
  public final TextView textCustomStatisticsHigh;

  @NonNull
  public final TextView textCustomStatisticsLow;

  @NonNull
  public final TextView textCustomStatisticsNum;

  private CustomStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCustomStatisticsTypeIcon,
      @NonNull StatisticsBar statisticBarCustomStatistics,
      @NonNull TextView textCustomStatisticsHigh, @NonNull TextView textCustomStatisticsLow,
      @NonNull TextView textCustomStatisticsNum) {
    this.rootView = rootView;
    this.imgCustomStatisticsTypeIcon = imgCustomStatisticsTypeIcon;
    this.statisticBarCustomStatistics = statisticBarCustomStatistics;
    this.textCustomStatisticsHigh = textCustomStatisticsHigh;
    this.textCustomStatisticsLow = textCustomStatisticsLow;
    this.textCustomStatisticsNum = textCustomStatisticsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, when asked for, is done by
    // addView so bind receives the inflated root.
    View root = inflater.inflate(R.layout.custom_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that failed.
    int id;
    missingId: {
      id = R.id.img_custom_statistics_type_icon;
      ImageView imgCustomStatisticsTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomStatisticsTypeIcon == null) {
        break missingId;
      }

      // The bar is checked right after the icon; with both missing, only the icon's ID is
      // reported.
      id = R.id.statistic_bar_custom_statistics;
      StatisticsBar statisticBarCustomStatistics = ViewBindings.findChildViewById(rootView, id);
      if (statisticBarCustomStatistics == null) {
        break missingId;
      }

      id = R.id.text_custom_statistics_high;
      TextView textCustomStatisticsHigh = ViewBindings.findChildViewById(rootView, id);
      if (textCustomStatisticsHigh == null) {
        break missingId;
      }

      id = R.id.text_custom_statistics_low;
      TextView textCustomStatisticsLow = ViewBindings.findChildViewById(rootView, id);
      if (textCustomStatisticsLow == null) {
        break missingId;
      }

      // Last lookup; passing it means all five views exist, and the constructor below receives
      // none that are null.
      id = R.id.text_custom_statistics_num;
      TextView textCustomStatisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (textCustomStatisticsNum == null) {
        break missingId;
      }

      return new CustomStatisticsBinding((ConstraintLayout) rootView, imgCustomStatisticsTypeIcon,
          statisticBarCustomStatistics, textCustomStatisticsHigh, textCustomStatisticsLow,
          textCustomStatisticsNum);
    }
    // Converts the failed ID to its resource name, so the message reads as a name instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
