/*
 * A RecyclerView that records which adapter position a child's context-menu request came from and
 * hands it back as the menu info.
 */
package de.ralvalix.openww.android.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose rows open the fragment's context menu; the menu's items carry the row's
 * position as [RecyclerContextMenuInfo].
 */
class ContextMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Holds the last requested row; nothing clears it after the menu closes, so it stays set until
     * the next request.
     */
    private var contextMenuInfo: RecyclerContextMenuInfo? = null

    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo? = contextMenuInfo

    override fun showContextMenuForChild(originalView: View): Boolean {
        val row = findContainingItemView(originalView) ?: return false
        val position = getChildAdapterPosition(row)
        // A row that is being removed or not yet laid out has no adapter position, so no menu
        // opens for it.
        if (position == NO_POSITION) return false
        contextMenuInfo = RecyclerContextMenuInfo(position)
        return super.showContextMenuForChild(originalView)
    }

    class RecyclerContextMenuInfo(val position: Int) : ContextMenu.ContextMenuInfo
}
