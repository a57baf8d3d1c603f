/*
 * Binds the contact detail layout, exposing a RecyclerView of contact details and an edit button
 * over a RelativeLayout root. Both inflate overloads end in bind. bind resolves the two children
 * by id, returns a holder with both fields set, or throws naming the first id it could not find.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

public final class FragmentReadContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactDetailList;

  @NonNull
  public final FloatingActionButton fabEditContact;

  private FragmentReadContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactDetailList, @NonNull FloatingActionButton fabEditContact) {
    this.rootView = rootView;
    this.contactDetailList = contactDetailList;
    this.fabEditContact = fabEditContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflation, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_read_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contact_detail_list;
      // Typed as a plain RecyclerView. Any subclass found under this id passes the cast, while
      // another class throws ClassCastException.
      RecyclerView contactDetailList = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailList == null) {
        break missingId;
      }

      id = R.id.fab_edit_contact;
      FloatingActionButton fabEditContact = ViewBindings.findChildViewById(rootView, id);
      if (fabEditContact == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, even when both children were found.
      return new FragmentReadContactBinding((RelativeLayout) rootView, contactDetailList,
          fabEditContact);
    }
    // If both views are absent, id still holds R.id.contact_detail_list, because the edit button
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
