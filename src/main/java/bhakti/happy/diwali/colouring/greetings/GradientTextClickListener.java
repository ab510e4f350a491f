/*
 * On each click, draws "ANDROID" in embossed bold italic sans-serif onto a new 600x300 white
 * bitmap and shows it in the GradientTextview's gradientImage. The text is filled with a radial
 * gradient of five randomHueColor values. Its centre and radius come from the view's random,
 * bounded by the measured text bounds, so each click gives a different image.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

class GradientTextClickListener implements View.OnClickListener {
    GradientTextview textView;
    public GradientTextClickListener (GradientTextview gradientTextview){
        textView=gradientTextview;
    }
    @Override
    public void onClick(View v) {
        int width=600;
        int height=300;

        Bitmap bmpImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpImage);
        canvas.drawColor(Color.WHITE);
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.RED);
        textPaint.setAntiAlias(true);

        textPaint.setTextSize(125);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));

        float[] arrayOfFloat = { 1.0F, 5.0F, 1.0F };
        EmbossMaskFilter localEmbossMaskFilter = new EmbossMaskFilter(arrayOfFloat, 0.5F, 10F, 7.5F);
        textPaint.setMaskFilter(localEmbossMaskFilter);

        Rect rect= new Rect();
        // The bounds are measured with the baseline at y 0. Their right and bottom edges limit the
        // random gradient centre and radius below.
        textPaint.getTextBounds("ANDROID", 0, "ANDROID".length(), rect);

        int cx=textView.random.nextInt(rect.right);
        int cY = textView.random.nextInt(rect.bottom);

        // One is added because a radial gradient needs a radius above 0.
        int cR= textView.random.nextInt(rect.right) + 1;

        int[] mColors=new int[5];
        mColors[0]=textView.randomHueColor();
        mColors[1]=textView.randomHueColor();
        mColors[2]=textView.randomHueColor();
        mColors[3]=textView.randomHueColor();
        mColors[4]=textView.randomHueColor();

        // MIRROR tiling reflects the colours beyond radius cR, so glyphs far from the centre are
        // still coloured. Null positions spread the five colours evenly.
        RadialGradient radialGradient= new RadialGradient(cx, cY, cR ,mColors,null, Shader.TileMode.MIRROR);
        textPaint.setShader(radialGradient);
        // Align.CENTER centres the text horizontally. Adding half the bounds' height to y 150
        // lowers the baseline, so the glyphs sit roughly centred vertically.
        canvas.drawText("ANDROID", canvas.getWidth() / 2, canvas.getHeight() / 2 + Math.abs(rect.height()) / 2, textPaint);
        textView.gradientImage.setImageBitmap(bmpImage);
    }
}
