/*
 * Gives typed access to the seven child views of the fragment_token_login layout, among them two
 * edit fields, a checkbox and a button. Either inflate method produces the tree and passes it to
 * bind, which also accepts one the caller inflated. bind looks up each required id in order and
 * returns a binding only when none is null. Otherwise it throws with the name of the first id it
 * could not find.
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

/**
 * A view binding for the fragment_token_login.xml layout resource file.
 */
public final class FragmentTokenLoginBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; a root of any other type fails the cast.
     */
    private final RelativeLayout rootView;

    public final Button btnLogin;

    public final CheckBox chbRememberToken;

    public final RelativeLayout loginHeader;

    public final TextView passwordLogin;

    public final TextView textView;

    public final EditText txtEmail;

    public final EditText txtToken;

    /**
     * Private, so instances are only made by bind once every view exists.
     */
    private FragmentTokenLoginBinding(RelativeLayout rootView, Button btnLogin,
            CheckBox chbRememberToken, RelativeLayout loginHeader, TextView passwordLogin,
            TextView textView, EditText txtEmail, EditText txtToken) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.chbRememberToken = chbRememberToken;
        this.loginHeader = loginHeader;
        this.passwordLogin = passwordLogin;
        this.textView = textView;
        this.txtEmail = txtEmail;
        this.txtToken = txtToken;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTokenLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTokenLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching inside the inflater is always off; parent supplies only layout parameters, and
        // attaching is left to the flag check that follows.
        View root = inflater.inflate(R.layout.fragment_token_login, parent, false);
        // When the flag is true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTokenLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Ids are checked from btnLogin through txtToken. If only txtEmail is missing, the first
        // five lookups succeed and the sixth breaks out with id set to txtEmail.
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.chbRememberToken;
            CheckBox chbRememberToken = ViewBindings.findChildViewById(rootView, id);
            if (chbRememberToken == null) {
                break missingId;
            }

            id = R.id.login_header;
            RelativeLayout loginHeader = ViewBindings.findChildViewById(rootView, id);
            if (loginHeader == null) {
                break missingId;
            }

            id = R.id.password_login;
            TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
            if (passwordLogin == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.txtEmail;
            EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txtToken;
            EditText txtToken = ViewBindings.findChildViewById(rootView, id);
            if (txtToken == null) {
                break missingId;
            }

            // Reached only after all seven lookups return views.
            return new FragmentTokenLoginBinding((RelativeLayout) rootView, btnLogin,
                    chbRememberToken, loginHeader, passwordLogin, textView, txtEmail, txtToken);
        }
        // Runs only after a break; the message carries the resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
