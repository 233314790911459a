/*
 * A TextView that justifies its text each time its size changes. onSizeChanged splits originalText
 * into paragraphs and breaks each one into lines that fit the padded width, measured with a Paint
 * that has the view's typeface and size. It then pads the inner gaps of each non-final line with
 * extra spaces until the line reaches that width, and applies the result through setText.
 * isJustifying tells the overridden setText that a call comes from this step, so originalText
 * keeps the caller's plain text and later resizes start from it.
 */
package com.calnovik.onepama.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class

CustomTextViewJustify extends AppCompatTextView {

    /**
     * Last text set from outside; every justification pass starts from this value.
     */
    public String originalText;
    public boolean isJustifying = false;
    public CustomTextViewJustify(Context context) {
        super(context);
    }

    public CustomTextViewJustify(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewJustify(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Skipped in the layout editor preview.
        if (!isInEditMode()) {

            String originalText = this.originalText;
            Paint currentPaint = new Paint();
            currentPaint.setTypeface(this.getTypeface());
            currentPaint.setTextSize(this.getTextSize());
            float widthView = getWidth() - (this.getPaddingLeft() + this.getPaddingRight());
            // A negative width (padding wider than the view) skips justification, but the text
            // below is still reapplied unchanged.
            if(widthView >= 0) {
                float widthBlank  = currentPaint.measureText(" ");

                boolean finish = false;

                int maxLine = getMaxLines();
                // Paragraphs split on newlines; lineCounter counts them, empty ones included, so
                // lineCounter == words.length marks the last paragraph.
                String words[] = originalText.split("\n");
                final List<String> linesJustify = new ArrayList<>();
                float widthLine = 0f;
                int lineCounter = 0;
                String stopSubString = "";

                // Break each paragraph into lines that fit the view width
                for(String dumyLimit : words){
                    ++lineCounter;

                    // Consecutive newlines give empty paragraphs, which add no line.
                    if(dumyLimit.isEmpty()){
                        continue;
                    }

                    while(true) {

                        widthLine = 0f;
                        stopSubString = dumyLimit;

                        StringBuilder builder = new StringBuilder();

                        // widthLine adds each word's width plus one blank. Example: for a width of
                        // 100, a blank of 5 and words measuring 40, 30 and 40, the running width
                        // is 45 after the first word and 80 after the second, and 120 > 100 ends
                        // the line after two words. A word is always taken when the builder is
                        // empty, so an over-wide word still forms a line.
                        String moreCharacters[] = dumyLimit.split("\\s+");
                        if(moreCharacters.length > 1) {

                            for (String character : moreCharacters) {
                                float tempWidth = currentPaint.measureText(character);
                                tempWidth += widthLine;
                                if (tempWidth > widthView && builder.length() > 0) {
                                    stopSubString = builder.toString();
                                    break;
                                }

                                widthLine = tempWidth + widthBlank;
                                builder.append(character);
                                builder.append(' ');
                            }
                        }else {
                            // A paragraph with a single word becomes one line, whatever its width.
                            stopSubString = dumyLimit;
                        }


                        // Drops the emitted line from the front of the paragraph. If every word
                        // fitted, stopSubString is still the whole paragraph, so the remainder is
                        // empty.
                        dumyLimit = dumyLimit.substring(stopSubString.length());

                        // A paragraph's final line keeps a "\n", except in the last paragraph;
                        // this preserves breaks and marks the line as not to be stretched.
                        if(dumyLimit.isEmpty()) {
                            if(lineCounter == words.length) {
                                linesJustify.add(stopSubString);
                            }else {
                                linesJustify.add(stopSubString + "\n");
                            }
                            break;
                        }

                        linesJustify.add(stopSubString);
                    }

                }

                StringBuilder lineStringBuilder = new StringBuilder();
                int sizeLines = linesJustify.size();
                // Reused to count output lines.
                lineCounter = 0;
                for(String line : linesJustify) {
                    ++lineCounter;

                    if(line.isEmpty()){
                        continue;
                    }

                    char lastChar = line.charAt(line.length() - 1);
                    // The last line and lines ending a paragraph stay ragged, as in usual
                    // justification.
                    if((lineCounter == sizeLines) || (lastChar == '\n')){
                        lineStringBuilder.append(line);
                    }else {

                        // Widen the gaps between words until the line fills the width
                        StringBuilder builderJust = new StringBuilder(line);
                        int pivotPos = -1;

                        while (true) {
                            // Each round widens the next gap, left to right. Example: in "a b c "
                            // the first space gets a second one, giving "a  b c "; next the space
                            // after b, giving "a  b  c "; the trailing space (lastIndexOf) resets
                            // pivotPos to -1, and widening wraps back to the first gap. The loop
                            // stops once the measured width reaches widthView.
                            if(currentPaint.measureText(line) < widthView && line.trim().indexOf(' ') != -1) {
                                pivotPos = pivotPos + 2;

                                pivotPos = line.indexOf(' ', pivotPos);
                                if(pivotPos >= line.lastIndexOf(' ')){
                                    pivotPos = -1;
                                }

                                if(pivotPos != -1){
                                    builderJust.insert(pivotPos, ' ');
                                    line = builderJust.toString();
                                }

                            }else {
                                lineStringBuilder.append(line);
                                break;
                            }


                        }
                    }

                    // Stops once maxLine output lines have been counted, empty entries included.
                    if(lineCounter == maxLine){
                        finish = true;
                        break;
                    }
                }

                if(finish){
                    String stringLine = lineStringBuilder.toString();
                    // Replaces the trailing three characters with an ellipsis.
                    originalText = stringLine.substring(0, stringLine.length() - 3) + "...";
                }else{
                    originalText = lineStringBuilder.toString();
                }
            }

            // Raised around setText so the override keeps originalText unpadded; otherwise each
            // resize would pad already-padded text.
            isJustifying = true;
            this.setText(originalText);
            isJustifying = false;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Setting text only records it; justification runs on the next size change.
        if(!isJustifying) {
            this.originalText = text.toString();
        }

        super.setText(text, type);
    }
}
