// Stand-in for android-pdf-viewer's PDFView: no registry here serves it and its renderer is native
// code, so it reads the asset whole and shows the asset's name instead of drawing pages.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import java.io.IOException

/**
 * The real PDFView is a RelativeLayout that draws pages, not a TextView with readable text.
 */
class PDFView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun fromAsset(assetName: String) = Configurator(assetName)

    inner class Configurator(private val assetName: String) {
        fun load() {
            try {
                context.assets.open(assetName).use { it.readBytes() }
                text = assetName
            } catch (e: IOException) {
                Log.e("PDFView", "Cannot open $assetName", e)
            }
        }
    }
}
