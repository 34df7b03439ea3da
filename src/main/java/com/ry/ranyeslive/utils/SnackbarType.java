/*
 * Four snackbar kinds, INFO, CONFIRM, WARNING and ALERT, carrying no extra data.
 */
package com.ry.ranyeslive.utils;

public enum SnackbarType { INFO, CONFIRM, WARNING, ALERT }
