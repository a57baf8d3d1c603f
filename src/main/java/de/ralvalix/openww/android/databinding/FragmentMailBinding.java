/*
 * Resolves the mail screen's views: an add button, an empty-state text, the message list and a
 * swipe-refresh container, all under a RelativeLayout root. inflate builds the layout and
 * delegates to bind. bind checks the four IDs in order and creates the binding only if all are
 * present, otherwise throwing with the name of the first missing one.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

public final class FragmentMailBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot. Its type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabMailAdd;

  @NonNull
  public final TextView mailEmpty;

  @NonNull
  public final ContextMenuRecyclerView mailList;

  @NonNull
  public final SwipeRefreshLayout mailSwipeRefresh;

  /**
   * Private, so each binding is the result of a bind call in which all four views were found.
   */
  private FragmentMailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabMailAdd, @NonNull TextView mailEmpty,
      @NonNull ContextMenuRecyclerView mailList, @NonNull SwipeRefreshLayout mailSwipeRefresh) {
    this.rootView = rootView;
    this.fabMailAdd = fabMailAdd;
    this.mailEmpty = mailEmpty;
    this.mailList = mailList;
    this.mailSwipeRefresh = mailSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned and passed to bind. Setting
    // attachToParent to true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // Children are searched below rootView, so these IDs must belong to descendants of the root.
      id = R.id.fab_mail_add;
      FloatingActionButton fabMailAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabMailAdd == null) {
        break missingId;
      }

      id = R.id.mail_empty;
      TextView mailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mailEmpty == null) {
        break missingId;
      }

      id = R.id.mail_list;
      ContextMenuRecyclerView mailList = ViewBindings.findChildViewById(rootView, id);
      if (mailList == null) {
        break missingId;
      }

      id = R.id.mail_swipe_refresh;
      SwipeRefreshLayout mailSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mailSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentMailBinding((RelativeLayout) rootView, fabMailAdd, mailEmpty, mailList,
          mailSwipeRefresh);
    }
    // Example: if fab_mail_add, mail_empty and mail_list all resolve but mail_swipe_refresh does
    // not, id equals R.id.mail_swipe_refresh and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
