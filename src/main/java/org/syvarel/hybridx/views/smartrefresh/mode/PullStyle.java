/*
 * Enum-like set of pull styles built through a private constructor, each with an int value, a flag
 * for whether the content moves and a flag for whether it overlays. VALUES lists them in value
 * order, so VALUES[s.value] returns s.
 */
package org.syvarel.hybridx.views.smartrefresh.mode;

/**
 * Pull style of SmartRefreshLayout
 */
public class PullStyle {

    public static final PullStyle Follow = new PullStyle(0, true, false);
    @Deprecated
    public static final PullStyle Pin = new PullStyle(1, true, true);
    public static final PullStyle Static = new PullStyle(2, false, false);
    public static final PullStyle Scale = new PullStyle(3, true, false);
    public static final PullStyle Spring = new PullStyle(4, true, false);

    /** int value of PullStyle */
    public final int value;
    /** whether the content moves */
    public final boolean movesContent;
    /** whether this style overlays */
    public final boolean isOverlay;

    /**
     * Entries follow their value fields from 0 to 4, so an int value can be turned back into a
     * style by indexing this array.
     */
    public static final PullStyle[] VALUES = new PullStyle[]{
            Follow,
            Pin,
            Static,
            Scale,
            Spring
    };

    private PullStyle(int value, boolean movesContent, boolean isOverlay) {
        this.value = value;
        this.movesContent = movesContent;
        this.isOverlay = isOverlay;
    }

}
