package com.bm.library;

/**
 * Stand-in for com.bm.library.Info (the library can't be had from the registries here):
 * where a PhotoView sat on the screen, for PhotoView.animaFrom / animaTo.
 */
public class Info {

    final int left;
    final int top;
    final int width;
    final int height;

    Info(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
