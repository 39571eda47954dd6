// Stand-in for the Crisp chat SDK's joined session: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.network.events.inbound;

/** The visitor's chat session: its id and the state the chat screens restore. */
public final class SessionJoinedEvent {
    private final String sessionId;
    private final State state = new State();
    private boolean blocked;

    public SessionJoinedEvent(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public State getState() {
        return state;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /** What the session remembers of the chat screens: feedback, draft and scroll offset (dp). */
    public static final class State {
        private boolean feedbackEnabled;
        private String draft;
        private int scrollOffset;

        public boolean isFeedbackEnabled() {
            return feedbackEnabled;
        }

        public String getDraft() {
            return draft;
        }

        public int getScrollOffset() {
            return scrollOffset;
        }

        public void setScrollOffset(int scrollOffset) {
            this.scrollOffset = scrollOffset;
        }
    }
}
