package zalroria.zalrirex.app.view.lyrics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.common.TimeMeasure;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Line;

public class KaraokeDisplay {

    /**
     * Static, so every instance shares these colours; setup, updateSettings and the setTextColor
     * methods overwrite them, and each row refresh reads them through Color.parseColor, which
     * throws on a malformed string.
     */
    public static String duetLyricColorG = "#49B20D";
	public static String femaleLyricColorG = "#DF63C0";
	public static String maleLyricColorG = "#32A5EF";
    public static String overlayColorG = "#F3771D";

	LinearLayout container;
	Activity context;
	ArrayList<Line> lyrics;
	/**
	 * One flag per row, appended in setup; true marks a row whose line has finished and may
	 * receive the next unshown line.
	 */
	ArrayList<Boolean> isEmptys = new ArrayList<Boolean>();

	/**
	 * Index into lyrics of the line being sung; null means render must locate it by time, and -1
	 * means every line has ended, so render does nothing until reset.
	 */
	Integer currentLine = null;

	int mainLinePosition = 0;
	/**
	 * Word index within the current line; passedTextWidth holds the summed widths of the words
	 * before it.
	 */
	int currentWord = 0;
	int noOfLine = 3;// running line i.e no of line side to each other

	/**
	 * Measuring paint whose size and typeface produce each word's textWidth; setFontSize keeps its
	 * size equal to the rows' text size so overlay widths match the drawn text.
	 */
	public Paint paint = new Paint();
	String longestLine = "";
	String passedText = "";
	float passedTextWidth = 0;

	/**
	 * Index of the highest lyric line placed in a row; the next refill takes showed + 1.
	 */
	int showed =0;

	int fontSize = 60;

	/**
	 * align is the marker slid toward a line before it starts and viewAlign its coloured bar,
	 * sized to the row height; aligning stays true while that slide runs and blocks starting
	 * another.
	 */
	public View align = null;
	public View viewAlign = null;

	public Bitmap duet = null;
	public Bitmap male = null;
	public Bitmap female = null;

	public boolean aligning = false;

	/**
	 * Font size is the screen diagonal divided by 21; for 1080x1920 the diagonal is about 2202.9,
	 * /7 gives 314.7, /3 gives 104.9, cast to 104 px. setFontSize then re-measures every word at
	 * that size, replacing the widths caculateLongestLine wrote. Needs context and container from
	 * setup.
	 */
	public void setLyric(ArrayList<Line> lyrics) {
		this.lyrics = lyrics;
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		fontSize = (int) (Math.sqrt(width * width + height * height) / 7 / 3);

		caculateLongestLine();
		setFontSize(fontSize);

		currentLine = 0;
		updateWithCurrentLine();
	}
	
	/**
	 * Performs exactly the same steps as setLyric.
	 */
	public void setLyricPreview(ArrayList<Line> lyrics) {
		this.lyrics = lyrics;
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		fontSize = (int) (Math.sqrt(width * width + height * height) / 7 / 3);

		caculateLongestLine();
		setFontSize(fontSize);

		currentLine = 0;
		updateWithCurrentLine();
	}

