// Stand-in for com.smarteist.autoimageslider.SliderView (the auto image slider library, not served
// by any registry here): shows its adapter's pages in a ViewPager and, while auto-cycling, moves to
// the next page every scroll time (right, left, or back and forth).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * setInfiniteAdapterEnabled and the two-argument setSliderAdapter only store the flag, which just
 * isInfiniteAdapterEnabled reads, so the pager never loops past its ends as the library's infinite
 * adapter does. run moves one page, wrapping at the ends for left and right, and posts itself
 * again only while setAutoCycle(true) is in force, so startAutoCycle alone moves just once.
 */
public class SliderView extends FrameLayout implements Runnable {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private SliderViewAdapter<?> adapter;
    private boolean infiniteAdapter = true;
    private boolean autoCycle;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollTimeInMillis = 2000;
    private boolean forward = true;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter, boolean infiniteAdapter) {
        this.infiniteAdapter = infiniteAdapter;
        setSliderAdapter(adapter);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public void setInfiniteAdapterEnabled(boolean enabled) {
        infiniteAdapter = enabled;
    }

    public boolean isInfiniteAdapterEnabled() {
        return infiniteAdapter;
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeInMillis);
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (current == count - 1) forward = false;
                else if (current == 0) forward = true;
                next = forward ? current + 1 : current - 1;
            } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                next = current == 0 ? count - 1 : current - 1;
            } else {
                next = current == count - 1 ? 0 : current + 1;
            }
            pager.setCurrentItem(next, true);
        }
        if (autoCycle) handler.postDelayed(this, scrollTimeInMillis);
    }
}
