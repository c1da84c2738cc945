/*
 * Shows a camera's live preview on a surface, sized to fit the view. The constructor or setCamera
 * stores the camera, reads its supported preview sizes and requests a layout. onMeasure then picks
 * previewSize from those sizes for the measured view. The surface callbacks attach the camera to
 * the holder, apply previewSize and restart the preview, and stop it. surfaceChanged does nothing
 * until a camera is set and onMeasure has chosen a size.
 */
package com.beldavia.app.sjkh.ui;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览类
 * 
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback  {
  SurfaceHolder holder;
  List<Size>    supportedSizes;
  Camera        camera;
  Size          previewSize;
  
  public CameraPreview(Context context, Camera camera){
    super(context);
    // 设置预览相机
    holder = getHolder();
    holder.addCallback(this);
    this.camera = camera;
    
    if(this.camera != null){
      Camera.Parameters params = this.camera.getParameters();
      supportedSizes = params.getSupportedPreviewSizes();
      // Forces a new measure pass, so onMeasure chooses previewSize from the sizes just read.
      requestLayout();
    }
  }
  
  /**
   * 填充容器并维持不变形的情况下，找到最优的预览尺寸
   */
  private Size findOptimalSize(List<Size> sizes, int width, int height){
    // Ratios within 0.1 of the view's count as the same shape: for a 1280x720 view (1.778),
    // 1920x1080 (1.778) qualifies and 640x480 (1.333) does not.
    final double ASPECT_TOLERANCE = 0.1;
    double targetRatio = (double) width / height;
    if(sizes == null){
      return null;
    }
    
    Size optimalSize       = null;
    double minDiff         = Double.MAX_VALUE;
    int targetHeight       = height;
    
    // 优先选择宽高比相近且高度最接近的尺寸
    for(Size size : sizes){
      double ratio = (double) size.width / size.height;
      if(Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE){
        continue;
      }
      
      // Strict less-than keeps the first size in list order when two are equally close.
      if(Math.abs(size.height - targetHeight) < minDiff){
        optimalSize = size;
        minDiff = Math.abs(size.height - targetHeight);
      }
    }
    
    // 没有宽高比相近的尺寸时，只按高度选择
    if(optimalSize == null){
      // Fallback, for example a portrait 1080x1920 view (0.5625) against landscape sizes that all
      // fail the ratio test: 1920x1080 wins with height diff 840 over 1280x720 with 1200.
      minDiff    = Double.MAX_VALUE;
      for(Size size : sizes){
        if(Math.abs(size.height - targetHeight) < minDiff){
          optimalSize = size;
          minDiff = Math.abs(size.height - targetHeight);
        }
      }
    }
    
    return optimalSize;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
    final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    setMeasuredDimension(width, height);
    
    if(supportedSizes != null){
      // Recomputed on every measure, so a new view size or camera gives a new previewSize.
      previewSize = findOptimalSize(supportedSizes, width, height);
    }
  }

  /**
   * 更换相机，并重新获取支持的预览尺寸
   */
  public void setCamera(Camera camera){
    this.camera = camera;
    if(this.camera != null){
      Camera.Parameters params = this.camera.getParameters();
      supportedSizes = params.getSupportedPreviewSizes();
      requestLayout();
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    if(camera == null || previewSize == null){
      return;
    }
    // The Camera API needs the preview stopped before the preview size is changed.
    camera.stopPreview();
    Camera.Parameters params = camera.getParameters();
    params.setPreviewSize(previewSize.width, previewSize.height);
    requestLayout();
    camera.setParameters(params);
    
    camera.startPreview();
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder){
    try {
      if(camera != null){
        // Binds the camera output to this view's surface; without it, startPreview has nowhere to
        // draw.
        camera.setPreviewDisplay(holder);
      }
    } catch (IOException e){
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder){
    if(camera != null){
      camera.stopPreview();
    }
  }
}
