package im.crisp.client.internal.compose;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.adapters.MessagesAdapter;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.connection.ConnectionEvent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.updates.MessageUpdate;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.notice.ErrorEvent;
import im.crisp.client.internal.notice.NotifyEvent;
import im.crisp.client.internal.presence.OperatorEvent;
import im.crisp.client.internal.presence.StatusEvent;
import im.crisp.client.internal.presence.StatusEvent.UploadEvent;
import im.crisp.client.internal.presence.TypingEvent;
import im.crisp.client.internal.presence.VisitorEvent;
import im.crisp.client.internal.sdk.SdkComponents;
import im.crisp.client.internal.store.entries.MessageEntry;
import im.crisp.client.internal.util.DisplayUtils;
import im.crisp.client.internal.util.FragmentUtils;
import im.crisp.client.internal.util.UiThread;
import im.crisp.client.internal.widget.OverScrollEdgeEffectFactory;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Fragment} subclass whose role is to display and update chat messages.
 */
public final class MessagesFragment extends Fragment {

	private MessagesAdapter adapter;
	private RecyclerView recyclerView;
	private static int baseTopPadding = 0;

	private boolean initialScrollScheduled;
	private boolean initialScrollDone;

	/**
	 * Reacts to user scroll events within messages.
	 *
	 * @see RecyclerView.OnScrollListener
	 * @see #addScrollListener
	 * @see #removeScrollListener
	 */
	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		// Never reset, so it accumulates across all scrolls for the lifetime of this fragment
		// instance, including the initial restore scroll.
		private int scrolledDistance = 0;

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			switch (newState) {
				case RecyclerView.SCROLL_STATE_IDLE:
					// The first idle state after scheduleInitialScroll belongs to the restored
					// offset, not to the user, so it is consumed here instead of being reported
					// back as a new scroll offset.
					if (initialScrollScheduled && !initialScrollDone) {
						initialScrollScheduled = false;
						initialScrollDone = true;
					} else {
						// scrolledDistance is the running sum of every dy since the listener was
						// created, so it approximates the absolute offset from the initial
						// position; for example 300 px on a density of 2 reports 150 dp.
						int dp = DisplayUtils.pxToDp(recyclerView.getContext(), scrolledDistance);
						EventBus.getInstance().updateScrollOffset(dp);
					}
					// Toggle chat messages from unread to read
					markVisibleRead();
					break;
				case RecyclerView.SCROLL_STATE_DRAGGING:
				case RecyclerView.SCROLL_STATE_SETTLING:
					default:
				break;
				}
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			scrolledDistance += dy;
		}
	};

	/**
	 * Subscribes to significant chat events.
	 */
	private final EventBus.EventListener eventListener = new EventBus.EventListener() {
		@Override
		public void onConnected() {
		}

		@Override
		public void onFailure(Throwable throwable) {
		}

		@Override
		public void onConnectionEvent(@NonNull ConnectionEvent event) {
		}

		@Override
		public void onDisconnected() {
		}

		@Override
		public void onReconnecting() {
		}

		@Override
		public void onChatOpened() {
		}

		@Override
		public void onChatClosed() {
		}

		@Override
		public void onSessionReset() {
		}

		@Override
		public void onHistoryLoaded() {
		}

		@Override
		public void onSessionExpired() {
		}

		@Override
		public void onScrollToBottomRequested() {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(MessagesFragment.this::scrollToBottom);
		}

		@Override
		public void onTypingStarted() {
		}

		@Override
		public void onTypingStopped() {
		}

		@Override
		public void onShutdown() {
		}

		@Override
		public void onSessionJoined(@NonNull SessionJoinedEvent event) {
			// Every handler checks activity here and the posted work re-checks the adapter,
			// because the fragment may detach between post and run.
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			Context context = requireContext();
			UiThread.post(() -> scheduleInitialScroll(context, event));
		}

		@Override
		public void onSettingsUpdated(@NonNull SettingsEvent event) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			Context context = requireContext();
			UiThread.post(() -> {
				// Re-created from the new settings so the over-scroll colour follows them.
				setEdgeEffect(context);
				if (adapter != null) {
					adapter.applySettings(event);
				}
			});
		}

		@Override
		public void onNotifyEvent(@NonNull NotifyEvent notifyEvent) {
		}

		@Override
		public void onErrorEvent(@NonNull ErrorEvent event) {
		}

		@Override
		public void onTypingEvent(@NonNull TypingEvent typingEvent) {
		}

		@Override
		public void onUploadEvent(@NonNull UploadEvent event) {
		}

		@Override
		public void onStatusEvent(@NonNull StatusEvent statusEvent) {
		}

		@Override
		public void onVisitorEvent(@NonNull VisitorEvent visitorEvent) {
		}

		@Override
		public void onOperatorEvent(@NonNull OperatorEvent event) {
		}

		@Override
		public void onMessageUpdate(@NonNull MessageUpdate messageUpdate) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> scrollToUpdate(messageUpdate));
		}

		@Override
		public void onMessageReceived(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.addMessage(message);
					// Posted again so the adapter has laid out the new item before visibility is
					// checked; checking in the same pass would see stale positions.
					UiThread.postDelayed(() -> markReadIfVisible(message), 0);
				}
			});
		}

		@Override
		public void onMessageChanged(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.refreshMessage(message);
				}
			});
		}

		@Override
		public void onMessageHighlighted(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> scrollToMessage(message.getTimestamp()));
		}

		@Override
		public void onMessageReplaced(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.replaceMessage(message);
				}
			});
		}

		@Override
		public void onMessageSent(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.addMessage(message);
				}
			});
		}

		@Override
		public void onMessageRemoved(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.removeMessage(message);
				}
			});
		}

		@Override
		public void onMessagesRead(@NonNull List<Long> readMessages) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.markRead(readMessages);
				}
			});
		}

		@Override
		public void onAvailabilityChanged(boolean isEnabled) {
		}

		@Override
		public void onNotificationsChanged(boolean isEnabled) {
		}

		@Override
		public void onMessageUpdated(@NonNull ChatMessage message) {
			if (!FragmentUtils.isActive(MessagesFragment.this)) {
				return;
			}
			UiThread.post(() -> {
				if (adapter != null) {
					adapter.updateMessage(message);
				}
			});
		}

		@Override
		public void onMessagesLoaded(@NonNull List<MessageEntry> messages) {
		}

		@Override
		public void onSessionLoaded(final String websiteId, @Nullable String sessionId) {
		}
	};

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Static and computed once from the first attached context, so it keeps the 15 dp value of
		// that density for every later instance.
		if (baseTopPadding == 0) {
			baseTopPadding = DisplayUtils.dpToPx(context, 15);
		}
		SdkComponents sdkComponents = SdkComponents.getInstance(context);
		// The adapter lives from attach to detach, outliving any single view; onDetach clears it,
		// so posted callbacks must null-check it.
		MessagesAdapter messagesAdapter = new MessagesAdapter(sdkComponents.getMessageCache(), sdkComponents.getSettingsCache());
		adapter = messagesAdapter;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.crisp_sdk_fragment_messages, container, false);
		recyclerView = root.findViewById(R.id.crisp_sdk_fragment_messages);
		// Assign the adapter to the recycler view
		recyclerView.setAdapter(adapter);
		// Over-scroll
		setEdgeEffect(requireContext());
		addScrollListener();
		return root;
	}

	@Override
	public void onDestroyView() {
		// Removed before super so the listener is detached while recyclerView still refers to this
		// view; a new view adds it again in onCreateView.
		removeScrollListener();
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (recyclerView != null) {
			recyclerView.setAdapter(null);
		}
		adapter = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listening only between start and stop means events while stopped are missed; the
		// store-backed adapter is expected to catch up from its caches.
		EventBus.getInstance().addListener(eventListener);
	}

	@Override
	public void onStop() {
		EventBus.getInstance().removeListener(eventListener);
		super.onStop();
	}

	/**
	 * Scrolls to the most recent chat message.
	 */
	private void scrollToBottom() {
		if (adapter == null) {
			return;
		}
		// An empty list has no last position, so there is nothing to scroll to.
		int itemCount = adapter.getItemCount();
		if (itemCount == 0) {
			return;
		}
		recyclerView.smoothScrollToPosition(itemCount - 1);
	}

	/**
	 * @see #scrollListener
	 */
	private void addScrollListener() {
		recyclerView.addOnScrollListener(scrollListener);
	}

	/**
	 * @see #scrollListener
	 */
	private void removeScrollListener() {
		recyclerView.removeOnScrollListener(scrollListener);
	}

	/**
	 * Marks chat messages up to the last completely visible one as read with {@link EventBus#markRead(List)},
	 * and clears the unseen messages flag with {@link EventBus#setHasUnseenMessages(boolean)} when the last item is visible.
	 */
	private void markVisibleRead() {
		EventBus eventBus = EventBus.getInstance();
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
		// A position of -1 when nothing is fully visible is passed through; getTimestampsUntil
		// decides what that yields.
		eventBus.markRead(adapter.getTimestampsUntil(lastVisibleItemPosition));
		// If the last cell is visible, clear the unseen messages flag
		if (lastVisibleItemPosition == adapter.getItemCount() - 1) {
			eventBus.setHasUnseenMessages(false);
		}
	}

	/**
	 * Sets top padding.
	 *
	 * @param topPadding padding.
	 */
	void setTopPadding(int topPadding) {
		if (recyclerView != null) {
			// Padding is always relative to baseTopPadding, so repeated calls replace rather than
			// add up.
			recyclerView.setPadding(recyclerView.getPaddingLeft(), baseTopPadding + topPadding, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
		}
	}

	/**
	 * Sets bottom padding.
	 * If a bottom padding is set while the last item is visible, scrolls to it.
	 *
	 * @param bottomPadding padding.
	 */
	void setBottomPadding(int bottomPadding) {
		if (recyclerView != null) {
			recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottomPadding);
			// Keep the last item in view if it was visible
			if (bottomPadding > 0) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				int itemCount = layoutManager.getItemCount();
				// Only when the last visible item is the final item does the list follow; -1 means
				// no items are laid out.
				if (lastVisiblePosition > -1 && lastVisiblePosition >= (itemCount - 1)) {
					recyclerView.smoothScrollToPosition(lastVisiblePosition);
				}
			}
		}
	}

	/**
	 * Scrolls to the chat message with the given timestamp, then highlights it.
	 *
	 * @param timestamp chat message timestamp.
	 */
	private void scrollToMessage(final long timestamp) {
		scrollToMessage(timestamp, null);
	}

	/**
	 * Scrolls to the chat message with the given timestamp if it is not fully visible. Once it is,
	 * the given update is applied to it, or it is highlighted if there is no update.
	 *
	 * @param timestamp     chat message timestamp.
	 * @param messageUpdate chat message update.
	 */
	private void scrollToMessage(final long timestamp, @Nullable final MessageUpdate messageUpdate) {
		if (adapter == null) {
			return;
		}
		// Attempt to retrieve a chat message with the specified timestamp
		final int position = adapter.getPosition(timestamp);
		if (position != RecyclerView.NO_POSITION) {
			// Attempt to scroll down to it
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			View itemView = layoutManager.findViewByPosition(position);
			// isViewPartiallyVisible with completelyVisible true requires the whole item on
			// screen; otherwise the effect waits until scrolling settles.
			if (itemView != null && layoutManager.isViewPartiallyVisible(itemView, true, false)) {
				if (messageUpdate != null) {
					adapter.applyUpdate(position, messageUpdate);
				} else {
					adapter.highlight(position);
				}
			} else {
				// This one-shot listener removes itself on the first idle state; if
				// smoothScrollToPosition causes no scroll, no idle callback may come and the
				// listener stays attached.
				recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							recyclerView.removeOnScrollListener(this);
							if (messageUpdate != null) {
								// Uses the position captured before scrolling; items inserted
								// meanwhile would shift it.
								adapter.applyUpdate(position, messageUpdate);
							} else {
								adapter.highlight(position);
							}
						}
					}
				});
				recyclerView.smoothScrollToPosition(position);
			}
		}
	}

	/**
	 * Scrolls to the item with the reserved timestamp -10002 and applies the given update to it.
	 *
	 * @param messageUpdate message update.
	 */
	private void scrollToUpdate(final MessageUpdate messageUpdate) {
		// -10002 is the timestamp the adapter reserves for the update item, so getPosition finds
		// it like any message.
		scrollToMessage(-10002L, messageUpdate);
	}

	/**
	 * Marks the given chat message as read with {@link EventBus#markRead(List)} if it is completely visible,
	 * otherwise flags unseen messages with {@link EventBus#setHasUnseenMessages(boolean)}.
	 *
	 * @param message latest chat message.
	 */
	private void markReadIfVisible(final ChatMessage message) {
		if (adapter == null) {
			return;
		}
		// Outgoing messages are never marked read or flagged as unseen.
		if (!message.isIncoming()) {
			return;
		}
		final long timestamp = message.getTimestamp();
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
		int messagePosition = adapter.getPosition(timestamp);
		// If the message is not found, getPosition may return NO_POSITION (-1), which is at most
		// any visible position, so it would be marked read.
		if (messagePosition <= lastVisibleItemPosition) {
			List<Long> readTimestamps = Collections.singletonList(timestamp);
			EventBus.getInstance().markRead(readTimestamps);
		} else {
			EventBus.getInstance().setHasUnseenMessages(true);
		}
	}

	/**
	 * Sets the over-scroll edge effect factory of the messages list.
	 *
	 * @param context instance.
	 */
	private void setEdgeEffect(final Context context) {
		recyclerView.setEdgeEffectFactory(new OverScrollEdgeEffectFactory(context));
	}

	/**
	 * Once per view, smoothly scrolls the messages by the offset carried by the joined session.
	 *
	 * @param context A {@link Context}.
	 * @param event   The {@link SessionJoinedEvent} session joined event.
	 */
	private void scheduleInitialScroll(Context context, SessionJoinedEvent event) {
		// Both flags guard the restore: scheduled blocks repeats until the scroll settles, done
		// blocks it for the rest of this instance since neither flag is reset.
		if (initialScrollDone || initialScrollScheduled) {
			return;
		}
		initialScrollScheduled = true;
		int scrollY = DisplayUtils.dpToPx(context, event.getState().getScrollOffset());
		// The delta is taken against the current offset so the list ends at the stored value; for
		// example a stored 200 dp at density 2 with 100 px already scrolled moves 300 px.
		final int currentScrollY = recyclerView.getScrollY();
		// Posted to the view so the scroll runs after the pending layout pass.
		recyclerView.postDelayed(() -> recyclerView.smoothScrollBy(0, scrollY - currentScrollY), 0);
	}

}
