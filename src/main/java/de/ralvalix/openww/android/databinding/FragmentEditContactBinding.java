/*
 * Binds the fragment_edit_contact layout to a RecyclerView, an empty-state TextView and an add
 * button under a RelativeLayout root. inflate creates the tree and bind requires all three
 * children to be present, otherwise it throws NullPointerException naming the first one missing.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

public final class FragmentEditContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactDetailList;

  @NonNull
  public final TextView contactDetailsEmpty;

  @NonNull
  public final FloatingActionButton fabAddContactDetail;

  private FragmentEditContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactDetailList, @NonNull TextView contactDetailsEmpty,
      @NonNull FloatingActionButton fabAddContactDetail) {
    this.rootView = rootView;
    this.contactDetailList = contactDetailList;
    this.contactDetailsEmpty = contactDetailsEmpty;
    this.fabAddContactDetail = fabAddContactDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that layout params come from parent, and attaching is
    // left to the attachToParent check.
    View root = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditContactBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies exactly which of the three
    // views was not found.
    missingId: {
      id = R.id.contact_detail_list;
      RecyclerView contactDetailList = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailList == null) {
        break missingId;
      }

      id = R.id.contact_details_empty;
      TextView contactDetailsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsEmpty == null) {
        break missingId;
      }

      id = R.id.fab_add_contact_detail;
      FloatingActionButton fabAddContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (fabAddContactDetail == null) {
        break missingId;
      }

      // This return is reached only when all three lookups are non-null, and the root is cast to
      // RelativeLayout without a type check.
      return new FragmentEditContactBinding((RelativeLayout) rootView, contactDetailList,
          contactDetailsEmpty, fabAddContactDetail);
    }
    // This resolves the failing ID to its resource name for the exception message; for example, a
    // missing contact_detail_list reports that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
