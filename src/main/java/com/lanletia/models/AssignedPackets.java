/*
 * Gson model of an onboarding packet, read-only once parsed. Each field maps a snake_case JSON key
 * to a getter, and there are no setters. The workflow, instance and step ids together with formUrl
 * identify the form to open, and status holds the packet's state as the server sent it.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An onboarding packet assigned to the worker: its status and the form to fill in.
 */
public class AssignedPackets {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("workflow_instance_id")
    @Expose
    private String workflowInstanceId;

    @SerializedName("step_id")
    @Expose
    private String stepId;

    @SerializedName("workflow_id")
    @Expose
    private String workflowId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("form_url")
    @Expose
    private String formUrl;

    public String getName() {
        return name;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }

    public String getStepId() {
        return stepId;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getWorkflowId() {
        return workflowId;
    }
}
