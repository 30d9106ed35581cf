/*
 * Upload progress snapshot; the caller supplies percentage rather than it being computed from the
 * byte counts.
 */
package com.weldenia.domain.model

data class UploadProgress(
    val bytesUploaded: Long,
    val totalBytes: Long,
    val percentage: Float
) {
    /**
     * Any percentage of 100 or more counts as complete.
     */
    val isComplete: Boolean get() = percentage >= 100f
}
