// Stand-in for the Hyphenate EaseUI kit: EaseChatFragment, the conversation with the "userId" argument; what is sent stays in memory.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseChatFragment extends Fragment {

    /** The conversations of this run, by the other side's chat account. */
    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<>();

    private LinearLayout messageList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String userId = getArguments() == null ? null : getArguments().getString("userId");
        List<String> messages = conversation(userId);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (String message : messages) {
            addRow(message);
        }

        LinearLayout inputBar = new LinearLayout(getContext());
        EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // Only the sent text is ever shown here, and nothing arrives from the other side.
                // The EaseUI fragment sends through the Hyphenate chat SDK and also lists the
                // messages received from that user.
                messages.add(text);
                addRow(text);
                input.setText("");
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    private void addRow(String message) {
        TextView row = new TextView(getContext());
        row.setText(message);
        messageList.addView(row);
    }

    /** What has been sent to userId in this run. */
    public static List<String> conversation(String userId) {
        List<String> messages = CONVERSATIONS.get(userId);
        if (messages == null) {
            messages = new ArrayList<>();
            CONVERSATIONS.put(userId, messages);
        }
        return messages;
    }
}
