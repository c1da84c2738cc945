/*
 * Stand-in for the old Android support library (com.android.support, not on Maven Central), which
 * the served refresh-layout-kernel 2.0.6 was built against: each class is the androidx one it was
 * renamed to, so SmartRefreshLayout links and runs over androidx.
 */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
