/*
 * Gathers several unrelated interface implementations in one class, and the kind number given at
 * construction changes behavior only in onResult, onDiagnostic and toString. Every other override
 * returns a fixed value or builds an object straight from its arguments. Result codes reach
 * onResult, which drops them when kind is 9 and otherwise passes them to notifyResult to be logged
 * under the ProfileInstaller tag. The companion object holds static helpers that share no state
 * with instances: a text conversion, a lazily created float table, a piecewise linear
 * interpolation, and factories for back stack entries and gradients.
 */
package app.misc

import android.content.Context
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import camera.GestureCallback
import framework.FrameworkOpenHelper
import geometry.Offsets
import geometry.Rects
import gestures.GestureTarget
import graphics.LinearGradient
import graphics.Outline
import graphics.RectangleOutline
import graphics.Shape
import mapping.Mapper
import navigation.BackStackEntry
import navigation.Destination
import navigation.ViewModelStoreProvider
import preview.GestureListener
import profile.DiagnosticsCallback
import scaling.FontScaleTables
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import transform.Transform
import unit.Density
import unit.LayoutDirection
import java.io.Serializable
import java.util.Arrays
import java.util.UUID
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class CallbackHub(kind: Int) : CaptureResultInfo, Mapper, DiagnosticsCallback, OpenHelperFactory, Shape,
    GestureTarget, Transform {

    /**
     * Read by onResult, onDiagnostic and toString: 9 silences result and diagnostic logging, 17
     * changes toString, and the secondary constructor sets it to 15.
     */
    val kind: Int = kind

    /**
     * Sets kind to 15, so results and diagnostics from this instance are logged and toString falls
     * back to the default.
     */
    constructor(context: Context, listener: GestureCallback) : this(kind = 15) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this))
    }

    private fun reset() {
        return
    }

    private fun skipResult(code: Int, data: Serializable?) {
    }

    /**
     * This and the capture overrides further down are constants: mode DEFAULT, type, state and
     * format UNKNOWN, count 1 and no CaptureResult.
     */
    override val mode: CaptureMode
        get() = CaptureMode.DEFAULT

    /**
     * The outline wraps Rects.rectOf(0L, key), and the layout direction and density arguments have
     * no effect on it.
     */
    override fun createSpan(key: Long, size: LayoutDirection?, bundle: Density?): Outline {
        val range = Rects.rectOf(0L, key)
        return RectangleOutline(range)
    }

    override fun apply(input: Any?): Any? {
        return input
    }

    override fun getLimit(): Long {
        return -1
    }

    companion object {
        @JvmStatic
        fun toCharSequence(str: Any): CharSequence {
            // A CharSequence comes back as the same object, so any spans it carries survive, and
            // any other value is converted with toString.
            if (str is CharSequence) {
                return str
            } else {
                return str.toString()
            }
        }

        // Lazily creates the shared 91-entry table
        @JvmStatic
        fun getFloatTable(): FloatArray {
            // The array is stored in FontScaleTables.table, so each call after the first returns
            // that same array, and a new one starts out all zeros.
            var table = FontScaleTables.table
            if (table == null) {
                table = FloatArray(91)
                FontScaleTables.table = table
            }
            return table
        }

        // Piecewise linear lookup of |x| in xp, mapped onto fp and carrying the sign of x
        @JvmStatic
        fun interpolate(x: Float, xp: FloatArray, fp: FloatArray): Float {
            // xp must be sorted ascending for binarySearch, and fp must be at least as long as xp.
            // Only the magnitude is looked up. For example, with xp=[1,2], fp=[10,30] and x=-1.5,
            // the insertion point is 1, lambda is 0.5 and the result is -(0.5*20+10) = -20.
            val absX = abs(x)
            val sign = x.sign
            val binaryResult = Arrays.binarySearch(xp, absX)
            var result: Float
            if (binaryResult >= 0) {
                // An exact hit returns fp at that index with x's sign, so x=-2 with the tables
                // above gives -30.
                result = fp[binaryResult] * sign
            } else {
                val insertionPoint = -(binaryResult + 1)
                // Past the last point, the result extrapolates along the line from the origin
                // through the last point, using the signed x directly. With the tables above, x=3
                // gives (30/2)*3 = 45, and a last xp of 0 gives 0.
                if (insertionPoint - 1 >= xp.size - 1) {
                    val xLast = xp[xp.size - 1]
                    val yLast = fp[xp.size - 1]
                    if (xLast != 0.0f) {
                        result = (((yLast / xLast) * x) as Float)
                    } else {
                        result = 0.0f
                    }
                } else {
                    val xPrev: Float
                    val yPrev: Float
                    val xNext: Float
                    val yNext: Float
                    // Below the first point, the segment starts at (0, 0), so x=0.5 gives
                    // 0.5*(10-0)+0 = 5.
                    if (insertionPoint - 1 == -1) {
                        xPrev = 0.0f
                        yPrev = 0.0f
                        xNext = xp[0]
                        yNext = fp[0]
                    } else {
                        xPrev = xp[insertionPoint - 1]
                        xNext = xp[insertionPoint]
                        yPrev = fp[insertionPoint - 1]
                        yNext = fp[insertionPoint]
                    }
                    // If start and end are exactly the same, we can't interpolate
                    // between them.
                    val lambda: Float = if (xPrev == xNext) {
                        0.0f
                    } else {
                        (absX - xPrev) / (xNext - xPrev)
                    }
                    // Clamping keeps the interpolated value between yPrev and yNext.
                    val clampedLambda = max(0.0f, min(1.0f, lambda))
                    result = sign * ((clampedLambda * (yNext - yPrev) + yPrev) as Float)
                }
            }
            return result
        }

        @JvmStatic
        fun create(
            context: Context,
            factory: Destination,
            manager: Bundle?,
            publisher: androidx.lifecycle.o_2,
            parent: ViewModelStoreProvider?
        ): BackStackEntry {
            // Each call makes a fresh random UUID string as the entry's id, so entries built from
            // identical arguments still get different ids.
            val uuid = UUID.randomUUID().toString()
            return BackStackEntry(context, factory, manager, publisher, parent, uuid, null)
        }

        // Vertical gradient from the origin down to infinity
        @JvmStatic
        fun createConstraints(anchors: List<*>): LinearGradient {
            val zeroBound = Offsets.packOffset(0.0f, 0.0f)
            val positiveInf = Offsets.packOffset(0.0f, Float.POSITIVE_INFINITY)
            return LinearGradient(anchors, zeroBound, positiveInf, 0)
        }
    }

    /**
     * The local names do not match the config fields they hold, so the argument order is what
     * matters: context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery.
     */
    override fun createStore(options: OpenHelperConfig): OpenHelper {
        val vmStore = options.name
        val factory = options.callback
        val ctx = options.context
        val savedHandle = options.useNoBackupDirectory
        val extras = options.allowDataLossOnRecovery
        return FrameworkOpenHelper(ctx, vmStore, factory, savedHandle, extras)
    }

    /**
     * Kind 9 ignores every result, and any other kind logs it through notifyResult.
     */
    override fun onResult(p0: Int, p1: Serializable?) {
        when (kind) {
            9 -> {
            }
            else -> {
                notifyResult(p0, p1)
            }
        }
    }

    private fun notifyResult(callbackStatus: Int, extra: Serializable?) {
        // Codes 1 to 5, 10 and 11 log at debug level. Codes 6 to 8 log at error level and need
        // extra to be a Throwable or null, because the cast throws ClassCastException otherwise.
        // Code 9 and unknown codes log an empty message.
        when (callbackStatus) {
            1 -> {
                Log.d("ProfileInstaller", "RESULT_INSTALL_SUCCESS")
            }
            2 -> {
                Log.d("ProfileInstaller", "RESULT_ALREADY_INSTALLED")
            }
            3 -> {
                Log.d("ProfileInstaller", "RESULT_UNSUPPORTED_ART_VERSION")
            }
            4 -> {
                Log.d("ProfileInstaller", "RESULT_NOT_WRITABLE")
            }
            5 -> {
                Log.d("ProfileInstaller", "RESULT_DESIRED_FORMAT_UNSUPPORTED")
            }
            6 -> {
                Log.e("ProfileInstaller", "RESULT_BASELINE_PROFILE_NOT_FOUND", extra as Throwable?)
            }
            7 -> {
                Log.e("ProfileInstaller", "RESULT_IO_EXCEPTION", extra as Throwable?)
            }
            8 -> {
                Log.e("ProfileInstaller", "RESULT_PARSE_EXCEPTION", extra as Throwable?)
            }
            10 -> {
                Log.d("ProfileInstaller", "RESULT_INSTALL_SKIP_FILE_SUCCESS")
            }
            11 -> {
                Log.d("ProfileInstaller", "RESULT_DELETE_SKIP_FILE_SUCCESS")
            }
            else -> {
                Log.d("ProfileInstaller", "")
            }
        }
    }

    override fun onDiagnostic() {
        // This uses the same kind 9 gate as onResult: kind 9 stays silent, and other kinds log the
        // compressed-profile diagnostic.
        when (kind) {
            9 -> {
            }
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    override val type: CaptureType
        get() = CaptureType.UNKNOWN

    override val state: CaptureState
        get() = CaptureState.UNKNOWN

    override val count: Int
        get() = 1

    override val format: CaptureFormat
        get() = CaptureFormat.UNKNOWN

    override val captureResult: CaptureResult?
        get() = null

    override fun toString(): String {
        // Only kind 17 has a custom name, and every other kind uses the default Any.toString.
        return when (kind) {
            17 /* RectangleShape */ -> "RectangleShape"
            else -> super.toString()
        }
    }
}
