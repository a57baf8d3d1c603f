/*
 * Binds the fragment_edit_system_notification_setting layout, whose only bound view is its
 * FrameLayout root. No child is looked up by id, so bind cannot fail for a missing child; inflate
 * builds the tree and bind wraps it.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralvalix.openww.android.R;

import java.util.Objects;

public final class FragmentEditSystemNotificationSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentEditSystemNotificationSettingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditSystemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the layout root, not the parent, reaches bind; addView
     * then attaches it when asked, which needs a non-null parent.
     */
    @NonNull
    public static FragmentEditSystemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_system_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditSystemNotificationSettingBinding bind(@NonNull View rootView) {
        // A null rootView gives a NullPointerException whose message is the parameter name; a root
        // that is not a FrameLayout fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new FragmentEditSystemNotificationSettingBinding((FrameLayout) rootView);
    }
}
