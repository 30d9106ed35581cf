package com.weldenia.presentation.upload

/** Returns the URI of the newest gallery photo, or null if there is none. */
suspend fun UploadViewModel.readLatestGalleryPhotoUri(): android.net.Uri? =
    galleryPhotoReader.getLatestPhotoUri()
