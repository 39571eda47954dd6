/*
 * Holds shared constants: a company id reused inside several endpoint paths, contact strings, a
 * launch flag, and a base domain fetched once through RetrofitRequest.host. Only
 * API_TOTAL_NUMBER_OF_JOBS is joined to DOMAIN here; the other underscore-prefixed paths stay
 * relative.
 */
package com.lanletia.network;

import com.lanletia.helpers.RetrofitRequest;

public class Consts {

    public static boolean NEW_APP_LAUNCH = false;

    public static final String COMPANY_ID = "alumni_staffing";
    public static final String EMAIL_CODE = "1983";
    public static final String EMAIL_SUBJECT = "Sample Jobs Team";
    public static final String API_CONTACT_TEMP = "http://www.contact.example/";
    public static final String MAX_HIRE_EMAIL = "applications@mail.example";

    public static final String _API_TOTAL_NUMBER_OF_JOBS = "admin/company/count/" + COMPANY_ID;

    public static final String DOMAIN = RetrofitRequest.host("lanletia.domain", "https://api.example/");
    /**
     * Static fields initialize in textual order, so DOMAIN is already set when this concatenation
     * runs.
     */
    public final static String API_TOTAL_NUMBER_OF_JOBS = DOMAIN + _API_TOTAL_NUMBER_OF_JOBS;
    public final static String _API_GET_JOBS = "jobs/" + COMPANY_ID + "/";
    public final static String _API_JOB_MATCHES = "app/user/matches/";
    public final static String _API_GET_USER_INFO = "app/user/info/";
    public final static String _API_GET_JOB_UPDATE = "app/jobs/isnew/" + COMPANY_ID + "/";
}
