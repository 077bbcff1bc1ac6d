/*
 * Binds lyric lines to LineView rows in a RecyclerView and colours each row by singing progress
 * and by who sings it. The list holds every lyric line plus filler rows sized to the screen, which
 * bind as empty text. onBindViewHolder compares each row with currentPosition and, in duet modes,
 * with the sex of the line before it to choose a colour and show, hide or label the singer badge.
 * Fields set from outside take effect on the next bind.
 */
package app.karaoke.lyrics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.AppDimens;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.model.LyricLine;

import java.util.ArrayList;

import zalroria.zalrirex.ikarasdk.ui.widget.lyrics.LineView;

public class LyricsAdapter extends RecyclerView.Adapter<LyricsAdapter.LyricViewHolder> {
    public String typePerformance;
    private Context mContext;
    /**
     * Colour strings must be accepted by Color.parseColor, such as "#de6052"; the constructor
     * replaces these defaults, and an unparsable or null value throws when a row binds.
     */
    public String maleLyricColorG = "#de6052";
    public String femaleLyricColorG = "#22aead";
    public String duetLyricColorG = "#f9a400";
    public String overlayColorG = "#ffffff";
    public String lastSex = "";

    /**
     * -1 means no line has been reached, so every row takes its singer colour; rows at or before
     * this index use overlayColorG instead.
     */
    public int currentPosition = -1;
    public String sex;
    public String owner1;
    public String owner2;
    public int fontSize;
    private ArrayList<LyricLine> lyrics;

    public class LyricViewHolder extends RecyclerView.ViewHolder {
        public LineView lineView;

        public LyricViewHolder(View itemView) {
            super(itemView);

            lineView = (LineView) itemView.findViewById(ViewIds.lineView);

        }
    }
    public LyricsAdapter(Context context, ArrayList<LyricLine> mLines, String typePerformance, String maleLineColor, String femaleLineColor, String duetLineColor, String overlayColor) {
        this.mContext = context;
        this.typePerformance = typePerformance;
        this.lyrics = mLines;
        maleLyricColorG = maleLineColor;
        femaleLyricColorG = femaleLineColor;
        overlayColorG = overlayColor;
        duetLyricColorG = duetLineColor;
    }

    /**
     * Joins the text of every segment of the line; positions past the lyrics, such as filler rows,
     * give an empty string.
     */
    public String getFullText(int position) {
        String fullText = "";
        try {
            if (position >= 0 && position < lyrics.size()) {
                LyricLine current = lyrics.get(position);
                for (int i = 0; i < current.line.size(); i++) {
                    fullText += current.line.get(i).text;
                }
            }
        } catch (Exception ex) {

        }
        return fullText;
    }

    @Override
    public int getItemCount() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Screen height minus 70dp and 120dp, divided by 40dp, gives the filler row count. At
        // density 3 on a 2000px screen: 2000 - 210 - 360 = 1430, and 1430 / 120 = 11 rows, so 30
        // lyric lines give 41 items.
        int height = (int) (displayMetrics.heightPixels - mContext.getResources().getDimension(AppDimens.dp_70) - mContext.getResources().getDimension(AppDimens.dp_120));
        int line = (int) (height / mContext.getResources().getDimension(AppDimens.dp_40));
        if (lyrics != null) {
            return line + lyrics.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for any position outside the lyrics, which the binder treats as a line with no
     * singer.
     */
    public String getSex(int position) {
        try {
            if (position >= 0 && position < lyrics.size()) {
                return lyrics.get(position).sex;
            }
        } catch (Exception ex) {

        }
        return null;
    }

    @Override
    public void onBindViewHolder(LyricViewHolder holder, int position) {
        String fullText = getFullText(position);
        holder.lineView.setFontSize(fontSize);
        holder.lineView.setFullText(fullText);
        // Rows after currentPosition get singer colours; rows up to it are drawn in the overlay
        // colour.
        if (position > currentPosition) {
            if (!typePerformance.equals("SOLO")) {
                String prevSex = getSex(position - 1);
                // The previous line's sex is normalised to "male", "female", "both" for any other
                // value, or "" when absent; recomputing it on each bind keeps the result
                // independent of the order in which rows are bound.
                lastSex = prevSex == null ? "" : (prevSex.equals("male") || prevSex.equals("female")) ? prevSex : "both";
                // Rows with no sex, filler rows included, show an empty duet badge only when the
                // previous line had a singer.
                if (getSex(position) == null) {
                    if (!lastSex.equals("")) {
                        holder.lineView.setShowDuet(null, null);
                    }
                    holder.lineView.setTextColor1(Color.parseColor(duetLyricColorG));
                    lastSex = "";
                } else {

                    boolean male = getSex(position).equals("male");
                    if (male) {
                        // A run of male lines shows the badge only on its first line; female and
                        // duet runs below follow the same rule.
                        if (lastSex.equals("male")) {
                            holder.lineView.hideMale();
                        } else {
                            if (typePerformance.equals("ASK4DUET")) {
                                holder.lineView.setShowMale(null);
                            } else {
                                // owner1 labels male lines unless sex is "f"; the female branch
                                // mirrors this, so owner1 always goes with the gender in sex.
                                holder.lineView.setShowMale(!"f".equals(sex) ? owner1 : owner2);
                            }
                        }
                        holder.lineView.setTextColor1(Color.parseColor(maleLyricColorG));
                        lastSex = "male";
                    } else {
                        boolean female = getSex(position).equals("female");
                        if (female) {
                            if (lastSex.equals("female")) {
                                holder.lineView.hideFemale();
                            } else {
                                if (typePerformance.equals("ASK4DUET")) {
                                    holder.lineView.setShowFemale(null);
                                } else {
                                    holder.lineView.setShowFemale("f".equals(sex) ? owner1 : owner2);
                                }

                            }
                            holder.lineView.setTextColor1(Color.parseColor(femaleLyricColorG));
                            lastSex = "female";
                        } else {
                            // Any sex other than male or female is drawn as a duet line.
                            if (lastSex.equals("both")) {
                                holder.lineView.hideDuet();
                            } else {
                                if (typePerformance.equals("ASK4DUET")) {
                                    holder.lineView.setShowDuet(null, null);
                                } else {
                                    holder.lineView.setShowDuet(owner1, owner2);
                                }
                            }
                            holder.lineView.setTextColor1(Color.parseColor(duetLyricColorG));
                            lastSex = "both";
                        }
                    }
                }
            } else {
                // SOLO rows after currentPosition all take the duet colour, with no badges.
                holder.lineView.setTextColor1(Color.parseColor(duetLyricColorG));
            }
        } else {
            holder.lineView.setTextColor1(Color.parseColor(overlayColorG));
        }
        // The second text colour is always the overlay colour, whichever branch ran above.
        holder.lineView.setTextColor2(Color.parseColor(overlayColorG));
    }

    @Override
    public LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutIds.karaoke_line, parent, false);
        return new LyricViewHolder(v);
    }

    /**
     * Only stores the index; rows already bound keep their colours until the adapter rebinds them.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setShowProfile(String sex, String owner1, String owner2) {
        this.sex = sex;
        this.owner1 = owner1;
        this.owner2 = owner2;
    }

    public void setTypePermance(String typePerformance) {
        this.typePerformance = typePerformance;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
