package app.viewtree

import android.view.View
import com.privolia.app.R

/**
 * Kind 0 returns the view's parent when it is a [View]; any other kind returns the
 * [ViewStateOwner] stored in the view's saved state registry owner tag.
 */
class ViewLookup(private val kind: Int) : (View) -> Any? {

    /**
     * Any kind other than 0 reads the tag. A missing tag or a value of another type gives null.
     */
    override fun invoke(view: View): Any? = when (kind) {
        0 -> view.parent as? View
        else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? androidx.savedstate.SavedStateRegistryOwner
    }

    companion object {
        @JvmField
        val parentFinder = ViewLookup(0)
        @JvmField
        val savedStateOwnerFinder = ViewLookup(1)
    }
}
