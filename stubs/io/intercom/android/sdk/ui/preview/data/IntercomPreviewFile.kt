// Stands for the messenger SDK's preview file: a file picked to send, by its uri and MIME type.
package io.intercom.android.sdk.ui.preview.data

import android.net.Uri

data class IntercomPreviewFile(val uri: Uri, val mimeType: String)
