/*
 * Shows one bundled PDF asset in the pdfview1 viewer, picked by the value of four.clicked when the
 * screen is created.
 */
package com.torrerix.english

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.github.barteksc.pdfviewer.PDFView

class six : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.six)
        // The number maps to assets out of step with it: 1 opens e2.pdf, 2 opens e1.pdf, 5 opens
        // e6.pdf and 9 opens e9.pdf. A value outside 1 to 9 matches no branch, so the viewer stays
        // empty.
        if (four.clicked==1){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e2.pdf").load()}
        else if (four.clicked==2){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e1.pdf").load()}
        else if (four.clicked==3){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e4.pdf").load()}
            else if (four.clicked==4){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e3.pdf").load()}
            else if (four.clicked==5){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e6.pdf").load()}


           else if (four.clicked==6){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e5.pdf").load()}

        else if (four.clicked==7){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e8.pdf").load()}
        else if (four.clicked==8){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e7.pdf").load()}
        else if (four.clicked==9){

            findViewById<PDFView>(R.id.pdfview1).fromAsset("e9.pdf").load()}

    }

}
