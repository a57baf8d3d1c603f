/*
 * Binds the fragment_edit_notification layout: inflate builds the tree, and bind fetches two
 * Spinners, a header RelativeLayout and two EditTexts below the root. The private constructor then
 * keeps them alongside the root. Binding is all or nothing: a missing child makes bind throw, so
 * no instance carries a null view.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class FragmentEditNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * notificationAccent and notificationGroup are both Spinners, so the constructor's argument
     * order is what keeps them apart; swapping them would still compile.
     */
    @NonNull
    public final Spinner notificationAccent;

    @NonNull
    public final Spinner notificationGroup;

    @NonNull
    public final RelativeLayout notificationHeader;

    @NonNull
    public final EditText notificationText;

    @NonNull
    public final EditText notificationTitle;

    private FragmentEditNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull Spinner notificationAccent, @NonNull Spinner notificationGroup,
            @NonNull RelativeLayout notificationHeader, @NonNull EditText notificationText,
            @NonNull EditText notificationTitle) {
        this.rootView = rootView;
        this.notificationAccent = notificationAccent;
        this.notificationGroup = notificationGroup;
        this.notificationHeader = notificationHeader;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to place getRoot into a container.
     */
    @NonNull
    public static FragmentEditNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root; parent only supplies
     * layout params unless attachToParent is true, in which case addView needs a non-null parent.
     */
    @NonNull
    public static FragmentEditNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches notification_accent, notification_group, notification_header, notification_text and
     * notification_title in turn; a null result breaks out with id still set to that entry. So
     * with both text views missing, only notification_text is reported.
     */
    @NonNull
    public static FragmentEditNotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notification_accent;
            Spinner notificationAccent = ViewBindings.findChildViewById(rootView, id);
            if (notificationAccent == null) {
                break missingId;
            }

            id = R.id.notification_group;
            Spinner notificationGroup = ViewBindings.findChildViewById(rootView, id);
            if (notificationGroup == null) {
                break missingId;
            }

            id = R.id.notification_header;
            RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
            if (notificationHeader == null) {
                break missingId;
            }

            id = R.id.notification_text;
            EditText notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.notification_title;
            EditText notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            // Reached once all five lookups succeed; a root that is not a RelativeLayout fails
            // this cast with ClassCastException.
            return new FragmentEditNotificationBinding((RelativeLayout) rootView, notificationAccent,
                    notificationGroup, notificationHeader, notificationText, notificationTitle);
        }
        // Turns the failing id into its package:type/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
