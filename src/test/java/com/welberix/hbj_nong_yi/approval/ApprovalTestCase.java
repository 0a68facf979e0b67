package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.workbench.WorkbenchFragment;

import java.util.HashMap;
import java.util.Map;

/** The approval tests' way in: a signed-in user, records sent through the workflow, the workbench tiles. */
abstract class ApprovalTestCase extends AppTestCase {

    /** A contract review the signed-in user saved and sent to the approver through the workflow calls. */
    static void submitContract(String id, String reportFile) {
        Map<String, String> fields = new HashMap<>();
        fields.put("HTPS_BGFJ", reportFile);
        fields.put("SY_CREATEORGNAME", "山西销售");
        fields.put("HTPS_YWYXM", "王业务");
        submit(WorkflowNum.workflowNum_7, id, "土壤检测", fields);
    }

    /** Saves a record of the process's table and starts the process, with the approver as the first assignee. */
    static void submit(WorkflowNum process, String id, String firstNode, Map<String, String> fields) {
        Map<String, String> record = new HashMap<>(fields);
        record.put(process.getCode() + "_ID", id);
        backend.insert(process.getCode(), record);
        Map<String, Object> start = new HashMap<>();
        start.put("pdid", process.getKey());
        start.put("beanId", id);
        start.put("taskId", "");
        start.put("targerTaskName", firstNode);
        start.put("assigeeId", "u2");
        start.put("assigeeName", "张会计");
        start.put("submitType", "to_submit");
        ResultModel<Object> r = ApiService.createUserService().sponsorProcess(start).blockingFirst();
        assertTrue(r.message, r.success);
    }

    static <T extends android.app.Activity> T openFromWorkbench(MainActivity main, int tile, Class<T> screen) {
        WorkbenchFragment workbench = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkbenchFragment) {
                workbench = (WorkbenchFragment) f;
            }
        }
        workbench.getView().findViewById(tile).performClick();
        return next(main, screen);
    }

    /** Clicks the workflow button with the given code once the screen has loaded its buttons. */
    static void clickButton(android.app.Activity screen, String code) {
        GridView buttons = screen.findViewById(R.id.gv_button);
        waitFor(code, () -> position(buttons, code) >= 0);
        int at = position(buttons, code);
        buttons.performItemClick(buttons.getAdapter().getView(at, null, buttons), at, at);
    }

    private static int position(GridView buttons, String code) {
        for (int i = 0; buttons.getAdapter() != null && i < buttons.getAdapter().getCount(); i++) {
            if (code.equals(buttons.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
