/*
 * Checks the three tabs of the signed-in main screen. On the home tab, the lower grid follows the
 * classification tab that is clicked. On the workbench tab, the counters reflect two workflows
 * started through the real service call, and each of seven tiles opens the notice screen under its
 * own title. On the mine tab, the approver's name and department are shown. selectTab and fragment
 * reach the tab strip and the hosted fragments, and sponsorContract seeds a contract approval and
 * starts its workflow so the workbench has something to count.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.network.ApiService;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.common.network.ResultModel;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.MineFragment;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.workbench.NoticeActivity;
import com.welberix.hbj_nong_yi.workbench.WorkbenchFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class MainTabsTest extends AppTestCase {

    @Test
    public void homeTabShowsTheMenuAndFiltersByClassification() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        View home = fragment(main, IndexFragment.class).getView();
        GridView menu = home.findViewById(R.id.gv_item);
        GridView lower = home.findViewById(R.id.gv_tab_item);
        RecyclerView tabs = home.findViewById(R.id.recycler_view_tab);
        assertTrue(visibleTexts(menu).contains("招商合作"));
        assertTrue(visibleTexts(menu).contains("收购支付"));
        // The tabs load asynchronously, and more than one child is needed because the second tab
        // is clicked below.
        waitFor("the classification tabs", () -> tabs.getChildCount() > 1);
        assertEquals("种植规划", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(3, lower.getAdapter().getCount());

        // Clicking the second tab swaps the lower grid from its three starting items to the 采购
        // classification: 收购支付 appears, 招商合作 goes, and every remaining item has id 2.
        tabs.getChildAt(1).performClick();
        waitFor("the 采购 items", () -> visibleTexts(lower).contains("收购支付"));
        assertFalse(visibleTexts(lower).contains("招商合作"));
        for (int i = 0; i < lower.getAdapter().getCount(); i++) {
            assertEquals(2, ((IndexItemModel) lower.getAdapter().getItem(i)).getId());
        }
    }

    @Test
    public void workbenchTabCountsThisUsersWorkflowsAndOpensNotices() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        sponsorContract("htps1");
        sponsorContract("htps2");
        selectTab(main, 1);
        View bench = fragment(main, WorkbenchFragment.class).getView();
        TextView myProcess = bench.findViewById(R.id.tv_my_process);
        // 2份 counts the two workflows this user started above; the counter fills asynchronously.
        waitFor("the counters", () -> myProcess.getText().toString().equals("我的流程(2份)"));
        // Both workflows were assigned to u2, not to the signed-in admin, so nothing waits on the
        // admin's approval.
        assertEquals("0份", ((TextView) bench.findViewById(R.id.tv_pending_approval_num)).getText().toString());

        // tiles and titles are parallel arrays: the tile at index i must open a NoticeActivity
        // headed titles[i], so both arrays must change together.
        int[] tiles = {R.id.layout_notice, R.id.layout_bubble, R.id.layout_annotation, R.id.layout_micro_mail,
                R.id.layout_wait_for_me, R.id.layout_my_arrangement, R.id.layout_historical_affairs};
        String[] titles = {"通知", "冒泡", "批注", "微邮", "待我处理", "我的安排", "历史事务"};
        for (int i = 0; i < tiles.length; i++) {
            bench.findViewById(tiles[i]).performClick();
            NoticeActivity notice = next(main, NoticeActivity.class);
            assertEquals(titles[i], ((TextView) notice.findViewById(R.id.tv_heading)).getText().toString());
            passTime(Duration.ofSeconds(1)); // BaseActivity drops a second start of one screen within 500 ms
        }
    }

    @Test
    public void mineTabShowsTheUsersNameAndDepartment() {
        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        selectTab(main, 2);
        View mine = fragment(main, MineFragment.class).getView();
        waitFor("the user", () -> "张会计".equals(((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("财务部", ((TextView) mine.findViewById(R.id.tv_set_user_info)).getText().toString());
    }

    /** A contract review the signed-in user sent to the approver through the app's workflow call. */
    private static void sponsorContract(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("NYYWXT_HTPS_ID", id);
        backend.insert("NYYWXT_HTPS", fields);
        Map<String, Object> start = new HashMap<>();
        // The process is workflowNum_7, and beanId ties it to the record inserted just above under
        // the same id.
        start.put("pdid", WorkflowNum.workflowNum_7.getKey());
        start.put("beanId", id);
        start.put("taskId", "");
        start.put("targerTaskName", "土壤检测");
        start.put("assigeeId", "u2");
        // The assignee name 张会计 is the one the mine tab shows for the approver account.
        start.put("assigeeName", "张会计");
        start.put("submitType", "to_submit");
        // blockingFirst waits on this thread for the service's first answer, and a refused start
        // fails the test with the returned message.
        ResultModel<Object> r = ApiService.createUserService().sponsorProcess(start).blockingFirst();
        assertTrue(r.message, r.success);
    }

    private static void selectTab(MainActivity main, int position) {
        // The tab bar's first child holds one view per tab; the tests use 1 for the workbench and
        // 2 for mine.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        waitFor("tab " + position, () -> true);
    }

    /**
     * Returns the first fragment of that type among the activity's top-level fragments; nested
     * fragments are not searched, and when none matches the test fails with an AssertionError.
     */
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
