package com.pelnonex.cleaner.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelnonex.cleaner.R;

/**
 * Round meter: a circle in the rim colour, an arc of progress degrees (0 to
 * 360) in the bar colour and a text in the centre. The setters may be called
 * from worker threads: they only store the value and post a redraw.
 */
public class ProgressWheel extends View {

	private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF circleBounds = new RectF();
	private int progress = 0;
	private String text = "";

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStyle(Paint.Style.STROKE);
		barPaint.setColor(getResources().getColor(R.color.bar_bg_color));
		rimPaint.setColor(getResources().getColor(R.color.rim_bg_color));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size = Math.min(getWidth(), getHeight());
		int barWidth = size / 10;
		barPaint.setStrokeWidth(barWidth);
		rimPaint.setStrokeWidth(barWidth);
		circleBounds.set((getWidth() - size + barWidth) / 2, (getHeight() - size + barWidth) / 2,
				(getWidth() + size - barWidth) / 2, (getHeight() + size - barWidth) / 2);
		canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
		canvas.drawArc(circleBounds, -90, progress, false, barPaint);
		canvas.drawText(text, getWidth() / 2, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
	}

	public void setBarColor(int color) {
		barPaint.setColor(color);
		postInvalidate();
	}

	public void setRimColor(int color) {
		rimPaint.setColor(color);
		postInvalidate();
	}

	public void setProgress(int degrees) {
		progress = degrees;
		postInvalidate();
	}

	// one degree further while the arc is below the percentage
	public void incrementProgress(int percentage) {
		if (progress < percentage * 360 / 100) {
			progress++;
		}
		postInvalidate();
	}

	public void resetCount() {
		progress = 0;
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}
}
