/*
 * Draws a page-curl effect: the current page bitmap with one corner folded toward a touch point,
 * the next bitmap showing through the folded-away area, a dimmed mirror image of the current page
 * as the back of the flap, and gradient shadows along the fold. setViewSize must come before
 * initialize, which reads the size for diagonalLength and creates the scroller that handleTouch
 * uses. onDraw draws nothing until initialize has run, and it needs both bitmaps from setBitmaps.
 * handleTouch and computeScroll only move touchPoint and request a redraw, and onDraw recomputes
 * every fold point from touchPoint and the corner on each frame.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public final class ChartView extends View
{
	/**
	 * Where the folded corner is drawn; touches and the scroller move it, and onDraw can pull it
	 * toward the corner to keep the fold on the page.
	 */
	PointF touchPoint = new PointF();

	/**
	 * Start of the first fold curve, on the corner's row, one and a half times as far from the
	 * corner as verticalFold.
	 */
	PointF horizontalFold = new PointF();

	/**
	 * Where the fold line meets the corner's row (y = cornerY); it is also the control point of
	 * the first curve.
	 */
	PointF verticalFold = new PointF();

	/**
	 * Point halfway along the first curve; it outlines both the uncovered region and the flap.
	 */
	PointF controlPointA = new PointF();

	/**
	 * Where the line from touchPoint to verticalFold crosses the line from horizontalFold to
	 * cornerTail; this is the end of the first curve.
	 */
	PointF intersectA = new PointF();

	/**
	 * Counterpart of horizontalFold on the corner's column, one and a half times as far from the
	 * corner as verticalFoldEnd.
	 */
	PointF cornerTail = new PointF();

	/**
	 * Where the fold line meets the corner's column (x = cornerX); it is the control point of the
	 * second curve.
	 */
	PointF verticalFoldEnd = new PointF();

	PointF controlPointB = new PointF();

	PointF intersectB = new PointF();

	/**
	 * Distance from touchPoint to the corner; a quarter of it sets the width of the shadow over
	 * the next page.
	 */
	float cornerDistance;

	int[] frontColors;

	GradientDrawable frontShadowOuter;

	GradientDrawable backShadowOuter;

	GradientDrawable frontShadowInner;

	GradientDrawable backShadowInner;

	GradientDrawable leftFoldShade;

	GradientDrawable rightFoldShade;

	GradientDrawable topFoldShade;

	GradientDrawable bottomFoldShade;

	Paint bitmapPaint;

	private Path pageClipPath;

	private Path tempPath;

	int[] foldColors;

	Bitmap currentBitmap = null;

	Bitmap nextBitmap = null;

	private boolean initialized = false;

	ColorMatrixColorFilter colorFilter;

	Matrix shadowMatrix;

	/**
	 * Length of the view's diagonal, used as the length of each shadow strip. It is fixed when
	 * initialize runs, so a later setViewSize does not change it.
	 */
	float diagonalLength;

	/**
	 * 3x3 values for shadowMatrix. onDraw overwrites indexes 0, 1, 3 and 4 on each frame, and the
	 * zeros at 2 and 5 leave the translation to pre/postTranslate.
	 */
	float[] colorMatrixValues = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F };

	Scroller scroller;

	float midX;

	float midY;

	float rotation;

	private int viewWidth = 240;

	private int viewHeight = 400;

	/**
	 * The page corner being turned; it is 0 until resetCorner moves it to (viewWidth, viewHeight).
	 * Its sign picks the auto-scroll direction.
	 */
	private int cornerX = 0;

	private int cornerY = 0;

	boolean animating;

	public ChartView(Context paramContext)
	{
		super(paramContext);
	}

	// Intersection of the line through the first two points with the line through the last two
	private static PointF lineIntersection(PointF paramPointF1, PointF paramPointF2, PointF paramPointF3, PointF paramPointF4)
	{
		PointF localPointF = new PointF();
		// Uses slope-intercept form, so neither pair may share an x coordinate and the lines must
		// not be parallel; otherwise a division by zero gives infinite or NaN coordinates.
		float f1 = (paramPointF2.y - paramPointF1.y) / (paramPointF2.x - paramPointF1.x);
		float f2 = (paramPointF1.y * paramPointF2.x - paramPointF1.x * paramPointF2.y) / (paramPointF2.x - paramPointF1.x);
		float f3 = (paramPointF4.y - paramPointF3.y) / (paramPointF4.x - paramPointF3.x);
		localPointF.x = (((paramPointF4.y * paramPointF3.x - paramPointF4.x * paramPointF3.y) / (paramPointF3.x - paramPointF4.x) - f2) / (f1 - f3));
		localPointF.y = (f1 * localPointF.x + f2);
		return localPointF;
	}

	private void startAutoScroll()
	{
		// Starts only when no scroll is running. Over 1000 ms it moves x to -viewWidth for a
		// right-side corner, else to 2 * viewWidth, and y to viewHeight for a lower corner, else
		// to 1. For example, width 240, touch x 100 and a right corner give dx -340.
		if (this.scroller.isFinished())
		{
			int i;
			if (this.cornerX > 0)
				i = -(int)(this.viewWidth + this.touchPoint.x);
			else
				i = (int)(this.viewWidth - this.touchPoint.x + this.viewWidth);
			int j;
			if (this.cornerY > 0)
				j = (int)(this.viewHeight - this.touchPoint.y);
			else
				j = (int)(1.0F - this.touchPoint.y);
			this.scroller.startScroll((int)this.touchPoint.x, (int)this.touchPoint.y, i, j, 1000);
		}
	}

	public final void initialize()
	{
		this.initialized = true;

		// Uses the size current at this call.
		diagonalLength = (float)Math.hypot(this.viewWidth, this.viewHeight);
		this.pageClipPath = new Path();
		this.tempPath = new Path();

		int[] backColors = new int[2];
		backColors[0] = 3355443;
		backColors[1] = -1338821837;
		
		this.backShadowOuter = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, backColors);
		this.backShadowOuter.setGradientType(0);
		this.backShadowInner = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backColors);
		this.backShadowInner.setGradientType(0);

	    frontColors = new int[2];
		frontColors[0] = -15658735;
		frontColors[1] = 1118481;
		
		this.frontShadowOuter = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontColors);
		this.frontShadowOuter.setGradientType(0);
		this.frontShadowInner = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontColors);
		this.frontShadowInner.setGradientType(0);

		foldColors = new int[2];
		foldColors[0] = -2146365167;
		foldColors[1] = 1118481;
		
		this.leftFoldShade = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldColors);
		this.leftFoldShade.setGradientType(0);
		this.rightFoldShade = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldColors);
		this.rightFoldShade.setGradientType(0);
		this.topFoldShade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, foldColors);
		this.topFoldShade.setGradientType(0);
		this.bottomFoldShade = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, foldColors);
		this.bottomFoldShade.setGradientType(0);

		this.bitmapPaint = new Paint();
		this.bitmapPaint.setStyle(Paint.Style.FILL);
		ColorMatrix localColorMatrix = new ColorMatrix();

		// Colour filter for the back of the flap: each RGB channel becomes 0.55 * c + 80 and alpha
		// becomes 0.2 * a, so a red of 255 turns to about 220 and a red of 0 to 80.
		float[] matrixData =new float[20];
		matrixData[0] = 0.55f;
		matrixData[1] = 0.0f;
		matrixData[2] = 0.0f;
		matrixData[3] = 0.0f;
		matrixData[4] = 80.0f;
		matrixData[5] = 0.0f;
		matrixData[6] = 0.55f;
		matrixData[7] = 0.0f;
		matrixData[8] = 0.0f;
		matrixData[9] = 80.0f;
		matrixData[10] = 0.0f;
		matrixData[11] = 0.0f;
		matrixData[12] = 0.55f;
		matrixData[13] = 0.0f;
		matrixData[14] = 80.0f;
		matrixData[15] = 0.0f;
		matrixData[16] = 0.0f;
		matrixData[17] = 0.0f;
		matrixData[18] = 0.2f;
		matrixData[19] = 0.0f;

		localColorMatrix.set(matrixData);
		this.colorFilter = new ColorMatrixColorFilter(localColorMatrix);
		this.shadowMatrix = new Matrix();
		scroller = new Scroller(this.getContext());
		this.touchPoint.x = 0.01F;
		this.touchPoint.y = 0.01F;

	}

	public final void setViewSize(int paramInt1, int paramInt2)
	{
		this.viewWidth = paramInt1;
		this.viewHeight = paramInt2;
	}

	public final void setBitmaps(Bitmap paramBitmap1, Bitmap paramBitmap2)
	{
		this.currentBitmap = paramBitmap1;
		this.nextBitmap = paramBitmap2;
	}

	public final boolean handleTouch(MotionEvent paramMotionEvent)
	{
		// Touches are ignored while an auto-scroll runs. The method returns true in every case, so
		// the gesture's later events keep arriving.
		if (this.scroller.isFinished())
		{
			if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
			{
				this.touchPoint.x = paramMotionEvent.getX();
				this.touchPoint.y = paramMotionEvent.getY();
				// A move below the view's height still updates touchPoint but skips the redraw.
				// The release check at UP uses the same limit.
				if (this.touchPoint.y <= this.viewHeight)
				{
					postInvalidate();
				}
			}
			if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			{
				this.touchPoint.x = paramMotionEvent.getX();
				this.touchPoint.y = paramMotionEvent.getY();
			}
			if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && (!(this.touchPoint.y > this.viewHeight)))
			{
				startAutoScroll();
				postInvalidate();
			}
		}
		return true;
	}

	public final void resetCorner()
	{
		this.cornerX = this.viewWidth;
		this.cornerY = this.viewHeight;
		this.animating = false;
	}

	public final boolean stopScroll()
	{
		// True only when a running scroll was aborted; touchPoint stays at its last computed
		// position.
		boolean flag = false;
		if (!this.scroller.isFinished())
		{
			this.scroller.abortAnimation();
			flag = true;
		}
		return flag;
	}

	public final void computeScroll()
	{
		super.computeScroll();
		// The null check covers calls made before initialize creates the scroller. Each redraw
		// leads to another computeScroll, so frames keep coming until the scroll ends.
		if ((this.scroller != null) && (this.scroller.computeScrollOffset()))
		{
			float f1 = this.scroller.getCurrX();
			float f2 = this.scroller.getCurrY();
			this.touchPoint.x = f1;
			this.touchPoint.y = f2;
			postInvalidate();
		}
	}

	protected final void onDraw(Canvas canvas)
	{
		if (this.initialized)
		{

			canvas.drawColor(0);

			// The fold line is the perpendicular bisector of touch and corner. With corner (240,
			// 400) and touch (140, 300), the midpoint is (190, 350), verticalFold is (140, 400),
			// verticalFoldEnd is (240, 300) and horizontalFold is (90, 400). A touch level with
			// the corner in x or y makes a divisor zero.
			midX = (touchPoint.x + cornerX) / 2.0F;
			midY = (touchPoint.y + cornerY) / 2.0F;
			
			verticalFold.x = (midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX));
			verticalFold.y = cornerY;
			verticalFoldEnd.x = cornerX;
			verticalFoldEnd.y = (midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY));
			horizontalFold.x = (verticalFold.x - 1.0F / 2.0F * (cornerX - verticalFold.x));
			horizontalFold.y = cornerY;
				
			// Keep the fold inside the page when the touch point drags it past an edge
			if ((touchPoint.x > 0.0F) && (touchPoint.x < this.viewWidth) && ((horizontalFold.x < 0.0F) || (horizontalFold.x > this.viewWidth)))
			{
				// A negative fold x is mirrored past the right edge. touchPoint is then pulled
				// toward the corner by viewWidth / horizontalFold.x on both axes. For example,
				// corner (240, 400), width 240 and touch (40, 100) give horizontalFold.x -247.5,
				// then 487.5, a ratio of about 0.49 and a new touch of about (142, 252).
				if (horizontalFold.x < 0.0F)
					horizontalFold.x = (this.viewWidth - horizontalFold.x);
				float f1 = Math.abs(cornerX - touchPoint.x);
				float f2 = this.viewWidth * f1 / horizontalFold.x;
				touchPoint.x = Math.abs(cornerX - f2);
				float f3 = Math.abs(cornerX - touchPoint.x) * Math.abs(cornerY - touchPoint.y) / f1;
				touchPoint.y = Math.abs(cornerY - f3);
				
				midX = (touchPoint.x + cornerX) / 2.0F;
				midY = (touchPoint.y + cornerY) / 2.0F;
				
				verticalFold.x = (midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX));
				verticalFold.y = cornerY;
				verticalFoldEnd.x = cornerX;
				verticalFoldEnd.y = (midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY));
				horizontalFold.x = (verticalFold.x - 1.0F / 2.0F * (cornerX - verticalFold.x));
			
			}
			
			cornerTail.x = cornerX;
			// With the worked values, cornerTail is (240, 250).
			cornerTail.y = (verticalFoldEnd.y - 1.0F / 2.0F * (cornerY - verticalFoldEnd.y));
			this.cornerDistance = (float)Math.hypot(touchPoint.x - cornerX, touchPoint.y - cornerY);
			
			this.intersectA = lineIntersection(touchPoint, verticalFold, horizontalFold, cornerTail);
			this.intersectB = lineIntersection(touchPoint, verticalFoldEnd, horizontalFold, cornerTail);
			// Each of these points is the t = 0.5 point of its quadratic curve, (start + 2 *
			// control + end) / 4.
			this.controlPointA.x = ((horizontalFold.x + 2.0F * verticalFold.x + intersectA.x) / 4.0F);
			this.controlPointA.y = ((2.0F * verticalFold.y + horizontalFold.y + intersectA.y) / 4.0F);
			this.controlPointB.x = ((cornerTail.x + 2.0F * verticalFoldEnd.x + intersectB.x) / 4.0F);
			this.controlPointB.y = ((2.0F * verticalFoldEnd.y + cornerTail.y + intersectB.y) / 4.0F);


	        Bitmap bitmap = currentBitmap;
	        Path path = pageClipPath;
			if (this.initialized)
			{
				// Outlines the folded-away part of the current page: a curve into intersectA, out
				// to touchPoint, back to intersectB, a curve to cornerTail (its y held at 0 or
				// more), then the corner. XOR with the full-view clip keeps everything outside
				// this outline, and the current page is drawn flat there.
				pageClipPath.reset();
				float f16 = intersectA.y;
				float f17 = horizontalFold.y;
				pageClipPath.moveTo(horizontalFold.x, f17);
				pageClipPath.quadTo(verticalFold.x, verticalFold.y, intersectA.x, f16);
				pageClipPath.lineTo(touchPoint.x, touchPoint.y);
				f16 = intersectB.y;
				float f18 = cornerTail.y;
				float f21 = f18;
				if (f21 < 0.0F)
					f21 = 0.0F;
				pageClipPath.lineTo(intersectB.x, f16);
				pageClipPath.quadTo(verticalFoldEnd.x, verticalFoldEnd.y, cornerTail.x, f21);
				pageClipPath.lineTo(cornerX, cornerY);
				pageClipPath.close();
				canvas.save();
				canvas.clipPath(path, Region.Op.XOR);
				canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
				canvas.restore();
			}
			
	        Bitmap mCurrentPageBitmap1 = nextBitmap;
			if (this.initialized)
			{
				// The region between the curve midpoints and the corner, intersected with
				// pageClipPath, is where the next page shows through.
				this.tempPath.reset();
				this.tempPath.moveTo(this.horizontalFold.x, this.horizontalFold.y);
				this.tempPath.lineTo(this.controlPointA.x, this.controlPointA.y);
				this.tempPath.lineTo(this.controlPointB.x, this.controlPointB.y);
				this.tempPath.lineTo(this.cornerTail.x, this.cornerTail.y);
				this.tempPath.lineTo(this.cornerX, this.cornerY);
				this.tempPath.close();
				// Angle of the fold line, used to align the shadow strips; with the worked values
				// atan2(-100, -100) gives -135 degrees.
				this.rotation = ((float)Math.toDegrees(Math.atan2(this.verticalFold.x - this.cornerX, this.verticalFoldEnd.y - this.cornerY)));
				float f14 = this.horizontalFold.x;
				float f15 = this.horizontalFold.y;

				// Shadow strip on the next page: cornerDistance / 4 wide, ending at
				// horizontalFold.x, and diagonalLength tall from horizontalFold.y. The worked
				// values give 141.4 / 4, about 35 px.
				int i4 = (int)(f14 - this.cornerDistance / 4.0F);
				int i6 = (int)f14;
				int i7 = (int)(this.diagonalLength + f15);
				int i9 = (int)f15;

				GradientDrawable frontShadow = this.frontShadowOuter;
				canvas.save();
				canvas.clipPath(this.pageClipPath);
				canvas.clipPath(this.tempPath, Region.Op.INTERSECT);
				canvas.drawBitmap(mCurrentPageBitmap1, 0.0F, 0.0F, null);
				canvas.rotate(this.rotation, this.horizontalFold.x, this.horizontalFold.y);
				frontShadow.setBounds(i4, i9, i6, i7);
				frontShadow.draw(canvas);
				canvas.restore();
			}

			// Point at a fixed distance from touchPoint, in a direction taken from the angle of
			// the edge from touchPoint to verticalFold; it closes the two shade shapes below.
			double d5 = 0.7853981633974483D - Math.atan2(this.touchPoint.y - this.verticalFold.y, this.touchPoint.x - this.verticalFold.x);
            double f11 = 35.35D * Math.cos(d5);
            double f12 = Math.sin(d5) * 35.35D;
			float f8 = (float)(touchPoint.x + f11);
			float f9 = (float)(touchPoint.y - f12);
			this.tempPath.reset();
			this.tempPath.moveTo(f8, f9);
			this.tempPath.lineTo(this.touchPoint.x, this.touchPoint.y);
			this.tempPath.lineTo(this.verticalFold.x, this.verticalFold.y);
			this.tempPath.lineTo(this.horizontalFold.x, this.horizontalFold.y);
			this.tempPath.close();
			canvas.save();
			// Shades outside the page outline along the edge from touchPoint to verticalFold. The
			// canvas is turned by that edge's angle, and a 25 px gradient strip ends at
			// verticalFold.x.
			canvas.clipPath(this.pageClipPath, Region.Op.XOR);
			canvas.clipPath(this.tempPath, Region.Op.INTERSECT);
			int i = (int)(this.verticalFold.x - 25.0F);
			int j = (int)this.verticalFold.x + 1;
			GradientDrawable  localGradientDrawable4 = this.rightFoldShade;
			float f14 = (float)Math.toDegrees(Math.atan2(this.touchPoint.x - this.verticalFold.x, this.verticalFold.y - this.touchPoint.y));
			canvas.rotate(f14, this.verticalFold.x, this.verticalFold.y);
			float temp7 = this.verticalFold.y - this.diagonalLength;
			float temp8 = this.verticalFold.y;
			localGradientDrawable4.setBounds(i, (int)temp7, j, (int)temp8);
			localGradientDrawable4.draw(canvas);
			canvas.restore();
			this.tempPath.reset();
			this.tempPath.moveTo(f8, f9);
			this.tempPath.lineTo(this.touchPoint.x, this.touchPoint.y);
			this.tempPath.lineTo(this.verticalFoldEnd.x, this.verticalFoldEnd.y);
			this.tempPath.lineTo(this.cornerTail.x, this.cornerTail.y);
			this.tempPath.close();
			canvas.save();
			canvas.clipPath(this.pageClipPath, Region.Op.XOR);
			canvas.clipPath(this.tempPath, Region.Op.INTERSECT);

			// The same shading along the edge from touchPoint to verticalFoldEnd, as a 25 px strip
			// just above verticalFoldEnd.y.
			int i2 = (int)(this.verticalFoldEnd.y - 25.0F);
			int i3 = (int)(this.verticalFoldEnd.y + 1.0F);

			GradientDrawable tempDrawable = this.bottomFoldShade;
		    float mDegree = (float)Math.toDegrees(Math.atan2(this.verticalFoldEnd.y - this.touchPoint.y, this.verticalFoldEnd.x - this.touchPoint.x));
			canvas.rotate(mDegree, this.verticalFoldEnd.x, this.verticalFoldEnd.y);

			// If verticalFoldEnd's distance from the origin (with viewHeight taken off a negative
			// y) exceeds diagonalLength, the strip is shifted left by that distance. Otherwise it
			// spans diagonalLength, ending at verticalFoldEnd.x.
			float f22 = this.verticalFoldEnd.y;
			if (this.verticalFoldEnd.y < 0.0F)
				f22 = this.verticalFoldEnd.y - this.viewHeight;
			
			int i25 = (int)Math.hypot(this.verticalFoldEnd.x, f22);

			if (i25 > this.diagonalLength)
				tempDrawable.setBounds((int)(this.verticalFoldEnd.x - 25.0F) - i25, i2, (int)(this.verticalFoldEnd.x + this.diagonalLength) - i25, i3);
			else
				tempDrawable.setBounds((int)(this.verticalFoldEnd.x - this.diagonalLength), i2, (int)this.verticalFoldEnd.x, i3);

			tempDrawable.draw(canvas);
			canvas.restore();
			

	        Bitmap mCurrentPageBitmap = currentBitmap;
	        
			// Back-shadow width is the smaller of the two gaps between each curve's control point
			// and the integer half of start plus control. The worked values give (90 + 140) / 2 =
			// 115, which is 25 from 140, and 25 on the other axis, so 25.
			float f3 = (int)(this.horizontalFold.x + verticalFold.x) / 2;
			float f3e = Math.abs(f3 - verticalFold.x);
			f3 = (int)(cornerTail.y + verticalFoldEnd.y) / 2;

			float f3f = Math.abs(f3 - verticalFoldEnd.y);
			f3 = Math.min(f3e, f3f);
			// Outline of the flap itself, from the midpoints of both curves through the intersects
			// and touchPoint.
			tempPath.reset();
			tempPath.moveTo(this.controlPointB.x, this.controlPointB.y);
			tempPath.lineTo(this.controlPointA.x, this.controlPointA.y);
			tempPath.lineTo(this.intersectA.x, this.intersectA.y);
			tempPath.lineTo(this.touchPoint.x, this.touchPoint.y);
			tempPath.lineTo(this.intersectB.x, this.intersectB.y);
			tempPath.close();
			int i23 = (int)(this.horizontalFold.x - f3 - 1.0F);
			j = (int)(this.horizontalFold.x + 1.0F);

			GradientDrawable backShadow = this.backShadowOuter;
			canvas.save();
			canvas.clipPath(this.pageClipPath);
			canvas.clipPath(this.tempPath, Region.Op.INTERSECT);
			this.bitmapPaint.setColorFilter(this.colorFilter);
			// Reflect the current page across the fold line to draw the back of the curl
			f3 = (float)Math.hypot(this.cornerX - this.verticalFold.x, this.verticalFoldEnd.y - this.cornerY);
			f14 = (this.cornerX - this.verticalFold.x) / f3;
			float f15 = (this.verticalFoldEnd.y - this.cornerY) / f3;
			// The 2x2 part reflects across a line with unit direction (f14, f15), parallel to the
			// fold from verticalFold to verticalFoldEnd. The translations make that line pass
			// through verticalFold. With the worked values, the corner (240, 400) lands on
			// touchPoint (140, 300).
			this.colorMatrixValues[0] = (1.0F - 2.0F * f15 * f15);
			this.colorMatrixValues[1] = (2.0F * (f15* f14));
			this.colorMatrixValues[3] = this.colorMatrixValues[1];
			this.colorMatrixValues[4] = (1.0F - 2.0F * f14 * f14);
			this.shadowMatrix.reset();
			this.shadowMatrix.setValues(this.colorMatrixValues);
			this.shadowMatrix.preTranslate(-this.verticalFold.x, -this.verticalFold.y);
			this.shadowMatrix.postTranslate(this.verticalFold.x, this.verticalFold.y);
			canvas.drawBitmap(mCurrentPageBitmap, this.shadowMatrix, this.bitmapPaint);
			// Cleared right after the flap is drawn, so the filter applies only to it.
			this.bitmapPaint.setColorFilter(null);
			canvas.rotate(this.rotation, this.horizontalFold.x, this.horizontalFold.y);
			float f8temp = this.horizontalFold.y;
			float f9temp = this.horizontalFold.y + this.diagonalLength;
			// Back shadow along the fold, from horizontalFold.x - width - 1 to horizontalFold.x +
			// 1, drawn on the rotated canvas like the front shadow.
			backShadow.setBounds(i23, (int)f8temp, j, (int)f9temp);
			backShadow.draw(canvas);
			canvas.restore();
		}
	}
	/** Builds the paths, shades and scroller; the account summary calls it after setViewSize. */
	public final void reset() { initialize(); }
	/** Puts the turning corner at the bottom right, ready for the next turn. */
	public final void start() { resetCorner(); }
	public final boolean stop() { return stopScroll(); }
}
