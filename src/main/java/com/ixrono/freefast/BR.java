/*
 * Ids of the binding variables, compared in setVariable and passed to notifyPropertyChanged; _all
 * (0) stands for every variable.
 */
package com.ixrono.freefast;

/**
 * The ids of the layouts' binding variables.
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int item = 2;
    public static final int state = 3;
    public static final int url = 4;
    public static final int viewModel = 5;
    public static final int viewState = 6;
    public static final int visible = 7;
}
