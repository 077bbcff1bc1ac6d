package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.yokara.v2.R;

import java.util.ArrayList;

/***
 * A volume meter drawn as a row of colored segments (green, yellow, red),
 * with the part above the current progress covered in white.
 */
public class RealVolumeView extends View {
	/**
	 * White paint for the cover drawn over the part of the bar above the current level.
	 */
	Paint proressPaint = new Paint();
	   
	/** List of items that should be drawn in this view. */
	private ArrayList<ProgressItem> mProgressItemsList;
	int progress = 0;

	public RealVolumeView(Context context) {
		super(context);
		setBackgroundColor(getResources().getColor(R.color.white));
		init();
	}
	
	public RealVolumeView(Context context, AttributeSet attribute) {
		super(context, attribute);
		setBackgroundColor(getResources().getColor(R.color.white));
		init();
	}
	
	public RealVolumeView(Context context, AttributeSet attribute, int style) {
		super(context, attribute, style);
		setBackgroundColor(getResources().getColor(R.color.white));
		init();
	}
	
	/**
	 * Segments are sized as percentages of the view width: 45 green, 20 yellow and 35 red, which
	 * add up to 100.
	 */
	private void init() {
		mProgressItemsList = new ArrayList<ProgressItem>();
		ProgressItem mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = 45;
		mProgressItem.color = R.color.real_volume_green;
		mProgressItemsList.add(mProgressItem);

		mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = 20;
		mProgressItem.color = R.color.real_volume_yellow;
		mProgressItemsList.add(mProgressItem);

		mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = 35;
		mProgressItem.color = R.color.real_volume_red;
		mProgressItemsList.add(mProgressItem);

		invalidate();
		
	}

	public void setProgress(int sum, int status) { 
		// Only sum is used, and status has no effect on drawing.
		progress = sum;
		proressPaint.setColor(getResources().getColor(R.color.white));
		invalidate();
	} 

	@Override
	public void onDraw(Canvas canvas) {
		Paint paint;
		int progressBarLength = 0;
		int mWidth = getWidth();
		int mHeight = getHeight();
		if (mProgressItemsList.size() > 0) {
			for (int i = 0; i < mProgressItemsList.size(); i++) {
				ProgressItem mProgressItem = mProgressItemsList.get(i);
				paint = new Paint();
				paint.setColor(getResources().getColor(mProgressItem.color));
				// For example, a width of 300 gives segments of 135, 60 and 105 px.
				int progressItemWidth = (int) (mProgressItem.progressItemPercentage * mWidth / 100);
				Rect rect;
				// The last segment always reaches the right edge
				if (i == (mProgressItemsList.size() - 1) && progressBarLength + progressItemWidth != mWidth) {
					progressItemWidth = mWidth - progressBarLength;
				}
				rect = new Rect(progressBarLength, 0, progressBarLength + progressItemWidth,mHeight);
				progressBarLength = progressBarLength + progressItemWidth;
				canvas.drawRect(rect, paint);
				
				// The cover starts at width * progress / 150, with the multiplication done first. A
				// width of 300 and progress 50 start it at 100 px.
				Rect rect1 = new Rect(mWidth*progress/150, 0, mWidth, mHeight);
				canvas.drawRect(rect1, proressPaint);
			}
		} else {
			Rect rect1 = new Rect(mWidth*progress/150, 0, mWidth, mHeight);
			canvas.drawRect(rect1, proressPaint);
		} 
		super.onDraw(canvas);
	}
	
	
}
