/*
 * Binds the read-mail layout to typed fields. inflate builds the tree from
 * R.layout.fragment_read_mail and passes its root to bind, which looks up nine child views by ID.
 * bind either hands them to the private constructor or throws, naming the first one missing. The
 * fields refer to the live views of that tree, so, for example, setting an adapter on
 * attachmentList changes the list on screen.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class FragmentReadMailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * AndroidX RecyclerView; bind only finds it, and any adapter must be set by whoever uses the
     * binding.
     */
    @NonNull
    public final RecyclerView attachmentList;

    /**
     * The ToggleButton keeps its own checked state; nothing in this class links it to
     * containerAttachments or attachmentList.
     */
    @NonNull
    public final ToggleButton btnAttachments;

    @NonNull
    public final LinearLayout containerAttachments;

    @NonNull
    public final TextView mailAuthor;

    @NonNull
    public final TextView mailAuthorAddress;

    @NonNull
    public final TextView mailDate;

    @NonNull
    public final RelativeLayout mailHeader;

    @NonNull
    public final TextView mailMessage;

    @NonNull
    public final TextView mailSubject;

    /**
     * Called only from bind, with every argument already checked non-null. mailAuthor,
     * mailAuthorAddress, mailDate, mailMessage and mailSubject are all TextView, so a swap between
     * them would compile; their order here and in bind must match.
     */
    private FragmentReadMailBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView attachmentList, @NonNull ToggleButton btnAttachments,
            @NonNull LinearLayout containerAttachments, @NonNull TextView mailAuthor,
            @NonNull TextView mailAuthorAddress, @NonNull TextView mailDate,
            @NonNull RelativeLayout mailHeader, @NonNull TextView mailMessage,
            @NonNull TextView mailSubject) {
        this.rootView = rootView;
        this.attachmentList = attachmentList;
        this.btnAttachments = btnAttachments;
        this.containerAttachments = containerAttachments;
        this.mailAuthor = mailAuthor;
        this.mailAuthorAddress = mailAuthorAddress;
        this.mailDate = mailDate;
        this.mailHeader = mailHeader;
        this.mailMessage = mailMessage;
        this.mailSubject = mailSubject;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadMailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached, and its XML layout_ attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root, not parent; attaching
        // is done by hand below. With attachToParent true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_read_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a view is missing, the root is already attached to
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static FragmentReadMailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view not found. A
            // view with this ID that is not a RecyclerView throws ClassCastException at this
            // assignment instead.
            id = R.id.attachment_list;
            RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
            if (attachmentList == null) {
                break missingId;
            }

            id = R.id.btn_attachments;
            ToggleButton btnAttachments = ViewBindings.findChildViewById(rootView, id);
            if (btnAttachments == null) {
                break missingId;
            }

            id = R.id.container_attachments;
            LinearLayout containerAttachments = ViewBindings.findChildViewById(rootView, id);
            if (containerAttachments == null) {
                break missingId;
            }

            id = R.id.mail_author;
            TextView mailAuthor = ViewBindings.findChildViewById(rootView, id);
            if (mailAuthor == null) {
                break missingId;
            }

            id = R.id.mail_author_address;
            TextView mailAuthorAddress = ViewBindings.findChildViewById(rootView, id);
            if (mailAuthorAddress == null) {
                break missingId;
            }

            id = R.id.mail_date;
            TextView mailDate = ViewBindings.findChildViewById(rootView, id);
            if (mailDate == null) {
                break missingId;
            }

            id = R.id.mail_header;
            RelativeLayout mailHeader = ViewBindings.findChildViewById(rootView, id);
            if (mailHeader == null) {
                break missingId;
            }

            id = R.id.mail_message;
            TextView mailMessage = ViewBindings.findChildViewById(rootView, id);
            if (mailMessage == null) {
                break missingId;
            }

            id = R.id.mail_subject;
            TextView mailSubject = ViewBindings.findChildViewById(rootView, id);
            if (mailSubject == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new FragmentReadMailBinding((RelativeLayout) rootView, attachmentList,
                    btnAttachments, containerAttachments, mailAuthor, mailAuthorAddress, mailDate,
                    mailHeader, mailMessage, mailSubject);
        }
        // getResourceName gives the full package:id/entry name; for example, a missing
        // mail_subject yields a message ending in id/mail_subject.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
