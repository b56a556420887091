package com.briderix.thekking.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Bitmap, screen-size and unit-conversion helpers.
 */
public class DisplayUtil {


	/**
	 * 비트맵 회전(막힌 부분 검정색)
	 * @param source
	 * @param angle
	 * @return
     */
	public static Bitmap bitmapRotate(Bitmap source, int angle) {
		// The source bitmap is recycled unless returned as is, so callers must use only the result.
		int width = source.getWidth();
		int height = source.getHeight();

		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap resize = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
		if (resize != source) {
			source.recycle();
		}

		return resize;
	}


	/**
	 * 비트맵 좌우반전
	 * @param d
     * @return
     */
	public static Bitmap bitmapFlipHorizontal(Bitmap d){
		 // Scale -1 on x mirrors the image horizontally. The input bitmap is recycled afterwards.
		 Matrix m = new Matrix();
		 m.setScale(-1, 1);//horizontal
		 Bitmap dst = Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, false);

		 d.recycle();
		 return dst;
	}


	/**
	 * 그리기 사이즈 Get
	 * @param imgWidth
	 * @param imgHeight
	 * @param suggestedMinWidth
	 * @param suggestedMinHeight
	 * @return
	 */
	public static android.graphics.Point getScaled(int imgWidth, int imgHeight, int suggestedMinWidth, int suggestedMinHeight)
	{
		// Fits the image inside the box while keeping its aspect ratio and never enlarging it.
		// Width is checked first, then height. For example, 400x300 into 200x100 gives 200x150,
		// then 133x100. Integer division truncates.
		int newWidth;
		int newHeight;

		if (imgWidth > suggestedMinWidth){
			newWidth = suggestedMinWidth;
			newHeight = (imgHeight * suggestedMinWidth) / imgWidth;
		}
		else{
			newWidth = imgWidth;
			newHeight = imgHeight;
		}

		if (newHeight > suggestedMinHeight)
		{
			newHeight = suggestedMinHeight;
			newWidth = (imgWidth * suggestedMinHeight) / imgHeight;
		}

		return new android.graphics.Point(newWidth, newHeight);
	}


	/**
	 * 풀스크린 액티비티 설정
	 * @param activity
	 */
	public static void setFullScreen(Activity activity){
		// Content lays out under the bars. With sticky immersive, a swipe shows the bars only
		// briefly.
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LOW_PROFILE
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * 상단 상태바 높이 구하기
	 *  - 0 : 상태바 없음
	 * @param context
	 * @return 상태바 높이 0=상태바 없음
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// getIdentifier returns 0 when the resource is not found, so the result stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}

	/**
	 * 소프트키 높이 반환
	 * @param activity
	 * @return 소프트키 없음 = 0
	 */
	public static int getSoftwareKeyHeight(Context activity){
		int result = 0;
		int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

		if (resourceId > 0) {
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}

	/**
	 * Reduces width and height by their greatest common divisor. For example, 1920x1080 has a GCD
	 * of 120, which gives 16x9. If both inputs are zero, an ArithmeticException is thrown.
	 */
	public static Point getSizeRatio(int width, int height) {
		Point resultPoint= new Point();

		Integer smaller, larger;

		if (width < height) {
			smaller = width;
			larger = height;
		} else {
			smaller = height;
			larger = width;
		}

		// 최대공약수 (유클리드 호제법)
		Integer temp;
		// On the first pass, smaller % larger equals smaller, which swaps the pair. When the loop
		// ends, larger holds the GCD.
		while (smaller % larger != 0) {
			temp = smaller % larger;
			smaller = larger;
			larger = temp;
		}

		resultPoint.x = width/larger;
		resultPoint.y = height/larger;

		return resultPoint;
	}

	/**
	 * 접속접속 기기 화면 비율
	 * @param activity
	 * @return
	 */
	public static Point getScreenRatio(Context activity) {
		// Same reduction as getSizeRatio, applied to the window's metrics. The context must be an
		// Activity, or the cast throws.
		Point resultPoint= new Point();
		DisplayMetrics dm = new DisplayMetrics();
		Display display = ((Activity)activity).getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		Integer smaller, larger;

		if (width < height) {
			smaller = width;
			larger = height;
		} else {
			smaller = height;
			larger = width;
		}

		// 최대공약수 (유클리드 호제법)
		Integer temp;
		while (smaller % larger != 0) {
			temp = smaller % larger;
			smaller = larger;
			larger = temp;
		}

		resultPoint.x = width/larger;
		resultPoint.y = height/larger;

		return resultPoint;
	}

	/**
	 * 화면 픽셀 사이즈
	 * - NavigationBar 상단까지
	 * @param context
	 * @return
	 */
	public static Point getScreenSize(Context context){
		Point resultPoint = new Point();
		// The context must be an Activity.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		display.getSize(resultPoint);
		return resultPoint;
	}

	/**
	 * 가로 기준 비율 조정 사이즈
	 * @param bitmap
	 * @param widthPercent
	 * @return int[0]=width, int[1]=height
	 */
	public static int[] getScaleSizeByWidth(Bitmap bitmap, int widthPercent){
		// The ratio works out to widthPercent divided by the bitmap width. So a 400x300 bitmap
		// with 200 gives 200x150, and the value acts as a target width in pixels. A null bitmap
		// gives {0, 0}.
		if(bitmap != null){
			float bitmapWidth = (float)bitmap.getWidth();
			float bitmapHeight = (float)bitmap.getHeight();

			// 1%  = bitmapWidth / 100
			float onePercentValue = bitmapWidth / 100.0F;
			float ratio = ((float)widthPercent / onePercentValue) / 100.0F;
			return new int[]{(int)(bitmapWidth * ratio), (int)(bitmapHeight * ratio)};
		}
		else{
			return new int[]{0, 0};
		}
	}

	/**
	 * 세로 길이 기준 비율 조정 사이즈
	 * @param bitmapWidth
	 * @param bitmapHeight
	 * @param percentHeight
	 * @return
	 */
	public static int[] getScaleSizeByHeight(int bitmapWidth, int bitmapHeight, int percentHeight){
		// The ratio is percentHeight divided by bitmapHeight. For example, 400x300 with 150 gives
		// 200x150.
		float onePercentValue = bitmapHeight / 100.0F;
		float ratio = ((float)percentHeight / onePercentValue) / 100.0F;
		return new int[]{(int)((float)bitmapWidth * ratio), (int)((float)bitmapHeight * ratio)};
	}

	/**
	 * 이미지뷰 내부 좌표 얻기
	 * - int[0] = x, int[1] = y, int[2] = image_width, int[3] = image_height
	 * @param imageView - scaleType : center
	 * @return
	 */
	public static int[] getBitmapPositionInsideImageView(ImageView imageView) {
		// Offsets assume the image is centered in the view, and the matrix translation is not
		// read. Returns all zeros when there is no view or drawable.
		int[] ret = new int[4];

		if (imageView == null || imageView.getDrawable() == null) {
			return ret;
		}

		float[] f = new float[9];
		imageView.getImageMatrix().getValues(f);

		final float scaleX = f[Matrix.MSCALE_X];
		final float scaleY = f[Matrix.MSCALE_Y];

		final Drawable d = imageView.getDrawable();
		final int origW = d.getIntrinsicWidth();
		final int origH = d.getIntrinsicHeight();

		// The matrix scale is applied to the intrinsic size. Offsets go negative when the image is
		// larger than the view.
		final int actW = Math.round(origW * scaleX);
		final int actH = Math.round(origH * scaleY);

		ret[2] = actW;
		ret[3] = actH;

		int imgViewW = imageView.getWidth();

		int top = (imageView.getHeight() - actH)/2;
		int left = (imgViewW - actW)/2;

		ret[0] = left;
		ret[1] = top;

		return ret;
	}


	/**
	 * 디바이스 픽셀 사이즈
	 * 소프트키높이 포함
	 * @param context
	 * @return
	 */
	public static Point getRealSize(Context context){
		Point resultPoint = new Point();

		// "window" is the value of Context.WINDOW_SERVICE.
		WindowManager wm = (WindowManager)context.getSystemService("window");
		Display display = wm.getDefaultDisplay();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		int mRealSizeWidth;
		int mRealSizeHeight;

		mRealSizeWidth = displayMetrics.widthPixels;
		mRealSizeHeight = displayMetrics.heightPixels;

		try {
			android.graphics.Point realSize = new android.graphics.Point();
			// Invoked through reflection. On any failure, the metrics size read above is kept.
			Display.class.getMethod("getRealSize", android.graphics.Point.class).invoke(display, realSize);
			mRealSizeWidth = realSize.x;
			mRealSizeHeight = realSize.y;
		} catch (Exception e) {}

		resultPoint.x = mRealSizeWidth;
		resultPoint.y = mRealSizeHeight;

		return resultPoint;
	}

	/**
	 * 픽셀 -> sp
	 * @param context
	 * @param pixel
	 * @return
	 */
	public static float PxToSp(Context context, float pixel) {
		Resources r = context.getResources();
		DisplayMetrics metrics = r.getDisplayMetrics();
		// scaledDensity includes the user's font scale.
		return  (pixel / metrics.scaledDensity);
	}




	public static int DPToPixel(Context context, float dp){

		Resources r = context.getResources();
		// Truncates, whereas DpToPx rounds. At density 2.625, 1dp gives 2 here but 3 in DpToPx.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

	}

	/**
	 * dp -> int
	 * @param dp
	 * @return
	 */
    public static int DpToPx(float dp){
        // Uses system resources, not an app context.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int PxToDp(float px){
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

	public static float getDimension(Context context, int id) {
		return context.getResources().getDimension(id);
	}

	public static int getDimensionPixelSize(Context context, int id) {
		return context.getResources().getDimensionPixelSize(id);
	}


	/**
	 * @param percent	0이상 100이하 값
	 * @return
	 */
	public static float getOpacityText(int percent){
		// 0 gives 1.0, 30 gives 0.7, and 100 gives 0.0. Inputs outside 0 to 100 leave the 0 to 1
		// range.
		return 1F - (float)percent / 100F;
	}

}
