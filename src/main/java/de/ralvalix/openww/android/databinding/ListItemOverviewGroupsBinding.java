/*
 * Locates the three child views of the groups overview row and keeps them with the RelativeLayout
 * root. inflate builds the row from R.layout.list_item_overview_groups, optionally adds it to a
 * parent and passes it to bind, which finds each child by id and throws NullPointerException
 * naming the first id that is absent.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class ListItemOverviewGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overviewGroupsCount;

  @NonNull
  public final ImageView overviewGroupsImage;

  @NonNull
  public final TextView textView;

  private ListItemOverviewGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overviewGroupsCount, @NonNull ImageView overviewGroupsImage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.overviewGroupsCount = overviewGroupsCount;
    this.overviewGroupsImage = overviewGroupsImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOverviewGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOverviewGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned binding rooted at the row
    // itself.
    View root = inflater.inflate(R.layout.list_item_overview_groups, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOverviewGroupsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id left naming that view for
    // the message below.
    missingId: {
      id = R.id.overview_groups_count;
      TextView overviewGroupsCount = ViewBindings.findChildViewById(rootView, id);
      if (overviewGroupsCount == null) {
        break missingId;
      }

      id = R.id.overview_groups_image;
      ImageView overviewGroupsImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewGroupsImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new ListItemOverviewGroupsBinding((RelativeLayout) rootView, overviewGroupsCount,
          overviewGroupsImage, textView);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
