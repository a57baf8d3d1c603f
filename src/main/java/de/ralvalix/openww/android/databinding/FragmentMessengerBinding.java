/*
 * Builds the messenger screen's view tree from its layout, or wraps one already inflated, and
 * keeps typed references to the chat list, the empty-state text, the swipe-to-refresh container
 * and the add-chat button. Both inflate overloads end in bind. bind looks up every child by id
 * before it calls the private constructor, so a returned object has all four fields set. getRoot
 * hands back the same RelativeLayout that bind received.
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

public final class FragmentMessengerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContextMenuRecyclerView chatList;

  @NonNull
  public final TextView chatsEmpty;

  @NonNull
  public final SwipeRefreshLayout chatsSwipeRefresh;

  @NonNull
  public final FloatingActionButton fabAddChat;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMessengerBinding(@NonNull RelativeLayout rootView,
      @NonNull ContextMenuRecyclerView chatList, @NonNull TextView chatsEmpty,
      @NonNull SwipeRefreshLayout chatsSwipeRefresh, @NonNull FloatingActionButton fabAddChat) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.chatsEmpty = chatsEmpty;
    this.chatsSwipeRefresh = chatsSwipeRefresh;
    this.fabAddChat = fabAddChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters and the view
    // is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessengerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_list;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      ContextMenuRecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chats_empty;
      TextView chatsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatsEmpty == null) {
        break missingId;
      }

      id = R.id.chats_swipe_refresh;
      SwipeRefreshLayout chatsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fab_add_chat;
      FloatingActionButton fabAddChat = ViewBindings.findChildViewById(rootView, id);
      if (fabAddChat == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, otherwise this cast throws ClassCastException
      // even though all four lookups succeeded.
      return new FragmentMessengerBinding((RelativeLayout) rootView, chatList, chatsEmpty,
          chatsSwipeRefresh, fabAddChat);
    }
    // Only the first missing view in lookup order is named. If chats_empty and fab_add_chat are
    // both absent, id still holds R.id.chats_empty when the block is left, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
