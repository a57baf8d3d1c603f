/*
 * Finds the views of the files layout once and keeps them in typed final fields: the upload
 * button, the empty-state text, the list and the swipe-refresh container. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child and creates the
 * binding only when all of them are present.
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

public final class FragmentFilesBinding implements ViewBinding {
  /**
   * The layout root is private and reached only through getRoot. bind casts it to RelativeLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabUploadFile;

  @NonNull
  public final TextView fileEmpty;

  @NonNull
  public final ContextMenuRecyclerView fileList;

  @NonNull
  public final SwipeRefreshLayout fileStorageSwipeRefresh;

  /**
   * Private, so every instance comes from bind, after each child view has been found non-null.
   */
  private FragmentFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabUploadFile, @NonNull TextView fileEmpty,
      @NonNull ContextMenuRecyclerView fileList,
      @NonNull SwipeRefreshLayout fileStorageSwipeRefresh) {
    this.rootView = rootView;
    this.fabUploadFile = fabUploadFile;
    this.fileEmpty = fileEmpty;
    this.fileList = fileList;
    this.fileStorageSwipeRefresh = fileStorageSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when a parent is given. The parent still supplies layout
    // params, but the call returns the layout root rather than the parent, which is the view bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that leaving the labeled block early reports the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.fab_upload_file;
      // Lookups run in a fixed order, and the first null result breaks out before the remaining
      // lookups.
      FloatingActionButton fabUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (fabUploadFile == null) {
        break missingId;
      }

      id = R.id.file_empty;
      TextView fileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fileEmpty == null) {
        break missingId;
      }

      id = R.id.file_list;
      ContextMenuRecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.file_storage_swipe_refresh;
      SwipeRefreshLayout fileStorageSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fileStorageSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentFilesBinding((RelativeLayout) rootView, fabUploadFile, fileEmpty, fileList,
          fileStorageSwipeRefresh);
    }
    // Example: if fab_upload_file and file_empty are found but file_list is not, id still equals
    // R.id.file_list here and the message ends with its name in package:id/file_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
