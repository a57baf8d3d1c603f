/*
 * Wraps the fragment_edit_note layout: the inflate overloads build its view tree and pass the root
 * to bind. bind requires four children, a Spinner, a header RelativeLayout and two EditTexts, and
 * stores them with the RelativeLayout root in final fields. If any of them is absent bind throws,
 * so a binding exists only with every view present.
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

public final class FragmentEditNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Spinner noteColor;

    @NonNull
    public final RelativeLayout noteHeader;

    @NonNull
    public final EditText noteText;

    @NonNull
    public final EditText noteTitle;

    /**
     * Called only from bind once all four lookups have succeeded; noteText and noteTitle share a
     * type, so only argument order keeps them apart.
     */
    private FragmentEditNoteBinding(@NonNull RelativeLayout rootView, @NonNull Spinner noteColor,
            @NonNull RelativeLayout noteHeader, @NonNull EditText noteText, @NonNull EditText noteTitle) {
        this.rootView = rootView;
        this.noteColor = noteColor;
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
    public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the layout root for bind, using parent only for
     * layout params; attaching afterwards with addView needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks note_color, note_header, note_text and note_title in that order; the first null
     * breaks out of the block with id naming it. For example, a missing note_text leaves id at
     * R.id.note_text, and note_title is not searched.
     */
    @NonNull
    public static FragmentEditNoteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.note_color;
            Spinner noteColor = ViewBindings.findChildViewById(rootView, id);
            if (noteColor == null) {
                break missingId;
            }

            id = R.id.note_header;
            RelativeLayout noteHeader = ViewBindings.findChildViewById(rootView, id);
            if (noteHeader == null) {
                break missingId;
            }

            id = R.id.note_text;
            EditText noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.note_title;
            EditText noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            return new FragmentEditNoteBinding((RelativeLayout) rootView, noteColor, noteHeader, noteText, noteTitle);
        }
        // Resolves the failing id to its resource name for the message, then throws
        // NullPointerException rather than returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
