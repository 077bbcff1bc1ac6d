/*
 * Lyric word whose start time is kept both as a Float and as text.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

import zalroria.zalrirex.common.Utils;

public class XmlWord implements Serializable{
	private Float startTime = null;
	public String text;
	public String stringTime;

	/**
	 * Keeps stringTime in step, so 1.5f stores text 1.5; a null argument throws at toString.
	 */
	public void setStartTime(Float startTime){
        this.startTime = startTime;
        stringTime = startTime.toString();
    }

    /**
     * Returns the stored Float first, then stringTime converted through Utils, else null.
     */
    public Float getStartTime(){
		if(startTime != null){
			return startTime;
		}else if(stringTime != null){
			return Utils.convertTimeFromTextToNumber(stringTime);
		}
		return null;
    }
}
