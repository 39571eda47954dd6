package com.lanletia.models;

import java.io.Serializable;

/**
 * Client dashboard of a user who is also a client of the company, handed from the splash screen to
 * the main screen.
 */
public class ClientDashboard implements Serializable {
}
