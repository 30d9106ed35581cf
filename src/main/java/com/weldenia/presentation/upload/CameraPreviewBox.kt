/*
 * Shows a live CameraX preview inside Compose and binds a preview plus a still-capture use case to
 * a lifecycle, reporting the result as a CameraSession, or null, through onSessionReady. The
 * composable keeps one PreviewView and runs a DisposableEffect keyed on the enabled flag, lens,
 * flash, zoom and lifecycle owner. bindCameraEffect asks for the camera provider and binds once it
 * is ready, on the main thread. A key change first disposes the previous effect, which unbinds and
 * reports null when it was enabled, then binds again. capturePhoto saves a JPEG to the cache
 * directory and returns a FileProvider URI.
 */
package com.weldenia.presentation.upload

import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Executor

@Composable
fun CameraPreviewBox(
    modifier: Modifier = Modifier,
    lensFacing: Int,
    flashEnabled: Boolean,
    zoomLevel: Int,
    isEnabled: Boolean,
    lifecycleOwner: LifecycleOwner,
    onSessionReady: (CameraSession?) -> Unit
) {
    val context = LocalContext.current


    // remember keeps one PreviewView across recompositions, so each rebind attaches to the same
    // surface that AndroidView shows.
    val previewView = remember {
        PreviewView(context).apply {
            // FILL_CENTER crops the camera frame to fill the view, and COMPATIBLE makes
            // PreviewView render through a TextureView.
            scaleType = PreviewView.ScaleType.FILL_CENTER
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }

    // Changing any key, for example turning flash on, disposes the current binding and binds every
    // use case again with the new values.
    DisposableEffect(isEnabled, lensFacing, flashEnabled, zoomLevel, lifecycleOwner) {
        bindCameraEffect(
            isEnabled,
            onSessionReady,
            context,
            flashEnabled,
            lensFacing,
            lifecycleOwner,
            zoomLevel,
            previewView,
            this // DisposableEffectScope
        )
    }

    AndroidView(
        factory = { providePreviewView(previewView, it) },
        modifier = modifier
    )
}

// Binds the camera when enabled and returns the matching cleanup
private fun bindCameraEffect(
    isEnabled: Boolean,
    onSessionReady: (CameraSession?) -> Unit,
    context: Context,
    flashEnabled: Boolean,
    lensFacing: Int,
    lifecycleOwner: LifecycleOwner,
    zoomLevel: Int,
    previewView: PreviewView,
    scope: DisposableEffectScope
): DisposableEffectResult {
    // Disabled means nothing gets bound, so callers get null right away and the cleanup has
    // nothing to release.
    if (!isEnabled) {
        onSessionReady(null)
        return DisposableEffectNoOp()
    } else {
        // The provider arrives as a future, so binding happens later on the main executor, after
        // this function has already returned its cleanup.
        val future = ProcessCameraProvider.getInstance(context)
        
        future.addListener(
            { 
                bindCameraProvider(
                    scope, future, flashEnabled, lensFacing, lifecycleOwner, zoomLevel, onSessionReady, previewView
                )
            },
            ContextCompat.getMainExecutor(context)
        )
        
        // The cleanup is returned at once, even if the listener has not run yet.
        return DisposableEffectOnDispose(scope, onSessionReady, future)
    }
}

private fun bindCameraProvider(
    scope: DisposableEffectScope,
    future: ListenableFuture<ProcessCameraProvider>,
    flashEnabled: Boolean,
    lensFacing: Int,
    lifecycleOwner: LifecycleOwner,
    zoomLevel: Int,
    onSessionReady: (CameraSession?) -> Unit,
    previewView: PreviewView
) {
    // Any exception here, such as no camera for the requested lens or a bind error, ends in
    // onSessionReady(null).
    kotlin.runCatching {
        val provider = future.get()
        // Clearing earlier bindings leaves only this preview and capture use case attached to the
        // provider.
        provider.unbindAll()

        val preview = androidx.camera.core.Preview.Builder()
            .build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }

        val imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(if (flashEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        
        val camera = provider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageCapture
        )

        // Only a zoomLevel of exactly 2 gives 2x zoom; values such as 0, 1 or 3 all give 1x.
        camera.cameraControl.setZoomRatio(if (zoomLevel == 2) 2f else 1f)
        // The torch is switched only on cameras that report a flash unit, and this flag travels in
        // the session for callers.
        val hasFlashUnit = camera.cameraInfo.hasFlashUnit()
        if (hasFlashUnit) {
            camera.cameraControl.enableTorch(flashEnabled)
        }

        onSessionReady(CameraSession(imageCapture, camera, hasFlashUnit))
    }.onFailure {
        onSessionReady(null)
    }
}

/**
 * Hands back the remembered instance, so the view AndroidView hosts is the one whose surface feeds
 * the preview.
 */
private fun providePreviewView(
    previewView: PreviewView,
    context: Context
): PreviewView {
    return previewView
}

fun capturePhoto(
    context: Context,
    imageCapture: ImageCapture,
    executor: Executor,
    onResult: (Result<Uri>) -> Unit
) {
    // The millisecond timestamp in the name keeps separate captures from writing to the same file.
    val file = File(context.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
    val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

    imageCapture.takePicture(
        outputOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The authority is the app's package name plus ".fileprovider", which must match a
                // FileProvider declared for this app.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                )
                onResult(Result.success(uri))
            }

            override fun onError(exception: ImageCaptureException) {
                onResult(Result.failure(exception))
            }
        }
    )
}
