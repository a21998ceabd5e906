/*
 * Displays one PDF bundled in the app's assets, chosen once in onCreate from the value of
 * five.clicked1. Each value from 1 to 9 maps to one file. Any other value, including 0, loads
 * nothing and leaves the view empty.
 */
package com.torrerix.english

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.github.barteksc.pdfviewer.PDFView

class seven : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seven)
        // The mapping swaps neighbours: 1 opens e11.pdf and 2 opens e10.pdf, 3 opens e13.pdf and 4
        // opens e12.pdf, and so on. Only 9 has no partner and opens e18.pdf.
        if (five.clicked1 == 1) {
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e11.pdf").load()
        }else if(five.clicked1== 2){
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e10.pdf").load()
        }else if(five.clicked1==3){
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e13.pdf").load()
        }else if(five.clicked1==4){
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e12.pdf").load()
        }else if(five.clicked1==5){
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e15.pdf").load()
        }else if(five.clicked1==6) {
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e14.pdf").load()
        }else if(five.clicked1==7){
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e17.pdf").load()
        }else if(five.clicked1==8) {
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e16.pdf").load()
        }else if(five.clicked1==9){
            findViewById<PDFView>(R.id.pdfview1).fromAsset("e18.pdf").load()
        }
    }
}
