/*
 * A line-chart view: drawLine or drawLines stores labels, one or more value series and their
 * names, then invalidate triggers onDraw. onDraw lays out the title, a vertical grid line per
 * label (recording each x in xAxises), then asks calculateYValues for the y-axis labels, which
 * also turns every value into a ValueItem pixel position using those x values. It then draws
 * horizontal grid lines, each series' polyline and point markers, the value texts and a
 * right-aligned legend. The padding fields are filled in onLayout, and onDraw needs one of the two
 * data setters to have run first.
 */
package com.dornemex.cyvalio.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dornemex.cyvalio.view.MathHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class LineView extends View {

    private static final int WIDTH_TEXT_YAXIST = 30;
    private static final int MARGIN_TEXT_TO_AXIS = 5;
    private static final int MARGIN_LEGEND_TO_TEXT = 5;
    private static final int TEXTSIZE_LEGEND = 10;
    private static final int TITILESIZE_DEFAULT = 14;
    private static final int MARGIN_TITLE_BOTTOM = 10;
    private static final int COLOR_AXISTEXT = 0xffD6D6D6;
    private static final int COLOR_LINE = 0xffD6D6D6;

    private static final int COLOR_TITLE = 0xff4D4D4D;
    private static final int COLOR_DEFAULT = 0xffD6D6D6;
    private static final int DEFAULT_TEXTSIZE = 10;

    /**
     * Series colors, picked in order by series index and wrapping back to the first after the
     * last.
     */
    final int colors[] = new int[]{//
            0xffEF689C, 0xff80BFF5, 0xffFDBF6C, 0xff000000, 0xffff0000,//
            0xff87A2F9, 0xffFCEC9E, 0xffC8AFD6, 0xff5CD7AB, 0xffEC8576,//
            0xffFDBF67, 0xffEF689C, 0xffFBA985, 0xffBADB73, 0xff80BFF5};//

    private Double measurement;// 量纲单位

    private DataSet dataSet;// 数据源

    private String mTitle;// 标题

    private Rect rect = new Rect();

    private Paint mPaint = new Paint();

    /**
     * Filled by onDraw's vertical-line loop and read by ValueItem.calculate, so it must be sized
     * to the label count before drawing.
     */
    int[] xAxises;// 横坐标(每条纵向分割线的横坐标)

    public LineView(Context context) {
        super(context);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps a single series into the same DataSet shape drawLines builds; at least two labels are
     * required because onDraw divides the width by the label count minus one.
     */
    public void drawLine(String[] labels, double[] values, String dataName) {
        setBackgroundColor(Color.WHITE);
        if (labels.length < 2) {
            throw new IllegalArgumentException("labels size less than 2");
        }
        dataSet = new DataSet();
        dataSet.lables = labels;
        List<double[]> valuesList = new ArrayList<double[]>();
        valuesList.add(values);
        dataSet.values = valuesList;
        List<String> valueNames = new ArrayList<String>();
        valueNames.add(dataName);
        dataSet.valueNames = valueNames;
        xAxises = new int[labels.length];
        invalidate();
    }

    /**
     * Each series list entry pairs with the name at the same index, which the legend relies on,
     * hence the size check.
     */
    public void drawLines(String[] labels, List<double[]> values, List<String> valueNames) {
        setBackgroundColor(Color.WHITE);
        if (values.size() != valueNames.size()) {
            throw new IllegalArgumentException("size not the same.");
        }
        if (labels.length < 2) {
            throw new IllegalArgumentException("labels size less than 2");
        }
        dataSet = new DataSet();
        dataSet.lables = labels;
        dataSet.values = values;
        dataSet.valueNames = valueNames;
        xAxises = new int[labels.length];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 35dp offset leaves room on the left for the right-aligned y-axis texts.
        int tableMarginLeft = mPaddingLeft + dip2px(35);
        int tableWidth = getWidth() - tableMarginLeft - mPaddingRight;
        int tableHeight;

        // draw title
        if (mTitle != null) {
            mPaint.setStyle(Style.STROKE);
            mPaint.setStrokeWidth(0);
            mPaint.setTextSize(dip2px(TITILESIZE_DEFAULT));
            mPaint.setTextAlign(Align.CENTER);
            mPaint.setColor(COLOR_TITLE);
            canvas.drawText(mTitle, tableWidth / 2 + tableMarginLeft, mPaddingTop
                            + dip2px(TITILESIZE_DEFAULT),
                    mPaint);
        }
        // dataSet is used without a null check here, so drawLine or drawLines must be called
        // before the view first draws.
        int lineCount = dataSet.lables.length;
        // 纵向分割线之间的间距
        int div_w = tableWidth / (lineCount - 1);
        // draw interlace
        mPaint.setStrokeWidth(dip2px(1));
        mPaint.setAntiAlias(true);
        mPaint.setColor(COLOR_AXISTEXT);
        mPaint.setTextSize(dip2px(TEXTSIZE_LEGEND));
        // 纵向分割线顶点的ｙ坐标
        int vlineTop = mPaddingTop
                + dip2px((mTitle == null ? 0 : TITILESIZE_DEFAULT) + MARGIN_TITLE_BOTTOM);
        // 纵向分割线底点的y坐标
        int vlinebottom =
                getHeight() - (mPaddingBottom + dip2px(WIDTH_TEXT_YAXIST));
        // draw vertical lines
        for (int j = 0, x = tableMarginLeft; j < lineCount; j++, x += div_w) {
            // The x positions stored below are what ValueItem reads later, so this loop has to run
            // before calculateYValues.
            line.moveTo(x, vlineTop);
            line.lineTo(x, vlinebottom);
            mPaint.setStyle(Style.STROKE);
            mPaint.setTextAlign(Align.LEFT);
            canvas.drawPath(line, mPaint);
            xAxises[j] = x;

            //横坐标值
            mPaint.setStyle(Style.FILL);
            mPaint.setTextAlign(Align.CENTER);
            canvas.drawText(dataSet.lables[j], x, vlinebottom + dip2px(MARGIN_TEXT_TO_AXIS)
                    + dip2px(10), mPaint);
        }
        //纵坐标第一个值
        int vLabelTop = mPaddingTop + dip2px((mTitle == null ? 0 : TITILESIZE_DEFAULT)
                + MARGIN_TITLE_BOTTOM) + dip2px(1);
        //纵坐标第一个值的竖坐标
        int vLabelLineCentY = vLabelTop + dip2px(DEFAULT_TEXTSIZE) / 2;
        //纵坐标区域的高度
        tableHeight = vlinebottom - vLabelTop;
        // Also rebuilds dataSet.items with pixel positions for every value, so items are
        // recalculated on every draw.
        List<BigDecimal> yLabels = calculateYValues(tableHeight, vLabelTop);
        int vLabelCount = yLabels.size(); // 纵坐标的个数
        // With a single label, the fallback divisor keeps the division from being by zero.
        int vLabelDis = tableHeight / (vLabelCount - 1 == 0 ? 88 : vLabelCount - 1);
        // draw horizon lines
        for (int j = 0; j < vLabelCount; j++, vlinebottom -= vLabelDis) {
            // Lines start at the bottom edge and step upward by vLabelDis, so yLabels[0] sits on
            // the bottom line; ValueItem maps the first label's value to that same y.
            line.moveTo(tableMarginLeft, vlinebottom);
            line.lineTo(tableMarginLeft + tableWidth, vlinebottom);
            mPaint.setStyle(Style.STROKE);
            mPaint.setTextAlign(Align.CENTER);
            canvas.drawPath(line, mPaint);


            //纵坐标值
            mPaint.setTextAlign(Align.RIGHT);
            mPaint.setStyle(Style.FILL);
            // intValue truncates, so a label such as 2.5 is shown as 2.
            canvas.drawText(yLabels.get(j).intValue() + "", tableMarginLeft
                    - dip2px(MARGIN_TEXT_TO_AXIS), vlinebottom, mPaint);
        }
        mPaint.setStrokeWidth(dip2px(1));
        dataSet.lineColors = new int[dataSet.items.size()];
        // j starts at -1 so the first series gets colors[0]; with 15 colors, series index 15 wraps
        // back to colors[0].
        for (int i = 0, j = -1; i < dataSet.items.size(); i++) {
            ValueItem[] items = dataSet.items.get(i);
            j = (j >= colors.length - 1) ? 0 : j + 1;
            dataSet.lineColors[i] = colors[j];
            drawLine(canvas, mPaint, items, colors[j]);
            drawPoints(canvas, mPaint, items, colors[j]);
        }
        // Texts are drawn in a second pass after every line and marker so they are not covered,
        // and so series 0 has its text points stored before series 1 checks against them.
        for (int i = 0; i < dataSet.items.size(); i++) {
            ValueItem[] items = dataSet.items.get(i);
            drawPointText(canvas, mPaint, items, dataSet.lineColors[i], i);
        }

        // 画曲线的名字
        int yName = (getHeight() - mPaddingBottom);
        int xName = getWidth() - mPaddingRight;
        int alpha = dip2px(TEXTSIZE_LEGEND) / 2;
        int hightLf = dip2px(TEXTSIZE_LEGEND);
        int legendTextDis = dip2px(MARGIN_LEGEND_TO_TEXT);
        mPaint.setTextAlign(Align.RIGHT);
        mPaint.setTextSize(dip2px(DEFAULT_TEXTSIZE));
        for (int i = 0; i < dataSet.valueNames.size(); i++) {
            String name = dataSet.valueNames.get(i);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(COLOR_DEFAULT);
            canvas.drawText(name, xName, yName, mPaint);
            // Steps left by a rough width estimate from the name's byte count: a 3-byte name gives
            // round(2.0) = 2, so 2 * alpha plus the margin.
            xName -= Math.round(name.getBytes().length * 2 / 3f) * alpha + legendTextDis;
            mPaint.setStrokeWidth(dip2px(2));
            mPaint.setColor(dataSet.lineColors[i]);
            canvas.drawLine(xName, yName, xName - hightLf, yName, mPaint);
            // After the colored sample stroke, moves left past it and two margins so the next
            // legend entry is drawn further left.
            xName -= legendTextDis * 2 + hightLf;
        }
        // The shared path is cleared only here, at the end of the draw.
        line.reset();
    }

    /**
     * 画线
     *
     * @param canvas
     * @param mPaint
     * @param items
     * @param color
     */
    private void drawLine(Canvas canvas, Paint mPaint, ValueItem[] items, int color) {
        // Starts the path at the first item and joins each later item in order; an empty array
        // draws an empty path.
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Style.STROKE);
        Path line = new Path();
        for (int i = 0; i < items.length; i++) {
            ValueItem item = items[i];
            if (i == 0) {
                line.moveTo(item.x, item.y);
            } else {
                line.lineTo(item.x, item.y);
            }
        }
        mPaint.setColor(color);
        canvas.drawPath(line, mPaint);
    }

    /**
     * 画折点
     *
     * @param canvas
     * @param mPaint
     * @param items
     * @param color
     */
    private void drawPoints(Canvas canvas, Paint mPaint, ValueItem[] items, int color) {
        mPaint.setAntiAlias(true);
        for (int i = 0; i < items.length; i++) {
            ValueItem item = items[i];
            mPaint.setStyle(Style.STROKE);
            // The outer ring uses the paint's current color, which drawLine has just set to this
            // series' color.
            canvas.drawCircle(item.x, item.y, dip2px(6), mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Style.FILL);
            // Chooses the white fill radius: at density 2, 12 - 10 = 2 is greater than 1, so 11 is
            // used; at density 1 the difference is 1, so 5 is used.
            int radius = dip2px(6) - dip2px(5) > 1 ? dip2px(6) - 1 : dip2px(5);
            canvas.drawCircle(item.x, item.y, radius, mPaint);
            mPaint.setStyle(Style.FILL);

            mPaint.setColor(color);
            canvas.drawCircle(item.x, item.y, dip2px(3), mPaint);
        }
        mPaint.setColor(color);
    }

    /**
     * 矫正点上的文字位置,避免覆盖
     * @param items
     * @param mPaint
     */
    private void drawPointText(Canvas canvas, Paint mPaint, ValueItem[] items, int color,
                               int lineIndex) {
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        // (-1, -1) marks "no neighbor"; p keeps that value only for the first item, after which it
        // always holds the previous point.
        Point p = new Point(-1, -1);
        Point p2 = new Point(-1, -1);
        Point p3 = new Point(-1, -1);
        Point tp;
        for (int i = 0; i < items.length; i++) {
            ValueItem item = items[i];
            if(i != 0){
                //前一个点
                p.set(items[i - 1].x, items[i - 1].y);
            }
            //当前点
            p2.set(item.x, item.y);
            if(i != items.length - 1){
                //后一个点
                p3.set(items[i + 1].x, items[i + 1].y);
            }else{
                // The last item has no successor, so the marker is reset here instead of keeping
                // the previous iteration's value.
                p3.set(-1, -1);
            }
            Point tp2 = null;
            //如果有多条线的情况，记录上第一条线的文字的y坐标
            if(1 == lineIndex && i < dataSet.items.get(0).length){
                tp2 = dataSet.items.get(0)[i].getTextPoint();
            }

            tp = setTextPoint(p, p2, p3, tp2, mPaint);
            item.setTextPoint(tp);
            // Going through String.valueOf keeps the decimal form as printed: 2.005 becomes 2.01
            // and 3.14159 becomes 3.14.
            String s = new BigDecimal(String.valueOf(item.value)).setScale(2,
                    RoundingMode.HALF_UP).toPlainString();
            canvas.drawText(s, tp.x, tp.y, mPaint);
        }
    }

    /**
     * Returns a new point and, as a side effect, sets the paint's text alignment that the caller's
     * drawText uses.
     */
    private Point setTextPoint(Point p , Point p2, Point p3, Point p4, Paint mPaint) {
        Point tp = new Point(p2);
        // Default alignment by position: left for the first point, right for the last, centered in
        // between.
        if(p.x == -1){
            mPaint.setTextAlign(Align.LEFT);
        }else
        if(p3.x == -1){
            mPaint.setTextAlign(Align.RIGHT);
        }else{
            mPaint.setTextAlign(Align.CENTER);
        }

        // Screen y grows downward, so a higher neighbor has the smaller y; the text then goes
        // below the point on the side away from that neighbor, and otherwise 11dp above it.
        if(isHigher(p2, p3)){
            mPaint.setTextAlign(Align.LEFT);
            tp.y += dip2px(11);
            tp.x += dip2px(8);
        }else if(isHigher(p2, p)){
            mPaint.setTextAlign(Align.RIGHT);
            tp.x -= dip2px(10);
            tp.y += dip2px(11);
        }else{
            tp.y -= dip2px(11);
        }
        if(p4 != null){
            // If the text lies within 13dp vertically of the first series' text, it is moved a
            // further 13dp away in the direction it already lies.
            if(Math.abs(tp.y - p4.y) < dip2px(13)){
                if(tp.y < p4.y)
                    tp.y -= dip2px(13);
                else
                    tp.y += dip2px(13);
            }
        }
        return tp;
    }

    /**
     * 某点是否比另一个点高
     *
     * @param p
     * @param p2
     * @return
     */
    private boolean isHigher(Point p, Point p2) {
        // A missing neighbor never counts as higher.
        if (p.x == -1 || p2.x == -1) {
            return false;
        }
        return p2.y < p.y;
    }

    /**
     * 计算纵坐标刻度,并生成各点的坐标
     *
     * @param h
     * @param vLabelTop
     * @return
     */
    private List<BigDecimal> calculateYValues(int h, int vLabelTop) {
        // maxY starts at 0, so the scale always reaches at least zero, even when every value is
        // negative.
        double maxY = 0;
        double minY = Double.MAX_VALUE;
        for (double[] values : dataSet.values) {
            for (int i = 0; i < values.length; i++) {
                maxY = Math.max(maxY, values[i]);
                minY = Math.min(minY, values[i]);
            }
        }
        List<BigDecimal> labels =
                MathHelper.getLabels(new BigDecimal(minY), new BigDecimal(maxY), 5);

        BigDecimal firstValue = labels.get(0);
        // Value span covered by the labels; it becomes the divisor when values are converted to
        // pixels.
        BigDecimal valueWidth = labels.get(labels.size() - 1).subtract(labels.get(0));
        if (valueWidth.compareTo(BigDecimal.ZERO) == 0) {
            // A zero span would make the divide fail, so a huge divisor is used instead, which
            // puts every point on the bottom line.
            valueWidth = new BigDecimal(String.valueOf(Integer.MAX_VALUE));
        }
        dataSet.items = new ArrayList<ValueItem[]>();
        int index = 0;
        for (double[] values : dataSet.values) {
            // The index restarts for each series, so item i of every series uses the x of label i;
            // a series longer than the label list would index past xAxises.
            index = 0;
            ValueItem[] items = new ValueItem[values.length];
            for (double value : values) {
                ValueItem item = new ValueItem(value, valueWidth, firstValue, h, vLabelTop, index);
                items[index] = item;
                index++;
            }
            dataSet.items.add(items);
        }
        return labels;
    }

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero, so 1.5dp at density 1.5 becomes 2 while 1dp at density 1.5
        // becomes 1.
        return (int) (dp * scale);
    }

    public int dip2px(float dp) {
        return dip2px(this.getContext(), dp);
    }

    /**
     * Ordered left, top, right, bottom, as onLayout reads it. These are raw pixels, not dp.
     */
    private final int[] mPaddingDefault = new int[] {
            0, 30, 52, 30};// 默认内边距

    private int mPaddingLeft;// 左内边距

    private int mPaddingRight;// 右内边距

    private int mPaddingTop;// 上内边距

    private int mPaddingBottom;// 下内边距

    private Path line = new Path();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // A padding of exactly zero is treated as unset and replaced by the default, so a real
        // zero padding cannot be used except on the left, whose default is 0.
        mPaddingLeft = getPaddingLeft() == 0 ? mPaddingDefault[0] : getPaddingLeft();
        mPaddingRight = getPaddingRight() == 0 ? mPaddingDefault[2] : getPaddingRight();
        mPaddingTop = getPaddingTop() == 0 ? mPaddingDefault[1] : getPaddingTop();
        mPaddingBottom = getPaddingBottom() == 0 ? mPaddingDefault[3] : getPaddingBottom();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * values and valueNames come from the caller; items and lineColors are recomputed by onDraw on
     * each draw.
     */
    public class DataSet {
        public String[] lables;
        public List<double[]> values;
        public List<String> valueNames;
        public int[] lineColors;

        public List<ValueItem[]> items;
    }

    public class ValueItem {
        private int x, y;
        private double value;
        private Point textPoint;

        public Point getTextPoint() {
            return textPoint;
        }

        public void setTextPoint(Point textPoint) {
            this.textPoint = textPoint;
        }

        /**
         * Heights and tops are passed through String.valueOf into BigDecimal so that calculate
         * does exact decimal arithmetic.
         */
        public ValueItem(double value, BigDecimal valueWidth, BigDecimal firstValue,
                         int vLabelheight,
                int vLabelTop, int index) {
            this.value = value;
            calculate(valueWidth, firstValue, new BigDecimal(String.valueOf(vLabelheight)),
                    new BigDecimal(
                            String.valueOf(vLabelTop)), index);
        }

        public void calculate(BigDecimal valueWidth, BigDecimal firstValue,
                              BigDecimal vLabelheight,
                BigDecimal vLabelTop, int index) {
            // y = top + height - (value - first) * height / span, rounded half-up; for example,
            // with top 20, height 200, first 0, span 100 and value 25, the result is 20 + 200 - 50
            // = 170.
            y = vLabelTop
                    .add(vLabelheight)
                    .subtract(
                            new BigDecimal(String.valueOf(value))
                                    .subtract(
                                            firstValue)
                                    .multiply(
                                            vLabelheight)
                                    .divide(valueWidth, 0, RoundingMode.HALF_UP))
                    .intValue();
            x = xAxises[index];
        }
    }
}
