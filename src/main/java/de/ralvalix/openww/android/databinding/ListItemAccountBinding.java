/*
 * Gives typed access to the three child views of the account list row: an image and two text views
 * under a RelativeLayout root. Both inflate overloads end in bind, and bind can also take a row
 * that is already inflated. bind looks up each child before it builds the object, so a binding
 * never holds a null view; if a child is absent it throws and names the first one missing.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class ListItemAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView accountImage;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountProvider;

    private ListItemAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accountImage,
            @NonNull TextView accountName, @NonNull TextView accountProvider) {
        this.rootView = rootView;
        this.accountImage = accountImage;
        this.accountName = accountName;
        this.accountProvider = accountProvider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row's root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the row root rather than the parent, which is the view
        // bind needs. Attaching is then done by hand below, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in field order, so when both image and name are absent the error names
        // the image.
        missingId: {
            id = R.id.account_image;
            ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
            if (accountImage == null) {
                break missingId;
            }

            id = R.id.account_name;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_provider;
            TextView accountProvider = ViewBindings.findChildViewById(rootView, id);
            if (accountProvider == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root passed in is not a RelativeLayout.
            return new ListItemAccountBinding((RelativeLayout) rootView, accountImage, accountName,
                    accountProvider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
