/*
 * Holds the RelativeLayout root and two child views of a mail folder row, the image and the name,
 * with no bindable values or rebinding. inflate builds the tree from list_item_mail_folder, adds
 * it to the parent if asked, and passes the root to bind, which looks up each child by id and
 * throws a NullPointerException naming the first one missing.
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

public final class ListItemMailFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mailFolderImage;

  @NonNull
  public final TextView mailFolderName;

  private ListItemMailFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mailFolderImage, @NonNull TextView mailFolderName) {
    this.rootView = rootView;
    this.mailFolderImage = mailFolderImage;
    this.mailFolderName = mailFolderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMailFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row is built on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMailFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the row root, not the parent, is returned; attaching
    // happens separately just after.
    View root = inflater.inflate(R.layout.list_item_mail_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMailFolderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the id currently being looked up in id; a break skips the return,
    // so id names the view that was not found.
    missingId: {
      id = R.id.mail_folder_image;
      ImageView mailFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (mailFolderImage == null) {
        break missingId;
      }

      id = R.id.mail_folder_name;
      TextView mailFolderName = ViewBindings.findChildViewById(rootView, id);
      if (mailFolderName == null) {
        break missingId;
      }

      // The cast requires the row's root view to be a RelativeLayout.
      return new ListItemMailFolderBinding((RelativeLayout) rootView, mailFolderImage,
          mailFolderName);
    }
    // Converts the missing id into its resource name for the message, for example a missing name
    // view reports the full resource name of mail_folder_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
