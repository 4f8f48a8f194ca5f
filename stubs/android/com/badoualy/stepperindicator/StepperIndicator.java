// Stand-in for com.badoualy.stepperindicator.StepperIndicator (the stepper indicator library, not
// served by any registry here): one numbered circle per page of its ViewPager with the labels below,
// done and current steps filled; it follows the pager's page and tells its listeners a tapped step.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class StepperIndicator extends View {
    public interface OnStepClickListener {
        void onStepClicked(int step);
    }

    private final List<OnStepClickListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private CharSequence[] labels;
    private ViewPager pager;
    private int stepCount;
    private int currentStep;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentStep = position;
            invalidate();
        }
    };

    public StepperIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach View here, while the library reads its own stpi styling
     * attributes, such as colors, labels and step count, from them. Styling set in a layout
     * therefore has no effect in this stub.
     */
    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setLabels(CharSequence[] labels) {
        this.labels = labels;
        invalidate();
    }

    public void setViewPager(ViewPager pager, boolean keepLastPage) {
        if (this.pager != null) this.pager.removeOnPageChangeListener(pageListener);
        this.pager = pager;
        stepCount = pager.getAdapter().getCount() - (keepLastPage ? 1 : 0);
        currentStep = pager.getCurrentItem();
        pager.addOnPageChangeListener(pageListener);
        invalidate();
    }

    public void addOnStepClickListener(OnStepClickListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stepCount == 0 || listeners.isEmpty()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int step = Math.min(stepCount - 1, Math.max(0, (int) (event.getX() * stepCount / getWidth())));
            for (OnStepClickListener l : listeners) l.onStepClicked(step);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount == 0) return;
        float cell = getWidth() / (float) stepCount;
        float radius = 12 * density;
        float cy = radius + 4 * density;
        for (int i = 0; i < stepCount; i++) {
            float cx = cell * i + cell / 2;
            if (i < stepCount - 1) {
                paint.setColor(i < currentStep ? Color.rgb(0x2E, 0x7D, 0x32) : Color.LTGRAY);
                canvas.drawRect(cx + radius, cy - density, cx + cell - radius, cy + density, paint);
            }
            paint.setColor(i < currentStep ? Color.rgb(0x2E, 0x7D, 0x32) : i == currentStep ? Color.rgb(0x15, 0x65, 0xC0) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(i <= currentStep ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy + 4 * density, paint);
            if (labels != null && i < labels.length && labels[i] != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(labels[i].toString(), cx, cy + radius + 16 * density, paint);
            }
        }
    }
}
