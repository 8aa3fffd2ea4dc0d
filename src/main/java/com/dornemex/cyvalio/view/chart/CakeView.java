/*
 * Draws a pie chart from a fixed array of values, with optional labels, inside a square that fits
 * the view. Each onDraw first calls calculate, which sums the values and builds one ValueItem per
 * value holding its start and sweep angle, rounded percentage and label text. onDraw then fills
 * one wedge per item, records the wedge colour on the item, and adds white divider lines and
 * labels. getResult hands out the items from the last draw. When the sum is zero, a single full
 * circle with placeholder text is drawn instead.
 */
package com.dornemex.cyvalio.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

public class CakeView extends View {
	Paint mPaint = new Paint();
	RectF oval = new RectF();
	DataSet dataSet = new DataSet();
	final int[] colors = new int[] { 0xffBADB73, 0xff80BFF5, 0xffC8AFD6,
			0xff5CD7AB, 0xffEC8576, 0xffFDBF67, 0xffEF689C, 0xffFBA985,
			0xff87A2F9, 0xffFCEC9E, 0xffBADB73, 0xff80BFF5, 0xffC8AFD6,
			0xff5CD7AB, 0xffEC8576, 0xffFDBF67, 0xffEF689C, 0xffFBA985,
			0xff87A2F9, 0xffFCEC9E, };

