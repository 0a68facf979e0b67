/*
 * Checks that the statistics list signs in its own report account and passes that account's token,
 * not the user's, to the report it opens. The test notes the user's token, opens 统计分析, waits for
 * the four report rows and for the list's login dialog to close, and clicks the first row. It then
 * scans the activities started from the list for the grain statistics intent and checks its title
 * and token extras.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StatisticsTest extends AppTestCase {

    @Test
    public void statisticsListLogsInTheReportAccountAndHandsOnItsToken() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The user's token is read before the report login so the token handed on can be compared
        // with it.
        String ownToken = LoginUtils.getInstance().getToken();
        // The latest dialog before the click is noted, so only a dialog raised afterwards counts
        // as the login's.
        Dialog before = ShadowDialog.getLatestDialog();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                f.getView().findViewById(R.id.tv_statistical_analysis).performClick();
            }
        }
        StatisticalAnalysisActivity stats = next(main, StatisticalAnalysisActivity.class);
        RecyclerView rows = stats.findViewById(R.id.recycler_view);
        waitFor("the four reports", () -> rows.getChildCount() == 4);
        assertTrue(visibleTexts(rows.getChildAt(0)).contains("收粮统计"));
        // The screen's own login shows its loading dialog until the stand-in answers.
        waitFor("the report account's login", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && !d.isShowing();
        });

        rows.getChildAt(0).performClick();
        Intent[] started = new Intent[1];
        // Drains started intents, skipping any with no component or for another class, until the
        // grain statistics start appears; started keeps it for the checks below.
        waitFor("the grain statistics", () -> {
            Intent i = shadowOf(stats).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !GrainHarvestStatisticsActivity.class.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(stats).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        String token = started[0].getStringExtra("token");
        assertEquals("收粮统计", started[0].getStringExtra("title"));
        // The token must be a real value: not null, not empty and not the text null.
        assertFalse(token == null || token.isEmpty() || "null".equals(token));
        // It must differ from the user's own token, so it comes from the report account's login.
        assertNotEquals(ownToken, token);
    }
}
