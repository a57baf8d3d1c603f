/*
 * Binds the overview layout, holding the list view and the swipe-to-refresh container around it,
 * with a RelativeLayout as root. inflate creates the view tree and hands it to bind. bind finds
 * both children by id and either builds the holder or throws naming the first missing id.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView overviewList;

  @NonNull
  public final SwipeRefreshLayout overviewSwipeRefresh;

  private FragmentOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView overviewList, @NonNull SwipeRefreshLayout overviewSwipeRefresh) {
    this.rootView = rootView;
    this.overviewList = overviewList;
    this.overviewSwipeRefresh = overviewSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent true adds the view afterwards and therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.overview_list;
      // This is a plain ListView, unlike the recycler lists of the other screens. A same-id view
      // of another class fails the cast with ClassCastException.
      ListView overviewList = ViewBindings.findChildViewById(rootView, id);
      if (overviewList == null) {
        break missingId;
      }

      id = R.id.overview_swipe_refresh;
      SwipeRefreshLayout overviewSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (overviewSwipeRefresh == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a RelativeLayout.
      return new FragmentOverviewBinding((RelativeLayout) rootView, overviewList,
          overviewSwipeRefresh);
    }
    // With overview_list missing, the swipe-refresh lookup never runs and only overview_list is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
