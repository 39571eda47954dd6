// Stand-in for the Crisp chat SDK's state holder: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.state;

import android.content.Context;

import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;

import java.util.UUID;

/** The chat's state in memory: website settings, the visitor's session and the pending upload. */
public final class SdkComponents {
    private static final SdkComponents INSTANCE = new SdkComponents();

    private SettingsEvent settings;
    private SessionJoinedEvent session;
    private BucketUrlUploadGenerateEvent pendingUpload;
    private String uploadResource;

    public static SdkComponents from(Context context) {
        return INSTANCE;
    }

    public static SdkComponents getInstance() {
        return INSTANCE;
    }

    /** Loads the settings of the website and opens a session on it. */
    public synchronized void configure(String websiteId) {
        settings = new SettingsEvent(websiteId);
        resetSession();
    }

    /** Starts a new session, leaving any pending upload behind. */
    public synchronized void resetSession() {
        session = new SessionJoinedEvent(UUID.randomUUID().toString());
        clearPendingUpload();
    }

    public synchronized SettingsEvent getSettings() {
        return settings;
    }

    public synchronized SessionJoinedEvent getSession() {
        return session;
    }

    public synchronized BucketUrlUploadGenerateEvent getPendingUpload() {
        return pendingUpload;
    }

    public synchronized void setPendingUpload(BucketUrlUploadGenerateEvent upload) {
        pendingUpload = upload;
        uploadResource = null;
    }

    /** Records where the pending upload goes; false when the upload is not the pending one. */
    public synchronized boolean setUploadResource(BucketUrlUploadGenerateEvent upload, String resource) {
        if (upload != pendingUpload) {
            return false;
        }
        upload.setResourceUrl(resource);
        uploadResource = resource;
        return true;
    }

    public synchronized String getUploadResource() {
        return uploadResource;
    }

    public synchronized void clearPendingUpload() {
        pendingUpload = null;
        uploadResource = null;
    }
}
