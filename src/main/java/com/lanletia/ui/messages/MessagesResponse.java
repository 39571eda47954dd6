package com.lanletia.ui.messages;

/**
 * Answer of the notifications call.
 */
public class MessagesResponse {
}
