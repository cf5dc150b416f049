/*
 * States of a request: missing email or PIN, in progress, succeeded, failed, or connection error.
 */
package com.selraria.postutme.ui.authentication;

public enum RequestState {
    NO_EMAIL,
    NO_PIN,
    REQUESTING,
    REQUEST_SUCCESS,
    REQUEST_FAILED,
    CONNECT_ERROR
}
