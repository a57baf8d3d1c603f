/*
 * Binds the dialog_upload_file layout to two typed fields: a CheckBox and an EditText under a
 * RelativeLayout root. inflate creates the tree and bind checks that both children exist.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class DialogUploadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox fileDownloadNotificationMe;

  @NonNull
  public final EditText fileName;

  private DialogUploadFileBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox fileDownloadNotificationMe, @NonNull EditText fileName) {
    this.rootView = rootView;
    this.fileDownloadNotificationMe = fileDownloadNotificationMe;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent only supplies layout params;
    // attaching happens below, and only when it is requested.
    View root = inflater.inflate(R.layout.dialog_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id still holding the ID
    // of that view.
    missingId: {
      id = R.id.file_download_notification_me;
      CheckBox fileDownloadNotificationMe = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadNotificationMe == null) {
        break missingId;
      }

      id = R.id.file_name;
      EditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new DialogUploadFileBinding((RelativeLayout) rootView, fileDownloadNotificationMe,
          fileName);
    }
    // This is reached only after a break, and the exception message carries the missing view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
