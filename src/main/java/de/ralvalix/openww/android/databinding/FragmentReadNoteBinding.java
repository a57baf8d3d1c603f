/*
 * Binds the read-note layout, R.layout.fragment_read_note, to five typed fields. inflate builds
 * the tree, and bind finds each child by ID, returning a fully filled binding or throwing with the
 * name of the first one missing.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

public final class FragmentReadNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Material edit button; bind only finds it, and no click handling is attached in this class.
     */
    @NonNull
    public final FloatingActionButton fabEditNote;

    @NonNull
    public final TextView noteDate;

    @NonNull
    public final RelativeLayout noteHeader;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView noteTitle;

    /**
     * noteDate, noteText and noteTitle share the TextView type, so the compiler would accept a
     * swapped order; this constructor and the call in bind must list them alike.
     */
    private FragmentReadNoteBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabEditNote, @NonNull TextView noteDate,
            @NonNull RelativeLayout noteHeader, @NonNull TextView noteText,
            @NonNull TextView noteTitle) {
        this.rootView = rootView;
        this.fabEditNote = fabEditNote;
        this.noteDate = noteDate;
        this.noteHeader = noteHeader;
        this.noteText = noteText;
        this.noteTitle = noteTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root's XML layout_ attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so root is the layout's own root. If attachToParent is true
        // with a null parent, the addView call throws.
        View root = inflater.inflate(R.layout.fragment_read_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failed bind leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentReadNoteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Assigning id first means a break leaves it on the ID whose lookup failed. Checks run
            // in the order written, starting with fab_edit_note, and stop at the first miss.
            id = R.id.fab_edit_note;
            FloatingActionButton fabEditNote = ViewBindings.findChildViewById(rootView, id);
            if (fabEditNote == null) {
                break missingId;
            }

            id = R.id.note_date;
            TextView noteDate = ViewBindings.findChildViewById(rootView, id);
            if (noteDate == null) {
                break missingId;
            }

            id = R.id.note_header;
            RelativeLayout noteHeader = ViewBindings.findChildViewById(rootView, id);
            if (noteHeader == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            // Reached only if all five lookups found a view; rootView must also be a
            // RelativeLayout or this cast throws ClassCastException.
            return new FragmentReadNoteBinding((RelativeLayout) rootView, fabEditNote, noteDate,
                    noteHeader, noteText, noteTitle);
        }
        // Turns the int ID into its resource name, for example one ending in id/note_title when
        // the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
