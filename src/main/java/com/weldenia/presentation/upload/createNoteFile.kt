package com.weldenia.presentation.upload

import java.io.File

/** Creates the image file for a text note. */
suspend fun UploadViewModel.createNoteFile(text: String): File = createNoteImage(text)
