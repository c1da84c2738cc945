package org.syvarel.hybridx.views.smartrefresh.mode;

/**
 * Refresh mode of SmartRefreshLayout
 */
public class RefreshMode {

    /** no operating */
    public static final RefreshMode None = new RefreshMode(0, false);
    /** pull down to start refreshing; */
    public static final RefreshMode PullDownToRefresh = new RefreshMode(1, true);
    /** pull down canceled it will animation to none,Temporary state  */
    public static final RefreshMode PullDownCanceled = new RefreshMode(2, false);
    /** release and it will refresh,Temporary state  */
    public static final RefreshMode ReleaseToRefresh = new RefreshMode(3, true);
    /** running refresh */
    public static final RefreshMode Refreshing = new RefreshMode(4, false);
    /** release and it will animation to Refreshing,Temporary state  */
    public static final RefreshMode RefreshReleased = new RefreshMode(5, true);
    /** pull up to load more */
    public static final RefreshMode PullUpToLoad = new RefreshMode(6, false);
    /** pull up canceled it will animation to None,Temporary state  */
    public static final RefreshMode PullUpCanceled = new RefreshMode(7, true);
    /** release and it will load more,Temporary state  */
    public static final RefreshMode ReleaseToLoad = new RefreshMode(8, false);
    /** running loadmore,Temporary state  */
    public static final RefreshMode Loading = new RefreshMode(9, true);
    /** release and it will animation to Loading,Temporary state  */
    public static final RefreshMode LoadReleased = new RefreshMode(10, false);
    /** load finished,animation to None */
    public static final RefreshMode LoadFinish = new RefreshMode(11, true);


    /** int value of a refresh mode */
    public final int value;
    /** is header state */
    public final boolean isHeader;

    /**
     * Each index must equal its value, since next() and previous() look up VALUES[value ± 1].
     */
    public static final RefreshMode[] VALUES = new RefreshMode[] {
            None,
            PullDownToRefresh,
            PullDownCanceled,
            ReleaseToRefresh,
            Refreshing,
            RefreshReleased,
            PullUpToLoad,
            PullUpCanceled,
            ReleaseToLoad,
            Loading,
            LoadReleased,
            LoadFinish
    };

    private RefreshMode(int value, boolean isHeader) {
        this.value = value;
        this.isHeader = isHeader;
    }

    /**
     * return next state
     * @return the state after this one, or this state itself if it is a header state
     */
    public RefreshMode next() {
        if (!isHeader) {
            // Non-header states step to value + 1. LoadFinish, the last entry, is a header, so the
            // index never goes past 11.
            return VALUES[value + 1];
        }
        return this;
    }

    /**
     * @param mode compare mode
     * @return is a state happen before other state
     */
    public boolean isBefore(RefreshMode mode) {
        // && binds before ||, so a state counts as before itself when it is not a header or is
        // Loading. Refreshing.isBefore(Refreshing) is true, while
        // ReleaseToRefresh.isBefore(ReleaseToRefresh) is false.
        return value < mode.value || (!isHeader || Loading == this) && value == mode.value;
    }

    /**
     * return previous state
     * @return previous state, None if the previous state is a header state,
     *         or this state itself if it is not a header state
     */
    public RefreshMode previous(){
        if (isHeader) {
            // Every header has a value of at least 1, so the index is never negative.
            // PullDownToRefresh (1) gives None, and LoadFinish (11) gives LoadReleased.
            RefreshMode previous = VALUES[value - 1];
            if (!previous.isHeader) {
                return previous;
            }
            return None;
        }
        return this;
    }
}
