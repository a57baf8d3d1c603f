/*
 * Turns the notes layout into a typed holder for the add-note button, the empty-state text, the
 * notes list and its swipe-to-refresh container. inflate creates the view tree and then relies on
 * bind. bind resolves the four children by id in a fixed order and builds the object only when
 * none is missing. Otherwise it throws with the name of the first id it could not find.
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

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddNote;

  @NonNull
  public final TextView notesEmpty;

  @NonNull
  public final ContextMenuRecyclerView notesList;

  @NonNull
  public final SwipeRefreshLayout notesSwipeRefresh;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private FragmentNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddNote, @NonNull TextView notesEmpty,
      @NonNull ContextMenuRecyclerView notesList, @NonNull SwipeRefreshLayout notesSwipeRefresh) {
    this.rootView = rootView;
    this.fabAddNote = fabAddNote;
    this.notesEmpty = notesEmpty;
    this.notesList = notesList;
    this.notesSwipeRefresh = notesSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root afterwards, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fab_add_note;
      // Each typed local receives a cast result, so a view of the wrong class under this id throws
      // ClassCastException instead of taking the missing-view path.
      FloatingActionButton fabAddNote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNote == null) {
        break missingId;
      }

      id = R.id.notes_empty;
      TextView notesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (notesEmpty == null) {
        break missingId;
      }

      id = R.id.notes_list;
      ContextMenuRecyclerView notesList = ViewBindings.findChildViewById(rootView, id);
      if (notesList == null) {
        break missingId;
      }

      id = R.id.notes_swipe_refresh;
      SwipeRefreshLayout notesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notesSwipeRefresh == null) {
        break missingId;
      }

      // Needs a RelativeLayout at the top of the layout, otherwise the cast throws after all four
      // children were found.
      return new FragmentNotesBinding((RelativeLayout) rootView, fabAddNote, notesEmpty, notesList,
          notesSwipeRefresh);
    }
    // If notes_list is the first absent view, fab_add_note and notes_empty have already been found
    // and id holds R.id.notes_list. Later ids such as notes_swipe_refresh are never checked, so
    // the message names notes_list alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
