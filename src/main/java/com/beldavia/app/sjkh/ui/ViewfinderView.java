/*
 * Draws a dimmed overlay with a clear rectangular window and green corner marks over it. Every
 * position comes from the width and height given to the constructor, not from the view's measured
 * size. The window spans height/6 to 5*height/6 vertically and is centred on width/2.
 */
package com.beldavia.app.sjkh.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/**
 * 取景框视图
 */
public class ViewfinderView extends View {
  /**
   * Uses CLEAR transfer mode, so shapes drawn with it become fully transparent. Its red colour
   * does not show.
   */
  private Paint clearPaint;
  private Paint linePaint;
  private int width, height;
  
  public ViewfinderView(Context context , int width , int height){
    super(context);
    this.width  = width;
    this.height = height;
    // 设置画笔，为了下面绘制清空屏幕
    clearPaint = new Paint();
    clearPaint.setAntiAlias(true);
    clearPaint.setColor(Color.RED);
    clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    linePaint = new Paint();
    linePaint.setColor(Color.GREEN);
    linePaint.setStrokeWidth(3);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // 绘制半透明遮罩
    canvas.drawARGB(100, 0, 0, 0);

    // 清空屏幕，使得中间透明
    canvas.drawRect(new RectF(width / 2 - (height * 2 / 3) + (height * 1 / 6), height * 1 / 6, width / 2 + (height * 2 / 3) - (height * 1 / 6), height - (height * 1 / 6)), clearPaint);

    // 左上角绘制线条
    canvas.drawLine(width / 2 - (height * 2 / 3) + (height * 1 / 6), height * 1 / 6, width / 2 - (height * 2 / 3) + (height * 1 / 6), height * 1 / 6 + 50, linePaint);
    canvas.drawLine(width / 2 - (height * 2 / 3) + (height * 1 / 6), height * 1 / 6, width / 2 - (height * 2 / 3) + (height * 1 / 6) + 50, height * 1 / 6, linePaint);

    // 右上角绘制线条
    canvas.drawLine(width / 2 + (height * 2 / 3) - (height * 1 / 6), height * 1 / 6, width / 2 + (height * 2 / 3) - (height * 1 / 6), height * 1 / 6 + 50, linePaint);
    canvas.drawLine(width / 2 + (height * 2 / 3) - (height * 1 / 6), height * 1 / 6, width / 2 + (height * 2 / 3) - (height * 1 / 6) - 50, height * 1 / 6, linePaint);

    // 左下角绘制线条
    canvas.drawLine(width / 2 - (height * 2 / 3) + (height * 1 / 6), height - (height * 1 / 6), width / 2 - (height * 2 / 3) + (height * 1 / 6), height - (height * 1 / 6) - 50, linePaint);
    canvas.drawLine(width / 2 - (height * 2 / 3) + (height * 1 / 6), height - (height * 1 / 6), width / 2 - (height * 2 / 3) + (height * 1 / 6) + 50, height - (height * 1 / 6), linePaint); 

    // 右下角绘制线条
    canvas.drawLine(width / 2 + (height * 2 / 3) - (height * 1 / 6), height - (height * 1 / 6), width / 2 + (height * 2 / 3) - (height * 1 / 6), height - (height * 1 / 6) - 50, linePaint);
    canvas.drawLine(width / 2 + (height * 2 / 3) - (height * 1 / 6), height - (height * 1 / 6), width / 2 + (height * 2 / 3) - (height * 1 / 6) - 50, height - (height * 1 / 6), linePaint);
    
    super.onDraw(canvas);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Keeps the default measuring. The drawing uses the constructor's width and height, so a
    // different measured size does not move the window.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
