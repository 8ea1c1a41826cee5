package com.velvovik.adapters.promo.views;

/**
 * Body of a repeating HandlerTask: the task keeps running while invoke() returns true.
 */
public interface ViewCheck {
    Object invoke();
}
