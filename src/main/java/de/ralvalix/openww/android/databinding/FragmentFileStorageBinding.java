/*
 * Binds the fragment_file_storage layout, which holds a ContextMenuRecyclerView list, a TextView
 * and a SwipeRefreshLayout under a RelativeLayout root. inflate builds the tree and bind resolves
 * these three children, constructing the binding only when all of them exist and throwing
 * otherwise.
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

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

public final class FragmentFileStorageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView fileEmpty;

    /**
     * Typed as ContextMenuRecyclerView, so the view under file_list must be that class or a
     * subclass; any other class there fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final ContextMenuRecyclerView fileList;

    @NonNull
    public final SwipeRefreshLayout fileStorageSwipeRefresh;

    private FragmentFileStorageBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileEmpty,
            @NonNull ContextMenuRecyclerView fileList,
            @NonNull SwipeRefreshLayout fileStorageSwipeRefresh) {
        this.rootView = rootView;
        this.fileEmpty = fileEmpty;
        this.fileList = fileList;
        this.fileStorageSwipeRefresh = fileStorageSwipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater returns the layout root because attach is always false here; a true
     * attachToParent then adds it by hand and needs a non-null parent.
     */
    @NonNull
    public static FragmentFileStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_file_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves file_empty, file_list and file_storage_swipe_refresh in that order; the first null
     * leaves id on that entry and skips the rest.
     */
    @NonNull
    public static FragmentFileStorageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.file_empty;
            TextView fileEmpty = ViewBindings.findChildViewById(rootView, id);
            if (fileEmpty == null) {
                break missingId;
            }

            id = R.id.file_list;
            ContextMenuRecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
            if (fileList == null) {
                break missingId;
            }

            id = R.id.file_storage_swipe_refresh;
            SwipeRefreshLayout fileStorageSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (fileStorageSwipeRefresh == null) {
                break missingId;
            }

            return new FragmentFileStorageBinding((RelativeLayout) rootView, fileEmpty, fileList,
                    fileStorageSwipeRefresh);
        }
        // Reports the missing view by resource name in a NullPointerException instead of returning
        // a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
