package com.dornerel.coreui.customviews

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection action mode that never opens, so text can be neither copied nor pasted.
 */
class DisableCopyPasteCallback : ActionMode.Callback {
    /**
     * Returning false cancels the action mode, so the copy and paste menu never appears.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
