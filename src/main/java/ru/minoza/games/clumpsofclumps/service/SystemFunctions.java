package ru.minoza.games.clumpsofclumps.service;

import android.graphics.PixelFormat;
import android.view.Window;
import android.view.WindowManager;

/**
 * Static functions
 */
public class SystemFunctions {

	/**
	 * Extends normal graphics setting of Android
	 * @param pWindow frame of Activity component
	 */
	public static void setGraphics(Window pWindow){
		// 32-bit surface plus dithering, to reduce colour banding in gradients.
		pWindow.setFormat(PixelFormat.RGBA_8888);
		pWindow.addFlags(WindowManager.LayoutParams.FLAG_DITHER);	
	}
}
