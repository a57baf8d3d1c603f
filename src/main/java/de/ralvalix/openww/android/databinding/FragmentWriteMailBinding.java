/*
 * Gives typed access to the views of the fragment_write_mail layout: a send button, a header
 * container and five edit fields. Both inflate methods pass their tree to bind, which can also
 * bind a tree the caller already has. bind resolves the seven required children by id in a fixed
 * order and builds the binding only when each is present. Otherwise it throws with the first
 * missing view's resource name.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

/**
 * A view binding for the fragment_write_mail.xml layout resource file.
 */
public final class FragmentWriteMailBinding implements ViewBinding {
    /**
     * The view handed to bind after its cast to RelativeLayout, so the layout root must be that
     * type.
     */
    private final RelativeLayout rootView;

    public final FloatingActionButton fabSendMail;

    public final RelativeLayout mailHeader;

    public final EditText mailMessage;

    public final EditText mailSubject;

    public final EditText mailToAddress;

    public final EditText mailToAddressBcc;

    public final EditText mailToAddressCc;

    /**
     * Private, so instances only come from bind after all seven null checks pass.
     */
    private FragmentWriteMailBinding(RelativeLayout rootView, FloatingActionButton fabSendMail,
            RelativeLayout mailHeader, EditText mailMessage, EditText mailSubject,
            EditText mailToAddress, EditText mailToAddressBcc, EditText mailToAddressCc) {
        this.rootView = rootView;
        this.fabSendMail = fabSendMail;
        this.mailHeader = mailHeader;
        this.mailMessage = mailMessage;
        this.mailSubject = mailSubject;
        this.mailToAddress = mailToAddress;
        this.mailToAddressBcc = mailToAddressBcc;
        this.mailToAddressCc = mailToAddressCc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWriteMailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWriteMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent is passed only for layout parameters, and
        // attaching is done below.
        View root = inflater.inflate(R.layout.fragment_write_mail, parent, false);
        // With the flag set, parent must be non-null since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWriteMailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order runs from the send button to the cc field. If mail_subject and mail_to_address_cc
        // are both absent, the block breaks at mail_subject and the later lookups never happen.
        missingId: {
            id = R.id.fab_send_mail;
            FloatingActionButton fabSendMail = ViewBindings.findChildViewById(rootView, id);
            if (fabSendMail == null) {
                break missingId;
            }

            id = R.id.mail_header;
            RelativeLayout mailHeader = ViewBindings.findChildViewById(rootView, id);
            if (mailHeader == null) {
                break missingId;
            }

            id = R.id.mail_message;
            EditText mailMessage = ViewBindings.findChildViewById(rootView, id);
            if (mailMessage == null) {
                break missingId;
            }

            id = R.id.mail_subject;
            EditText mailSubject = ViewBindings.findChildViewById(rootView, id);
            if (mailSubject == null) {
                break missingId;
            }

            id = R.id.mail_to_address;
            EditText mailToAddress = ViewBindings.findChildViewById(rootView, id);
            if (mailToAddress == null) {
                break missingId;
            }

            id = R.id.mail_to_address_bcc;
            EditText mailToAddressBcc = ViewBindings.findChildViewById(rootView, id);
            if (mailToAddressBcc == null) {
                break missingId;
            }

            id = R.id.mail_to_address_cc;
            EditText mailToAddressCc = ViewBindings.findChildViewById(rootView, id);
            if (mailToAddressCc == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view.
            return new FragmentWriteMailBinding((RelativeLayout) rootView, fabSendMail, mailHeader,
                    mailMessage, mailSubject, mailToAddress, mailToAddressBcc, mailToAddressCc);
        }
        // Executes only after a break and turns the stored numeric id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
