/*
 * Lyric word with optional start and end times, text, render options and a measured textWidth.
 */
package zalroria.zalrirex.data.session.response;

import zalroria.zalrirex.app.view.lyrics.RenderOptions;

public class Word {
    public Float start;
    public Float end;
    public String text;
    public RenderOptions renderOptions;
    public float textWidth;

    public Word(){
        start = null;
        end = null;
    }
}
