// Stand-in for the Crisp chat SDK's messages adapter: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.adapters;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.common.ColorUtils;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.updates.MessageUpdate;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.store.MessageStore;
import im.crisp.client.internal.util.resources.ThemeColor;

import java.util.ArrayList;
import java.util.List;

/** Shows the conversation kept in the message store, one row of text per message. */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {
    private final MessageStore messages;
    private SettingsEvent settings;
    private int highlighted = RecyclerView.NO_POSITION;

    public MessagesAdapter(MessageStore messages, SettingsEvent settings) {
        this.messages = messages;
        this.settings = settings;
    }

    public void applySettings(SettingsEvent settings) {
        this.settings = settings;
        notifyDataSetChanged();
    }

    /** Shows a message the store has just taken. */
    public void addMessage(ChatMessage message) {
        int position = getPosition(message.getTimestamp());
        if (position != RecyclerView.NO_POSITION) {
            notifyItemInserted(position);
        }
    }

    public void refreshMessage(ChatMessage message) {
        rebind(message.getTimestamp());
    }

    public void replaceMessage(ChatMessage message) {
        rebind(message.getTimestamp());
    }

    public void updateMessage(ChatMessage message) {
        rebind(message.getTimestamp());
    }

    /** The message has left the store, so every row is shown again. */
    public void removeMessage(ChatMessage message) {
        notifyDataSetChanged();
    }

    public void markRead(List<Long> timestamps) {
        for (long timestamp : timestamps) {
            rebind(timestamp);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** The timestamps of the messages from the first one up to the given position. */
    public List<Long> getTimestampsUntil(int position) {
        List<Long> timestamps = new ArrayList<>();
        for (int i = 0; i <= position && i < messages.size(); i++) {
            timestamps.add(messages.get(i).getTimestamp());
        }
        return timestamps;
    }

    public int getPosition(long timestamp) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getTimestamp() == timestamp) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public void applyUpdate(int position, MessageUpdate update) {
        notifyItemChanged(position, update);
    }

    public void highlight(int position) {
        int previous = highlighted;
        highlighted = position;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        return new MessageViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.text.setText(messages.get(position).getText());
        int highlight = ColorUtils.withAlpha(ThemeColor.getThemeColor().getRegular(holder.text.getContext()), 0.2f);
        holder.text.setBackgroundColor(position == highlighted ? highlight : Color.TRANSPARENT);
    }

    private void rebind(long timestamp) {
        int position = getPosition(timestamp);
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        }
    }

    /** A message row. */
    static final class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MessageViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
