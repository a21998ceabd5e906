/*
 * Displays the bundled asset t1.pdf in the pdfview1 viewer as soon as the screen is created.
 */
package com.torrerix.english

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.github.barteksc.pdfviewer.PDFView

class trans : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trans)
        findViewById<PDFView>(R.id.pdfview1).fromAsset("t1.pdf").load()
    }
}
