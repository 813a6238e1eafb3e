/*
 * Draws box textures on demand. createTextureRegion places a BoxTextureSource in the shared
 * buildable texture from Resources, and when the engine loads that source it calls back into
 * createBitmapTexture. That method crops a piece of the shared box bitmap, falling back to a blank
 * bitmap, then fills it with a diagonal gradient based on the type's color from getColor and
 * outlines it with a one-pixel frame. lighterColor supplies the light end of the gradient. One
 * instance is shared through getInstance.
 */
package ru.minoza.games.clumpsofclumps.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

import ru.minoza.games.clumpsofclumps.entity.BoxType;
import ru.minoza.games.clumpsofclumps.resource.Resources;

/**
 * Фабрика для создания текстур блоков
 */
public class BoxTextureFactory {
    private static BoxTextureFactory ourInstance = new BoxTextureFactory();

    public static BoxTextureFactory getInstance() {
        return ourInstance;
    }

    private BoxTextureFactory() {
    }

    public TextureRegion createTextureRegion(Resources pResources, BoxType pBoxType, int pWidth, int pHeight) {
        ITextureSource textureSource = new BoxTextureSource(pResources, pBoxType, pWidth, pHeight);
        // The region is only positioned once the buildable texture is built, which LevelFactory
        // does after the level has created all of its boxes.
        return TextureRegionFactory.createFromSource(pResources.getBoxBuildableTexture(), textureSource);
    }

    public Bitmap createBitmapTexture(Resources pResources, BoxType pBoxType, int pWidth, int pHeight) {
        // Fallback bitmap; it is used only if cropping the shared box bitmap below throws, in
        // which case the stack trace is printed and drawing continues.
        Bitmap bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);

        try {
            // Crops the top-left pWidth by pHeight area of the shared box bitmap.
            bitmap = Bitmap.createBitmap(pResources.getBoxTextureBitmap(), 0, 0, pWidth, pHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        // рисуем базовый квадрат с постепенным осветлением
        int shiftX = 0;
        int shiftY = 0;
        int baseColor = getColor(pBoxType);

        for (int depth = 0; depth < 0; depth++) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(baseColor);
            canvas.drawRect(shiftX, shiftY, pWidth - shiftX, pHeight - shiftY, paint);

            baseColor = lighterColor(baseColor, 0.04f);
            shiftX += pWidth * 0.1f;
            shiftY += pHeight * 0.1f;
        }

        // рисуем градиент
        LinearGradient linGrad = new LinearGradient(0, 0, pWidth,
                pHeight,
                lighterColor(baseColor, 0.4f),
                baseColor,
                Shader.TileMode.CLAMP);
        // The gradient runs from the top-left corner, brightened by 0.4, to the base color at the
        // bottom-right, with CLAMP beyond its ends. For SIMPLE (220, 120, 0), each channel gains
        // 102, which gives (255, 222, 102) at the top-left, with the red channel capped.
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(linGrad);
        // Inset by one pixel on each side, leaving room for the frame lines drawn next.
        canvas.drawRect(1, 1, pWidth - 1, pHeight - 1, bgPaint);

        // рисуем границу
        Paint stroke = new Paint();
        // The frame uses the base color, which is the darker end of the gradient.
        stroke.setColor(baseColor);
        canvas.drawLine(0, 0, pWidth, 0, stroke);
        canvas.drawLine(0, 0, 0, pHeight, stroke);
        // The right and bottom lines sit at pWidth-1 and pHeight-1 so they land on the last pixel
        // column and row inside the bitmap.
        canvas.drawLine(pWidth-1, 0, pWidth-1, pHeight, stroke);
        canvas.drawLine(0, pHeight-1, pWidth, pHeight-1, stroke);

        return bitmap;
    }

    public int getColor(BoxType pBoxType) {
        int color;

        switch (pBoxType) {
            case SIMPLE:
                color = Color.rgb(220, 120, 0);
                break;
            case LIGHT:
                color = Color.rgb(20, 100, 180);
                break;
            case ELASTIC:
                color = Color.rgb(16, 145, 6);
                break;
            case SOURCE:
                color = Color.rgb(204, 51, 0);
                break;
            case DESTINATION:
                color = Color.rgb(102, 51, 0);
                break;
            case IND_STATIC:
                color = Color.rgb(0, 0, 0);
                break;
            case STATIC:
                color = Color.rgb(255, 255, 255);
                break;
            case INDESTRUCTIBLE:
                color = Color.rgb(128, 128, 128);
                break;
            default:
                color = Color.rgb(0, 0, 0);
                break;
        }

        return color;
    }

    /**
     * Adds 255 times pPercent to each channel, caps it at 255 and truncates to an int, for example
     * 20 + 10.2 gives 30 at 0.04. The result is fully opaque whatever the input's alpha.
     */
    public int lighterColor(int pColor, float pPercent) {
        int r = Color.red(pColor);
        int g = Color.green(pColor);
        int b = Color.blue(pColor);
        r = (int) Math.min(255, r + 255 * pPercent);
        g = (int) Math.min(255, g + 255 * pPercent);
        b = (int) Math.min(255, b + 255 * pPercent);
        return Color.rgb(r, g, b);
    }

    /**
     * Inner class bound to the factory instance; it keeps only the box parameters and draws the
     * bitmap lazily when onLoadBitmap is called.
     */
    public class BoxTextureSource implements ITextureSource {
        private Resources mResources;
        private BoxType mBoxType;
        private int mWidth;
        private int mHeight;

        public BoxTextureSource(Resources pResources, BoxType pBoxType, int pWidth, int pHeight) {
            mResources = pResources;
            mBoxType = pBoxType;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        @Override
        public int getWidth() {
            return mWidth;
        }

        @Override
        public int getHeight() {
            return mHeight;
        }

        @Override
        public ITextureSource clone() {
            return null;
        }

        @Override
        public Bitmap onLoadBitmap() {
            return createBitmapTexture(mResources, mBoxType, mWidth, mHeight);
        }
    }

    /**
     * Plain holder for a center and border color pair; the no-argument constructor leaves both at
     * 0.
     */
    public static class BoxGradientEntity {
        private int mCenterColor;
        private int mBorderColor;

        public BoxGradientEntity() {
        }

        public BoxGradientEntity(int pCenterColor, int pBorderColor) {
            this.mCenterColor = pCenterColor;
            this.mBorderColor = pBorderColor;
        }

        public int getCenterColor() {
            return mCenterColor;
        }

        public void setCenterColor(int pCenterColor) {
            this.mCenterColor = pCenterColor;
        }

        public int getBorderColor() {
            return mBorderColor;
        }

        public void setBorderColor(int pBorderColor) {
            this.mBorderColor = pBorderColor;
        }
    }
}
