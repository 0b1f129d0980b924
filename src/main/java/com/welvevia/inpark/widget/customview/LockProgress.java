/*
 * Draws a white 10-pixel stroked arc that starts at the top (-90 degrees). A background thread
 * animates its sweep, and a main-thread Handler reports the progress. drawArcAnimation stops any
 * previous worker. The new worker either steps sweepAngle up by Angle/100 every time/100 ms until
 * it reaches Angle, or, when Angle is 0, steps it down by 2 every 10 ms until it reaches 0. Each
 * step calls postInvalidate and posts a message, which handler turns into onProgressChange with
 * the sweep as a percent of 360.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条
 */
public class LockProgress extends View {
	private Thread mThread;
	private int sweepAngle;
	/**
	 * Loop flag for the worker; drawArcAnimation sets it, and the worker clears it itself when the
	 * sweep reaches its end.
	 */
	private Boolean mWorking;
	private Paint mPaint;
	private onProgressListener onProgressListener;

	public LockProgress(Context context) {
		super(context);
		initView2(context);
	}

	public LockProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView2(context);
	}

	private void initView2(Context context) {
		this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.mPaint.setColor(Color.WHITE);
		this.mPaint.setStyle(Paint.Style.STROKE);
		this.mPaint.setStrokeWidth(10);
		this.mPaint.setAntiAlias(true);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The 5-pixel inset keeps the 10-pixel stroke, which is centred on the oval's edge, inside
		// the view.
		RectF rect = new RectF(5.0F, 5.0F, getWidth() - 5,
				getHeight() - 5);
		canvas.drawArc(rect, -90, this.sweepAngle, false,
				this.mPaint);
	}

	public void drawArcAnimation(final int Angle, final int time, final int type) {
		// Interrupting and joining the old worker means only one thread changes sweepAngle at a
		// time; the join blocks the caller until that thread exits.
		if (this.mThread != null) {
			this.mThread.interrupt();
			try {
				this.mThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		this.mWorking = true;
		this.mThread = new Thread(new Runnable() {
			public void run() {
				while (LockProgress.this.mWorking) {
					Message message = new Message();
					message.arg1 = type;
					try {
						if (Angle == 0){
							Thread.sleep(10);
							LockProgress.this.sweepAngle = (LockProgress.this.sweepAngle - 2);
							if (LockProgress.this.sweepAngle <= 0) {
								LockProgress.this.sweepAngle = 0;
								LockProgress.this.mWorking = false;
							}
							LockProgress.this.postInvalidate();
							message.what = 0;
							LockProgress.this.handler.sendMessage(message);
						}
						else if (LockProgress.this.sweepAngle < Angle) {
							Thread.sleep(time / 100);
							LockProgress.this.sweepAngle = (LockProgress.this.sweepAngle + Angle / 100);
							LockProgress.this.postInvalidate();
							message.what = 1;
							LockProgress.this.handler.sendMessage(message);
						}else {
							LockProgress.this.mWorking = false;
							message.what = 2;
							LockProgress.this.handler.sendMessage(message);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
				}
			}
		});
		mThread.start();
	}

	/**
	 * Only resets the sweep and redraws; a worker that is still running carries on stepping from
	 * 0.
	 */
	public void finish() {
		this.sweepAngle = 0;
		invalidate();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int type = msg.arg1;
			switch (msg.what) {
			case 0:
				if (onProgressListener != null)
					onProgressListener.onProgressChange(0, false, type);
				break;
			case 1:
				// Progress is a percent of a full circle: a sweep of 180 reports 50. The shrink
				// path (what 0) always reports 0.
				if (onProgressListener != null)
					onProgressListener.onProgressChange(sweepAngle * 100 / 360,
							false, type);
				break;
			case 2:
				if (onProgressListener != null)
					onProgressListener.onProgressChange(sweepAngle * 100 / 360,
							true, type);
				break;
			default:
				break;
			}
		}
	};

	public void setOnProgressListener(onProgressListener onProgressListener) {
		this.onProgressListener = onProgressListener;
	}

	public interface onProgressListener {
		public void onProgressChange(int progress, boolean isFinished, int type);
	}

}