	public void setup(Activity context, ViewGroup layout, int noOfLine, String maleColor, String femaleColor, String duetColor, String wordColor, boolean male, boolean female, boolean duet) {

        // A null argument keeps the current static colour.
        if (maleColor != null) {
            maleLyricColorG = maleColor;
        }

        if (femaleColor != null) {
            femaleLyricColorG = femaleColor;
        }

        if (duetColor != null) {
            duetLyricColorG = duetColor;
        }

        if (wordColor != null) {
            overlayColorG = wordColor;
        }

		if (male) {
			this.male = BitmapFactory.decodeResource(context.getResources(), R.drawable.male_small);
			this.male = changeColor(this.male, Color.parseColor(maleLyricColorG));
		}

		if (female) {
			this.female = BitmapFactory.decodeResource(context.getResources(), R.drawable.female_small);
			this.female = changeColor(this.female, Color.parseColor(femaleLyricColorG));
		}
		
		if (duet) {
			this.duet = BitmapFactory.decodeResource(context.getResources(), R.drawable.duet_small);
            // Falls back to the default duet colour if the static field was set to null, for
            // example by updateSettings with a null argument.
            if (duetLyricColorG == null) {
                duetLyricColorG = "#49B20D";
            }
            this.duet = changeColor(this.duet, Color.parseColor(duetLyricColorG));
		}

		// With a non-null root, inflate attaches karaoke_view to layout and returns layout, so the
		// lookups below search the whole parent.
		ViewGroup vgTemp = (ViewGroup) context.getLayoutInflater().inflate(R.layout.karaoke_view, layout);
		this.container = (LinearLayout) vgTemp.findViewById(R.id.container);
		this.align = vgTemp.findViewById(R.id.align);
		this.viewAlign = vgTemp.findViewById(R.id.viewAlign);

		this.noOfLine = noOfLine;
		this.context = context;

		// The paint gets the same typeface as the rows so measured word widths match the drawn
		// text.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/RobotoCondensed-Regular.ttf");

		paint.setTypeface(typeface);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < noOfLine; i++) {
			RelativeLayout layoutTemp = (RelativeLayout) inflater.inflate(R.layout.karaoke_line, null);

			TextView tvTemp = layoutTemp.findViewById(R.id.lowerLayer);
			tvTemp.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/RobotoCondensed-Regular.ttf"));
			tvTemp.setSingleLine();
			tvTemp.setHorizontallyScrolling(true);
			tvTemp.setShadowLayer(2, 0, 0, Color.BLACK);

			TextView tvhover = layoutTemp.findViewById(R.id.higherLayer);
			tvhover.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/RobotoCondensed-Regular.ttf"));
			tvhover.setSingleLine();
			tvhover.setHorizontallyScrolling(true);
			tvhover.setShadowLayer(2, 0, 0, Color.BLACK);
			// The overlay starts at zero width, so no text shows as sung.
			tvhover.setWidth(0);

			this.container.addView(layoutTemp);

			isEmptys.add(true);
		}
		
