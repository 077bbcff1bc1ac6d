package zalroria.zalrirex.common;

/**
 * A data model containing necessary information about a single progress item.
 */
public class ProgressItem {
    /**
     * Share of the view width, in percent from 0 to 100.
     */
    public float progressItemPercentage;
    /**
     * A color resource id, resolved through getResources() when drawn.
     */
    public int color;
}
