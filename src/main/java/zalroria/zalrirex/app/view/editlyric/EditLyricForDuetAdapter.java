/*
 * Shows the lines of a Lyrics object in a list, one row per XmlLine with its words joined into
 * text, and colors each line by the singer it is assigned to. setData supplies the lines,
 * setHighlightItem picks rows that get a highlight background, and setColorText writes a singer
 * code into the sex field of chosen lines. Each setter calls notifyDataSetChanged so the list
 * redraws. Codes are read relative to MainActivity.mainUser.gender, which both setColorText and
 * getView consult, so changing the gender changes how existing marks are shown.
 */
package zalroria.zalrirex.app.view.editlyric;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.XmlLine;
import zalroria.zalrirex.data.session.response.XmlWord;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class EditLyricForDuetAdapter extends BaseAdapter {
    private Lyrics data;
    private Context context;
    /**
     * Holds only the TextView of the row built last; each getView call overwrites it.
     */
    TextView lyricRow;
    /**
     * Row positions to highlight; empty by default, so no row is highlighted until
     * setHighlightItem is called.
     */
    private ArrayList<Integer> arrPostion = new ArrayList<>();

    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;

    public EditLyricForDuetAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setData(Lyrics data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void setHighlightItem(ArrayList<Integer> arrPostion) {
        // Keeps a reference to the caller's list, so later changes to that list show up at the
        // next redraw.
        this.arrPostion = arrPostion;
        notifyDataSetChanged();
    }
    public void setColorText(int type, ArrayList<Integer> arr) {
        if (type == 1) {
            for (int postion : arr) {
                // A null or non-"female" gender counts as male, so the user's own code is then
                // "m".
                if (MainActivity.mainUser.gender != null && MainActivity.mainUser.gender.compareTo("female") == 0) {
                    data.lines.get(postion).sex = "f";
                } else {
                    data.lines.get(postion).sex = "m";
                }
            }
        }
        if (type == 2) {
            for (int postion : arr) {
                data.lines.get(postion).sex = "b";
            }
        }
        if (type == 3) {
            for (int postion : arr) {
                if (MainActivity.mainUser.gender != null && MainActivity.mainUser.gender.compareTo("female") == 0) {
                    data.lines.get(postion).sex = "m";
                } else {
                    data.lines.get(postion).sex = "f";
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Null data or null lines yields zero rows, so the adapter can be attached before setData.
        if (data != null && data.lines != null) {
            return data.lines.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked; data must already be set here and in getItemId.
        if (position < data.lines.size()) {
            return data.lines.get(position);
        }
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(position="+position+") data.size() = "+data.lines.size());
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (position < data.lines.size()) {
            // The position itself serves as the row id.
            return position;
        }
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(position="+position+") data.size() = "+data.lines.size());
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XmlLine xmlLine = data.lines.get(position);
        View view = inflater.inflate(R.layout.row_lyricforduet, parent, false);
        lyricRow = view.findViewById(R.id.lyricRow);
        String lyric = "";
        // Words are joined with no separator, so any spacing must already be inside each
        // XmlWord.text; for example "Hel" and "lo " give "Hello ".
        for (XmlWord xmlWord : xmlLine.words) {
            lyric += xmlWord.text;
        }
        lyricRow.setText(lyric);
        // indexOf scans arrPostion linearly for each row drawn.
        if (arrPostion.indexOf(position) != -1) {
            view.setBackgroundResource(R.color.searchbarview);
        }
        // Lines without a code keep the layout's default text color. For a female user only "f"
        // lines take getColorOfMale(); for a male or unset gender only "m" lines do. These are the
        // lines setColorText type 1 assigns to the user. Lines coded "b" take getColorOfDuet().
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        if (xmlLine.sex != null) {
            if (MainActivity.mainUser.gender != null) {
                if (MainActivity.mainUser.gender.compareTo("female") == 0) {
                    if (xmlLine.sex.compareTo("f") == 0) {
                        lyricRow.setTextColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale()));
                    }
                } else {
                    if (xmlLine.sex.compareTo("m") == 0) {
                        lyricRow.setTextColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale()));
                    }
                }
            }else {
                if (xmlLine.sex.compareTo("m") == 0) {
                    lyricRow.setTextColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale()));
                }
            }
            if (xmlLine.sex.compareTo("b") == 0) {
                lyricRow.setTextColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfDuet()));
            }
        }

        return view;
    }
}
