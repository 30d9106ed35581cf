// A stand-in for the phone's camera hardware under Robolectric, for the tests only: a back camera
// (with a flash unit) and a front camera registered with Robolectric's CameraManager shadow, and two
// Robolectric shadows that play the camera device's part below camera2: a capture session that
// answers every request with a frame and a capture result, and images whose one plane holds the JPEG
// the sensor would have produced. CameraX (camera-camera2) runs unchanged on top. Without a GPU no
// TextureView gets its SurfaceTexture, so showPreviews hands one to each preview on screen, as the
// display would. It needs Robolectric's legacy graphics mode, whose ImageReader these shadows extend.
package com.weldenia.stubs.camera

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.os.Handler
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import java.util.Collections
import java.util.WeakHashMap
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers

object StandInCamera {
    /** The shadows to name in @Config(shadows = ...). */
    val shadows = arrayOf(StandInCaptureSession::class, StandInCameraImage::class)

    /** Frame timestamps of the frames sent to image readers, in order; each image takes the next. */
    internal val imageFrames = ConcurrentLinkedQueue<Long>()
    internal val frameClock = AtomicLong()

    /** Registers the back camera "0" (with flash) and the front camera "1". */
    fun install(context: Context) {
        val manager = context.getSystemService(CameraManager::class.java)
        listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streamConfigurations())
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
                set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 960))
                set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
                set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
            }
            shadowOf(manager).addCamera(id, characteristics)
        }
    }

    private val shown = Collections.newSetFromMap(WeakHashMap<TextureView, Boolean>())

    /** Gives every TextureView under [root] that waits for one (a camera preview) its SurfaceTexture. */
    fun showPreviews(root: View) {
        if (root is TextureView && root.surfaceTexture == null && root.surfaceTextureListener != null && shown.add(root)) {
            root.surfaceTextureListener?.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 960)
        }
        if (root is ViewGroup) (0 until root.childCount).forEach { showPreviews(root.getChildAt(it)) }
    }

    /** JPEG (BLOB), YUV_420_888 and PRIVATE outputs, by their internal format codes. */
    private fun streamConfigurations() = StreamConfigurationMapBuilder.newBuilder().apply {
        for (size in listOf(Size(1280, 960), Size(640, 480), Size(320, 240))) {
            for (format in intArrayOf(0x21, 0x23, 0x22)) addOutputSize(format, size)
        }
    }.build()

    /** What the sensor "sees": a plain JPEG of the requested size. */
    internal fun jpeg(width: Int, height: Int): ByteArray {
        val picture = BufferedImage(maxOf(width, 1), maxOf(height, 1), BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = java.awt.Color(30, 120, 200)
            fillRect(0, 0, picture.width, picture.height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()
    }
}

/** A camera2 capture session whose device answers: each request gets a frame on its image readers and a result. */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
class StandInCaptureSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSession
    private var repeating: ScheduledFuture<*>? = null

    private fun deliver(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, post: (Runnable) -> Unit) {
        for (request in requests) {
            val frame = StandInCamera.frameClock.incrementAndGet()
            val timestamp = frame * 33_000_000L
            val targets = ReflectionHelpers.callInstanceMethod<Collection<Surface>>(request, "getTargets")
            // Image readers get their frame; preview surfaces have no consumer here.
            targets.filter { it.javaClass.simpleName == "FakeSurface" }.forEach { surface ->
                StandInCamera.imageFrames.add(timestamp)
                surface.unlockCanvasAndPost(surface.lockCanvas(null))
            }
            val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp).build()
            ReflectionHelpers.setField(result, "mRequest", request)
            post(Runnable {
                callback?.onCaptureStarted(session, request, timestamp, frame)
                callback?.onCaptureCompleted(session, request, result)
            })
        }
    }

    private fun repeat(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, post: (Runnable) -> Unit): Int {
        repeating?.cancel(false)
        repeating = ticker.scheduleAtFixedRate({ deliver(listOf(request), callback, post) }, 0, 33, TimeUnit.MILLISECONDS)
        return 1
    }

    private fun handlerPost(handler: Handler?): (Runnable) -> Unit = { r -> if (handler != null) handler.post(r) else r.run() }

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) =
        repeat(request, callback, handlerPost(handler))

    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback?) =
        repeat(request, callback, executor::execute)

    @Implementation
    protected fun stopRepeating() {
        repeating?.cancel(false)
    }

    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        deliver(listOf(request), callback, handlerPost(handler))
        return 1
    }

    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback?): Int {
        deliver(listOf(request), callback, executor::execute)
        return 1
    }

    @Implementation
    protected fun captureBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        deliver(requests, callback, handlerPost(handler))
        return 1
    }

    @Implementation
    protected fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback?): Int {
        deliver(requests, callback, executor::execute)
        return 1
    }

    @Implementation
    override fun close() {
        repeating?.cancel(false)
        super.close()
    }

    private companion object {
        val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-camera").apply { isDaemon = true } }
    }
}

/** An image from an image reader: the frame's timestamp and one plane with the sensor's JPEG. */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class StandInCameraImage : ShadowImageReader.ShadowSurfaceImage() {
    @RealObject
    private lateinit var image: Image

    @Implementation
    protected fun nativeCreatePlanes(numPlanes: Int, hardwareBufferFormat: Int, usage: Long): Any? {
        ReflectionHelpers.setField(image, "mTimestamp", StandInCamera.imageFrames.poll() ?: 0L)
        val planeClass = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
        val newPlane = planeClass.getDeclaredConstructor(
            image.javaClass, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteBuffer::class.java,
        ).apply { isAccessible = true }
        val planes = java.lang.reflect.Array.newInstance(planeClass, 1)
        java.lang.reflect.Array.set(planes, 0, newPlane.newInstance(image, 0, 0, ByteBuffer.wrap(StandInCamera.jpeg(image.width, image.height))))
        return planes
    }
}
