/*
 * Binds the login form layout. It resolves the email and password fields, the stay-logged-in
 * checkbox, the login button, a header container and two text views below a RelativeLayout root.
 * inflate creates the tree and hands it to bind. bind looks up the seven children in order and
 * constructs the binding only when every one is found, so the fields that callers read and wire up
 * are always non-null. A missing ID produces an exception naming it instead of a partly filled
 * binding.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot. bind casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox chbStayLoggedIn;

  /**
   * A nested RelativeLayout below the root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout loginHeader;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tokenLogin;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPassword;

  /**
   * Callers cannot build a binding directly. bind is the only path, and it guarantees all seven
   * arguments are non-null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox chbStayLoggedIn, @NonNull RelativeLayout loginHeader,
      @NonNull TextView textView, @NonNull TextView tokenLogin, @NonNull EditText txtEmail,
      @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chbStayLoggedIn = chbStayLoggedIn;
    this.loginHeader = loginHeader;
    this.textView = textView;
    this.tokenLogin = tokenLogin;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is kept out of the inflater call, so the returned view is the
    // inflated root, not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The first null lookup ends the block and skips the rest, so at most one missing ID is
      // reported per call.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chbStayLoggedIn;
      CheckBox chbStayLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (chbStayLoggedIn == null) {
        break missingId;
      }

      id = R.id.login_header;
      RelativeLayout loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.token_login;
      TextView tokenLogin = ViewBindings.findChildViewById(rootView, id);
      if (tokenLogin == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // All seven views were found, and only now is the root cast. A non-RelativeLayout root
      // throws ClassCastException instead of the missing-view exception.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnLogin, chbStayLoggedIn,
          loginHeader, textView, tokenLogin, txtEmail, txtPassword);
    }
    // Example: if btnLogin, chbStayLoggedIn and login_header are present but textView is absent,
    // id is R.id.textView and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
