/*
 * Contract for showing and hiding a progress indicator on demand.
 */
package com.lannemex.mm;

public interface HRProgressBar {
    public void showProgressBar();

    public void hideProgressBar();
}
