/*
 * Lets a user drag, pinch-scale and two-finger rotate an ImageView, and offers to clear its image
 * after a still press. Each gesture copies currentMatrix into savedMatrix. Every move then
 * rebuilds currentMatrix from that copy plus the change since, so steps never compound. touchMode
 * 1 drags, 2 scales and rotates, and 0 ignores moves. longPressTimer starts on a down and is
 * cancelled by a lift, a second finger or a move of more than 10 pixels on either axis.
 */
package com.fenlevel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageTouchListener implements View.OnTouchListener{

	ImageView imageView;
	Matrix currentMatrix=new Matrix();
	Matrix savedMatrix=new Matrix();
	PointF startPoint=new PointF();
	PointF midPoint=new PointF();
	float startDistance=1f;
	int touchMode = 0;
	Context context;
	private float startAngle;
	float downX;
	float downY;
	float moveX;
	float moveY;
	boolean isTap=true;

	public ImageTouchListener(Context context) {
		this.context=context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		imageView=(ImageView)v;
		// Masking drops the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
		// whichever finger caused them.
		switch(event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(currentMatrix);
			startPoint.set(event.getX(), event.getY());
			isTap = true;
			downX=event.getX();
			downY=event.getY();
			// A press that does not move is measured from where it went down.
			moveX=downX;
			moveY=downY;
			longPressTimer.start();
			touchMode=1;
			break;
		case MotionEvent.ACTION_UP:
			longPressTimer.cancel();
		// ACTION_UP falls through to here after cancelling the timer, so both kinds of lift end
		// the gesture; with touchMode 0, a finger still down changes nothing until the next down.
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if(isTap)
			{
				moveX=event.getX();
				moveY=event.getY();
				// Each axis is checked on its own: a drag from x=100 to x=115 differs by 15, which
				// is over the 10 pixel limit, so the press stops counting as a tap.
				if(Math.abs((Math.abs(downX) - Math.abs(moveX))) > 10f || Math.abs((Math.abs(downY) - Math.abs(moveY))) > 10f)
				{
					longPressTimer.cancel();
					isTap = false;
				}
			}
			if(touchMode == 1)
			{
				currentMatrix.set(savedMatrix);
				currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY()- startPoint.y);
			}
			else if(touchMode == 2)
			{
				float newDistance = spacing(event);
				currentMatrix.set(savedMatrix);
				if(newDistance > 10f)
				{
					// Scale is relative to the span when the second finger went down, so 200 to
					// 300 pixels gives 1.5; spans of 10 pixels or less skip scaling. Scaling
					// pivots on midPoint, but rotation pivots on the view's centre.
					float scale = newDistance / startDistance;
					currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
				float currentAngle = rotation(event);
				float angle = (currentAngle-startAngle);
				currentMatrix.postRotate(angle, imageView.getMeasuredWidth()/2, imageView.getMeasuredHeight()/2);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startAngle = rotation(event);
			startDistance = spacing(event);
			savedMatrix.set(currentMatrix);
			midPoint.set((event.getX(0) + event.getX(1))/2, (event.getY(0) + event.getY(1))/2);
			touchMode = 2;
			longPressTimer.cancel();
			break;
		}
		imageView.setImageMatrix(currentMatrix);
		return true;
	}
	CountDownTimer longPressTimer = new CountDownTimer(800, 800) {
		public void onTick(long millisUntilFinished) {
		}

		public void onFinish() {
			if((Math.abs(downX) - Math.abs(moveX))< 10f && (Math.abs(downY) - Math.abs(moveY))< 10f)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Delete This Object");
				builder.setMessage("Do you want to delete this object?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// Clears the view that was touched last, since imageView
										// is reassigned on every touch event.
										imageView.setImageBitmap(null);
										dialog.cancel();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show(); 
			}
		}
	};



	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float)Math.sqrt(x*x + y*y);
	}

	private static float rotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float)Math.toDegrees(radians);
	}
}
