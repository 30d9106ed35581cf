/*
 * Compares two values by a rule chosen by kind, which is fixed at construction, after casting both
 * arguments to the type that kind expects. Kinds 0 to 6 each have their own rule, and every other
 * value compares IndexedEntry indices. Passing values of the wrong type for the kind throws
 * ClassCastException.
 */
package app.misc

import android.util.Size
import com.weldenia.presentation.friends.ContactsViewModel
import layout.LayoutNode
import ranges.ValuePair
import semantics.SemanticsOrder
import text.IndexedEntry
import java.util.Comparator

class SortComparator<T> : Comparator<T> {

    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    override fun compare(left: T, right: T): Int {
        if (kind == 0) {
            val c1 = left as KeyedEntry
            val c2 = right as KeyedEntry
            val c = c1.key.compareTo(c2.key)
            return c
        }
        if (kind == 1) {
            // Shorter arrays first, then the first differing byte
            val a = left as ByteArray
            val b = right as ByteArray
            if (a.size == b.size) {
                for (i in a.indices) {
                    if (a[i] != b[i]) {
                        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01. For
                        // [1,2] against [1,5] the result is 2-5 = -3, and [9] against [1,2] gives
                        // 1-2 = -1.
                        return a[i].toInt() - b[i].toInt()
                    }
                }
                return 0
            } else {
                return a.size - b.size
            }
        }
        if (kind == 2) {
            val c1 = left as String
            val c2 = right as String
            val c = ContactsViewModel.compareSectionNames(c1, c2)
            return c
        }
        if (kind == 3) {
            // By z-index, then by place order
            val f1 = left as LayoutNode
            val f2 = right as LayoutNode
            val pos1 = f1.layoutDelegate.measureDelegate.zIndex
            val pos2 = f2.layoutDelegate.measureDelegate.zIndex
            if (pos1 == pos2) {
                val x1 = f1.getPlaceOrder()
                val x2 = f2.getPlaceOrder()
                val c = compareValues(x1, x2)
                return c
            } else {
                val c = pos1.compareTo(pos2)
                return c
            }
        }
        if (kind == 4) {
            return (SemanticsOrder.COMPARATOR.invoke(left, right) as Number).toInt()
        }
        if (kind == 5) {
            // By area
            val x1 = left as Size
            val x2 = right as Size
            // Areas are multiplied as Long so large sizes cannot overflow Int, and signum reduces
            // the result to -1, 0 or 1. For example, 1920x1080 against 1280x720 gives 1.
            val c = java.lang.Long.signum(x1.width.toLong() * x1.height - x2.width.toLong() * x2.height)
            return c
        }
        if (kind == 6) {
            // By the span between first and second
            val p1 = left as ValuePair
            val p2 = right as ValuePair
            val ns1 = (p1.second as Number).toInt() - (p1.first as Number).toInt()
            val ns2 = (p2.second as Number).toInt() - (p2.first as Number).toInt()
            // A pair (2, 7) has span 5 and (1, 3) has span 2, so comparing them gives 3.
            val c = ns1 - ns2
            return c
        }

        // Reached for any kind outside 0 to 6, negative values included.
        val p1 = left as IndexedEntry
        val p2 = right as IndexedEntry
        val c = compareValues(p1.index, p2.index)
        return c
    }
}
