/*
 * Groups static one-line forwarders: each takes the receiving object as its first argument and
 * then either calls one of its methods or assigns one of its fields, so callers reach those
 * members through a plain static call.
 */
package androidx.tracing;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Context m(JobInfoSchedulerService jobInfoSchedulerService) {
        return jobInfoSchedulerService.getApplicationContext();
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Has the same parameter types as the overload above, so only its distinct name separates
     * setting the output color space from setting the preferred one.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    /**
     * Every argument passes through unchanged and in order, so the two ints keep whatever meaning
     * the called method gives them.
     */
    public static void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, i2);
    }

    public static void m(ViewPager2 viewPager, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, i2);
    }

    /**
     * Tells the job scheduler this job is done; true for wantsReschedule asks for it to run again.
     */
    public static void m(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters, boolean wantsReschedule) {
        jobInfoSchedulerService.jobFinished(jobParameters, wantsReschedule);
    }
}
