/*
 * Locates the four child views of the file storage overview row and keeps them with the
 * RelativeLayout root. inflate builds the row from R.layout.list_item_overview_file_storage,
 * optionally adds it to a parent and hands the result to bind, which looks up each child by id and
 * throws NullPointerException naming the first id it cannot find.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class ListItemOverviewFileStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overviewFileQuota;

  @NonNull
  public final ImageView overviewFileStorageImage;

  @NonNull
  public final ProgressBar progressPersonalFileStorage;

  @NonNull
  public final TextView textView;

  private ListItemOverviewFileStorageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overviewFileQuota, @NonNull ImageView overviewFileStorageImage,
      @NonNull ProgressBar progressPersonalFileStorage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.overviewFileQuota = overviewFileQuota;
    this.overviewFileStorageImage = overviewFileStorageImage;
    this.progressPersonalFileStorage = progressPersonalFileStorage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOverviewFileStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOverviewFileStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below keeps bind working on the row
    // itself rather than on the parent.
    View root = inflater.inflate(R.layout.list_item_overview_file_storage, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOverviewFileStorageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message
    int id;
    // Each failed lookup breaks out of the labeled block with id still naming that view, so the
    // message reports the first missing one, for example overview_file_storage_image when the
    // quota text is found and the image is not.
    missingId: {
      id = R.id.overview_file_quota;
      TextView overviewFileQuota = ViewBindings.findChildViewById(rootView, id);
      if (overviewFileQuota == null) {
        break missingId;
      }

      id = R.id.overview_file_storage_image;
      ImageView overviewFileStorageImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewFileStorageImage == null) {
        break missingId;
      }

      id = R.id.progress_personal_file_storage;
      ProgressBar progressPersonalFileStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressPersonalFileStorage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the row's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new ListItemOverviewFileStorageBinding((RelativeLayout) rootView, overviewFileQuota,
          overviewFileStorageImage, progressPersonalFileStorage, textView);
    }
    // Turns the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