	public CakeView(Context context, String[] lables, double[] values) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.dataSet.lables = lables;
		this.dataSet.values = values;
	}

	public CakeView(Context context, double[] values) {
		this(context, null, values);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		calculate();
		canvas.drawColor(Color.TRANSPARENT);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(getPx(1));
		mPaint.setTextSize(getPx(10));
		mPaint.setTextAlign(Paint.Align.CENTER);
		float topleftx = getPx(2);
		float toplefty = getPx(2);
		// The chart's side is the shorter of width and height, inset by 2 dp on every side.
		float ra = getWidth() > getHeight() ? getHeight() : getWidth();
		float bottomrightx = ra - getPx(2);
		float bottomrighty = ra - getPx(2);
		oval.set(topleftx, toplefty, bottomrightx, bottomrighty);

		float cx = oval.centerX();
		float cy = oval.centerY();

		// When the sum is zero (empty values, all zeros, or values that cancel out), calculate did
		// not rebuild items, so the placeholder branch is used.
		if (0 != dataSet.sum) {
			for (int i = 0; i < dataSet.items.length; i++) {
				ValueItem item = dataSet.items[i];
				// the palette repeats when there are more items than colours
				int color = colors[i % colors.length];
				mPaint.setColor(color);
				item.setColor(color);
				canvas.drawArc(oval, item.startAngle, item.sweepAngle, true,
						mPaint);
			}

			// A single item fills the whole circle, so no divider lines are drawn and the centre
			// shows a fixed 100%.
			if (1 == dataSet.items.length) {
				mPaint.setColor(Color.WHITE);
				canvas.drawText("100%", cx, cy, mPaint);
			} else {
				// 绘制标注引线
				for (int i = 0; i < dataSet.items.length; i++) {
					ValueItem item = dataSet.items[i];
					// Here r is the oval's diameter, so halving gives a line that ends half a dp
					// past the rim. Angles are in degrees and are turned into radians with
					// PI*2/360, measured clockwise from the right because canvas y grows downward.
					double r = (bottomrightx - topleftx);
					float angle = item.startAngle + item.sweepAngle;
					int endx = (int) (cx + (r + getPx(1))
							* Math.cos(angle * Math.PI * 2 / 360) / 2);
					int endy = (int) (cy + (r + getPx(1))
							* Math.sin(angle * Math.PI * 2 / 360) / 2);

					mPaint.setColor(Color.WHITE);
					int strokeWidth = getPx(1);
					mPaint.setStrokeWidth(strokeWidth);
					canvas.drawLine(cx, cy, endx, endy, mPaint);

					// 绘制标注信息
					r -= getPx(45);
					angle -= item.sweepAngle / 2;
					float labelx = (int) (cx + r
							* Math.cos(angle * Math.PI * 2 / 360) * 0.4);
					float labely = (int) (cy + r
							* Math.sin(angle * Math.PI * 2 / 360) * 0.4);
					mPaint.setTextSize(getPx(10));
					canvas.drawText(item.label, labelx, labely, mPaint);
				}
			}
		} else {
			mPaint.setColor(colors[0]);
			canvas.drawArc(oval, 0, 360, true, mPaint);
			mPaint.setColor(Color.WHITE);
			canvas.drawText("无交易数据", cx, cy, mPaint);
		}
	}

	private void calculate() {
		dataSet.sum = 0.0;

		for (int i = 0; i < dataSet.values.length; i++) {
			dataSet.sum += dataSet.values[i];
		}

		if (dataSet.sum != 0) {
			dataSet.items = new ValueItem[dataSet.values.length];
			float startAngle = 0;
			for (int i = 0; i < dataSet.values.length; i++) {
				double value = dataSet.values[i];

				// Sweeps are proportional to the values: for values {1, 3} the sum is 4, giving
				// sweeps of 90 and 270 and starts of 0 and 90.
				float sweepAngle = (float) (360 * value / dataSet.sum);

				// Going through Double.toString before rounding half-up to two places turns 1 of 3
				// into 33.33.
				BigDecimal per = new BigDecimal(
						Double.toString(100 * value / dataSet.sum.doubleValue()))
						.setScale(2, BigDecimal.ROUND_HALF_UP);

				String label = "";
				// The labels array may be null or shorter than values. A missing or empty label
				// yields the percentage alone; otherwise the text is label, colon, percentage.
				if (dataSet.lables != null
						&& dataSet.lables.length - 1 >= i) {
					label = dataSet.lables[i];
				}

				if ("".equals(label)) {
					label += per.toString() + "%";
				} else {
					label += ":" + per.toString() + "%";
				}

				dataSet.items[i] = new ValueItem(value, startAngle, sweepAngle,
						per, label);

				startAngle += sweepAngle;
			}
		}
	}

	private int getPx(float dp) {
		return dip2px(getContext(), dp);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public static int dip2px(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
		// + 0.5, which becomes 5.
		return (int) (pxValue * scale + 0.5f);
	}

	/**
	 * Returns null before the first draw, and the colours are filled in only by onDraw.
	 */
	public ValueItem[] getResult() {
		return dataSet.items;
	}

	/**
	 * Angles are in degrees, and the colour is assigned during drawing, not at construction.
	 */
	public class ValueItem {
		private Double value;
		private float startAngle;
		private float sweepAngle;
		private BigDecimal percentage;
		private String label;
		private int color;

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
		}

		public Double getValue() {
			return value;
		}

		public BigDecimal getPercentage() {
			return percentage;
		}

		public String getLabel() {
			return label;
		}

		public ValueItem(Double value, float startAngle, float sweepAngle,
				BigDecimal percentage, String label) {
			super();
			this.value = value;
			this.startAngle = startAngle;
			this.sweepAngle = sweepAngle;
			this.percentage = percentage;
			this.label = label;
		}
	}

	/**
	 * Holds the input arrays together with the derived sum and items, which calculate writes and
	 * onDraw reads.
	 */
	public class DataSet {
		public String[] lables;
		public double[] values;
		public Double sum = 0.0;
		public ValueItem[] items;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int mWidth = 0;
		int mHeight = 0;

		// UNSPECIFIED and AT_MOST take the smaller of both spec sizes so the view tends toward a
		// square, while EXACTLY keeps the given size. For example, width EXACTLY 400 with height
		// AT_MOST 300 measures 400 by 300.
		switch (widthMode) {
		case MeasureSpec.UNSPECIFIED:
		case MeasureSpec.AT_MOST:
			mWidth = Math.min(widthSize, heightSize);
			break;
		case MeasureSpec.EXACTLY:
			mWidth = widthSize;
			break;
		}

		switch (heightMode) {
		case MeasureSpec.UNSPECIFIED:
		case MeasureSpec.AT_MOST:
			mHeight = Math.min(widthSize, heightSize);
			break;
		case MeasureSpec.EXACTLY:
			mHeight = heightSize;
			break;
		}
		setMeasuredDimension(mWidth, mHeight);
	}

}
