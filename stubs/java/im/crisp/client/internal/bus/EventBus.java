// Stand-in for the Crisp chat SDK's event bus: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.bus;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.remote.TypingEvent;
import im.crisp.client.internal.state.SdkComponents;
import im.crisp.client.internal.store.MessageStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries the chat's actions and events between the chat screens. With no chat service behind
 * it, it answers each action from the in-memory state, as the service would.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(EventListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(EventListener listener) {
        listeners.remove(listener);
    }

    public void addListener(EventListener listener) {
        subscribe(listener);
    }

    public void removeListener(EventListener listener) {
        unsubscribe(listener);
    }

    public void dispatchSmileyChanged(boolean clicked) {
        for (EventListener listener : listeners) {
            listener.onSmileyChanged(clicked);
        }
    }

    public void dispatchFeedbackChanged(boolean clicked) {
        for (EventListener listener : listeners) {
            listener.onFeedbackChanged(clicked);
        }
    }

    /** Keeps the message in the conversation and reports it sent. */
    public void sendMessage(ChatMessage message) {
        MessageStore.getInstance().add(message);
        for (EventListener listener : listeners) {
            listener.onMessageSent(message);
        }
    }

    /**
     * Records the upload as pending and answers it. There is no upload bucket here (the settings
     * keep file upload off), so the answer refuses the upload.
     */
    public boolean requestUpload(BucketUrlUploadGenerateEvent upload) {
        SdkComponents.getInstance().setPendingUpload(upload);
        TypingEvent answer = new TypingEvent(upload.getId(), false);
        for (EventListener listener : listeners) {
            listener.onUploadUrlReceived(answer);
        }
        return true;
    }

    /** Keeps the scroll offset (dp) in the session, which restores it on the next join. */
    public void updateScrollOffset(int offset) {
        SessionJoinedEvent session = SdkComponents.getInstance().getSession();
        if (session != null) {
            session.getState().setScrollOffset(offset);
        }
    }

    /** Reports the messages with the given timestamps read. */
    public void markRead(List<Long> timestamps) {
        for (EventListener listener : listeners) {
            listener.onMessagesRead(timestamps);
        }
    }

    public void setHasUnseenMessages(boolean hasUnseenMessages) {
        MessageStore.getInstance().setHasUnseenMessages(hasUnseenMessages);
    }

    /** Receives the chat's events; each one does nothing unless overridden. */
    public interface EventListener {
        default void onFailure(Throwable throwable) {}
        default void onReconnecting() {}
        default void onDisconnected() {}
        default void onSessionJoined(SessionJoinedEvent session) {}
        default void onMessageReceived(ChatMessage message) {}
        default void onMessageSent(ChatMessage message) {}
        default void onMessageRemoved(ChatMessage message) {}

        default void onInputFocusRequested() {}
        default void onConnectionOpened() {}
        default void onIdsReceived(List<Long> ids) {}
        default void onChatReset(im.crisp.client.internal.input.ConnectionEvent error) {}
        default void onMessageDelivered(ChatMessage message) {}
        default void onMessageRead(ChatMessage message) {}
        default void onMessageFailed(ChatMessage message) {}
        default void onMessageStatusChanged(ChatMessage message) {}
        default void onMessageUpdated(im.crisp.client.internal.data.update.MessageUpdate data) {}
        default void onStatusChanged(im.crisp.client.internal.remote.StatusEvent status) {}
        default void onVisitorChanged(im.crisp.client.internal.remote.VisitorEvent visitor) {}
        default void onOperatorChanged(im.crisp.client.internal.remote.OperatorEvent operator) {}
        default void onStringsReceived(String region, String message) {}
        default void onSettingsChanged(SettingsEvent settings) {}
        default void onNotify(im.crisp.client.internal.content.NotifyEvent notify) {}
        default void onFeedbackChanged(boolean clicked) {}
        default void onSmileyChanged(boolean clicked) {}
        default void onError(im.crisp.client.internal.content.ErrorEvent error) {}
        default void onUploadUrlReceived(TypingEvent upload) {}
        default void onUploadEvent(im.crisp.client.internal.remote.StatusEvent.UploadEvent upload) {}
        default void onRefresh() {}
        default void onLoaded() {}
        default void onCleared() {}
        default void onCameraUnavailable() {}
        default void onSaved() {}
        default void onEntriesLoaded(List<im.crisp.client.internal.cache.entry.MessageEntry> entries) {}
        default void onSyncStarted() {}
        default void onSyncFinished() {}
        default void onClosed() {}

        default void onConnected() {}
        default void onConnectionEvent(im.crisp.client.internal.connection.ConnectionEvent event) {}
        default void onChatOpened() {}
        default void onChatClosed() {}
        default void onSessionReset() {}
        default void onHistoryLoaded() {}
        default void onSessionExpired() {}
        default void onScrollToBottomRequested() {}
        default void onTypingStarted() {}
        default void onTypingStopped() {}
        default void onShutdown() {}
        default void onSettingsUpdated(SettingsEvent event) {}
        default void onNotifyEvent(im.crisp.client.internal.notice.NotifyEvent event) {}
        default void onErrorEvent(im.crisp.client.internal.notice.ErrorEvent event) {}
        default void onTypingEvent(im.crisp.client.internal.presence.TypingEvent event) {}
        default void onUploadEvent(im.crisp.client.internal.presence.StatusEvent.UploadEvent event) {}
        default void onStatusEvent(im.crisp.client.internal.presence.StatusEvent event) {}
        default void onVisitorEvent(im.crisp.client.internal.presence.VisitorEvent event) {}
        default void onOperatorEvent(im.crisp.client.internal.presence.OperatorEvent event) {}
        default void onMessageUpdate(im.crisp.client.internal.data.updates.MessageUpdate update) {}
        default void onMessageChanged(ChatMessage message) {}
        default void onMessageHighlighted(ChatMessage message) {}
        default void onMessageReplaced(ChatMessage message) {}
        default void onMessagesRead(List<Long> timestamps) {}
        default void onAvailabilityChanged(boolean isEnabled) {}
        default void onNotificationsChanged(boolean isEnabled) {}
        default void onMessageUpdated(ChatMessage message) {}
        default void onMessagesLoaded(List<im.crisp.client.internal.store.entries.MessageEntry> messages) {}
        default void onSessionLoaded(String websiteId, String sessionId) {}
    }
}
