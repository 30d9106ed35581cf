/*
 * Serves two unrelated roles depending on the constructor, with the same untyped fields holding
 * different objects in each. The ObservedState constructor sets up a listener registry. In it,
 * listenerMap maps each StateListener to its ListenerWrapper, listeners holds the same wrappers in
 * a copy-on-write set, and ref is an AtomicReference to the state that getResult reads. The other
 * constructor stores two ItemVectors in ref and listenerMap for isSameItem, so the listener
 * methods work only on instances built by the first constructor.
 */
package app.misc

import collection.ItemVector
import futures.Futures
import futures.ImmediateFuture
import layout.LayoutDefaults
import modifier.ElementChecks
import modifier.ModifierElement
import modifier.NodeChain
import worker.DiffOwner
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class ListenerRegistry : ObservableSource {

    var offset: Int = 0
    var ref: Any
    var flag: Boolean = false
    var lock: Any = Any()
    var listenerMap: Any
    val listeners: Any

    constructor(x0: ObservedState?) {
        listenerMap = java.util.HashMap<Any, Any>()
        listeners = java.util.concurrent.CopyOnWriteArraySet<Any>()
        ref = java.util.concurrent.atomic.AtomicReference(x0)
    }

    constructor(u: DiffOwner, p: NodeChain, i: Int, d: ItemVector, d1: ItemVector, z: Boolean) {
        listeners = u
        lock = p
        offset = i
        ref = d
        listenerMap = d1
        flag = z
    }

    override fun addListener(executor: Executor, listener: StateListener) {
        // The map and set change together under lock, so they hold the same wrappers. Registering
        // a listener twice deactivates and replaces the earlier wrapper instead of adding a second
        // one.
        val m0 = synchronized(lock) {
            // Remove existing registration if present
            val existing = (listenerMap as java.util.HashMap<StateListener, ListenerWrapper>).remove(listener)
            if (existing != null) {
                existing.active.set(false)
                (listeners as CopyOnWriteArraySet<ListenerWrapper>).remove(existing)
            }

            // Create new listener entry
            val created = ListenerWrapper(ref as AtomicReference<Any?>, executor, listener)
            (listenerMap as java.util.HashMap<StateListener, ListenerWrapper>).put(listener, created)
            (listeners as CopyOnWriteArraySet<ListenerWrapper>).add(created)
            created
        }

        // Notify the new wrapper outside the lock
        m0.update(0)
    }

    // Two entries match when they are equal or when the element check accepts them
    fun isSameItem(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions are relative to offset: with offset 3, old position 2 reads content[5] of ref,
        // and new position 2 reads content[5] of listenerMap.
        var oldItem = (ref as ItemVector).content[offset + oldItemPosition] as ModifierElement
        val newItem = (listenerMap as ItemVector).content[offset + newItemPosition] as ModifierElement
        val defaults = LayoutDefaults.DEFAULT
        if (((oldItem == newItem) || ElementChecks.canReuse(oldItem, newItem))) {
            return true
        } else {
            return false
        }
    }

    override fun removeListener(listener: StateListener) {
        synchronized(lock) {
            // The wrapper is deactivated as well as dropped, and removing a listener that was
            // never registered does nothing.
            val m0 = (listenerMap as java.util.HashMap<StateListener, ListenerWrapper>).remove(listener)
            if (m0 != null) {
                m0.active.set(false)
                (listeners as CopyOnWriteArraySet<ListenerWrapper>).remove(m0)
            }
        }
    }

    fun getResult(): ImmediateFuture {
        var obj = (ref as AtomicReference<Any>).get()

        // An ErrorState yields ImmediateFuture(1, null), and any other value, null included, goes
        // to Futures.immediate.
        if (obj is ErrorState) {
            return ImmediateFuture(1, null)
        }

        return Futures.immediate(obj)
    }
}
