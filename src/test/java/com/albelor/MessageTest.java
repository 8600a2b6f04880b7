/*
 * Robolectric tests check the message tab: the unread count in WineChainApp.infoNum with its two
 * badge dots, and one-to-one chat between the student and the teacher. messagesTab signs a user in
 * and opens a new MainActivity on the info tab. The tab's child fragment at index 0 holds
 * conversations and the one at index 1 holds system messages. list lays out a RecyclerView before
 * its rows are read, and the local row overload finds that list under any root view.
 */
package com.albelor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelor.app.WineChainApp;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.fragment.InfoFragment;
import com.albelor.ui.im.C2CActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    private static MainActivity messagesTab(String phone) {
        // Signing in before building the activity makes the tab load that user's data.
        signIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_tab_info));
        return main;
    }

    private static RecyclerView list(View root) {
        // Rows are read through laidOut, so the list has child views to look up.
        return laidOut(root.findViewById(R.id.rv_data));
    }

    private static View row(View root, int position) {
        return row(list(root), position);
    }

    @Test
    public void readingTheLastUnreadSystemMessageHidesBothDots() {
        // One extra notice plus the welcome message gives two unread system messages.
        server.store.notify("1002", "订单状态", "您的订单已确认");
        MainActivity main = messagesTab(STUDENT_PHONE);
        click(main.findViewById(R.id.rl_system_info));
        View systemList = tab(main, InfoFragment.class).getChildFragmentManager().getFragments().get(1).getView();
        waitFor(() -> list(systemList).getAdapter().getItemCount() == 2);
        assertEquals(2, WineChainApp.infoNum);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_info_sign).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_info).getVisibility());
        assertEquals("订单状态", ((TextView) row(systemList, 0).findViewById(R.id.tv_title)).getText().toString());

        // Reading one leaves one unread: the tab badge stays, and that row's dot hides.
        click(row(systemList, 0));
        waitFor(() -> WineChainApp.infoNum == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_info_sign).getVisibility());
        assertEquals(View.INVISIBLE, row(systemList, 0).findViewById(R.id.iv_dot).getVisibility());

        // Reading the last one drops the count to zero, which hides both dots, and the server
        // marks the welcome message read.
        click(row(systemList, 1));
        waitFor(() -> WineChainApp.infoNum == 0);
        assertEquals(View.GONE, main.findViewById(R.id.iv_info_sign).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_new_info).getVisibility());
        assertEquals(1, server.store.find("messages", "title", "欢迎注册").get("is_read").getAsInt());
    }

    @Test
    public void twoUsersExchangeMessagesThroughTheirConversationsAndChats() {
        MainActivity student = messagesTab(STUDENT_PHONE);
        View conversations = tab(student, InfoFragment.class).getChildFragmentManager().getFragments().get(0).getView();
        // The student starts with no conversations, shown by the empty view.
        waitFor(() -> conversations.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // The chat opens straight to the teacher's identity, and the sent text appears at once as
        // its first row.
        C2CActivity chat = Robolectric.buildActivity(C2CActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), C2CActivity.class).putExtra("identify", "wine_1001_phone"))
                .setup().get();
        type(chat, R.id.et_message, "老师好");
        click(chat.findViewById(R.id.tv_send));
        assertEquals("老师好", ((TextView) row(chat.getWindow().getDecorView(), 0).findViewById(R.id.tv_text)).getText().toString());
        chat.finish();

        // The teacher then sees one conversation holding the last text and the sender's display
        // name, plus one notification carrying the same text.
        MainActivity teacher = messagesTab(TEACHER_PHONE);
        View teacherList = tab(teacher, InfoFragment.class).getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> list(teacherList).getAdapter().getItemCount() == 1);
        View row = row(teacherList, 0);
        assertEquals("老师好", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("hone用户", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        List<Notification> notices = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notices.size());
        assertEquals("老师好", shadowOf(notices.get(0)).getContentText().toString());

        // Opening the conversation shows the student's message; the reply then reaches the
        // student's list as its latest text.
        click(row.findViewById(R.id.ll_data));
        C2CActivity reply = next(teacher, C2CActivity.class);
        assertEquals(1, list(reply.getWindow().getDecorView()).getAdapter().getItemCount());
        type(reply, R.id.et_message, "你好，欢迎上课");
        click(reply.findViewById(R.id.tv_send));
        reply.finish();

        MainActivity again = messagesTab(STUDENT_PHONE);
        View studentList = tab(again, InfoFragment.class).getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> list(studentList).getAdapter().getItemCount() == 1);
        assertEquals("你好，欢迎上课", ((TextView) row(studentList, 0).findViewById(R.id.tv_comment)).getText().toString());
    }
}
