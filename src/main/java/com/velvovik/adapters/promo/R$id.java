package com.velvovik.adapters.promo;

/**
 * Empty resource holder class with no members.
 */
public final class R$id {
}
