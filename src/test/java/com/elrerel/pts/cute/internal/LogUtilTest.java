/*
 * Checks that LogUtil's d, w and e each write one entry under the tag "MLTech" at debug, warn and
 * error level, in call order, with the message unchanged, as the first entry shows.
 */
package com.elrerel.pts.cute.internal;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void logUtilUsesTheTagAndLevel() {
        LogUtil.d("one");
        LogUtil.w("two");
        LogUtil.e("three");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MLTech");
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("one", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
