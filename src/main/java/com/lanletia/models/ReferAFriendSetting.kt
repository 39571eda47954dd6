/*
 * Referral settings read from JSON: title, description, QR code label, SMS message and two logo
 * strings.
 */
package com.lanletia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The serialized name keeps the spelling enable_simple_referals and must match the JSON; a missing
 * key leaves the flag false.
 */
data class ReferAFriendSetting(
    @SerializedName("referral_title")
    @Expose
    val referralTitle: String?,
    @SerializedName("referral_description")
    @Expose
    val referralDescription: String?,
    @SerializedName("enable_simple_referals")
    @Expose
    val enableSimpleReferals: Boolean = false,
    @SerializedName("qr_code_label")
    @Expose
    val qrCodeLabel: String?,
    @SerializedName("sms_message")
    @Expose
    val smsMessage: String?,
    @SerializedName("qr_logo")
    @Expose
    val qrLogo: String?,
    @SerializedName("logo")
    @Expose
    val logo: String?,
)
