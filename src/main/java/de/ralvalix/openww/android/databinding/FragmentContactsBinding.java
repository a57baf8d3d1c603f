/*
 * Binds the fragment_contacts layout to four typed children under a RelativeLayout root: the
 * contact list, the empty-state text, the swipe-refresh container and the add button. inflate
 * creates the tree and then calls bind, and bind needs all four views to exist or it throws
 * NullPointerException naming the first one missing.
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

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as the app's ContextMenuRecyclerView, so the layout must use that class
   * for contact_list. A different view class under the same ID fails the generic lookup with
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final ContextMenuRecyclerView contactList;

  @NonNull
  public final TextView contactsEmpty;

  @NonNull
  public final SwipeRefreshLayout contactsSwipeRefresh;

  @NonNull
  public final FloatingActionButton fabAddContact;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ContextMenuRecyclerView contactList, @NonNull TextView contactsEmpty,
      @NonNull SwipeRefreshLayout contactsSwipeRefresh,
      @NonNull FloatingActionButton fabAddContact) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.contactsEmpty = contactsEmpty;
    this.contactsSwipeRefresh = contactsSwipeRefresh;
    this.fabAddContact = fabAddContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attachToParent decides below whether it is added to
    // parent.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order contact_list, contacts_empty, contacts_swipe_refresh,
    // fab_add_contact. If both contacts_empty and fab_add_contact are missing, the error names
    // contacts_empty, because the first failure stops the block.
    missingId: {
      id = R.id.contact_list;
      ContextMenuRecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contacts_empty;
      TextView contactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmpty == null) {
        break missingId;
      }

      id = R.id.contacts_swipe_refresh;
      SwipeRefreshLayout contactsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (contactsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fab_add_contact;
      FloatingActionButton fabAddContact = ViewBindings.findChildViewById(rootView, id);
      if (fabAddContact == null) {
        break missingId;
      }

      // The binding is built only when all four lookups succeed, so none of its public fields is
      // ever null.
      return new FragmentContactsBinding((RelativeLayout) rootView, contactList, contactsEmpty,
          contactsSwipeRefresh, fabAddContact);
    }
    // This turns the failing ID into a resource name such as the full name of fab_add_contact,
    // rather than reporting a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
