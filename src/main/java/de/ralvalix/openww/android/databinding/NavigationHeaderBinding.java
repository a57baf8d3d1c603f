/*
 * Inflates or wraps the navigation header layout and exposes its login and name text views. Both
 * inflate overloads finish in bind. bind looks up each required child by id and throws if any is
 * absent, so a returned binding always holds both views.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLogin;

  @NonNull
  public final TextView headerName;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLogin,
      @NonNull TextView headerName) {
    this.rootView = rootView;
    this.headerLogin = headerLogin;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, and attaching is done by hand below, so bind
    // always receives the header's own root view.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result leaves the labeled block with that
    // id, so the exception names the first view that is missing.
    missingId: {
      id = R.id.header_login;
      TextView headerLogin = ViewBindings.findChildViewById(rootView, id);
      if (headerLogin == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((LinearLayout) rootView, headerLogin, headerName);
    }
    // getResourceName turns the numeric id into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