		this.align.setVisibility(View.GONE);
	}

	/**
	 * Resets to row 0 and fills row i with line currentLine + i, cancelling fades and restoring
	 * full alpha; rows past the end of lyrics get an empty string and the duet colour. Leaves
	 * every row non-empty and showed at currentLine + noOfLine - 1. currentLine must be non-null,
	 * since it is unboxed.
	 */
	public void updateWithCurrentLine() {
		mainLinePosition = 0;

		for (int i = 0; i < noOfLine; i++) {
			View viewTemp = this.container.getChildAt(i);

			TextView tvTemp = viewTemp.findViewById(R.id.lowerLayer);

			TextView tvHover = viewTemp.findViewById(R.id.higherLayer);

			if (viewTemp.getAnimation() != null) {
				viewTemp.getAnimation().cancel();
			}

			viewTemp.clearAnimation();

			viewTemp.setAlpha(1);

			String fullText = getFullText(currentLine + i);

			tvTemp.setText(fullText);
			
			tvHover.setText(fullText);
			
			// A null or unrecognised sex falls through to the duet colour.
			if (this.getSex(currentLine + i) == null) {
				tvTemp.setTextColor(Color.parseColor(duetLyricColorG));
			} else if (this.getSex(currentLine + i).equals("male")) {
				tvTemp.setTextColor(Color.parseColor(maleLyricColorG));
			} else if (this.getSex(currentLine + i).equals("female")) {
				tvTemp.setTextColor(Color.parseColor(femaleLyricColorG));
			} else {
				tvTemp.setTextColor(Color.parseColor(duetLyricColorG));
			}

			tvHover.setTextColor(Color.parseColor(overlayColorG));

			ViewGroup.LayoutParams params = tvHover.getLayoutParams();
			params.width = 0;
			tvHover.setLayoutParams(params);

			isEmptys.set(i, false);

			showed = currentLine + i;
		}
	}

	/**
	 * Setting currentLine to null makes the next render call locate the line by time; the marker
	 * is hidden and aligning cleared so a later lead-in can start.
	 */
	public void reset() {
		currentLine = null;

		mainLinePosition = 0;
		currentWord = 0;
		passedText = "";
		passedTextWidth = 0;

		for (int i = 0; i < noOfLine; i++) {
			View viewTemp = this.container.getChildAt(i);

			TextView tvTemp = viewTemp.findViewById(R.id.lowerLayer);

			TextView tvHover = viewTemp.findViewById(R.id.higherLayer);

			if (viewTemp.getAnimation() != null) {
				viewTemp.getAnimation().cancel();
			}

			viewTemp.clearAnimation();

			viewTemp.setAlpha(1);

			tvTemp.setText("");
			
			tvHover.setText("");

			ViewGroup.LayoutParams params = tvHover.getLayoutParams();
			params.width = 0;
			tvHover.setLayoutParams(params);

			isEmptys.set(i, true);
			
			showed = 0;
		}
		
		if (this.align != null) {
			if (this.align.getAnimation() != null) {
				this.align.getAnimation().cancel();
			}
			
			this.align.clearAnimation();
			
			this.align.setVisibility(View.GONE);
			
			aligning = false;
		}
	}

	/**
	 * Every pixel that is not 0 becomes newColor, alpha included, so semi-transparent edges turn
	 * solid; for example 0x80FFFFFF becomes 0xFF32A5EF with the default male colour. src is
	 * recycled after its pixels are copied, so callers must keep only the returned bitmap.
	 */
	public Bitmap changeColor(Bitmap src, int newColor) {
		// Source image size
		int width = src.getWidth();
		int height = src.getHeight();
		// Destination array
		int[] pixels = new int[width * height];
		// Get source pixels into the array
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		// Destination Bitmap
		Bitmap bmOUT = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		src.recycle();
		// Change mask to newColor
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] != 0) {
				pixels[i] = newColor;
			}
		}

		bmOUT.setPixels(pixels, 0, bmOUT.getWidth(), 0, 0, bmOUT.getWidth(), bmOUT.getHeight());

		return bmOUT;
	}

	public void render(float time) {
		TimeMeasure timeMeasure = new TimeMeasure();

		// Any exception is printed and only the current frame is skipped.
		try {
			if (this.lyrics == null) {
				return;
			}

			if (currentLine == null) {
				currentLine = findCurrentLine(time);
				if (currentLine == -1) {// finish the call so no more cal here
					return;
				}

				updateWithCurrentLine();
			}

			if (currentLine == -1) {
				return;
			}

			// Active-line case: time has not passed the line's end, and the line is the first, the
			// previous line has ended, or this line has started.
			if ((currentLine == 0 || lyrics.get(currentLine - 1).end <= time || lyrics.get(currentLine).start <= time) && time <= lyrics.get(currentLine).end) {
				// A lead-in starts when the line begins within 4 s and either more than 1 s away,
				// or 0 to 1 s away with a different singer than the previous line (null against
				// non-null counts as different). Example: start 10.0, time 7.5 gives a 2.5 s
				// lead-in.
				if (!aligning && (lyrics.get(currentLine).start - time < 4 && (lyrics.get(currentLine).start - time > 1 || (lyrics.get(currentLine).start - time > 0 && currentLine > 0 && !(lyrics.get(currentLine - 1).sex == null ? lyrics.get(currentLine).sex == null : lyrics.get(currentLine - 1).sex.equals(lyrics.get(currentLine).sex)))))) {
					ViewGroup vgTemp = (ViewGroup) this.container.getChildAt(mainLinePosition);
					
					if (this.getSex(currentLine) == null) {
                        this.viewAlign.setBackgroundColor(Color.parseColor(duetLyricColorG));
                    } else if (this.getSex(currentLine).equals("male")) {
                        this.viewAlign.setBackgroundColor(Color.parseColor(maleLyricColorG));
                    } else if (this.getSex(currentLine).equals("female")) {
                        this.viewAlign.setBackgroundColor(Color.parseColor(femaleLyricColorG));
                    } else {
                        this.viewAlign.setBackgroundColor(Color.parseColor(duetLyricColorG));
                    }
					
					ViewGroup.LayoutParams paramsAlign = this.viewAlign.getLayoutParams();
					paramsAlign.height = vgTemp.getHeight();
					
					this.viewAlign.setLayoutParams(paramsAlign);
					
					TextView tvTemp = vgTemp.findViewById(R.id.lowerLayer);

					// Slides from up to 300 px left of the text to 5 px before it at the row's
					// height, over the time left before the line starts, so it arrives as singing
					// begins.
					TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, Math.max(0, tvTemp.getX() - 300), Animation.ABSOLUTE, tvTemp.getX() - 5, Animation.ABSOLUTE, vgTemp.getY(), Animation.ABSOLUTE, vgTemp.getY());

					aligning = true;
					
					align.setVisibility(View.VISIBLE);

					anim.setDuration(Math.round((lyrics.get(currentLine).start - time) * 1000));

					anim.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						// Hiding the marker and clearing the flag here lets the next line start
						// its own lead-in.
						@Override
						public void onAnimationEnd(Animation animation) {
							align.setVisibility(View.GONE);
							aligning = false;
						}
					});

					align.startAnimation(anim);
				}
				
				ViewGroup vgTemp = (ViewGroup) this.container.getChildAt(mainLinePosition);

				TextView tvhover = vgTemp.findViewById(R.id.higherLayer);

				// move on only when the current word no longer covers the time
				if (!((currentWord == 0 || lyrics.get(currentLine).line.get((currentWord - 1)).end <= time || lyrics.get(currentLine).line.get(currentWord).start <= time) && time <= lyrics.get(currentLine).line.get(currentWord).end)) {

					// Usual case: the previous word just ended, so its width is banked and we step
					// to the next word. Any larger jump searches for the word again and rebuilds
					// passedTextWidth from the words before it.
					if (lyrics.get(currentLine).line.get(currentWord).end <= time && time <= lyrics.get(currentLine).line.get((currentWord + 1)).end) {
						passedText += lyrics.get(currentLine).line.get(currentWord).text;
						passedTextWidth += lyrics.get(currentLine).line.get(currentWord).textWidth;

						currentWord++;

					} else {
						currentWord = findCurrentWord(time);
						passedText = "";
						passedTextWidth = 0;
						for (int j = 0; j < currentWord; j++) {
							passedText += lyrics.get(currentLine).line.get(j).text;
							passedTextWidth += lyrics.get(currentLine).line.get(j).textWidth;
						}
					}
				}

				// Overlay width is the banked width plus the sung fraction of the current word;
				// passed 120 px, word 80 px from 5.0 to 6.0 s, time 5.25 gives 120 + 80 * 0.25 =
				// 140 px. In a gap before the word, the fraction stays 0.
				float displayedWidth = 0;

				float extendedDisplayWidth = 0;

				float endTextWidth = lyrics.get(currentLine).line.get(currentWord).textWidth;

				if (lyrics.get(currentLine).line.get(currentWord).start <= time && time <= lyrics.get(currentLine).line.get(currentWord).end) {
					extendedDisplayWidth = (time - lyrics.get(currentLine).line.get(currentWord).start) / (lyrics.get(currentLine).line.get(currentWord).end - lyrics.get(currentLine).line.get(currentWord).start);
				}

				displayedWidth = endTextWidth * extendedDisplayWidth;

				displayedWidth = passedTextWidth + displayedWidth;

				ViewGroup.LayoutParams params = tvhover.getLayoutParams();
				params.width = Math.round(displayedWidth);
				tvhover.setLayoutParams(params);
			} else if (lyrics.get(currentLine).end <= time && (currentLine == (lyrics.size() - 1) || time <= lyrics.get(currentLine + 1).end)) {
				ViewGroup vgTemp = (ViewGroup) this.container.getChildAt(mainLinePosition);

				TextView tvTemp = vgTemp.findViewById(R.id.lowerLayer);

				TextView tvhover = vgTemp.findViewById(R.id.higherLayer);

				ViewGroup.LayoutParams params = tvhover.getLayoutParams();
				// The overlay is widened to the full text so the finished line shows as fully sung
				// while it fades.
				params.width = tvTemp.getWidth();
				tvhover.setLayoutParams(params);

				// Both fades last as long as the finished line itself; start 10.0 and end 13.5
				// give 3500 ms.
				long disappeaTime = (long) ((lyrics.get(currentLine).end - lyrics.get(currentLine).start) * 1000);

				// FADE OUT CURRENT
				Animation anim = new AlphaAnimation(1f, 0f);
				anim.setInterpolator(new AccelerateInterpolator());
				anim.setStartOffset(0);
				anim.setDuration(disappeaTime);
				anim.setFillAfter(true);

				// FADE IN NEXT
				Animation animAppea = new AlphaAnimation(0f, 1f);
				animAppea.setInterpolator(new AccelerateInterpolator());
				animAppea.setStartOffset(0);
				animAppea.setDuration(disappeaTime);
				anim.setFillAfter(true);

				container.getChildAt(mainLinePosition).setAnimation(anim);

				int previousLinePosition = getPrevious(mainLinePosition);

				if (isEmptys.get(previousLinePosition)) {// fade in
					ViewGroup vgTempP = (ViewGroup) container.getChildAt(previousLinePosition);
					TextView tvTempP = vgTempP.findViewById(R.id.lowerLayer);

					TextView tvhoverP = vgTempP.findViewById(R.id.higherLayer);

					String fullText = getFullText(showed + 1);

					if (this.getSex(showed + 1) == null) {
						tvTempP.setTextColor(Color.parseColor(duetLyricColorG));
					} else if (this.getSex(showed + 1).equals("male")) {
						tvTempP.setTextColor(Color.parseColor(maleLyricColorG));
					} else if (this.getSex(showed + 1).equals("female")) {
						tvTempP.setTextColor(Color.parseColor(femaleLyricColorG));
					} else {
						tvTempP.setTextColor(Color.parseColor(duetLyricColorG));
					}

					tvhoverP.setTextColor(Color.parseColor(overlayColorG));
					
					tvTempP.setText(fullText);
					tvhoverP.setText(fullText);

					params = tvhoverP.getLayoutParams();
					params.width = 0;
					tvhoverP.setLayoutParams(params);

					vgTempP.setAnimation(animAppea);

					showed = showed + 1;
				}

				isEmptys.set(mainLinePosition, true);

				// update
				if (currentLine < lyrics.size() - 1) {
					this.currentLine = currentLine + 1;
				} else {
					this.currentLine = -1;
				}

				// The next row in the ring holds the next line, since updateWithCurrentLine or a
				// refill placed lines in ring order.
				mainLinePosition = getNext(mainLinePosition);

				currentWord = 0;
				passedText = "";
				passedTextWidth = 0;// reseting
			} else {
				currentLine = findCurrentLine(time);
				if (currentLine == -1) {// finish the call so no more cal here
					return;
				}

				updateWithCurrentLine();

				currentWord = 0;
				passedText = "";
				passedTextWidth = 0;// resseting
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Wraps around the ring; with 3 rows, 2 becomes 0.
	 */
	public int getNext(int position) {
		position = position + 1;
		if (position == noOfLine) {
			position = 0;
		}

		return position;
	}

	/**
	 * With 3 rows, 0 becomes 2.
	 */
	public int getPrevious(int position) {
		if (position == 0) {
			position = noOfLine - 1;
		} else {
			position = position - 1;
		}

		return position;
	}

	/**
	 * Returns the first line whose end is after time, so a time in a gap before a line selects
	 * that line; returns -1 for an empty list or when time is at or past every end.
	 */
	public Integer findCurrentLine(float time) {
		Integer i = -1;

		for (int j = 0; j < lyrics.size(); j++) {
			if (lyrics.get(j).end > time) {
				i = j;
				break;
			}
		}

		return i;
	}

	/**
	 * Same rule over the current line's words; when time has passed every word it returns the last
	 * index, which is -1 for an empty word list.
	 */
	Integer findCurrentWord(float time) {
		for (int j = 0; j < lyrics.get(currentLine).line.size(); j++) {
			if (lyrics.get(currentLine).line.get(j).end > time) {
				return j;
			}
		}

		return lyrics.get(currentLine).line.size() - 1;// not found so try to reuse the last one
	}

	/**
	 * Word texts are joined with nothing between them, so spacing must live in the word texts; an
	 * out-of-range position gives an empty string.
	 */
	String getFullText(int position) {
		String fullText = "";

		if (position >= 0) {
			try {
				if (position < lyrics.size()) {
					Line lineTemp = lyrics.get(position);

					for (int j = 0; j < lineTemp.line.size(); j++) {
						fullText += lineTemp.line.get(j).text;
					}
				}
			} catch (Exception e) {
				Utils.handleException(e);
			}
		}

		return fullText;
	}

	/**
	 * Returns null for an out-of-range position, which callers colour as duet.
	 */
	String getSex(int position) {
		try {
			if ((position >= 0) && (position < lyrics.size())) {
				return lyrics.get(position).sex;
			}
		} catch (Exception e) {
			Utils.handleException(e);
		}

		return null;
	}

	public int getFontSize() {
		return fontSize;
	}

	/**
	 * Applies the pixel size to both layers of every row and re-measures every word's textWidth,
	 * so overlay widths stay aligned with the text after a size change; lines with a null word
	 * list are skipped.
	 */
	public void setFontSize(int fontSize) {
		try {
			this.fontSize = fontSize;
			paint.setTextSize(fontSize);

			for (int i = 0; i < this.container.getChildCount(); i++) {
				View viewTemp = this.container.getChildAt(i);

				TextView tvTemp = viewTemp.findViewById(R.id.lowerLayer);

				TextView tvHover = viewTemp.findViewById(R.id.higherLayer);

				tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
				tvHover.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
			}

			if (lyrics != null) {
				for (int i = 0; i < lyrics.size(); i++) {
					if (lyrics.get(i).line != null) {
						for (int j = 0; j < lyrics.get(i).line.size(); j++) {
							lyrics.get(i).line.get(j).textWidth = measureText(paint, lyrics.get(i).line.get(j).text);
						}
					}
				}
			}
		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	private void caculateLongestLine() {
		try {
			if (lyrics != null) {
				for (int i = 0; i < lyrics.size(); i++) {
					// This local shadows the currentLine field, which is left untouched here.
					String currentLine = "";
					if (lyrics.get(i).line != null) {
						for (int j = 0; j < lyrics.get(i).line.size(); j++) {
							lyrics.get(i).line.get(j).textWidth = measureText(paint, lyrics.get(i).line.get(j).text);
							currentLine += lyrics.get(i).line.get(j).text;
						}
					}

					// Widths are compared with a default paint at a fixed 10 px, so the choice
					// does not depend on the current font size.
					if (getWidth(currentLine, 10.0f) > getWidth(longestLine, 10.0f)) {
						longestLine = currentLine;
					}
				}
			}
		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	public static float measureText(Paint paint, String text) {
		return paint.measureText(text);
	}

	/**
	 * Uses a fresh default Paint, without the rows' typeface.
	 */
	public float getWidth(String text, Float size) {
		Paint paint = new Paint();
		paint.setTextSize(size);

		return measureText(paint, text);
	}

	/**
	 * Returns 50 when no longest line is known. Example: width 1080 and a 40-character line give
	 * 1080 / 40 = 27 (integer division) * 2 = 54; height 1920 with 3 rows gives 640 / 2 = 320.
	 * Starting at min(54, 320), the size rises by 1 while the line still measures narrower than
	 * the screen and below 320; fitted keeps the last size that passed.
	 */
	private int getMaxFontSize() {
		if (longestLine.length() == 0) {
			return 50;
		}

		// A container not yet laid out reports width 0, so the screen width is used instead.
		int screenWidth = this.container.getWidth();
		if (screenWidth == 0) {
			screenWidth = Utils.getSize(context).x;
		}

		float w = screenWidth / longestLine.length() * 2;

		float h = Utils.getSize(context).y / noOfLine / 2.0f;

		float max = Math.min(w, h);

		// largest size that still fits the width and stays below the height limit
		float fitted = max;

		while (getWidth(longestLine, max) < screenWidth && max < h) {
			fitted = max;
			max++;
		}

		return Math.round(fitted);
	}

    /**
     * Unlike setup, null colours are stored as given; rows pick up the new colours only when they
     * are next filled.
     */
    public void updateSettings(String maleColor, String femaleColor, String duetColor, boolean end) {
		maleLyricColorG = maleColor;
		femaleLyricColorG = femaleColor;
        duetLyricColorG = duetColor;

		male = BitmapFactory.decodeResource(context.getResources(), R.drawable.male_small);
		male = changeColor(male, Color.parseColor(maleLyricColorG));
		female = BitmapFactory.decodeResource(context.getResources(), R.drawable.female_small);
		female = changeColor(female, Color.parseColor(femaleLyricColorG));
		duet = BitmapFactory.decodeResource(context.getResources(), R.drawable.duet_small);
		duet = changeColor(duet, Color.parseColor(duetLyricColorG));
	}
	
	/**
	 * One colour for every singer, taking effect when rows are next filled.
	 */
	public void setTextColor(String colorStr) {
		maleLyricColorG = colorStr;
		femaleLyricColorG = colorStr;
		duetLyricColorG = colorStr;
	}
	
	/**
	 * False restores the defaults declared at the top of the class.
	 */
	public void setTextColorZalrirex(boolean zalrirex, String color) {
		if(zalrirex) {
			maleLyricColorG = color;
			femaleLyricColorG = color;
			duetLyricColorG = color;
		} else {
			maleLyricColorG = "#32A5EF";
			femaleLyricColorG = "#DF63C0";
			duetLyricColorG = "#49B20D";
		}
	}
}
