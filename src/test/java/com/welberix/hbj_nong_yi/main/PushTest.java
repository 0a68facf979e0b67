/*
 * Signs in as the approver and waits until the push client reports itself connected. Then, through
 * a second OkHttpClient acting as another phone, it logs the admin in to the backend API and
 * sponsors a contract-review process assigned to the approver. The resulting notification must
 * carry the pending-approval title, and sending its content intent must start
 * PendingApprovalActivity. Built from that intent, that activity must list exactly one task.
 */
package com.welberix.hbj_nong_yi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.approval.PendingApprovalActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PushTest extends AppTestCase {

    @Test
    public void aTaskSentToTheSignedInApproverShowsANotificationThatOpensTheInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        // Polls the push client's private connected field by reflection.
        waitFor("the push connection", () -> ReflectionHelpers.<Boolean>getField(push.get(), "connected"));

        adminSubmitsContractFromAnotherPhone("htps-push");

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor("the notification", () -> !notifications.getAllNotifications().isEmpty());
        // Notifications are checked in the order the shadow manager recorded them; the first is
        // the one just posted.
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("您有一条合同评审待审批", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Sending the PendingIntent records the started activity on the application shadow, where
        // it is read next.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PendingApprovalActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the received intent passes on whatever extras the notification carried.
        PendingApprovalActivity inbox = Robolectric.buildActivity(PendingApprovalActivity.class, opened).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycler_view);
        waitFor("the pending task", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(rows).contains("合同评审"));
    }

    /** The admin, signed in on a phone of its own, saves a contract review and sends it to the approver. */
    private static void adminSubmitsContractFromAnotherPhone(String id) throws IOException {
        // The workflow entry supplies both the table code, where the bean row is inserted with an
        // ID column named code plus _ID, and the process key sent as pdid.
        WorkflowNum process = WorkflowNum.workflowNum_7;
        backend.insert(process.getCode(), Map.of(process.getCode() + "_ID", id));
        // A fresh client with no cookies or state from the app's own session, standing for the
        // admin's phone.
        OkHttpClient phone = new OkHttpClient();
        // Login returns the token in obj, and it is passed to the next call.
        String token = post(phone, "rbac/login/login", new FormBody.Builder()
                .add("u", ADMIN_PHONE).add("p", ADMIN_PASSWORD).build());
        // An empty taskId starts a new process for bean id; the task is assigned to user u2 under
        // the approver's display name.
        post(phone, "je/jbpm/taskInfo/sponsorProcess", new FormBody.Builder().add("token", token)
                .add("pdid", process.getKey()).add("beanId", id).add("taskId", "")
                .add("targerTaskName", "土壤检测").add("assigeeId", "u2").add("assigeeName", "张会计")
                .add("submitType", "to_submit").build());
    }

    /**
     * Posts the form to the API base plus path and parses the body as JSON. It asserts success is
     * true, using the whole body as the message, and returns obj as a string when it is a
     * primitive or an empty string otherwise. Try-with-resources closes the response.
     */
    private static String post(OkHttpClient client, String path, FormBody form) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url("http://api.example/" + path).post(form).build()).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(result.toString(), result.get("success").getAsBoolean());
            return result.get("obj").isJsonPrimitive() ? result.get("obj").getAsString() : "";
        }
    }
}
