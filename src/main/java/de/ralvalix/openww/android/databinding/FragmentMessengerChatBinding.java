/*
 * Inflates or binds the layout of a single chat screen and exposes its message list, empty-state
 * text, swipe-to-refresh container, send container, message text field and send button. Either
 * inflate overload passes the new root to bind. bind must find all six children before an instance
 * exists, so none of the public fields is null once an object is returned. The root itself is kept
 * privately and returned by getRoot.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

public final class FragmentMessengerChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ContextMenuRecyclerView chatList;

  @NonNull
  public final TextView chatsEmpty;

  @NonNull
  public final SwipeRefreshLayout chatsSwipeRefresh;

  @NonNull
  public final RelativeLayout sendContainer;

  @NonNull
  public final EditText txtMessage;

  /**
   * Only reached from bind, once all six lookups have returned views.
   */
  private FragmentMessengerChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSend, @NonNull ContextMenuRecyclerView chatList,
      @NonNull TextView chatsEmpty, @NonNull SwipeRefreshLayout chatsSwipeRefresh,
      @NonNull RelativeLayout sendContainer, @NonNull EditText txtMessage) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chatList = chatList;
    this.chatsEmpty = chatsEmpty;
    this.chatsSwipeRefresh = chatsSwipeRefresh;
    this.sendContainer = sendContainer;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessengerChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root receives no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessengerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true it is added
    // explicitly afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_messenger_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessengerChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_send;
      // Lookups run in this fixed order, and the first one that comes back null stops the
      // remaining ones.
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat_list;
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

      id = R.id.send_container;
      // sendContainer is declared as RelativeLayout, so the view with id send_container must be
      // one, or the assignment throws ClassCastException.
      RelativeLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a RelativeLayout as well.
      return new FragmentMessengerChatBinding((RelativeLayout) rootView, btnSend, chatList,
          chatsEmpty, chatsSwipeRefresh, sendContainer, txtMessage);
    }
    // Example: with btn_send present but txtMessage missing, the block is left with id equal to
    // R.id.txtMessage, and that resource's full name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
