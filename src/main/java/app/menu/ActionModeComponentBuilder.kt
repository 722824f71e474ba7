/*
 * Acts in several unrelated roles, chosen by which constructor or setter filled its four untyped
 * slots: a glyph lookup built from a font metadata table, an action-mode callback adapter, a Hilt
 * fragment component builder, a channel-backed event queue, and a lazily created singleton holding
 * four state trackers. Every method casts the slots to the types its role expects, so calling a
 * method on an instance filled for another role fails with a ClassCastException. The action-mode
 * methods share one wrapper list and one menu cache, so repeated calls for the same mode or menu
 * reuse their wrappers.
 */
package app.menu

import a3.TaskExecutor

import alpha.BuilderChecks

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import c1.GlyphMetadata
import c1.MetadataNode

import com.privolia.app.ActivityComponentImpl
import com.privolia.app.ActivityRetainedComponentImpl
import com.privolia.app.FragmentComponentImpl
import com.privolia.app.SingletonComponentImpl

import d1.MetadataTable

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

import e0.InternalMenuItem

import app.compose.lambdas2.SuspendTask

import g.ActionModeWrapper
import g.BaseActionMode

import h.InternalMenu
import h.MenuItemWrapper
import h.MenuWrapper

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch

import app.collection.hash.CapacityMap
import app.collection.hash.KeyedStore
import app.collection.hash.SimpleMap

import y0.PendingEvent

class ActionModeComponentBuilder : FragmentComponentBuilder {
    /**
     * The meaning of these four slots depends entirely on the constructor or setter that filled
     * them; no method checks which role an instance was built for.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    // Builds the lookup tree from the glyph list of the metadata
    constructor(typeface: Typeface, metadata: MetadataTable) {
        fourth = typeface
        first = metadata
        third = MetadataNode(1024)
        // Field 6 of the table holds a relative offset to a vector whose length is stored at its
        // start, and an absent field (offset 0) means an empty list.
        val listField = metadata.fieldOffset(6)
        val listSize: Int
        if (listField != 0) {
            val fieldPosition = listField + metadata.position
            val vectorPosition = (metadata.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            listSize = (metadata.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            listSize = 0
        }
        // Two chars are reserved per glyph because Character.toChars writes up to two chars (a
        // surrogate pair) at index * 2.
        second = CharArray(listSize * 2)
        // The same field is read again, so count always equals listSize.
        val countField = metadata.fieldOffset(6)
        val count: Int
        if (countField != 0) {
            val fieldPosition = countField + metadata.position
            val vectorPosition = (metadata.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            count = (metadata.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val glyph = GlyphMetadata(this, index)
            val item = glyph.item()
            // Field 4 of the glyph item is its codepoint, and 0 is used when that field is absent.
            val codepointField = item.alpha(4)
            Character.toChars(
                    if (codepointField != 0) (item.delta as ByteBuffer).getInt(codepointField + item.alpha) else 0,
                    second as CharArray,
                    index * 2)
            val lengthItem = glyph.item()
            val lengthField = lengthItem.alpha(16)
            val codepointsLength: Int
            if (lengthField != 0) {
                val fieldPosition = lengthField + lengthItem.alpha
                val vectorPosition = (lengthItem.delta as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointsLength = (lengthItem.delta as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength = 0
            }
            // A glyph with no codepoints cannot be placed in the tree, so the whole build fails on
            // the first such entry.
            if (codepointsLength <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val node = third as MetadataNode
            val sizeItem = glyph.item()
            val sizeField = sizeItem.alpha(16)
            val size: Int
            if (sizeField != 0) {
                val fieldPosition = sizeField + sizeItem.alpha
                val vectorPosition = (sizeItem.delta as ByteBuffer).getInt(fieldPosition) + fieldPosition
                size = (sizeItem.delta as ByteBuffer).getInt(vectorPosition)
            } else {
                size = 0
            }
            // The glyph is inserted over its codepoint positions 0 to size - 1, where size is the
            // same field-16 length checked above; for example, a glyph with 3 codepoints is put
            // with an end index of 2.
            node.put(glyph, 0, size - 1)
        }
    }

    /**
     * Fills the slots with empty containers for callers that populate them later.
     */
    constructor() {
        first = CapacityMap(0)
        second = SparseArray<Any?>()
        third = KeyedStore(null)
        fourth = CapacityMap(0)
    }

    /**
     * Leaves all slots null, and getInstance fills them right after.
     */
    constructor(i: Int)

    /**
     * The original menu is the cache key in fourth, so later calls for the same menu pass the
     * callback the same MenuWrapper.
     */
    fun onCreateActionMode(mode: BaseActionMode, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = fourth as SimpleMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as InternalMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Wrappers are found by identity with the wrapped mode; a mode with no match gets a new
     * wrapper appended, and entries are never removed here, so the list grows with each distinct
     * mode.
     */
    fun getActionModeWrapper(mode: BaseActionMode): ActionModeWrapper {
        @Suppress("UNCHECKED_CAST")
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Unlike menus, item wrappers are not cached, so each click creates a fresh MenuItemWrapper.
     */
    fun onActionItemClicked(mode: BaseActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback)
                .onActionItemClicked(getActionModeWrapper(mode), MenuItemWrapper(second as Context, item as InternalMenuItem))
    }

    /**
     * The fragment goes in fourth, which build checks but does not pass to the component.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fourth = fragment
        return this
    }

    override fun build(): FragmentComponent {
        // The fragment is passed to BuilderChecks.requireSet before building, and only the first
        // three slots reach FragmentComponentImpl.
        BuilderChecks.requireSet(Fragment::class.java, fourth as Fragment?)
        return FragmentComponentImpl(
                first as SingletonComponentImpl?,
                second as ActivityRetainedComponentImpl?,
                third as ActivityComponentImpl?)
    }

    /**
     * trySend never suspends, so the outcome is decided right away: a closed channel rethrows its
     * cause, or a ClosedSendChannelException if it closed without one.
     */
    fun enqueue(event: PendingEvent) {
        @Suppress("UNCHECKED_CAST")
        val result = (third as Channel<Any?>).trySend(event)
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result.isSuccess) {
            // Start the consumer only for the first queued event
            if ((fourth as AtomicInteger).getAndIncrement() == 0) {
                (first as CoroutineScope).launch(block = SuspendTask(this, null, 17))
            }
            return
        }
        // Reached when the send neither succeeded nor found the channel closed, as happens when
        // the buffer is full.
        throw IllegalStateException("Check failed.")
    }

    companion object {
        @JvmField
        var instance: ActionModeComponentBuilder? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; later calls ignore
         * their context and executor arguments.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, executor: TaskExecutor): ActionModeComponentBuilder {
            if (instance == null) {
                val builder = ActionModeComponentBuilder(0)
                // The application context is stored instead of the caller's context, so the
                // long-lived trackers do not hold on to the passed context.
                val applicationContext = context.applicationContext
                builder.first = PrimaryStateTracker(applicationContext, executor)
                builder.second = SecondaryStateTracker(applicationContext, executor)
                builder.third = TertiaryStateTracker(applicationContext, executor)
                builder.fourth = QuaternaryStateTracker(applicationContext, executor)
                instance = builder
            }
            return instance!!
        }
    }
}
