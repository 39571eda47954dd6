package com.lanletia.ui.applynow;

/**
 * Answer of the member update call.
 */
public class UpdateMemberResponse {
}
