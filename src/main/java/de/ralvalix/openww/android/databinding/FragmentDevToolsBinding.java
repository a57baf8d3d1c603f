/*
 * Wraps the fragment_dev_tools layout, whose binding exposes only the FrameLayout root, so bind
 * performs no child lookups.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralvalix.openww.android.R;

import java.util.Objects;

public final class FragmentDevToolsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDevToolsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dev_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevToolsBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, the null check on rootView is the only validation.
    // The cast then fails with ClassCastException if the root is not a FrameLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentDevToolsBinding((FrameLayout) rootView);
  }
}
