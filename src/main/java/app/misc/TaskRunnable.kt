/*
 * Runs one of many small deferred actions chosen by kind, and each action treats target and
 * payload as the objects it needs. This lets a single Runnable type be posted to handlers and
 * executors for surface processing, work scheduling, reply forwarding and other callbacks. Each
 * case casts target and payload to its own types, so an instance built with objects that do not
 * match its kind throws ClassCastException when run. Every kind above 28 or below 0 runs the final
 * branch, which unregisters a callback.
 */
package app.misc

import activity.BackDispatcher
import activity.HostActivity
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import androidx.work.impl.workers.ConstraintTrackingWorker
import async.Cancellation
import async.SettableResult
import bridge.ReplyHandler
import bridge.Status
import camera.SurfaceCloseListener
import capture.ContentCaptureManager
import capture.TranslationHelper
import concurrent.Completer
import concurrent.CompleterFuture
import dual.DualSurfaceProcessor
import dual.DualSurfaceResultListener
import effects.PendingSnapshot
import effects.RequestListener
import effects.SurfaceOutput
import effects.SurfaceProcessor
import effects.SurfaceResultListener
import foreground.WorkForegroundTask
import futures.BoundCallback
import gl.GlChecks
import launch.StopScheduler
import listenable.PendingResult
import listeners.ValueListener
import logging.Logger
import messages.Message
import model.LiveDataRef
import model.WorkId
import navigation.NavigatorState
import plugin.PluginHost
import profile.AsyncHandlers
import profile.InstallRunnable
import request.OutputEvent
import request.SurfaceRequest
import results.RetryResult
import session.SessionController
import tracking.TrackingLog
import util.ResultConsumer
import view.PreviewContainer
import view.TextureViewSurface
import widget.TextHelper
import worker.ExecutionListener
import worker.Processor
import worker.WorkToken
import worker.WorkerWrapper
import java.util.HashSet
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class TaskRunnable(val target: Any?, val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Wait for the surface to terminate; on failure log it and rethrow with the surface state
                val holder = target as DeferrableSurface
                val stack = payload as String
                try {
                    // The get call blocks until the termination future completes. Only on success
                    // is totalCount decremented, and the log carries the new total and the current
                    // used count.
                    holder.terminationFuture.get()
                    holder.logCounts(
                        "Surface terminated",
                        DeferrableSurface.totalCount.decrementAndGet(),
                        DeferrableSurface.usedCount.get()
                    )
                } catch (e: Exception) {
                    Logger.error("DeferrableSurface",
                        "Unexpected surface termination for $holder\nStack Trace:\n$stack")
                    // The message is built while holding the surface's lock, so closed and
                    // useCount are read together, and the original exception is kept as the cause.
                    synchronized(holder.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                holder, holder.closed, holder.useCount
                            ), e
                        )
                    }
                }
            }
            1 -> ((target as LiveDataRef).liveData as androidx.lifecycle.G_2<Any?>).i(payload as ObserverAdapter<Any?>)
            2 -> {
                val fetcher = target as ObserverAdapter<Any?>
                // Nothing is delivered if the adapter's active flag is false when this runs, even
                // if it was true when the task was posted.
                if (fetcher.active.get()) {
                    val request = payload as ObservedResult
                    fetcher.observer.onNewValue(request.value)
                }
            }
            3 -> {
                // Complete the callback, then cancel the pending future
                (target as Completer).set(null)
                (payload as CompleterFuture).cancel(true)
            }
            4 -> {
                // Post the profile install with a random delay of 5 to 6 seconds
                val mainLooper = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Integer.max(1000, 1) is 1000, so the jitter is 0 to 999 and the delay is 5000 to
                // 5999 ms; a jitter of 250 gives 5250 ms. API 28 and above use
                // AsyncHandlers.create on the main looper, and older versions use a plain
                // main-looper Handler.
                val jitter = Random().nextInt(Integer.max(1000, 1))
                mainLooper.postDelayed(InstallRunnable(payload as Context, 0), 5000L + jitter)
            }
            5 -> {
                // Queue a pending snapshot request
                (target as SurfaceProcessor).pendingSnapshots.add(payload as PendingSnapshot)
            }
            6 -> {
                // Register the output surface with the renderer
                val output = target as SurfaceProcessor
                val surfaceOutput = payload as SurfaceOutput
                // The processor and the output go to the close listener. The surface is registered
                // with the renderer and then stored under its SurfaceOutput key.
                val surface = surfaceOutput.getSurface(output.executor, SurfaceCloseListener(output, 1, surfaceOutput))
                output.renderer.registerOutputSurface(surface)
                output.outputSurfaces[surfaceOutput] = surface
            }
            7 -> {
                // Create the input texture and provide its surface to the request
                val output = target as SurfaceProcessor
                output.inputSurfaceCount++
                val provider = output.renderer
                // The renderer must be initialized and this must run on its GL thread, or the
                // checks stop before a texture is made. The buffer takes the request's resolution,
                // the cancellation listener is added before the surface is provided, and frame
                // callbacks go to the processor on its handler.
                GlChecks.checkInitialized(provider.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(provider.glThread as Thread)
                val mm = provider.textureId
                val texture = SurfaceTexture(mm)
                val request = payload as SurfaceRequest
                val size = request.resolution
                texture.setDefaultBufferSize(size.width, size.height)
                val previewSurface = Surface(texture)
                request.addCancellationListener(output.executor, RequestListener(output, 0, request))
                request.provideSurface(previewSurface, output.executor, SurfaceResultListener(output, request, texture, previewSurface))
                texture.setOnFrameAvailableListener(output, output.handler)
            }
            8 -> {
                // Hand an output event to the stored consumer
                val consumer = target as SurfaceOutput
                val holder = payload as AtomicReference<*>
                // The consumer is read from the AtomicReference when this runs, so whichever
                // consumer was stored last before execution receives the event.
                val callback = holder.get() as ResultConsumer
                callback.accept(OutputEvent(consumer))
            }
            9 -> {
                // Create the primary or secondary input texture and provide its surface
                val output = target as DualSurfaceProcessor
                output.inputSurfaceCount++
                val config = payload as SurfaceRequest
                val provider = output.renderer
                GlChecks.checkInitialized(provider.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(provider.glThread as Thread)
                // isPrimary picks both the texture id and the field that stores the texture. Only
                // the secondary texture registers the processor as its frame-available listener.
                val textureId = if (config.isPrimary) provider.primaryTextureId else provider.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                texture.setDefaultBufferSize(config.resolution.width, config.resolution.height)
                val previewSurface = Surface(texture)
                val taskHandler = DualSurfaceResultListener(output, texture, previewSurface)
                config.provideSurface(previewSurface, output.executor, taskHandler)
                if (config.isPrimary) {
                    output.primaryTexture = texture
                } else {
                    output.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(output, output.handler)
                }
            }
            10 -> {
                // Register the output surface with the renderer
                val output = target as DualSurfaceProcessor
                val surfaceOutput = payload as SurfaceOutput
                // Same as kind 6, but for DualSurfaceProcessor and with 2 as the close listener's
                // second argument.
                val surface = surfaceOutput.getSurface(output.executor, SurfaceCloseListener(output, 2, surfaceOutput))
                output.renderer.registerOutputSurface(surface)
                output.outputSurfaces[surfaceOutput] = surface
            }
            11 -> TranslationHelper.onTranslationResponses(target as ContentCaptureManager, payload as LongSparseArray<*>)
            12 -> (target as TextHelper).applyTypeface(payload as Typeface)
            // Forwards the request to the surface provider of the PreviewContainer that owns the
            // bound callback.
            13 -> ((target as BoundCallback).owner as PreviewContainer).surfaceProvider.onSurfaceRequested(payload as SurfaceRequest)
            14 -> {
                // Drop the finished request and report that the surface is no longer in use
                val shelf = target as TextureViewSurface
                val active = shelf.surfaceRequest
                // The identity check clears the stored request and its release future only if the
                // finished request is still the active one, so a newer request is kept. The
                // not-in-use listener is called whichever request finished, then cleared so it
                // runs at most once.
                if (active != null && active === payload) {
                    shelf.surfaceRequest = null
                    shelf.surfaceReleaseFuture = null
                }
                val widget = shelf.notInUseListener
                if (widget != null) {
                    widget.onSurfaceNotInUse()
                    shelf.notInUseListener = null
                }
            }
            15 -> {
                // Notify execution listeners that the work finished without rescheduling
                val handle = target as Processor
                val rul = payload as WorkId
                // Listeners are called while holding the processor's lock, each with the WorkId
                // and false.
                synchronized(handle.lock) {
                    for (observer in handle.executionListeners as ArrayList<ExecutionListener>) {
                        observer.onExecuted(rul, false)
                    }
                }
            }
            16 -> {
                // Cancel the pending future when the work result was a cancellation
                val executor = target as WorkerWrapper
                val inFlight = payload as SettableResult
                // If the result future holds anything other than a Cancellation, the payload
                // future is left untouched.
                if (executor.resultFuture.value is Cancellation) {
                    inFlight.cancel(true)
                }
            }
            17 -> {
                // Stop the work of this token with reason 3
                val monitor = target as StopScheduler
                monitor.launcher.stopWork(payload as WorkToken, 3)
            }
            18 -> {
                val handlerList = target as List<*>
                val dispatch = payload as NavigatorState
                for (block in handlerList as Iterable<ValueListener>) {
                    // currentValue is read anew for each listener in the list.
                    block.onValue(dispatch.currentValue)
                }
            }
            19 -> {
                val runnable = target as Runnable
                val guarded = payload as androidx.room.D_2
                try {
                    // The finally block makes guarded.a() run whether run() returns or throws, and
                    // an exception from run still propagates afterward.
                    runnable.run()
                } finally {
                    guarded.a()
                }
            }
            20 -> {
                // Register the back invoker observer for the dispatcher
                val dispatcher = target as HostActivity
                val callback = payload as BackDispatcher
                HostActivity.`_access$addObserverForBackInvoker`(dispatcher, callback)
            }
            21 -> {
                // Forward the worker's foreground info unless the work was cancelled
                val cancel = target as WorkForegroundTask
                val deferred = payload as SettableResult
                if (!(cancel.future.value is Cancellation)) {
                    // setFuture ties the payload's outcome to the worker's foregroundInfoAsync.
                    deferred.setFuture(cancel.worker.foregroundInfoAsync)
                } else {
                    deferred.cancel(true)
                }
            }
            22 -> {
                val result = (payload as kotlin.jvm.internal.w).L
                (target as ReplyHandler).send(result)
            }
            23 -> {
                val exc = payload as Exception
                // The exception's message, which may be null, is sent wrapped in an ErrorResult.
                val msg = exc.message
                (target as ReplyHandler).send(ErrorResult(msg as String?))
            }
            24 -> {
                (target as ReplyHandler).send(payload)
            }
            25 -> {
                ((target as PluginHost).getReply() as ReplyHandler).sendStatus(payload as Status)
            }
            26 -> {
                val io = (target as PluginHost).getReply()
                val orgs = (payload as kotlin.jvm.internal.w).L
                (io as ReplyHandler).send(orgs)
            }
            27 -> {
                val io = (target as PluginHost).getReply()
                val u = payload as Message
                (io as ReplyHandler).send(u)
            }
            28 -> {
                // Finish with a retry result when the flag is set, otherwise forward the given future
                val edge = target as ConstraintTrackingWorker
                val work = payload as PendingResult
                synchronized(edge.M) {
                    if (!edge.N) {
                        edge.O.setFuture(work)
                    } else {
                        val tag = TrackingLog.TAG
                        edge.O.set(RetryResult())
                    }
                }
            }
            else -> {
                // Unregister the callback from both collections
                val pool = (target as SessionController).callbackRegistry
                // The handler is removed from both the callbacks set and callbackMap so the two
                // collections stay in step, and each remove ignores a handler that collection does
                // not hold.
                val seq = pool.callbacks as HashSet<Any?>
                val handler = payload as RegisteredCallback
                seq.remove(handler)
                val binder = pool.callbackMap as ArrayMap<Any?, Any?>
                binder.remove(handler)
            }
        }
    }
}
